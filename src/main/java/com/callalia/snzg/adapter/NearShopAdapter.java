/*
 * Binds each shop in data to a row showing its image, address, business description, name and
 * distance. It uses the same row layout NearFragmentAdapter uses for shops, but sets no click
 * handler on the row.
 */
package com.callalia.snzg.adapter;

import android.view.ViewGroup;

import com.callalia.snzg.R;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewHolder;
import com.callalia.snzg.databinding.ItemListNearStoreBinding;
import com.callalia.snzg.entity.near.ShopBean;
import com.callalia.snzg.utils.ImageLoadUitls;

public class NearShopAdapter extends BaseRecyclerViewAdapter<ShopBean> {

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every position gets the shop row layout.
        return new ViewHolder(parent, R.layout.item_list_near_store);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<ShopBean, ItemListNearStoreBinding> {

        ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(ShopBean shopBean, int position) {
            // The image comes from men_img and the distance text from ju, each taken as given with
            // no formatting.
            ImageLoadUitls.loadImage(binding.ivPic, shopBean.getMen_img());
            binding.tvAddress.setText(shopBean.getAddress());
            binding.tvDesc.setText(shopBean.getBusiness());
            binding.tvName.setText(shopBean.getShop_name());
            binding.tvDistance.setText(shopBean.getJu());
        }
    }
}
