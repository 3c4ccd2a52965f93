package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Plain stand-in for the Alipay SDK's PayTask (no SDK is rebuilt; payment is a billing service):
 * pay() answers in the SDK's form "resultStatus={..};memo={..};result={..}" with what the
 * static answer gives, which by default is always "user cancelled" (6001), never paid.
 */
public class PayTask {

    /** Computes pay()'s answer from the order info. */
    public interface Answer {
        String answer(String orderInfo);
    }

    public static Answer answer = new Answer() {
        @Override
        public String answer(String orderInfo) {
            return "resultStatus={6001};memo={用户中途取消};result={}";
        }
    };

    public PayTask(Activity activity) {
    }

    public synchronized String pay(String orderInfo, boolean showPayLoading) {
        return answer.answer(orderInfo);
    }
}
