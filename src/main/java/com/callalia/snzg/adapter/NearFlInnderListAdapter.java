/*
 * Shows goods as a list capped at six items, where each item loads the goods image and fills in
 * the name and a price prefixed by a currency sign. The cap comes from overriding getItemCount, so
 * any goods past the sixth stay in data but are never bound.
 */
package com.callalia.snzg.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.callalia.snzg.R;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewHolder;
import com.callalia.snzg.databinding.ItemListNearTopListBinding;
import com.callalia.snzg.entity.shop.GoodsBean;
import com.callalia.snzg.utils.ImageLoadUitls;

public class NearFlInnderListAdapter extends BaseRecyclerViewAdapter<GoodsBean> {

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_list_near_top_list);
    }

    @Override
    public int getItemCount() {
        // With fewer than six goods the base count is kept. For example, 4 goods show 4 items,
        // while 10 goods show only the first 6.
        if (data.size() < 6) {
            return super.getItemCount();
        } else {
            return 6;
        }
    }

    private class ViewHolder extends BaseRecyclerViewHolder<GoodsBean, ItemListNearTopListBinding> {

        ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(GoodsBean item, int position) {
            // The image comes from the goods' original_img field, loaded into ivImage through
            // ImageLoadUitls.
            ImageLoadUitls.loadImage(binding.ivImage, item.getOriginal_img());
            binding.tvGoodsName.setText(item.getGoods_name());
            String shopPrice = item.getShop_price();
            // A null or empty price still shows the currency sign alone, so the price line keeps
            // its place instead of going blank.
            if (!TextUtils.isEmpty(shopPrice)) {
                binding.tvPrice.setText(new StringBuilder().append("￥").append(shopPrice));
            } else {
                binding.tvPrice.setText(new StringBuilder().append("￥").append(""));
            }
        }
    }
}
