package com.callalia.customeview.titleview;

import android.view.View;

/**
 * Click on the right text button of {@link ZQTitleView}.
 */
public interface OnRightTextBtnClickListener {
    void onClick(View view);
}
