/*
 * Draws a fixed 56dp dark oval with white 28sp text and ignores attrs, while the library reads the
 * bubble's colour and text size from them.
 */
package com.bigkoo.quicksidebar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Replacement for quicksidebar's QuickSideBarTipsView (not served by any registry): a bubble that
 * shows the touched letter at the finger's height.
 */
public class QuickSideBarTipsView extends FrameLayout {

    private final TextView bubble;

    public QuickSideBarTipsView(Context context) {
        this(context, null);
    }

    public QuickSideBarTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("deprecation")
    public QuickSideBarTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(0xCC333333);
        bubble = new TextView(context);
        bubble.setBackgroundDrawable(background);
        bubble.setGravity(Gravity.CENTER);
        bubble.setTextColor(Color.WHITE);
        bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        addView(bubble, new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    /** Shows letter centred at height y (clamped into this view). */
    public void setText(String letter, int position, float y) {
        bubble.setText(letter);
        int size = bubble.getLayoutParams().height;
        float top = Math.max(0, Math.min(y - size / 2f, getHeight() - size));
        bubble.setTranslationY(top);
    }
}
