/*
 * Shows each bank card in a list row built from item_list_bank_card. The holder copies the two
 * card-number parts and the bank name into their text views.
 */
package com.callalia.snzg.adapter;

import android.view.ViewGroup;

import com.callalia.snzg.R;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewHolder;
import com.callalia.snzg.databinding.ItemListBankCardBinding;
import com.callalia.snzg.entity.me.BankCard;

public class BankCardsAdapter extends BaseRecyclerViewAdapter<BankCard> {

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent,R.layout.item_list_bank_card);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<BankCard,ItemListBankCardBinding> {

        ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup,layoutId);
        }

        @Override
        public void onBindViewHolder(BankCard bankCard, int position) {
            // cart_no1 and cart_no2 come from the record already split and fill tvBankCodePre and
            // tvBankCodeLast unchanged.
            binding.tvBankCodePre.setText(bankCard.getCart_no1());
            binding.tvBankCodeLast.setText(bankCard.getCart_no2());
            binding.tvBankName.setText(bankCard.getBank_name());
        }
    }
}
