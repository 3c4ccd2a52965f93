package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Replacement for SmartRefreshLayout 1.0's ClassicsHeader (not served by any registry): a text
 * line telling the pull state.
 */
public class ClassicsHeader extends TextView implements RefreshHeader {

    /**
     * Text only: unlike the library's ClassicsHeader, which also shows an arrow, a progress icon
     * and the last update time, this header draws no icon and no time.
     */
    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinHeight(DensityUtil.dp2px(60));
        onStateChanged(PULLING);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        switch (state) {
            case RELEASE_READY:
                setText("释放立即刷新");
                break;
            case REFRESHING:
                setText("正在刷新...");
                break;
            case FINISHED:
                setText("刷新完成");
                break;
            default:
                setText("下拉可以刷新");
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
