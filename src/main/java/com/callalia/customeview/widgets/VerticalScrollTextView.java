/*
 * A TextSwitcher built from TextViews it makes itself, which shows the items one at a time.
 * setDataSource shows item 0 without animation, and after startPlay a Runnable posted every
 * INTERVAL moves currentIndex on and slides the next text in. mIsRun records that play was
 * started: it makes setDataSource restart the timer and makes a view attached again re-post the
 * runnable that detaching removed. Clicks read currentIndex, so the listener gets whatever item is
 * shown at that moment.
 */
package com.callalia.customeview.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动快报: shows one item (its toString()) at a time and scrolls up to the next one every few
 * seconds once startPlay() was called. A tap reports the item on show and its position.
 */
public class VerticalScrollTextView<T> extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * Milliseconds between two items, used for the first delay and for every later step.
     */
    private static final long INTERVAL = 3000;

    private List<T> dataSource = new ArrayList<>();
    /**
     * Index of the item on show; the runnable, the click listener and setDataSource all read or
     * reset it.
     */
    private int currentIndex = 0;
    private boolean mIsRun = false;
    private OnItemClickListener<T> onItemClickListener;

    private final Runnable nextRunnable = new Runnable() {
        @Override
        public void run() {
            // With fewer than two items the runnable does not post itself again, so the ticker
            // stops; mIsRun stays true and a later setDataSource or reattach starts it again.
            if (dataSource.size() > 1) {
                // Wraps around to the start, for example with 3 items index 2 becomes 0.
                currentIndex = (currentIndex + 1) % dataSource.size();
                // setText, unlike setCurrentText, plays the in and out animations set in the
                // constructor.
                setText(String.valueOf(dataSource.get(currentIndex)));
                postDelayed(this, INTERVAL);
            }
        }
    };

    public interface OnItemClickListener<T> {
        void onClick(T item, int position);
    }

    public VerticalScrollTextView(Context context) {
        this(context, null);
    }

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        // The new text slides in from one view height below its place while the old one slides out
        // one height upward, each over 400ms.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(400);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(400);
        setInAnimation(in);
        setOutAnimation(out);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size check covers an empty list, where index 0 has no item and the tap is
                // ignored.
                if (onItemClickListener != null && currentIndex < dataSource.size()) {
                    onItemClickListener.onClick(dataSource.get(currentIndex), currentIndex);
                }
            }
        });
    }

    @Override
    public View makeView() {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(0xFF333333);
        return tv;
    }

    /**
     * Replaces the items and shows the first one; a running ticker goes on with the new items.
     */
    public void setDataSource(List<T> data) {
        // The caller's list is kept as given, so changes the caller makes to it later are seen
        // here; null becomes an empty list.
        dataSource = data == null ? new ArrayList<T>() : data;
        currentIndex = 0;
        // Shown without animation; an empty list shows "".
        setCurrentText(dataSource.isEmpty() ? "" : String.valueOf(dataSource.get(0)));
        // Restarting gives the new first item a full interval before the ticker moves on.
        if (mIsRun) {
            startPlay();
        }
    }

    /**
     * Starts the ticker; it only moves while there are two items or more.
     */
    public void startPlay() {
        mIsRun = true;
        // Removing first keeps a single pending runnable, so repeated calls do not speed up the
        // ticker.
        removeCallbacks(nextRunnable);
        postDelayed(nextRunnable, INTERVAL);
    }

    public boolean ismIsRun() {
        return mIsRun;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removed the pending runnable, so a view that was playing posts it again when
        // attached.
        if (mIsRun) {
            removeCallbacks(nextRunnable);
            postDelayed(nextRunnable, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the ticker while the view is off screen.
        removeCallbacks(nextRunnable);
        super.onDetachedFromWindow();
    }
}
