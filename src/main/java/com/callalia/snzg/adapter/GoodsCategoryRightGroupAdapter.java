/*
 * Shows each GoodsCategoryRightGroup as a titled section that holds a nested grid of its child
 * categories. Each bind builds a new GoodsCategoryRightChildAdapter from the group's value list
 * and attaches it with a three-column grid. It also gives that adapter a click listener that opens
 * GoodsCateGoryListActivity for the tapped child. Nothing is cached between binds, so the nested
 * grid always matches the group being bound.
 */
package com.callalia.snzg.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.view.ViewGroup;

import com.callalia.snzg.R;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewHolder;
import com.callalia.snzg.base.baseadapter.OnItemClickListener;
import com.callalia.snzg.databinding.ItemListCategoryRightGroupBinding;
import com.callalia.snzg.entity.shop.GoodsCategoryRightChild;
import com.callalia.snzg.entity.shop.GoodsCategoryRightGroup;
import com.callalia.snzg.ui.shop.GoodsCateGoryListActivity;

public class GoodsCategoryRightGroupAdapter extends BaseRecyclerViewAdapter<GoodsCategoryRightGroup> {

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_list_category_right_group);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<GoodsCategoryRightGroup, ItemListCategoryRightGroupBinding> {

        ViewHolder(ViewGroup viewGroup, @LayoutRes int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(GoodsCategoryRightGroup object, int position) {
            binding.tvItem.setText(object.getType());

            // A new child adapter for each bind keeps groups from sharing item lists when row
            // views are recycled. The adapter attached at the last bind is simply replaced.
            GoodsCategoryRightChildAdapter goodsCategoryRightChildAdapter = new GoodsCategoryRightChildAdapter();
            goodsCategoryRightChildAdapter.addAll(object.getValue());
            // The layout manager is also replaced on each bind. With a span count of 3, each grid
            // row holds three child cells, so seven children take three rows.
            binding.listContent.setLayoutManager(new GridLayoutManager(binding.getRoot().getContext(),3));
            binding.listContent.setAdapter(goodsCategoryRightChildAdapter);

            goodsCategoryRightChildAdapter.setOnItemClickListener(new OnItemClickListener<GoodsCategoryRightChild>() {
                @Override
                public void onClick(GoodsCategoryRightChild goodsCategoryRightChild, int position) {
                    // The activity is started with the row view's own context, so the adapter
                    // needs no Context field of its own.
                    GoodsCateGoryListActivity.startActivity(binding.getRoot().getContext(),goodsCategoryRightChild);
                }
            });

        }
    }

}
