/*
 * Keeps the rows in one mutable list that both getItemCount and binding read. On each bind it
 * attaches a click handler that captures that row's item and position, then delegates drawing to
 * the holder.
 */
package com.callalia.snzg.base.baseadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有数据，addAll 追加、clear 清空（都会刷新列表），条目点击交给 OnItemClickListener。
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    protected List<T> data = new ArrayList<>();
    protected OnItemClickListener<T> listener;

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, final int position) {
        final T item = data.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, not when the row is bound, so
                // setting it after rows are shown still takes effect. The position passed is the
                // one from bind time.
                if (listener != null) {
                    listener.onClick(item, position);
                }
            }
        });
        holder.onBindViewHolder(item, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void addAll(List<T> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends without notifying the view. The new row appears only after a later notify, such as
     * the one in addAll or clear.
     */
    public void add(T t) {
        data.add(t);
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list itself, so edits made through it also skip notification.
     */
    public List<T> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }
}
