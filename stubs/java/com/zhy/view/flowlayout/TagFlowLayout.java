package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Replacement for flowlayout-lib's TagFlowLayout (not served by any registry): a FlowLayout of
 * the adapter's tag views. A tap selects that tag alone (View.setSelected plus the adapter's
 * onSelected/unSelected) and reports it to the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        populate();
    }

    @SuppressWarnings("unchecked")
    void populate() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            addView(tag);
            if (adapter.selectedPositions.contains(i)) {
                tag.setSelected(true);
                adapter.onSelected(i, tag);
            }
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    private void select(int position) {
        for (Object old : adapter.selectedPositions.toArray()) {
            int index = (Integer) old;
            if (index != position && index < getChildCount()) {
                getChildAt(index).setSelected(false);
                adapter.unSelected(index, getChildAt(index));
            }
        }
        adapter.selectedPositions.clear();
        adapter.selectedPositions.add(position);
        View tag = getChildAt(position);
        if (!tag.isSelected()) {
            tag.setSelected(true);
            adapter.onSelected(position, tag);
        }
    }
}
