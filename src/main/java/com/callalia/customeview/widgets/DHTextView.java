package com.callalia.customeview.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView used for the address pickers' buttons and the goods page's 客服 / 进店 buttons. The
 * screens only need TextView behaviour from it.
 */
public class DHTextView extends AppCompatTextView {

    public DHTextView(Context context) {
        super(context);
    }

    public DHTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DHTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
