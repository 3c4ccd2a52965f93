/*
 * Turns each ShopGoodsItem into a row with an icon and a three-column grid of its goods, filled by
 * a NearFlInnderListAdapter. Tapping a goods cell opens that goods' detail page by goods_id.
 * ShopFragmentAdapter uses this adapter for the nested list in its second header.
 */
package com.callalia.snzg.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.view.ViewGroup;

import com.callalia.snzg.R;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewHolder;
import com.callalia.snzg.base.baseadapter.OnItemClickListener;
import com.callalia.snzg.databinding.ItemListShopTopBinding;
import com.callalia.snzg.entity.shop.GoodsBean;
import com.callalia.snzg.entity.shop.ShopGoodsItem;
import com.callalia.snzg.ui.shop.goodsinfo.GoodsInfoActivity;
import com.callalia.snzg.utils.ImageLoadUitls;

/**
 * 商城二级目录适配器
 */

public class ShopGoodsItemAdapter extends BaseRecyclerViewAdapter<ShopGoodsItem> {

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_list_shop_top);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<ShopGoodsItem, ItemListShopTopBinding> {

        ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(ShopGoodsItem object, int position) {
            //商品列表

            binding.listContent.setFocusable(false);
            binding.listContent.setFocusableInTouchMode(false);
            // A fresh grid manager and goods adapter are made on every bind, so a recycled row
            // drops the previous item's goods and shows only this item's goods_list.
            binding.listContent.setLayoutManager(new GridLayoutManager(binding.getRoot().getContext(), 3));
            final NearFlInnderListAdapter goodsAdapter = new NearFlInnderListAdapter();
            goodsAdapter.addAll(object.getGoods_list());
            binding.listContent.setAdapter(goodsAdapter);
            // The click hands over the tapped GoodsBean itself, so no index lookup into goods_list
            // is needed.
            goodsAdapter.setOnItemClickListener(new OnItemClickListener<GoodsBean>() {
                @Override
                public void onClick(GoodsBean goodsBean, int position) {
                    GoodsInfoActivity.startActivity(binding.getRoot().getContext(), goodsBean.getGoods_id());
                }
            });

            // The icon is loaded after the grid is set up and is independent of it.
            ImageLoadUitls.loadImage(binding.ivTopLeft, object.getIcon());

        }


    }

}
