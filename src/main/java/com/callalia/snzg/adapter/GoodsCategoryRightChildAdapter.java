/*
 * Shows GoodsCategoryRightChild items as cells with a name and an image, with no state of its own.
 * GoodsCategoryRightGroupAdapter builds one of these for each group row, fills it with that
 * group's children and handles the clicks on it.
 */
package com.callalia.snzg.adapter;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

import com.callalia.snzg.R;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewHolder;
import com.callalia.snzg.databinding.ItemListCategoryRightChildBinding;
import com.callalia.snzg.entity.shop.GoodsCategoryRightChild;
import com.callalia.snzg.utils.ImageLoadUitls;

public class GoodsCategoryRightChildAdapter extends BaseRecyclerViewAdapter<GoodsCategoryRightChild> {

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_list_category_right_child);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<GoodsCategoryRightChild, ItemListCategoryRightChildBinding> {

        ViewHolder(ViewGroup viewGroup, @LayoutRes int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(GoodsCategoryRightChild object, int position) {
            // The name comes from getMobile_name, the same getter the left category column uses
            // for its text.
            binding.tvChild.setText(object.getMobile_name());
            ImageLoadUitls.loadImage(binding.ivPic,object.getImage());
        }
    }

}
