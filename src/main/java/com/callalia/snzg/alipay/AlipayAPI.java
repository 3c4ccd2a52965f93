/*
 * Static helpers that pass a payment string to a new Alipay PayTask and return the string it
 * reports; AliPayThread uses the two-argument form.
 */
package com.callalia.snzg.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

/**
 * 支付宝支付逻辑工具类
 *
 */
public class AlipayAPI {

    public static String pay(Activity activity, String orderInfo, String signInfo, String signType) {
        // For example, orderInfo a=1, signInfo S and signType sign_type=RSA give
        // a=1&sign="S"&sign_type=RSA.
        String payInfo = orderInfo + "&sign=" + "\"" + signInfo + "\"" + "&" + signType;

        return new PayTask(activity).pay(payInfo, true);
    }

    public static String pay(Activity activity, String payInfo) {
        return new PayTask(activity).pay(payInfo, true);
    }
}
