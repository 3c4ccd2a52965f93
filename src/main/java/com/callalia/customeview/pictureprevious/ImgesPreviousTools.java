/*
 * Opens a full-screen dialog that pages through a list of images and shows which one is on screen.
 * start builds a FrameLayout with a ViewPager filling it and a counter pinned bottom-centre. The
 * pager's adapter creates one ImageView per page and loads its url, and a page listener keeps the
 * counter in step. The adapter and counter read the list set by setImgs each time they run.
 */
package com.callalia.customeview.pictureprevious;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.callalia.snzg.R;
import com.callalia.snzg.utils.ImageLoadUitls;

import java.util.ArrayList;

/**
 * 图片预览: a full-screen dialog with the images in a ViewPager and a "n/total" counter. A tap on
 * an image closes it. Used as ImgesPreviousTools.newInstance().setImgs(list).start(context).
 */
public class ImgesPreviousTools {

    /**
     * An image to preview; relative urls get the server root through ImageLoadUitls.
     */
    public interface ImagePreviousData {
        String getImage_url();
    }

    private ArrayList<ImagePreviousData> imgs = new ArrayList<>();

    public static ImgesPreviousTools newInstance() {
        return new ImgesPreviousTools();
    }

    /**
     * Keeps the passed list itself rather than a copy; passing null makes start show nothing.
     */
    public ImgesPreviousTools setImgs(ArrayList<ImagePreviousData> imgs) {
        this.imgs = imgs;
        return this;
    }

    public void start(Context context) {
        if (imgs == null || imgs.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.ZQPreviewDialog);
        FrameLayout root = new FrameLayout(context);
        ViewPager pager = new ViewPager(context);
        final TextView tvIndex = new TextView(context);
        tvIndex.setTextColor(0xFFFFFFFF);
        tvIndex.setTextSize(16);
        tvIndex.setPadding(0, 0, 0, 40);
        // The pager opens on page 0, so the counter starts at 1.
        tvIndex.setText("1/" + imgs.size());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(tvIndex, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgs.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a page matches
                // only its own view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(container.getContext());
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dialog is final so that this listener can close the whole preview from
                        // any page.
                        dialog.dismiss();
                    }
                });
                container.addView(iv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ImageLoadUitls.loadImage(iv, imgs.get(position).getImage_url());
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages the pager lets go of are taken out of the container, so only pages near
                // the current one stay attached.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is zero-based; for example, the third of five images reads 3/5.
                tvIndex.setText((position + 1) + "/" + imgs.size());
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }
}
