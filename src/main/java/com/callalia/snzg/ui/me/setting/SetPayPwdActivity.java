/*
 * Sets a first pay password: submit checks that both fields are filled and equal, then sends the
 * user id with the password and its confirmation. On success the stored user status is refreshed
 * and the server message is shown in a dialog whose OK button closes the screen. A forgot link
 * swaps this screen for the SMS-code reset screen.
 */
package com.callalia.snzg.ui.me.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.snzg.R;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivitySetPayPwdBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.mutils.ToastUtils;
import com.vondear.rxtools.RxActivityTool;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetPayPwdActivity extends BaseActivity<ActivitySetPayPwdBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_pwd);
        initViews();
        initEvent();
    }

    private void initEvent() {
        bindingView.tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                setPayPwd();
            }
        });
        bindingView.forgetPayPwdTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // skipActivityAndFinish closes this screen as it opens the reset screen, so going
                // back from there skips it.
                RxActivityTool.skipActivityAndFinish(mContext, ForgotPayPwdActivity.class);
            }
        });
    }

    private void initViews() {
        showContentView();
        setTitleText("设置支付密码");
    }

    private void setPayPwd() {
        // Empty checks come first, in field order, so each missing field gets its own toast before
        // the equality check runs.
        if (TextUtils.isEmpty(bindingView.etPwd.getText())) {
            ToastUtils.showShortSafe("请输入密码");
            return;
        }

        if (TextUtils.isEmpty(bindingView.etPwdAgain.getText())) {
            ToastUtils.showShortSafe("请确认密码");
            return;
        }

        // TextUtils.equals compares the text contents; e.g. "1234" and "1234" pass, while "1234"
        // and "1243" stop with a toast.
        if (!TextUtils.equals(bindingView.etPwd.getText(), bindingView.etPwdAgain.getText())) {
            ToastUtils.showShortSafe("两次密码输入不一致");
            return;
        }

        Subscription subscription = HttpClient.Builder.getZgServer()
                .setPayPwd(UserInfo.getUserId(), bindingView.etPwd.getText().toString(),bindingView.etPwdAgain.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<Object> result) {
                        // Refreshing UserInfo here, with null passed, comes before the dialog so
                        // that status read later, such as isSetPayPwd in SettingActivity, can
                        // reflect the new password.
                        UserInfo.refreshInfoStatus(null);

                        new ZQShowView(SetPayPwdActivity.this.mContext).setText(result.getMsg())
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
