/*
 * Lays out chat messages in a list and puts each one on the right or left of its row according to
 * the item's gave flag. Every row uses item_list_chat, which has one text view for each side.
 */
package com.callalia.snzg.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.callalia.snzg.R;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewHolder;
import com.callalia.snzg.databinding.ItemListChatBinding;
import com.callalia.snzg.entity.shop.ChatBean;

public class ChatWithShopAdapter extends BaseRecyclerViewAdapter<ChatBean> {

    /**
     * The gave value that puts a message on the right side.
     */
    private static final String CHAT_RIGHT = "1";

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent,R.layout.item_list_chat);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<ChatBean,ItemListChatBinding> {

        ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup,layoutId);
        }

        @Override
        public void onBindViewHolder(ChatBean item, int position) {
            // Putting the constant first lets a null gave fall to the left side without throwing.
            // The unused side is cleared, so a recycled row never shows an old message, and set
            // INVISIBLE rather than GONE, so it keeps its space.
            if (CHAT_RIGHT.equals(item.getGave())){
                binding.tvRight.setText(item.getCounte());
                binding.tvLeft.setText("");
                binding.tvRight.setVisibility(View.VISIBLE);
                binding.tvLeft.setVisibility(View.INVISIBLE);
            }else {
                binding.tvRight.setText("");
                binding.tvLeft.setText(item.getCounte());
                binding.tvRight.setVisibility(View.INVISIBLE);
                binding.tvLeft.setVisibility(View.VISIBLE);
            }

        }
    }
}
