/*
 * Shows CellItem entries as cells made of an icon and a label, with no state of its own.
 */
package com.callalia.snzg.adapter;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

import com.callalia.snzg.R;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewHolder;
import com.callalia.snzg.databinding.ItemListMeCellBinding;
import com.callalia.snzg.entity.me.CellItem;

public class MeItemCellAdapter extends BaseRecyclerViewAdapter<CellItem> {

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_list_me_cell);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<CellItem, ItemListMeCellBinding> {

        ViewHolder(ViewGroup viewGroup, @LayoutRes int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(CellItem cellItem, int position) {
            // getImageId goes to setImageResource, so it must be an app resource id rather than a
            // URL. Unlike the other adapters here, this one uses no image loader.
            binding.ivPic.setImageResource(cellItem.getImageId());
            binding.tvText.setText(cellItem.getItemName());
        }
    }

}
