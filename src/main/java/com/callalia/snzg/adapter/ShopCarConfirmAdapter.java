/*
 * Binds the goods of an order being confirmed into read-only rows showing picture, name, spec,
 * price, integral points earned, quantity and shop name. No listeners are set, so these rows only
 * display data.
 */
package com.callalia.snzg.adapter;

import android.view.ViewGroup;

import com.callalia.snzg.R;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewHolder;
import com.callalia.snzg.databinding.ItemListShopCarConfirmGoodsBinding;
import com.callalia.snzg.entity.shop.GoodsOrderBean;
import com.callalia.snzg.utils.ImageLoadUitls;

/**
 * 确认订单商品适配器
 */

public class ShopCarConfirmAdapter extends BaseRecyclerViewAdapter<GoodsOrderBean> {


    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_list_shop_car_confirm_goods);
    }


    private class ViewHolder extends BaseRecyclerViewHolder<GoodsOrderBean, ItemListShopCarConfirmGoodsBinding> {

        ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(final GoodsOrderBean object, int position) {

            ImageLoadUitls.loadImage(binding.ivPic, object.getImg());

            binding.tvGoodsName.setText(object.getGoods_name());
            binding.tvDescribe.setText(object.getSpec_key_name());
            // A price of 12.5 is shown as "￥12.5". The value is used as given, without formatting.
            binding.tvGoodsPrice.setText("￥"+object.getGoods_price());//商品价格
            // A give_integral of 5 is shown as "可得5积分".
            binding.tvMarkPrice.setText("可得"+object.getGive_integral()+"积分");//可得积分
            // A goods_num of 2 is shown as "X2".
            binding.tvGoodsNum.setText("X"+object.getGoods_num());
            binding.tvShopName.setText(object.getShop_name());
        }

    }

}
