/*
 * A list adapter that creates one holder per row from the single-line detail layout and fills it
 * with an agent cost record's payment time and amount. The base holder provides the typed binding
 * that onBindViewHolder writes into.
 */
package com.callalia.snzg.adapter;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

import com.callalia.snzg.R;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewHolder;
import com.callalia.snzg.databinding.ItemListDetailSingleLineBinding;
import com.callalia.snzg.entity.agent.AgentCostDetaiBean;
import com.callalia.snzg.utils.mutils.DateUtils;

/**
 * One line per agent cost record, showing payment time and total amount.
 */
public class AgentMoneyDetailAdapter extends BaseRecyclerViewAdapter<AgentCostDetaiBean> {

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever the viewType.
        return new ViewHolder(parent, R.layout.item_list_detail_single_line);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<AgentCostDetaiBean, ItemListDetailSingleLineBinding> {

        ViewHolder(ViewGroup viewGroup, @LayoutRes int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(AgentCostDetaiBean item, int position) {
            // The pay_time value is turned into display text by DateUtils.stampToStr.
            binding.tvDate.setText(DateUtils.stampToStr(item.getPay_time()));
            // The amount is joined as it is after the ￥ sign, for example 12.50 shows as ￥12.50.
            binding.tvMoney.setText("￥"+item.getTotal_amount());
        }
    }

}
