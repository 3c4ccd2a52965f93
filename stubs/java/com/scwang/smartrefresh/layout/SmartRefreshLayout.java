/*
 * Moves content, header and footer together by one offset, set at once with no animation, and
 * reacts only to drags it intercepts itself. The library instead animates every move, supports
 * nested scrolling and by default loads more on its own once the content reaches its end.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Replacement for SmartRefreshLayout 1.0 (not served by any registry): a ViewGroup around its
 * content child. Dragging down with the content at its top past the header's height refreshes,
 * dragging up with the content at its end past the footer's height loads more (each only when
 * enabled and listened to); autoRefresh() refreshes at once; finishRefresh()/finishLoadmore()
 * put the content back.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int DRAG_REFRESH = 1;
    private static final int DRAG_LOAD = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    private static DefaultRefreshHeaderCreater headerCreater;
    private static DefaultRefreshFooterCreater footerCreater;

    private final RefreshHeader header;
    private final RefreshFooter footer;
    private int[] primaryColors;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private int state = IDLE;
    private final int touchSlop;
    private float downY;
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = headerCreater != null ? headerCreater.createRefreshHeader(context, this) : new ClassicsHeader(context);
        footer = footerCreater != null ? footerCreater.createRefreshFooter(context, this) : new ClassicsFooter(context);
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        applyColors();
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        headerCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        footerCreater = creater;
    }

    @SuppressWarnings("deprecation")
    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorIds) {
        int[] colors = new int[primaryColorIds.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = getResources().getColor(primaryColorIds[i]);
        }
        primaryColors = colors;
        applyColors();
        return this;
    }

    private void applyColors() {
        // The creators call setPrimaryColorsId before the header and footer exist.
        if (primaryColors != null && header != null && footer != null) {
            header.setPrimaryColors(primaryColors);
            footer.setPrimaryColors(primaryColors);
        }
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
        return this;
    }

    /** Shows the refreshing header and calls the refresh listener now. */
    public boolean autoRefresh() {
        // Starts at once and always returns true, even when refreshing is disabled or a refresh or
        // load is already running; the library animates the header down and returns false unless
        // it is idle with refreshing enabled.
        startRefresh();
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            // Snaps back at once; the library keeps the finished header in view for a moment and
            // then animates the return.
            header.onStateChanged(RefreshHeader.FINISHED);
            state = IDLE;
            setOffset(0);
        }
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        // This also snaps back at once, without the library's pause and animation.
        if (state == LOADING) {
            footer.onStateChanged(RefreshFooter.FINISHED);
            state = IDLE;
            setOffset(0);
        }
        return this;
    }

    private void startRefresh() {
        state = REFRESHING;
        setOffset(height(header.getView()));
        header.onStateChanged(RefreshHeader.REFRESHING);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoad() {
        state = LOADING;
        setOffset(-height(footer.getView()));
        footer.onStateChanged(RefreshFooter.LOADING);
        loadmoreListener.onLoadmore(this);
    }

    private static int height(View v) {
        return v.getHeight() > 0 ? v.getHeight() : DensityUtil.dp2px(60);
    }

    private void setOffset(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
    }

    private boolean isContent(View child) {
        return child != header.getView() && child != footer.getView();
    }

    /** True when some content view can still scroll in the given direction (-1 up, 1 down). */
    private boolean contentCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isContent(child) && canScroll(child, direction)) {
                return true;
            }
        }
        return false;
    }

    private static boolean canScroll(View v, int direction) {
        if (v.getVisibility() != VISIBLE) {
            return false;
        }
        if (v.canScrollVertically(direction)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Starts a pull once the finger has moved past the touch slop; true while a pull goes on. */
    private boolean startDrag(float dy) {
        if (state == DRAG_REFRESH || state == DRAG_LOAD) {
            return true;
        }
        if (state != IDLE) {
            return false;
        }
        if (dy > touchSlop && enableRefresh && refreshListener != null && !contentCanScroll(-1)) {
            state = DRAG_REFRESH;
            header.onStateChanged(RefreshHeader.PULLING);
            return true;
        }
        if (dy < -touchSlop && enableLoadmore && loadmoreListener != null && !contentCanScroll(1)) {
            state = DRAG_LOAD;
            footer.onStateChanged(RefreshFooter.PULLING);
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return startDrag(ev.getY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return enableRefresh || enableLoadmore;
            case MotionEvent.ACTION_MOVE:
                if (!startDrag(ev.getY() - downY)) {
                    return true;
                }
                // Half the finger's travel, at most three times the header/footer height.
                float pull = (ev.getY() - downY) / 2;
                if (state == DRAG_REFRESH) {
                    int h = height(header.getView());
                    // The pull grows linearly up to the cap here; the library damps it, so each
                    // step of finger travel moves it less as it grows.
                    setOffset(Math.min(Math.max(pull, 0), 3 * h));
                    header.onStateChanged(offset >= h ? RefreshHeader.RELEASE_READY : RefreshHeader.PULLING);
                } else {
                    int h = height(footer.getView());
                    setOffset(Math.max(Math.min(pull, 0), -3 * h));
                    footer.onStateChanged(-offset >= h ? RefreshFooter.RELEASE_READY : RefreshFooter.PULLING);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == DRAG_REFRESH) {
                    if (offset >= height(header.getView())) {
                        startRefresh();
                    } else {
                        state = IDLE;
                        setOffset(0);
                    }
                } else if (state == DRAG_LOAD) {
                    if (-offset >= height(footer.getView())) {
                        startLoad();
                    } else {
                        state = IDLE;
                        setOffset(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (isContent(child)) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = Math.max(width, child.getMeasuredWidth());
                height = Math.max(height, child.getMeasuredHeight());
            } else {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        // The header sits just above the top and the footer just below the bottom, out of sight
        // until the content is moved.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == header.getView()) {
                child.layout(left, top - h, left + w, top);
            } else if (child == footer.getView()) {
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                child.layout(left, top, left + w, top + h);
            }
        }
    }
}
