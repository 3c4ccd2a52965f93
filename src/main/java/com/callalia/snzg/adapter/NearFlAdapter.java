/*
 * Shows FlListBean sections, each with a top-left icon and a horizontal strip of its goods. Each
 * bind builds a new NearFlInnderListAdapter from the section's goods list and attaches it with a
 * horizontal LinearLayoutManager. It then wires item clicks to open GoodsInfoActivity with the
 * tapped goods id.
 */
package com.callalia.snzg.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import com.callalia.snzg.R;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewHolder;
import com.callalia.snzg.base.baseadapter.OnItemClickListener;
import com.callalia.snzg.databinding.ItemListNearTopBinding;
import com.callalia.snzg.entity.near.FlListBean;
import com.callalia.snzg.entity.shop.GoodsBean;
import com.callalia.snzg.ui.shop.goodsinfo.GoodsInfoActivity;
import com.callalia.snzg.utils.ImageLoadUitls;

public class NearFlAdapter extends BaseRecyclerViewAdapter<FlListBean> {

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_list_near_top);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<FlListBean, ItemListNearTopBinding> {

        ViewHolder(ViewGroup viewGroup, @LayoutRes int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(FlListBean flListBean, int position) {
            // Both focus flags are turned off, so the nested strip cannot take focus by itself,
            // either normally or in touch mode, while rows are bound inside the outer list.
            binding.listContent.setFocusable(false);
            binding.listContent.setFocusableInTouchMode(false);
            binding.listContent.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(),LinearLayoutManager.HORIZONTAL,false));
            // A new inner adapter for each bind keeps recycled rows from showing an earlier
            // section's goods, because the strip is rebuilt from getGoods_list every time.
            NearFlInnderListAdapter goodsAdapter = new NearFlInnderListAdapter();
            goodsAdapter.addAll(flListBean.getGoods_list());
            binding.listContent.setAdapter(goodsAdapter);

            goodsAdapter.setOnItemClickListener(new OnItemClickListener<GoodsBean>() {
                @Override
                public void onClick(GoodsBean goodsBean, int position) {
                    // Only the goods id is passed on, so the goods detail screen receives the id
                    // rather than the whole bean. The click's position parameter here hides the
                    // bind position and plays no part.
                    GoodsInfoActivity.startActivity(binding.getRoot().getContext(),goodsBean.getGoods_id());
                }
            });
            ImageLoadUitls.loadImage(binding.ivTopLeft,flListBean.getIcon());
        }
    }

}
