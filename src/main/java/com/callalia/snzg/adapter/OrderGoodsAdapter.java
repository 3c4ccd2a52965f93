/*
 * Binds the goods lines of one order, as used in the nested list of each OrderAdapter row, showing
 * image, name, unit price and quantity.
 */
package com.callalia.snzg.adapter;

import android.view.ViewGroup;

import com.callalia.snzg.R;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewHolder;
import com.callalia.snzg.databinding.ItemListOrderGoodsBinding;
import com.callalia.snzg.entity.shop.GoodsBean;
import com.callalia.snzg.utils.ImageLoadUitls;

public class OrderGoodsAdapter extends BaseRecyclerViewAdapter<GoodsBean> {
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(parent, R.layout.item_list_order_goods);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<GoodsBean, ItemListOrderGoodsBinding> {

        ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }


        @Override
        public void onBindViewHolder(GoodsBean goodsBean, int position) {
            ImageLoadUitls.loadImage(binding.ivPic, goodsBean.getOriginal_img());
            binding.tvGoodsName.setText(goodsBean.getGoods_name());
            // The description is cleared on every bind, so a recycled row shows none.
            binding.tvDescribe.setText("");
            binding.tvGoodsPrice.setText("￥"+goodsBean.getGoods_price());
            // The quantity goes into the mark-price view with an X prefix, so a goods_num of 2
            // reads X2.
            binding.tvMarkPrice.setText("X"+goodsBean.getGoods_num());
        }
    }
}
