package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for banner 1.4 (not served by any registry): a ViewPager with one ImageView per
 * item, filled by the ImageLoader; update(list) rebuilds the pages and (re)starts the automatic
 * advance; a tap on a page reports its position.
 */
public class Banner extends FrameLayout {

    /**
     * Unlike the library's Banner, this one draws no page indicator or title. Its automatic
     * advance starts from update() alone, with no separate start() call.
     */
    private static final long DELAY_MILLIS = 3000;

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ImageView> pages = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                // The modulo sends the last page back to 0, so the pager scrolls backwards across
                // every page. The library's banner instead keeps an extra copy at each end, so the
                // loop keeps moving forwards.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size());
                handler.postDelayed(this, DELAY_MILLIS);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // No automatic move while the user drags; it resumes once the pager settles.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    handler.removeCallbacks(advance);
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    startAutoPlay();
                }
            }
        });
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the given items (a null list shows none) from the first one. */
    public void update(List<?> imageUrls) {
        pages.clear();
        if (imageUrls != null) {
            for (int i = 0; i < imageUrls.size(); i++) {
                ImageView page = new ImageView(getContext());
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                final int position = i;
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.OnBannerClick(position);
                        }
                    }
                });
                if (imageLoader != null) {
                    imageLoader.displayImage(getContext(), imageUrls.get(i), page);
                }
                pages.add(page);
            }
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // A pager that is off the window (a recycled list row) only fills its pages when measured again.
        viewPager.requestLayout();
        startAutoPlay();
    }

    private void startAutoPlay() {
        handler.removeCallbacks(advance);
        if (pages.size() > 1 && ViewCompat.isAttachedToWindow(this)) {
            handler.postDelayed(advance, DELAY_MILLIS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(advance);
        super.onDetachedFromWindow();
    }
}
