/*
 * Lets a user set a new password by phone number. One button requests an SMS code and the other
 * submits the phone, the code and the new password entered twice. Both handlers go through
 * PerfectClickListener and check the form with toasts before any request is sent. When the code
 * request succeeds, the code button runs a countdown; when the reset succeeds, a dialog appears
 * whose OK button closes the activity.
 */
package com.callalia.snzg.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.snzg.R;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityForgotPwdBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.mutils.LogUtils;
import com.callalia.snzg.utils.mutils.ToastUtils;
import com.vondear.rxtools.RxRegTool;
import com.vondear.rxtools.RxTool;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgotPwdActivity extends BaseActivity<ActivityForgotPwdBinding> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pwd);
        showContentView();
        initEvent();
    }

    private void initEvent() {
        bindingView.btnGetAuthCode.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                getPhoneCode();
            }
        });

        bindingView.btnOk.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                findPwd();
            }
        });
    }

    public void findPwd() {
        // The checks run in order and stop at the first failure, so only one toast appears. The
        // phone must pass RxRegTool.isMobileSimple, the code must be exactly 4 characters, and the
        // password must be at least 6 characters. The confirmation must equal the password under
        // String.equals, so "abc123" against "abc123 " with a trailing space is rejected.
        if (!RxRegTool.isMobileSimple(bindingView.etPhone.getText().toString())) {
            ToastUtils.showShortSafe("请输入正确的手机号");
        } else if (TextUtils.isEmpty(bindingView.etPhone.getText())) {
            ToastUtils.showShortSafe("请输入手机号");
        } else if (bindingView.etAuthCode.getText().toString().length() != 4) {
            ToastUtils.showShortSafe("请检查验证码");
        } else if (TextUtils.isEmpty(bindingView.etPassword.getText())) {
            ToastUtils.showShortSafe("请输入密码");
        } else if (bindingView.etPassword.getText().length() < 6) {
            ToastUtils.showShortSafe("密码长度不能小于6位");
        } else if (TextUtils.isEmpty(bindingView.etPasswordAgain.getText())) {
            ToastUtils.showShortSafe("请确认密码");
        } else if (!bindingView.etPassword.getText().toString().equals(bindingView.etPasswordAgain.getText().toString())) {
            ToastUtils.showShortSafe("两次输入的密码不一致");
        } else {
            // getBackPassword takes its arguments in the order phone, code, password,
            // confirmation, and the confirmation is sent alongside the password.
            addSubscription(HttpClient.Builder.getZgServer().getBackPassword(bindingView.etPhone.getText().toString()
                    , TextUtils.isEmpty(bindingView.etAuthCode.getText()) ? "0" : bindingView.etAuthCode.getText().toString()
                    , bindingView.etPassword.getText().toString(), bindingView.etPasswordAgain.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObjSubscriber<String>(mContext) {
                        @Override
                        public void handleSuccess(ResultObjBean<String> resultObjBean) {
                            // The activity finishes only after the user taps OK on this dialog.
                            new ZQShowView(mContext)
                                    .setText("密码找回成功")
                                    .setOkListener(new OnOkListener() {
                                        @Override
                                        public void onOk() {
                                            finish();
                                        }
                                    })
                                    .show();
                        }
                    }));
        }
    }

    /**
     * Only the phone number is validated before the server is asked to send a code; the other
     * fields may still be empty.
     */
    private void getPhoneCode() {
        if (!RxRegTool.isMobileSimple(bindingView.etPhone.getText().toString())) {
            ToastUtils.showShortSafe("请输入正确的手机号");
        } else if (TextUtils.isEmpty(bindingView.etPhone.getText())) {
            ToastUtils.showShortSafe("请输入手机号");
        } else {
            HttpClient.Builder.getZgServer().getPhoneCode(bindingView.etPhone.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObjSubscriber<Integer>(mContext) {
                        @Override
                        public void handleSuccess(ResultObjBean<Integer> integerResultObjBean) {
                            LogUtils.e(integerResultObjBean.getMsg());
                            LogUtils.e(integerResultObjBean.getResult());

                            // A 60000 ms total in 1000 ms steps gives the button a 60-step
                            // countdown of one second each, with 重新获取 ("get again") passed as its
                            // label.
                            RxTool.countDown(bindingView.btnGetAuthCode, 60000, 1000, "重新获取");
                        }
                    });
        }
    }

}
