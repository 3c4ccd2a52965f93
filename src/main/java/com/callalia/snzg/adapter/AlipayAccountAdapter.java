/*
 * Shows each account record in a list row built from item_list_alipay_account. The holder copies
 * the name and the two number parts into their text views and does nothing else.
 */
package com.callalia.snzg.adapter;

import android.view.ViewGroup;

import com.callalia.snzg.R;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewHolder;
import com.callalia.snzg.databinding.ItemListAlipayAccountBinding;
import com.callalia.snzg.entity.me.AlipayAccountBean;

public class AlipayAccountAdapter extends BaseRecyclerViewAdapter<AlipayAccountBean> {

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent,R.layout.item_list_alipay_account);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<AlipayAccountBean, ItemListAlipayAccountBinding> {

        ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(AlipayAccountBean item, int position) {
            // zfb_no1 goes to tvPre and zfb_no2 goes to tvLast. The record supplies both parts
            // already split, and the row does no formatting.
            binding.tvName.setText(item.getName());
            binding.tvPre.setText(item.getZfb_no1());
            binding.tvLast.setText(item.getZfb_no2());
        }
    }
}
