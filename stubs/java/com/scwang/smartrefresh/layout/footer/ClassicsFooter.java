package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Replacement for SmartRefreshLayout 1.0's ClassicsFooter (not served by any registry): a text
 * line telling the load-more state.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinHeight(DensityUtil.dp2px(60));
        onStateChanged(PULLING);
    }

    /** Size of the arrow/progress icon; this text-only footer draws none, so it keeps nothing. */
    public ClassicsFooter setDrawableSize(float dp) {
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        switch (state) {
            case RELEASE_READY:
                setText("释放立即加载");
                break;
            case LOADING:
                setText("正在加载...");
                break;
            case FINISHED:
                setText("加载完成");
                break;
            default:
                setText("上拉加载更多");
                break;
        }
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            setTextColor(colors[1]);
        }
    }
}
