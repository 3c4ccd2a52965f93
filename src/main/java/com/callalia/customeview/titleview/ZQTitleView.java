/*
 * Builds a title bar by inflating a layout into this RelativeLayout and wiring its three
 * TextViews. The back view finishes the Activity found behind the view's Context, and the right
 * view forwards its clicks to whatever listener is set at that moment, so the listener can be set
 * or replaced at any time after construction. Texts from layout attributes go through the same
 * setters that code calls, so both paths give the same visibility rules.
 */
package com.callalia.customeview.titleview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callalia.snzg.R;

/**
 * 标题栏: a back button that finishes the Activity, a centred title and an optional right text
 * button. The right button stays hidden until it gets a text. In a layout the texts can be given
 * with app:zqTitleText and app:zqRightText.
 */
public class ZQTitleView extends RelativeLayout {

    private TextView tvBack;
    private TextView tvTitle;
    private TextView tvRight;

    private OnRightTextBtnClickListener onRightTextBtnClickListener;

    public ZQTitleView(Context context) {
        this(context, null);
    }

    public ZQTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZQTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as root with attachToRoot true puts the layout's views directly into this
        // view, which lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.zq_title_view, this, true);
        // A background from the layout attributes or a style is kept; the default colour is only
        // applied when none was set.
        if (getBackground() == null) {
            setBackgroundResource(R.color.zq_title_bg);
        }
        // 48dp is turned into pixels for this screen, for example 96px at density 2, so the bar
        // keeps the same physical minimum height on every screen.
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        tvBack = (TextView) findViewById(R.id.zq_title_back);
        tvTitle = (TextView) findViewById(R.id.zq_title_text);
        tvRight = (TextView) findViewById(R.id.zq_title_right);

        tvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's Context may be a wrapper around the Activity, so it is unwrapped
                // first; if no Activity is found, the tap does nothing.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightTextBtnClickListener != null) {
                    onRightTextBtnClickListener.onClick(v);
                }
            }
        });

        // attrs is null when the view is created in code, and then no attributes are read.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZQTitleView);
            String title = a.getString(R.styleable.ZQTitleView_zqTitleText);
            String right = a.getString(R.styleable.ZQTitleView_zqRightText);
            // Both strings are read before recycling, because the TypedArray must not be used
            // after recycle().
            a.recycle();
            if (title != null) {
                setTitleText(title);
            }
            if (right != null) {
                setRightBtnText(right);
            }
        }
    }

    /**
     * Follows getBaseContext() through the chain of ContextWrappers and returns the first Activity
     * it meets, or null once it reaches a Context that is not a wrapper.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitleText(String text) {
        tvTitle.setText(text);
    }

    /**
     * Shows the right button with this text; an empty text hides it again.
     */
    public void setRightBtnText(String text) {
        tvRight.setText(text);
        // The text is set before the visibility is decided, so null or "" both set the text and
        // hide the button, and any other text shows it.
        tvRight.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    /**
     * @param size text size in sp
     */
    public void setRightBtnTextSize(int size) {
        // The size is read as sp, so it scales with the user's font-size setting.
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setOnRightTextBtnClickListener(OnRightTextBtnClickListener listener) {
        this.onRightTextBtnClickListener = listener;
    }
}
