/*
 * Shows a list of image slots for uploading. Each row loads its UploadImage URL, falling back to
 * the ic_upload_img_3 drawable, and may show a delete icon. Two pieces of adapter state steer
 * binding: deleteAble decides whether delete icons may appear, and the OnDeleteClickListener
 * receives the clicked position, leaving the actual removal to the caller.
 */
package com.callalia.snzg.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.callalia.snzg.R;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewHolder;
import com.callalia.snzg.databinding.ItemListUploadImgBinding;
import com.callalia.snzg.entity.shopcenter.UploadImage;
import com.callalia.snzg.utils.ImageLoadUitls;

public class UploadImageListAdapter extends BaseRecyclerViewAdapter<UploadImage> {

    /**
     * Null until setOnDeleteClickListener is called; delete clicks are ignored while it is null.
     */
    private OnDeleteClickListener onDeleteClickListener = null;

    private boolean deleteAble = false;

    public UploadImageListAdapter() {

    }

    /**
     * Pre-fills the adapter with size new UploadImage entries, so for example size 3 gives three
     * slots before any image is chosen.
     */
    public UploadImageListAdapter(int size) {

        for (int i = 0; i < size; i++) {
            UploadImage uploadImage = new UploadImage();
            add(uploadImage);
        }
    }


    /**
     * Read only inside onBindViewHolder, so rows already on screen change only when they are bound
     * again.
     */
    public void setDeleteAble(boolean deleteAble) {
        this.deleteAble = deleteAble;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_list_upload_img);
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(int position);
    }

    class ViewHolder extends BaseRecyclerViewHolder<UploadImage, ItemListUploadImgBinding> {

        public ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(UploadImage object, int position) {

            ImageLoadUitls.loadImage(binding.ivPic, object.getImgUrl(), R.drawable.ic_upload_img_3, R.drawable.ic_upload_img_3);

            // The delete icon needs both the flag and a non-empty URL. INVISIBLE rather than GONE
            // keeps the icon's space, and the else branch also hides the icon on a recycled row
            // that showed it before.
            if (deleteAble && !TextUtils.isEmpty(object.getImgUrl())) {
                binding.ivDelete.setVisibility(View.VISIBLE);
                binding.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onDeleteClickListener != null) {
                            onDeleteClickListener.onDeleteClick(position);
                        }
                    }
                });

            } else {
                binding.ivDelete.setVisibility(View.INVISIBLE);
            }
        }
    }
}
