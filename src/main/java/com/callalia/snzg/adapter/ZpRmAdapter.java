/*
 * Renders GoodsBean items with the item_list_shop_bottom row layout, in the same way as the shop
 * home list: one ViewHolder per row, and each bind loads the original image and sets the goods
 * name and the price shown after the yuan sign.
 */
package com.callalia.snzg.adapter;

import android.view.ViewGroup;

import com.callalia.snzg.R;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewHolder;
import com.callalia.snzg.databinding.ItemListShopBottomBinding;
import com.callalia.snzg.entity.shop.GoodsBean;
import com.callalia.snzg.utils.ImageLoadUitls;

public class ZpRmAdapter extends BaseRecyclerViewAdapter<GoodsBean> {
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_list_shop_bottom);
    }

    /**
     * Private, so only this adapter can create these holders.
     */
    private class ViewHolder extends BaseRecyclerViewHolder<GoodsBean, ItemListShopBottomBinding> {

        ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(GoodsBean object, int position) {
            ImageLoadUitls.loadImage(binding.ivImage,object.getOriginal_img());
            binding.tvGoodsName.setText(object.getGoods_name());
            binding.tvPrice.setText("￥" + object.getShop_price());
        }
    }
}
