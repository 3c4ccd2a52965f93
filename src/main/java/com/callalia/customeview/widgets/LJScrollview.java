/*
 * Subclasses ScrollView without overriding anything; each constructor passes straight to the
 * matching ScrollView constructor, so it can be used wherever a ScrollView is used.
 */
package com.callalia.customeview.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView root of the return-goods form; plain ScrollView behaviour.
 */
public class LJScrollview extends ScrollView {

    public LJScrollview(Context context) {
        super(context);
    }

    public LJScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LJScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
