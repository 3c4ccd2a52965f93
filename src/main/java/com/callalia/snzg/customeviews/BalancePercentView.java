/*
 * Draws a ring of two coloured arcs showing the shares of two amounts, on top of the view's text.
 * setPercent turns the amounts into fractions of their sum and redraws, and onDraw sweeps the
 * first fraction in yellow from 0° and the second in the theme colour right after it.
 */
package com.callalia.snzg.customeviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.callalia.snzg.R;

public class BalancePercentView extends AppCompatTextView {

    private Paint paint;

    private double num1 = 0;
    private double num2 = 0;

    /**
     * Field initializers run after the superclass constructor, so resources are available here and
     * init() can use this 30dp stroke width.
     */
    private int arcWidth = (int) getPxFromDip(30);

    public BalancePercentView(Context context) {
        super(context);
        init();
    }

    public BalancePercentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BalancePercentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(arcWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(Color.parseColor("#ffcc00"));
        // The oval is inset by half the stroke width so the thick stroke stays inside the measured
        // bounds.
        canvas.drawArc(new RectF(arcWidth / 2, arcWidth / 2 , getMeasuredWidth() - arcWidth / 2 , getMeasuredHeight() - arcWidth / 2), 0, (float) (num1 * 360), false, paint);
        paint.setColor(getResources().getColor(R.color.ThemeColor));
        canvas.drawArc(new RectF(arcWidth / 2, arcWidth / 2 , getMeasuredWidth()- arcWidth / 2 , getMeasuredHeight()- arcWidth / 2), (float) (num1 * 360), (float) (num2 * 360), false, paint);

    }

    /**
     * Example: (3, 1) gives 0.75 and 0.25, so arcs of 270° and 90°; the parameters shadow the
     * fields, so both divisions use the raw sum. If both are zero, both fractions are NaN.
     */
    public void setPercent(double num1, double num2) {
        this.num1 = num1 / (num1 + num2);
        this.num2 = num2 / (num1 + num2);
        invalidate();
    }

    private float getPxFromDip(int dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }
}
