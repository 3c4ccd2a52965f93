/*
 * Extends AppCompatEditText so its right compound drawable acts as a clear button. A text watcher
 * and focus changes both call updateClearIcon(), which shows the icon only while the field is
 * focused and not empty. A touch on the icon's area clears the text, and that text change hides
 * the icon again through the watcher. The other three compound drawables are left as the layout
 * set them.
 */
package com.callalia.customeview.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.callalia.snzg.R;

/**
 * EditText with a clear icon at its right end, shown while it has focus and text. A tap on the
 * icon empties the field.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // setCompoundDrawables draws a drawable at the bounds it already has, so the bounds are
        // set here to the icon's own size; without them the icon would not appear.
        clearDrawable = ContextCompat.getDrawable(getContext(), R.drawable.zq_clear_icon);
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        // Sets the starting state, which hides the icon because the field is empty or not focused
        // yet.
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // clearDrawable is only assigned in init(), which runs after the super constructor, so
        // this guard skips any focus change that arrives before then.
        if (clearDrawable != null) {
            updateClearIcon();
        }
    }

    private void updateClearIcon() {
        boolean show = hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Left, top and bottom drawables are passed back unchanged; only the right slot is
        // switched between the icon and null.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Comparing the right drawable by identity means the hit test only runs while the clear
        // icon is actually shown.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == clearDrawable) {
            // The icon ends at the right padding edge; with width 500, paddingRight 20 and a 48px
            // icon, the hit range is x 432 to 480.
            int iconStart = getWidth() - getPaddingRight() - clearDrawable.getBounds().width();
            if (event.getX() >= iconStart && event.getX() <= getWidth() - getPaddingRight()) {
                // Clearing the text fires afterTextChanged, which hides the icon.
                setText("");
                // Consuming the up event keeps the base class from treating it as a tap that moves
                // the cursor.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
