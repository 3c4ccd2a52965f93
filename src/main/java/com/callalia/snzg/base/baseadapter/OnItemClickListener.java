package com.callalia.snzg.base.baseadapter;

/**
 * 列表条目点击
 */
public interface OnItemClickListener<T> {
    /**
     * Receives the clicked item and the position it had when its row was last bound.
     */
    void onClick(T t, int position);
}
