/*
 * Runs one Alipay payment off the calling thread and hands the SDK's result string back through
 * the given Handler, so the caller reads it in handleMessage as the message object, with what
 * equal to SDK_PAY_FLAG.
 */
package com.callalia.snzg.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

public class AliPayThread extends Thread {

    String payInfo;

    Handler handler;

    public static final int SDK_PAY_FLAG = 1;

    Activity activity;

    public AliPayThread(Activity activity, String payInfo, Handler handler) {
        this.payInfo = payInfo;
        this.handler = handler;
        this.activity  = activity;
    }

    @Override
    public void run() {
        String result = AlipayAPI.pay(activity,payInfo);
        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
