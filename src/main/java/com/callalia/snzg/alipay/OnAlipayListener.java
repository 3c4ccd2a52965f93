package com.callalia.snzg.alipay;

/**
 * Called by AlipayHander when Alipay reports the payment as paid.
 */
public interface OnAlipayListener {
    void onSuccess(PayResult payResult);
}
