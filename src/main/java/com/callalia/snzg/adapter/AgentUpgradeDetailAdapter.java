/*
 * A list adapter whose rows use the upgrade detail layout; each row's binding shows the row's
 * string as it is, with no formatting.
 */
package com.callalia.snzg.adapter;

import android.view.ViewGroup;

import com.callalia.snzg.R;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewHolder;
import com.callalia.snzg.databinding.ItemListDetailUpgradeBinding;

/**
 * Each row shows one upgrade record string.
 */
public class AgentUpgradeDetailAdapter extends BaseRecyclerViewAdapter<String> {


    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout for all rows, whatever the viewType.
        return new ViewHolder(parent, R.layout.item_list_detail_upgrade);
    }

    class ViewHolder extends BaseRecyclerViewHolder<String, ItemListDetailUpgradeBinding> {

        public ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(String item, int position) {
            // The whole string goes into the tvMoney view of the row.
            binding.tvMoney.setText(item);

        }
    }
}
