/*
 * Shows Baidu map POI search results, one row per PoiInfo, with its name and address read straight
 * from the object's public fields.
 */
package com.callalia.snzg.adapter;

import android.view.ViewGroup;

import com.baidu.mapapi.search.core.PoiInfo;
import com.callalia.snzg.R;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewHolder;
import com.callalia.snzg.databinding.ItemListSelAddressBinding;

public class SelShopAddressAdapter extends BaseRecyclerViewAdapter<PoiInfo>{

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every view type uses the same address row layout.
        return new ViewHolder(parent,R.layout.item_list_sel_address);
    }

    /**
     * Static nested holder, since binding needs nothing from the outer adapter.
     */
    static class ViewHolder extends BaseRecyclerViewHolder<PoiInfo, ItemListSelAddressBinding>{

        public ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(PoiInfo bean, int position) {
            binding.tvName.setText(bean.name);
            binding.tvAddress.setText(bean.address);
        }
    }
}
