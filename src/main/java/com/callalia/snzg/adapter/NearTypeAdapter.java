/*
 * Shows industry categories, each cell an icon with a name below or beside it. One shared layout
 * params object fixes every cell's width to a quarter of the screen width.
 */
package com.callalia.snzg.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.callalia.snzg.R;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewHolder;
import com.callalia.snzg.databinding.ItemListNearTypeBinding;
import com.callalia.snzg.entity.near.IndustryBean;
import com.callalia.snzg.utils.ImageLoadUitls;
import com.callalia.snzg.utils.mutils.Utils;

public class NearTypeAdapter extends BaseRecyclerViewAdapter<IndustryBean> {

    /**
     * Computed once per adapter instance. For example, a screen width of 1080 gives cells 270
     * wide, with height following content.
     */
    private final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Utils.getScreenWidth(Utils.getContext()) / 4, ViewGroup.LayoutParams
            .WRAP_CONTENT);

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_list_near_type);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<IndustryBean, ItemListNearTypeBinding> {

        public ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(IndustryBean object, int position) {
            // The same params object is set on every cell and is only read here, so all cells keep
            // equal width regardless of content.
            binding.llItem.setLayoutParams(lp);
            ImageLoadUitls.loadImage(binding.ivPic, object.getIcon());
            binding.tvText.setText(object.getName());
        }
    }
}
