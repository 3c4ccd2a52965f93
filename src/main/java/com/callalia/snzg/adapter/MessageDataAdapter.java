/*
 * Shows MessageData records as rows with a title, the formatted add time, a description and a
 * read-status label. The label is chosen from the item's getSfyd value.
 */
package com.callalia.snzg.adapter;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

import com.callalia.snzg.R;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewHolder;
import com.callalia.snzg.databinding.ItemListMessageCompanyBinding;
import com.callalia.snzg.entity.me.MessageData;
import com.callalia.snzg.utils.mutils.DateUtils;

public class MessageDataAdapter extends BaseRecyclerViewAdapter<MessageData> {

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_list_message_company);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<MessageData, ItemListMessageCompanyBinding> {

        ViewHolder(ViewGroup viewGroup, @LayoutRes int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(MessageData messageData, int position) {
         binding.tvMessageTitle.setText(messageData.getTitle());
         binding.tvDate.setText(DateUtils.stampToStr(messageData.getAdd_time()));
         binding.tvDesc.setText(messageData.getDescription());
         // Only a value of 2 gives the 未读 ("unread") label. Any other value, including 0, 1 or an
         // unexpected code, falls to the 已读 ("read") label.
         if (messageData.getSfyd()==2){
             binding.tvYd.setText("未读");
         }else {
             binding.tvYd.setText("已读");
         }
        }
    }

}
