package com.callalia.customeview.zqdialog.loading;

import android.app.Dialog;
import android.content.Context;

import com.callalia.snzg.R;

/**
 * "加载中..." dialog shown while a request runs. Back closes it, a touch outside does not.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.ZQDialog);
        setContentView(R.layout.zq_dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
