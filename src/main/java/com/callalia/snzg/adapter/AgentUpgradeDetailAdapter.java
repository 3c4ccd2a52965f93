package com.callalia.snzg.adapter;

import android.view.ViewGroup;

import com.callalia.snzg.R;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewHolder;
import com.callalia.snzg.databinding.ItemListDetailUpgradeBinding;

import java.util.List;

/**
 * Each row's item is a whole list of strings. A row shows only one entry from its list.
 */
public class ShopAdvanceDetailAdapter extends BaseRecyclerViewAdapter<List<String>> {


    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_list_detail_upgrade);
    }

    class ViewHolder extends BaseRecyclerViewHolder<List<String>, ItemListDetailUpgradeBinding> {

        public ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(List<String>  list, int position) {
            // Uses the row position as the index into its own list, so each list must have at
            // least position + 1 entries.
            binding.tvMoney.setText(list.get(position));

        }
    }
}
