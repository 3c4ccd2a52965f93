/*
 * Lists evaluations on their own, with no header or footer rows, binding each item the same way as
 * the content rows of EvaluateAdapter. onCreateViewHolder gives every position the evaluation
 * layout, and ViewHolder.onBindViewHolder fills it from one EvaluateBean.
 */
package com.callalia.snzg.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.callalia.snzg.R;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewHolder;
import com.callalia.snzg.databinding.ItemListEvaluateBinding;
import com.callalia.snzg.entity.shop.EvaluateBean;
import com.callalia.snzg.utils.ImageLoadUitls;

public class EvaluateAllAdapter extends BaseRecyclerViewAdapter<EvaluateBean> {
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not read.
        return new ViewHolder(parent, R.layout.item_list_evaluate);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<EvaluateBean, ItemListEvaluateBinding> {
        ViewHolder(@NonNull ViewGroup viewGroup, @LayoutRes int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(EvaluateBean item, int position) {
            // Kept non-focusable so the nested image list does not take focus from this list.
            binding.listContent.setFocusable(false);
            binding.listContent.setFocusableInTouchMode(false);
            //评价图片横向排列
            binding.listContent.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false));
            setImages(item.getImg(), binding.listContent);
            ImageLoadUitls.loadHeaderImage(binding.civHeader, item.getHead_pic());
            binding.tvUserName.setText(item.getUsername());
            binding.tvText.setText(item.getContent());
            // Goods name and spec name run together with no separator.
            binding.tvBuyGoods.setText(item.getGoods_name() + item.getSpec_key_name());

            addViews(binding.lyStarts, item.getGoods_rank());
        }

        private void addViews(LinearLayout lyStarts, String goodsRank) {
            // goods_rank must be integer text, otherwise parseInt throws. For example, "3" adds
            // three star images, and 0 or less adds none. Stars from an earlier bind of this row
            // are cleared first.
            int num = Integer.parseInt(goodsRank);
            lyStarts.removeAllViews();

            for (int i = 0; i < num; i++) {
                ImageView imageView = new ImageView(binding.getRoot().getContext());
                imageView.setImageResource(R.drawable.goods_info_3);
                lyStarts.addView(imageView);
            }

        }

        private void setImages(String img, RecyclerView listContent) {
            // Empty, null or the text "null" means no images, and the adapter from an earlier bind
            // of this row is cleared.
            if (!TextUtils.isEmpty(img) && !"null".equals(img)) {
                // Comma-separated URLs: "a.jpg,b.jpg" makes a two-entry adapter. Each entry then
                // gets its URL in order after the adapter is attached, so the data list must hold
                // that many entries.
                String[] imgArr = img.split(",");
                EvaluateImagesAdapter adapter = new EvaluateImagesAdapter(imgArr.length);
                listContent.setAdapter(adapter);
                for (int i = 0; i < imgArr.length; i++) {
                    adapter.getData().get(i).setImgUrl(imgArr[i]);
                }
            } else {
                listContent.setAdapter(null);
            }
        }
    }
}
