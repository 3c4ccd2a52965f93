/*
 * Shows a list of UploadImage items as picture cells for viewing only. Each bound cell loads the
 * item's image URL into its picture view and hides its delete control. The list is either filled
 * later by callers or filled with blank items when it is built.
 */
package com.callalia.snzg.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;

import com.callalia.snzg.R;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewHolder;
import com.callalia.snzg.databinding.ItemListUploadImgBinding;
import com.callalia.snzg.entity.shopcenter.UploadImage;
import com.callalia.snzg.utils.ImageLoadUitls;

public class EvaluateImagesAdapter extends BaseRecyclerViewAdapter<UploadImage> {

    public EvaluateImagesAdapter() {
    }

    /**
     * Fills the list with blank items up front. For example, size 3 gives three cells, each
     * holding a newly made UploadImage, and zero or a negative size adds nothing.
     */
    public EvaluateImagesAdapter(int size) {
        for (int i = 0;i<size;i++){
            UploadImage uploadImage = new UploadImage();
            add(uploadImage);
        }
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_list_upload_img);
    }

    class ViewHolder extends BaseRecyclerViewHolder<UploadImage, ItemListUploadImgBinding> {

        public ViewHolder(ViewGroup viewGroup, @LayoutRes int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(UploadImage object, int position) {
            ImageLoadUitls.loadImage(binding.ivPic,object.getImgUrl());
            // INVISIBLE rather than GONE keeps the delete icon's space in the row while hiding it,
            // so the picture keeps the same place as in layouts that show the icon.
            binding.ivDelete.setVisibility(View.INVISIBLE);
        }
    }
}
