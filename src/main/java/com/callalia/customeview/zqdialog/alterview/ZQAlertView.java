/*
 * A Dialog with the ZQDialog style whose content is the alert layout; the constructor looks up the
 * message view and both buttons once. The fluent setters store the message and listener and return
 * this, so calls can be chained before show(). The listener is read when the OK button is clicked,
 * so it can be set after the dialog is shown.
 */
package com.callalia.customeview.zqdialog.alterview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.snzg.R;

/**
 * 确认对话框: a message with 取消 and 确定. 确定 closes the dialog and then calls the OnOkListener;
 * 取消 only closes it. Used as new ZQAlertView(context).setText(..).setOkListener(..).show().
 */
public class ZQAlertView extends Dialog {

    private TextView tvMessage;
    private OnOkListener okListener;

    public ZQAlertView(Context context) {
        // The ZQDialog style sets how the dialog window looks.
        super(context, R.style.ZQDialog);
        setContentView(R.layout.zq_dialog_alert);
        tvMessage = (TextView) findViewById(R.id.zq_dialog_message);
        findViewById(R.id.zq_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so a listener that opens
                // another dialog does not have this one still on screen.
                dismiss();
                if (okListener != null) {
                    okListener.onOk();
                }
            }
        });
        findViewById(R.id.zq_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Returns this so the setter can be chained.
     */
    public ZQAlertView setText(String text) {
        tvMessage.setText(text);
        return this;
    }

    public ZQAlertView setOkListener(OnOkListener okListener) {
        this.okListener = okListener;
        return this;
    }
}
