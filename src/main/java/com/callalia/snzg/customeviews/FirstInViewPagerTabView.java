/*
 * Shows a row of page indicator images for a ViewPager and highlights the one for the current
 * page. setViewPager registers a page-change listener and adds one ImageView per adapter page.
 * When a page is selected, the listener gives the old indicator the normal drawable and the new
 * one the selected drawable. selectedIndex is the state shared between adding the indicators and
 * swapping them.
 */
package com.callalia.snzg.customeviews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.callalia.snzg.R;

public class FirstInViewPagerTabView extends LinearLayout {

    private int tabCount = 0;
    private int selectedIndex = 0;

    private ViewPager viewPager;

    private MyViewPagerListener pagerListener = new MyViewPagerListener();

    public FirstInViewPagerTabView(Context context) {
        this(context, null);
    }

    public FirstInViewPagerTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FirstInViewPagerTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }

    /**
     * Relies on child i being the indicator for page i, as addTitleView inserts them in page
     * order.
     */
    private void scrollToTab(int position) {
        ((ImageView) getChildAt(selectedIndex)).setBackgroundResource(R.drawable.firt_in_tab_view_nor);
        ((ImageView) getChildAt(position)).setBackgroundResource(R.drawable.firt_in_tab_view_sel);
        selectedIndex = position;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Only stores the index and does not repaint; call it before setViewPager so addTitleView
     * highlights that page from the start.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * The pager must already have an adapter, since its page count decides how many indicators are
     * added.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(pagerListener);
        tabCount = viewPager.getAdapter().getCount();
        for (int i = 0; i < tabCount; i++) {
            addTitleView(i);
        }
    }

    private void addTitleView(int index) {
        ImageView iv = new ImageView(getContext());
        // Width sums 12 + 9 + 9 + 33 = 63dp, height 6dp, with 10dp on each side as margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (dp2px(12) + dp2px(9) + dp2px(9) + dp2px(33)), (int) dp2px(6));
        layoutParams.setMargins((int) dp2px(10), 0, (int) dp2px(10), 0);
        if (index == selectedIndex)
            iv.setBackgroundResource(R.drawable.firt_in_tab_view_sel);
        else
            iv.setBackgroundResource(R.drawable.firt_in_tab_view_nor);
        // Inserting at index keeps each child's position equal to its page number.
        addView(iv, index, layoutParams);
    }

    private float dp2px(int dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }

    private class MyViewPagerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Runs on every page change, including swipes, so the indicators follow the pager.
         */
        @Override
        public void onPageSelected(int position) {
            scrollToTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
