/*
 * Each instance keeps one code, and every createBitmap call replaces it before drawing. getCode
 * therefore matches only the most recent bitmap, and a redraw makes the old answer stale. Both
 * methods synchronize on the instance, so a code set on one thread is seen by getCode on another.
 */
package com.callalia.snzg.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Local image captcha: createBitmap draws a new random code of CODE_LENGTH letters and digits
 * (e.g. "AB12") with noise lines, and getCode returns the code of the last bitmap.
 */
public class CodeUtils {

    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int CODE_LENGTH = 4;
    private static final int LINE_COUNT = 4;
    private static final int WIDTH = 200;
    private static final int HEIGHT = 70;
    private static final int FONT_SIZE = 48;

    private static CodeUtils instance;

    private final Random random = new Random();
    private String code = "";

    /**
     * Protected so that subclasses such as VerifyCodeUtil can hold separate instances, each with
     * its own code.
     */
    protected CodeUtils() {
    }

    public static synchronized CodeUtils getInstance() {
        if (instance == null) {
            instance = new CodeUtils();
        }
        return instance;
    }

    public synchronized Bitmap createBitmap() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            builder.append(CHARS[random.nextInt(CHARS.length)]);
        }
        code = builder.toString();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(FONT_SIZE);
        paint.setFakeBoldText(true);
        // Splits the 200-pixel width into CODE_LENGTH + 1 columns, each 40 pixels wide (200 / 5).
        int step = WIDTH / (CODE_LENGTH + 1);
        for (int i = 0; i < CODE_LENGTH; i++) {
            paint.setColor(randomColor());
            paint.setTextSkewX(random.nextFloat() - 0.5f);
            // x is 40 * i + 20 plus 0 to 19, so the first character lands at 20 to 39 and the
            // fourth at 140 to 159. The baseline y is 35 + 16 plus 0 to 10, which puts it between
            // 51 and 61.
            canvas.drawText(String.valueOf(code.charAt(i)), step * i + step / 2f + random.nextInt(step / 2),
                    HEIGHT / 2f + FONT_SIZE / 3f + random.nextInt(HEIGHT / 6), paint);
        }
        paint.setTextSkewX(0);
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_COUNT; i++) {
            paint.setColor(randomColor());
            // Endpoints are random anywhere in the bitmap, so the lines can cross the characters.
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public synchronized String getCode() {
        return code;
    }

    /** A dark colour, so the characters stay readable on the light background. */
    private int randomColor() {
        return Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150));
    }
}
