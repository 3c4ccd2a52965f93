/*
 * Lists GoodsBean products as cards with image, name and price. Each card shows either a buy icon
 * or a selection checkbox, depending on a shared edit flag. setEditStatus stores the flag and
 * redraws all rows, and each bind reads it. The checkbox state is read from and written back to
 * the bean, so callers find the selected goods by checking isCheck on the items.
 */
package com.callalia.snzg.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.callalia.snzg.R;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewHolder;
import com.callalia.snzg.databinding.ItemListShopBottomBinding;
import com.callalia.snzg.entity.shop.GoodsBean;
import com.callalia.snzg.utils.ImageLoadUitls;

public class GuessYouLike extends BaseRecyclerViewAdapter<GoodsBean> {

    /**
     * Starts false, so cards show the buy icon and hide the checkbox until edit mode is turned on.
     */
    private boolean isEditStatus = false;

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_list_shop_bottom);
    }

    public void setEditStatus(boolean editStatus) {
        isEditStatus = editStatus;
        // Every row has to rebind because the icon and checkbox visibility are only chosen in
        // onBindViewHolder.
        notifyDataSetChanged();
    }

    private class ViewHolder extends BaseRecyclerViewHolder<GoodsBean, ItemListShopBottomBinding> {

        ViewHolder(ViewGroup viewGroup, @LayoutRes int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(GoodsBean object, int position) {
            ImageLoadUitls.loadImage(binding.ivImage,object.getOriginal_img());
            binding.tvGoodsName.setText(object.getGoods_name());
            // The currency sign is joined to the raw shop price with no formatting, so a price of
            // 9.9 is shown as ￥9.9.
            binding.tvPrice.setText("￥"+object.getShop_price());

            // The two controls are swapped as a pair: edit mode shows only the checkbox and normal
            // mode shows only the buy icon. The hidden one uses GONE, so it takes no space.
            if(isEditStatus){
                binding.checkbox.setVisibility(View.VISIBLE);
                binding.ivBuy.setVisibility(View.GONE);
            }else {
                binding.checkbox.setVisibility(View.GONE);
                binding.ivBuy.setVisibility(View.VISIBLE);
            }

            // Check state is kept in the bean so it survives recycling. The listener below writes
            // user toggles back to it. The previous bind's listener is removed first, so setting
            // the state does not write it into the previous bean.
            binding.checkbox.setOnCheckedChangeListener(null);
            // The check is restored even while the checkbox is hidden, so a selection made in edit
            // mode still shows after leaving and re-entering it.
            binding.checkbox.setChecked(object.isCheck());
            binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    object.setCheck(isChecked);
                }
            });

        }
    }

}
