/*
 * Registers a new account. The user enters a phone number, requests an SMS code, sets a password
 * twice, may type a referrer code and must accept the agreement. The get-code button validates the
 * phone and opens a ViewDialogFragment; the SMS request itself is sent from getPhone, the
 * ViewDialogFragment.Callback method this activity implements. The register button validates the
 * form, posts it, and on success shows a dialog whose OK button closes the activity.
 */
package com.callalia.snzg.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.snzg.R;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityRegisterBinding;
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

public class RegistActivity extends BaseActivity<ActivityRegisterBinding> implements ViewDialogFragment.Callback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        showContentView();
        initViews();
        initEvent();
    }

    private void initViews() {

    }

    private void initEvent() {
        bindingView.btnGetAuthCode.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Only the phone number is checked here, and the code request is not sent until
                // getPhone runs.
                if (!RxRegTool.isMobileSimple(bindingView.etPhone.getText().toString())) {
                    ToastUtils.showShortSafe("请输入正确的手机号");
                } else if (TextUtils.isEmpty(bindingView.etPhone.getText())) {
                    ToastUtils.showShortSafe("请输入手机号");
                } else {
                    showViewDialogFragment();
                }
            }
        });

        bindingView.btnRigister.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                registe();
            }
        });

    }

    public void registe() {
        // The agreement checkbox is checked first, so an unchecked box is reported before any
        // field error. The remaining checks match password reset: a valid phone, a 4-character
        // code, a password of 6 or more characters, and an exact match with the confirmation.
        if (!bindingView.btnAccepet.isChecked()) {
            ToastUtils.showShortSafe("尚未接受注册协议");
        } else if (!RxRegTool.isMobileSimple(bindingView.etPhone.getText().toString())) {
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
            // registe takes its parameters in the order phone, password, confirmation, code,
            // referrer, which differs from getBackPassword's order. The referrer code from
            // etTuijianrenCode is sent as typed with no check, so it may be empty.
            addSubscription(HttpClient.Builder.getZgServer()
                    .registe(bindingView.etPhone.getText().toString()
                            , bindingView.etPassword.getText().toString()
                            , bindingView.etPasswordAgain.getText().toString()
                            , TextUtils.isEmpty(bindingView.etAuthCode.getText()) ? "0" : bindingView.etAuthCode.getText().toString()
                            , bindingView.etTuijianrenCode.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObjSubscriber<Integer>(mContext) {
                        @Override
                        public void handleSuccess(ResultObjBean<Integer> integerResultObjBean) {
                            // Registration finishes only after the user taps OK on this dialog.
                            new ZQShowView(mContext).setText("注册成功").setOkListener(new OnOkListener() {
                                @Override
                                public void onOk() {
                                    finish();
                                }
                            }).show();
                        }
                    }));
        }
    }

    /**
     * Sends the phone field's current text without checking it again. On success it logs the
     * message and the result, then starts a 60-step countdown of one second each on the code
     * button.
     */
    private void getPhoneCode() {
        HttpClient.Builder.getZgServer().getPhoneCode(bindingView.etPhone.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<Integer>(mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<Integer> integerResultObjBean) {
                        LogUtils.e(integerResultObjBean.getMsg());
                        LogUtils.e(integerResultObjBean.getResult());
                        RxTool.countDown(bindingView.btnGetAuthCode, 60000, 1000, "重新获取");
                    }
                });
    }


    public void showViewDialogFragment() {
        ViewDialogFragment commonDialogFragment = new ViewDialogFragment();
        // getFragmentManager() supplies the fragment manager that ViewDialogFragment's show method
        // receives.
        commonDialogFragment.show(getFragmentManager());
    }

    /**
     * Implements ViewDialogFragment.Callback by starting the SMS code request.
     */
    @Override
    public void getPhone() {
        getPhoneCode();
    }
}
