/*
 * Inflates the layout id through data binding under the parent without attaching to it, and passes
 * the root to RecyclerView.ViewHolder. It then recovers the same binding from itemView so
 * subclasses can fill its views in onBindViewHolder.
 */
package com.callalia.snzg.base.baseadapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * 条目的 ViewHolder：按布局 id 生成 binding。
 */
public abstract class BaseRecyclerViewHolder<T, D extends ViewDataBinding> extends RecyclerView.ViewHolder {

    protected D binding;

    public BaseRecyclerViewHolder(ViewGroup viewGroup, @LayoutRes int layoutId) {
        super(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), layoutId, viewGroup, false).getRoot());
        binding = DataBindingUtil.getBinding(itemView);
    }

    public abstract void onBindViewHolder(T object, int position);
}
