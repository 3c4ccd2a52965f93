/*
 * A HorizontalScrollView that holds one LinearLayout row of TextView tabs. setViewPager builds one
 * tab per adapter page and listens for page changes. selectedPosition is the state shared by the
 * tab colouring in updateTabs, the scroll in scrollToTab and the indicator drawn in onDraw. Each
 * style setter re-runs updateTabs, so it has an effect whether it is called before or after the
 * tabs exist.
 */
package com.callalia.customeview.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Scrollable tab strip for a ViewPager: one tab per page title. The selected tab has the "hot"
 * text colour and a line under it; a tab click selects its page. Colours and text size may be set
 * before or after setViewPager.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * The only child of this scroll view; each of its children is a tab TextView at the index of
     * its page.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private ViewPager viewPager;
    /**
     * Index of the highlighted tab; it is matched against the child index in both updateTabs and
     * onDraw.
     */
    private int selectedPosition = 0;

    private int textColor = Color.parseColor("#666666");
    private int textColorHot = Color.parseColor("#FF0000");
    /**
     * Size in sp, applied to every tab in updateTabs.
     */
    private int textSize = 14;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Lets the tab row stretch to the strip's full width when the tabs are narrower than the
        // strip, so their weights can spread them out.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // ViewGroups skip onDraw by default; this is needed for the indicator line to be drawn.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabs();
    }

    public void setTextColorHot(int textColorHot) {
        this.textColorHot = textColorHot;
        updateTabs();
    }

    /**
     * @param textSize text size in sp
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        updateTabs();
    }

    /**
     * The pager must already have its adapter; its page titles become the tabs.
     */
    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
                updateTabs();
                scrollToTab(position);
            }
        });
        // Starts from the pager's current page, so the first highlight matches a pager that was
        // not on page 0.
        selectedPosition = pager.getCurrentItem();
        // Tabs from an earlier call are dropped before the new ones are built.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int padding = dp(12);
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy of the index is needed so each click listener keeps its own position.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setPadding(padding, 0, padding, 0);
            tab.setText(adapter.getPageTitle(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only changes the pager; the highlight follows through the onPageSelected
                    // listener added above.
                    viewPager.setCurrentItem(position);
                }
            });
            // Equal weights spread the tabs over the width when they all fit; fillViewport does
            // the rest.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Applies colour and size to the new tabs and redraws the indicator.
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // Only the tab whose index equals selectedPosition gets the hot colour; all the others
            // get the normal colour.
            tab.setTextColor(i == selectedPosition ? textColorHot : textColor);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        // Redraws so the indicator moves under the newly selected tab.
        invalidate();
    }

    private void scrollToTab(int position) {
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Scrolls so the tab is centred: with a strip 400 wide and a tab at left 600, width
            // 100, the target is 600 - 150 = 450; smoothScrollTo keeps the target within the
            // scroll range.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(selectedPosition);
        if (tab != null) {
            indicatorPaint.setColor(textColorHot);
            // The tab's left and right are in content coordinates, which match the scrolled canvas
            // passed to onDraw; the line is the bottom 2dp of the strip.
            canvas.drawRect(tab.getLeft(), getHeight() - dp(2), tab.getRight(), getHeight(), indicatorPaint);
        }
    }

    private int dp(int dp) {
        // Turns dp into pixels for this display, for example dp(12) is 36px at density 3; the cast
        // drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
