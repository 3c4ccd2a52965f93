/*
 * Shows a column of GoodsCategoryLeft names in which at most one position is marked as selected.
 * selPosition is the only shared state: setSelPosition stores it and refreshes all rows. Each bind
 * then compares its own position with it to set the text's selected state and the marker's
 * visibility.
 */
package com.callalia.snzg.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;

import com.callalia.snzg.R;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewHolder;
import com.callalia.snzg.databinding.ItemListCategoryLeftBinding;
import com.callalia.snzg.entity.shop.GoodsCategoryLeft;

public class GoodsCategoryAdapter extends BaseRecyclerViewAdapter<GoodsCategoryLeft> {

    /**
     * Defaults to 0, so the first row is marked before any selection is made. A value outside the
     * item range marks no row.
     */
    private int selPosition = 0;

    public int getSelPosition() {
        return selPosition;
    }

    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
        // Refreshing every row clears the mark on the old position as well as setting it on the
        // new one, so only one row shows as selected.
        notifyDataSetChanged();
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_list_category_left);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<GoodsCategoryLeft, ItemListCategoryLeftBinding> {

        ViewHolder(ViewGroup viewGroup, @LayoutRes int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(GoodsCategoryLeft object, int position) {
            binding.tvItem.setText(object.getMobile_name());
            if (selPosition == position){
                binding.tvItem.setSelected(true);
                binding.ivSelected.setVisibility(View.VISIBLE);
            }else {
                binding.tvItem.setSelected(false);
                // INVISIBLE keeps the marker's space, so the row's layout does not shift when the
                // selection moves to another row.
                binding.ivSelected.setVisibility(View.INVISIBLE);
            }
        }
    }
}
