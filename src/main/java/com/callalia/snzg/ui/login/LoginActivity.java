/*
 * Signs a user in with a phone number and password, and offers buttons that open registration and
 * password reset. The login button validates both fields and sends them to the login endpoint. On
 * success it stores the returned user id, a logged-in flag and the phone number through SPUtils,
 * then moves on to MainActivity.
 */
package com.callalia.snzg.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.callalia.snzg.R;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityLoginBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.login.LoginUser;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.ui.MainActivity;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.mutils.SPUtils;
import com.callalia.snzg.utils.mutils.ToastUtils;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxRegTool;
import com.vondear.rxtools.view.RxToast;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        showContentView();
        initEvent();
    }

    private void initEvent() {
        // Only the login button uses PerfectClickListener; the register and reset buttons use
        // plain View.OnClickListener.
        bindingView.btnLogin.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                loginSubmit();
            }
        });

        bindingView.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens registration with skipActivity, while the login success path uses
                // skipActivityAndFinishAll.
                RxActivityTool.skipActivity(mContext, RegistActivity.class);
            }
        });

        bindingView.btnForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxActivityTool.skipActivity(mContext, ForgotPwdActivity.class);
            }
        });
    }

    private void loginSubmit() {
        // The phone must pass RxRegTool.isMobileSimple and the password must be non-empty. Unlike
        // registration and reset, no minimum password length is checked here.
        if (!RxRegTool.isMobileSimple(bindingView.etPhone.getText().toString())) {
            ToastUtils.showShortSafe("请输入正确的手机号");
        } else if (TextUtils.isEmpty(bindingView.etPhone.getText())) {
            ToastUtils.showShortSafe("请输入手机号");
        } else if (TextUtils.isEmpty(bindingView.etPassword.getText())) {
            ToastUtils.showShortSafe("请输入密码");
        } else {
            // Declared final because the anonymous subscriber below reads it after the request
            // returns.
            final String phone = bindingView.etPhone.getText().toString();
            addSubscription(HttpClient.Builder.getZgServer().login(phone, bindingView.etPassword.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObjSubscriber<LoginUser>(mContext) {
                        @Override
                        public void handleSuccess(ResultObjBean<LoginUser> loginUserResultObjBean) {
                            // These three keys are written only after a successful login. The
                            // phone number is the one the request was sent with, so an edit made
                            // in between is not stored.
                            SPUtils.share().put("user_id", loginUserResultObjBean.getResult().getUser_id());
                            SPUtils.share().put("is_login", true);
                            SPUtils.share().put("user_phone_number", phone);
                            // The success toast shows the server's message text rather than a
                            // fixed string.
                            RxToast.success(loginUserResultObjBean.getMsg());
                            // Navigation comes only after the three SPUtils writes above, so those
                            // values are stored before MainActivity is started.
                            RxActivityTool.skipActivityAndFinishAll(mContext, MainActivity.class);
                        }
                    }));
        }
    }
}
