/*
 * Lists money records as rows of the item_list_detail layout: onCreateViewHolder makes a
 * ViewHolder per row, and its onBindViewHolder copies one ToalAmountMoney item's remark, amount
 * and time into the row's three text views.
 */
package com.callalia.snzg.adapter;

import android.view.ViewGroup;

import com.callalia.snzg.R;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewHolder;
import com.callalia.snzg.databinding.ItemListDetailBinding;
import com.callalia.snzg.entity.home.ToalAmountMoney;
import com.callalia.snzg.utils.mutils.DateUtils;

public class TotalMoneyDetailAdapter extends BaseRecyclerViewAdapter<ToalAmountMoney> {
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_list_detail);
    }

    class ViewHolder extends BaseRecyclerViewHolder<ToalAmountMoney, ItemListDetailBinding> {

        public ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(ToalAmountMoney object, int position) {
            binding.tvRemark.setText(object.getRemark());
            binding.tvMoney.setText(object.getMoney());
            // The stored time goes through DateUtils.stampToStr, so the row shows a date string
            // instead of the raw stamp.
            binding.tvDate.setText(DateUtils.stampToStr(object.getTime()));
        }
    }
}
