package com.callalia.customeview.zqdialog.showview;

import android.content.Context;
import android.view.View;

import com.callalia.customeview.zqdialog.alterview.ZQAlertView;
import com.callalia.snzg.R;

/**
 * 提示框: the same dialog and fluent API as ZQAlertView, with the 确定 button only. It can't be
 * cancelled with back or an outside touch, so the OnOkListener always gets its call.
 */
public class ZQShowView extends ZQAlertView {

    public ZQShowView(Context context) {
        super(context);
        findViewById(R.id.zq_dialog_cancel).setVisibility(View.GONE);
        findViewById(R.id.zq_dialog_btn_line).setVisibility(View.GONE);
        setCancelable(false);
    }
}
