package com.callalia.customeview.zqdialog.impl;

/**
 * An item of ZQAlertBottomView was chosen.
 */
public interface OnItemClickListener<T> {
    void onItemClick(T item, int position);
}
