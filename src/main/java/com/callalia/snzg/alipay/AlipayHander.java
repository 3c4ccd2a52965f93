package com.callalia.snzg.alipay;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.callalia.snzg.utils.mutils.ToastUtils;

/**
 * Receives AliPayThread's result on the main thread. Only a paid result ("9000") reaches the
 * listener; any other status shows a toast.
 */
public class AlipayHander extends Handler {

    private final OnAlipayListener listener;

    public AlipayHander(OnAlipayListener listener) {
        super(Looper.getMainLooper());
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != AliPayThread.SDK_PAY_FLAG) {
            return;
        }
        PayResult payResult = new PayResult((String) msg.obj);
        if (payResult.isSuccess()) {
            listener.onSuccess(payResult);
        } else if (TextUtils.isEmpty(payResult.getMemo())) {
            ToastUtils.showShortSafe("支付失败");
        } else {
            ToastUtils.showShortSafe("支付失败：" + payResult.getMemo());
        }
    }
}
