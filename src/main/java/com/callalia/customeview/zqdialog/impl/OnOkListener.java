package com.callalia.customeview.zqdialog.impl;

/**
 * The OK button of ZQShowView / ZQAlertView was pressed.
 */
public interface OnOkListener {
    void onOk();
}
