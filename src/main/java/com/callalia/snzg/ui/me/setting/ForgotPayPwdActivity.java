/*
 * Resets the pay password with an SMS code sent to the stored mobile number. The header shows that
 * number in the form returned by hideMobilePhone4. The get-code button asks the server to send a
 * code and then starts a countdown on itself. Submit checks the two password fields before sending
 * the user id, the entered code and both passwords. A successful reset shows the server message in
 * a dialog whose OK button closes the screen, and both requests are handed to the base activity
 * through addSubscription.
 */
package com.callalia.snzg.ui.me.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.snzg.R;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityForgotPayPwdBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.mutils.LogUtils;
import com.callalia.snzg.utils.mutils.ToastUtils;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxTool;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgotPayPwdActivity extends BaseActivity<ActivityForgotPayPwdBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pay_pwd);
        initViews();
        initEvent();
    }

    private void initViews() {
        setTitleText("设置支付密码");

        bindingView.tvPhone.setText("需要验证手机号：" + RxDataTool.hideMobilePhone4(UserInfo.getMoblie()));
        showContentView();
    }

    private void initEvent() {
        bindingView.btnGetAuthCode.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                getPhoneCode();
            }
        });

        bindingView.tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                forgotPayPwd();
            }
        });
    }

    private void getPhoneCode() {
        // The code goes to UserInfo.getMoblie(), not to a number typed on this screen, so the user
        // cannot choose where it is sent.
        Subscription subscription = HttpClient.Builder.getZgServer().getPhoneCode(UserInfo.getMoblie())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<Integer>(mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<Integer> integerResultObjBean) {
                        // The server message is only logged, not shown to the user.
                        LogUtils.e(integerResultObjBean.getMsg());
                        // 60 * 1000 and 1000 give a 60-second countdown stepping once a second on
                        // the button, with "重新获取" as its label; it starts only after the server
                        // answers with success.
                        RxTool.countDown(bindingView.btnGetAuthCode, 60 * 1000, 1000, "重新获取");
                    }
                });
        addSubscription(subscription);
    }

    private void forgotPayPwd() {
        // Only the two password fields are checked; the auth code text is passed as typed,
        // including when it is empty.
        if (TextUtils.isEmpty(bindingView.etPwd.getText())) {
            ToastUtils.showShortSafe("请输入密码");
            return;
        }

        if (TextUtils.isEmpty(bindingView.etPwdAgain.getText())) {
            ToastUtils.showShortSafe("请确认密码");
            return;
        }

        // A mismatch, e.g. "123456" and "123465", ends here with a toast and no request.
        if (!TextUtils.equals(bindingView.etPwd.getText(), bindingView.etPwdAgain.getText())) {
            ToastUtils.showShortSafe("两次密码输入不一致");
            return;
        }

        Subscription subscription = HttpClient.Builder.getZgServer().forgotPayPwd(UserInfo.getUserId(),
                bindingView.etAuthCode.getText().toString(),
                bindingView.etPwd.getText().toString(),
                bindingView.etPwdAgain.getText().toString()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<Object> resultObjBean) {
                        new ZQShowView(ForgotPayPwdActivity.this.mContext).setText(resultObjBean.getMsg())
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        finish();
                                    }
                                })
                                .show();
                    }
                });
        addSubscription(subscription);
    }
}
