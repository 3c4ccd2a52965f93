/*
 * Lets a signed-in user change the login password: tapping submit runs changeLoginPwd, which
 * checks the three fields on the main thread and then sends the user id, the old password and the
 * new password twice to the server on an IO thread. On success it shows the server's message in a
 * dialog whose OK button closes the screen. The request's Subscription is handed to the base
 * activity through addSubscription.
 */
package com.callalia.snzg.ui.me.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.snzg.R;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityChangeLoginPwdBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.mutils.ToastUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeLoginPwdActivity extends BaseActivity<ActivityChangeLoginPwdBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_login_pwd);
        initViews();
        initEvent();
    }

    private void initViews() {
        showContentView();
        setTitleText("修改密码");
    }

    private void initEvent() {
        bindingView.tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                changeLoginPwd();
            }
        });
    }

    private void changeLoginPwd() {
        // Each empty field stops the submit with its own toast, checked in the order old, new,
        // confirmation, so the user sees only the first missing one.
        if (TextUtils.isEmpty(bindingView.etPwdOld.getText())) {
            ToastUtils.showShortSafe("请输入旧密码");
            return;
        }

        if (TextUtils.isEmpty(bindingView.etPwdNew.getText())) {
            ToastUtils.showShortSafe("请输入新密码");
            return;
        }

        if (TextUtils.isEmpty(bindingView.etPwdNewAgain.getText())) {
            ToastUtils.showShortSafe("请确认新密码");
            return;
        }

        // TextUtils.equals compares the two Editable contents character by character; e.g. new
        // "abc" and confirmation "abd" stop here and no request is sent.
        if (!TextUtils.equals(bindingView.etPwdNew.getText(), bindingView.etPwdNewAgain.getText())) {
            ToastUtils.showShortSafe("新密码两次输入不一致");
            return;
        }

        // The confirmation is sent alongside the new password, so the server receives both values;
        // the call runs on an IO thread while handleSuccess runs on the main thread, where it can
        // build the dialog.
        Subscription subscription = HttpClient.Builder.getZgServer().changeLoginPwd(UserInfo.getUserId(),
                bindingView.etPwdOld.getText().toString(),
                bindingView.etPwdNew.getText().toString(),
                bindingView.etPwdNewAgain.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<Object> objectResultObjBean) {
                        new ZQShowView(ChangeLoginPwdActivity.this.mContext)
                                .setText(objectResultObjBean.getMsg())
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        // The screen closes only after the user acknowledges the
                                        // server message, not as soon as the call succeeds.
                                        finish();
                                    }
                                }).show();
                    }
                });
        addSubscription(subscription);
    }
}
