/*
 * Uses the same item_list_detail row layout as the money detail list, but is fed with TxData
 * items: each bound row takes the item's remark, amount and time, the last turned into a date
 * string by DateUtils.stampToStr.
 */
package com.callalia.snzg.adapter;

import android.view.ViewGroup;

import com.callalia.snzg.R;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewHolder;
import com.callalia.snzg.databinding.ItemListDetailBinding;
import com.callalia.snzg.entity.home.TxData;
import com.callalia.snzg.utils.mutils.DateUtils;

public class TxDetailAdapter extends BaseRecyclerViewAdapter<TxData> {
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_list_detail);
    }

    class ViewHolder extends BaseRecyclerViewHolder<TxData, ItemListDetailBinding> {

        public ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        /**
         * Each call overwrites all three text views, so a reused row keeps no text from its
         * previous item.
         */
        @Override
        public void onBindViewHolder(TxData object, int position) {
            binding.tvRemark.setText(object.getRemark());
            binding.tvMoney.setText(object.getMoney());
            binding.tvDate.setText(DateUtils.stampToStr(object.getTime()));
        }
    }
}
