/*
 * Gates an in-app payment behind a six-digit pay password. verifyPayPwd first requires both
 * UserInfo.isSmrz() and UserInfo.isSetPayPwd(), and otherwise redirects to MeInfoActivity2 or
 * SetPayPwdActivity. When both hold, it shows a PasswordKeypad and sends the completed input to
 * the server through vertifyPayPwd, which writes the server's answer back into the keypad's
 * password state. The caller's OnVerifyListener hears only of success, through the keypad's
 * onPasswordCorrectly callback.
 */
package com.callalia.snzg.ourpay;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.callalia.customeview.apppay.OnCallBack;
import com.callalia.customeview.apppay.PasswordKeypad;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ui.me.MeInfoActivity2;
import com.callalia.snzg.ui.me.setting.SetPayPwdActivity;
import com.callalia.snzg.utils.mutils.ToastUtils;
import com.vondear.rxtools.RxActivityTool;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppInnerPay {


    public interface OnVerifyListener {
        /**
         * Called once the entered pay password has been verified.
         */
        public void onFinish(boolean confirm);
    }

    /**
     * The caller learns nothing on failure, cancel or redirect, because onFinish is only ever
     * called with true.
     */
    public static void verifyPayPwd(final FragmentManager manager, final Context activity, final OnVerifyListener onVerifyListener) {

        if (UserInfo.isSmrz()) {
            if (UserInfo.isSetPayPwd()) {
                final PasswordKeypad mKeypad = new PasswordKeypad();
                mKeypad.setPasswordCount(6);
                mKeypad.setCallback(new OnCallBack() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onForgetPassword() {
                    }

                    @Override
                    public void onInputCompleted(CharSequence password, PasswordKeypad passwordKeypad) {
                        // Each completed entry starts one asynchronous server check against the
                        // current user id.
                        vertifyPayPwd(password.toString(), passwordKeypad);
                    }

                    @Override
                    public void onPasswordCorrectly() {
                        mKeypad.dismiss();
                        onVerifyListener.onFinish(true);
                    }
                });
                mKeypad.show(manager, "PasswordKeypad");
            } else {
                ToastUtils.showLongSafe("请设置支付密码！");
                RxActivityTool.skipActivity(activity, SetPayPwdActivity.class);
            }
        } else {
            // Here activity must really be an Activity, because it is cast in order to close the
            // current screen before MeInfoActivity2 is started.
            ToastUtils.showLongSafe("请先实名认证！");
            ((Activity) activity).finish();
            RxActivityTool.skipActivity(activity, MeInfoActivity2.class);
        }

    }

    private static void vertifyPayPwd(String pwd, final PasswordKeypad passwordKeypad) {
        HttpClient.Builder.getZgServer()
                .vertifyPayPwd(UserInfo.getUserId(), pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<Object>() {
                    @Override
                    public void handleSuccess(ResultObjBean<Object> result) {
                        // Marks the password correct on the keypad; the path to the listener then
                        // runs through onPasswordCorrectly.
                        passwordKeypad.setPasswordState(true);
                    }

                    @Override
                    public void handleFail(String msg) {
                        // On failure the keypad state is set to false with an error message, and
                        // OnVerifyListener is not notified.
                        passwordKeypad.setPasswordState(false, "密码输入错误");
                    }
                });
    }
}
