/*
 * Shows NoReturnIntegral records as detail rows of remark, amount and formatted time, with no
 * state of its own.
 */
package com.callalia.snzg.adapter;

import android.view.ViewGroup;

import com.callalia.snzg.R;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewHolder;
import com.callalia.snzg.databinding.ItemListDetailBinding;
import com.callalia.snzg.entity.home.NoReturnIntegral;
import com.callalia.snzg.utils.mutils.DateUtils;

public class IntegralDetailAdapter extends BaseRecyclerViewAdapter<NoReturnIntegral> {

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_list_detail);
    }

    class ViewHolder extends BaseRecyclerViewHolder<NoReturnIntegral,ItemListDetailBinding>{

        public ViewHolder(ViewGroup viewGroup,int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(NoReturnIntegral object, int position) {
            binding.tvRemark.setText(object.getRemark());
            // No currency sign is added to the amount here, unlike the cost and price rows
            // elsewhere in this package.
            binding.tvMoney.setText(object.getMoney());
            // The time goes through DateUtils.stampToStr, the same helper the fans and message
            // rows use.
            binding.tvDate.setText(DateUtils.stampToStr(object.getTime()));
        }
    }
}
