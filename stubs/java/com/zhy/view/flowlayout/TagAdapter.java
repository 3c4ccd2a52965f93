package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Replacement for flowlayout-lib's TagAdapter (not served by any registry): gives TagFlowLayout
 * one view per item of the list it keeps, and the positions to show selected.
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;
    final Set<Integer> selectedPositions = new HashSet<>();
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Called when the tag at position becomes selected. */
    public void onSelected(int position, View view) {
    }

    /** Called when the tag at position stops being selected. */
    public void unSelected(int position, View view) {
    }

    /** Positions shown selected; the layout is filled again. */
    public void setSelectedList(int... positions) {
        selectedPositions.clear();
        for (int position : positions) {
            selectedPositions.add(position);
        }
        notifyDataChanged();
    }

    /** Fills the layout that shows this adapter again from the list. */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.populate();
        }
    }
}
