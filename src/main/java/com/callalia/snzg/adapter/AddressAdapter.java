/*
 * Binds address records to list rows, marks the default address and passes edit-button taps to a
 * listener the host sets. onCreateViewHolder inflates item_list_address for every row. The inner
 * holder's bind step fills the text views from the AddressData and wires the edit button, which
 * calls the listener only if one is registered.
 */
package com.callalia.snzg.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.callalia.snzg.R;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewHolder;
import com.callalia.snzg.databinding.ItemListAddressBinding;
import com.callalia.snzg.entity.me.AddressData;
import com.callalia.snzg.utils.PerfectClickListener;

public class AddressAdapter extends BaseRecyclerViewAdapter<AddressData> {

    /**
     * Stays null until setOnEditBtnClickListener is called; taps before then do nothing.
     */
    private AddressAdapter.OnEditBtnClickListener onEditBtnClickListener = null;

    public void setOnEditBtnClickListener(AddressAdapter.OnEditBtnClickListener onEditBtnClickListener) {
        this.onEditBtnClickListener = onEditBtnClickListener;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_list_address);
    }

    class ViewHolder extends BaseRecyclerViewHolder<AddressData, ItemListAddressBinding> {

        public ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(AddressData item, int position) {
            // Only an is_default of exactly "1" marks the default address, and any other value
            // such as "0" hides the tick and the label. The flag must be non-null because equals
            // is called on it.
            if (item.getIs_default().equals("1")){
                binding.ivSelected.setVisibility(View.VISIBLE);
                binding.tvDefault.setVisibility(View.VISIBLE);
            }else {
                binding.ivSelected.setVisibility(View.GONE);
                binding.tvDefault.setVisibility(View.GONE);
            }
            // Gives the three text views the same selected state as the visibility test above, so
            // default and other rows differ in both.
            binding.tvAddress.setSelected(item.getIs_default().equals("1"));
            binding.tvName.setSelected(item.getIs_default().equals("1"));
            binding.tvPhone.setSelected(item.getIs_default().equals("1"));
            // Joins the parts with no separator, so "A", "B", "C" and "12 Road" become "ABC12
            // Road".
            binding.tvAddress.setText(new StringBuilder(item.getProvince()).append( item.getCity()).append( item.getDistrict()).append( item.getAddress()));
            binding.tvName.setText(item.getConsignee());
            binding.tvPhone.setText(item.getMobile());
            // A new listener is set on each bind, so a recycled row reports its current item and
            // position rather than an earlier one.
            binding.ibtnEdit.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (onEditBtnClickListener != null){
                        onEditBtnClickListener.onClick(item,position);
                    }
                }
            });
        }
    }

    /**
     * Receives the tapped row's address and the position it was bound with.
     */
    public interface OnEditBtnClickListener{
        void onClick(AddressData item, int position);
    }
}
