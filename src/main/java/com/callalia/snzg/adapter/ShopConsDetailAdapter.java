/*
 * Shows one consumption record per row with its comment, its order amount and its add time. The
 * amount is shown exactly as the bean holds it, with no currency sign. The add time is turned into
 * text by DateUtils.stampToStr.
 */
package com.callalia.snzg.adapter;

import android.view.ViewGroup;

import com.callalia.snzg.R;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewHolder;
import com.callalia.snzg.databinding.ItemListDetailBinding;
import com.callalia.snzg.entity.shopcenter.ShopConsInfoBean;
import com.callalia.snzg.utils.mutils.DateUtils;

public class ShopConsDetailAdapter extends BaseRecyclerViewAdapter<ShopConsInfoBean> {
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_list_detail);
    }

    class ViewHolder extends BaseRecyclerViewHolder<ShopConsInfoBean, ItemListDetailBinding> {
        public ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(ShopConsInfoBean object, int position) {
            binding.tvRemark.setText(object.getComment());
            binding.tvMoney.setText(object.getOrder_amount());
            binding.tvDate.setText(DateUtils.stampToStr(object.getAdd_time()));
        }
    }
}
