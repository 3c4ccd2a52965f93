/*
 * Lists ShopBean stores as rows with image, address, business text and name, plus an edit mode in
 * which each row shows a checkbox. One edit flag is shared by all rows: setEditStatus stores it
 * and redraws the list, and each bind reads it to show or remove the checkbox. The selection is
 * written into each ShopBean, so callers read the chosen shops from the beans, not from the views.
 */
package com.callalia.snzg.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.callalia.snzg.R;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewHolder;
import com.callalia.snzg.databinding.ItemListNearStoreBinding;
import com.callalia.snzg.entity.near.ShopBean;
import com.callalia.snzg.utils.ImageLoadUitls;

public class FlShopAdapter extends BaseRecyclerViewAdapter<ShopBean> {

    /**
     * Starts false, so rows hide their checkbox until setEditStatus(true) is called.
     */
    private boolean isEditStatus = false;

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_list_near_store);
    }

    public void setEditStatus(boolean editStatus) {
        isEditStatus = editStatus;
        // A full refresh is needed because visibility is only decided during binding. Without it,
        // rows already on screen would keep the old checkbox visibility until they were rebound.
        notifyDataSetChanged();
    }

    private class ViewHolder extends BaseRecyclerViewHolder<ShopBean, ItemListNearStoreBinding> {

        ViewHolder(ViewGroup viewGroup, @LayoutRes int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(ShopBean shopBean, int position) {
            ImageLoadUitls.loadImage(binding.ivPic,shopBean.getMen_img());
            binding.tvAddress.setText(shopBean.getAddress());
            binding.tvDesc.setText(shopBean.getBusiness());
            binding.tvName.setText(shopBean.getShop_name());
            if (isEditStatus){
                binding.checkbox.setVisibility(View.VISIBLE);
            }else {
                // GONE takes the checkbox out of the layout, so outside edit mode it uses no space
                // in the row.
                binding.checkbox.setVisibility(View.GONE);
            }
            // Check state lives in the bean rather than the view, so it survives recycling and
            // rebinding. The previous item's listener is removed first, so setting the state does
            // not write it into the previous bean.
            binding.checkbox.setOnCheckedChangeListener(null);
            // The stored check is restored even while the checkbox is hidden, so leaving and
            // re-entering edit mode shows the same selection.
            binding.checkbox.setChecked(shopBean.isCheck());
            binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    shopBean.setCheck(isChecked);
                }
            });
        }
    }
}
