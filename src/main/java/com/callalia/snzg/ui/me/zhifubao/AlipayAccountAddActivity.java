/*
 * Screen for entering a name and an account number and sending them to the server as a new Alipay
 * account for the current user. A click on submit checks both fields and posts them through the
 * server client. On success the server's message appears in a dialog whose OK button closes the
 * screen.
 */
package com.callalia.snzg.ui.me.zhifubao;

import android.os.Bundle;
import android.view.View;

import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.snzg.R;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityAlipayAccountAddBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.utils.TextViewUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AlipayAccountAddActivity extends BaseActivity<ActivityAlipayAccountAddBinding> {
	

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay_account_add);

        initViews();

        initEvent();
    }

    private void initViews() {
    	setTitleText("添加支付宝账户");
        showContentView();
    }

    private void initEvent() {
        bindingView.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // The name is checked before the account. A true result from either check returns before
        // any request is built, so each click handles only the first failing field.
        if (TextViewUtils.isEmptyWithToash(bindingView.etName)) {
            return;
        }
        if (TextViewUtils.isEmptyWithToash(bindingView.etAccount)) {
            return;
        }
        // The name is sent before the account here, while the edit screen's request takes them in
        // the reverse order. subscribeOn applies to the source wherever it sits in the chain, so
        // the request runs on the io scheduler and the callbacks run on the main thread.
        Subscription subscription = HttpClient.Builder.getZgServer().addAlipayAccount(UserInfo.getUserId(),
                TextViewUtils.getText(bindingView.etName), TextViewUtils.getText(bindingView.etAccount))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<String> result) {
                        // Finishing only from the dialog's OK keeps the screen open until the user
                        // has acknowledged the server's message.
                        new ZQShowView(mContext).setText(result.getMsg()).setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                finish();
                            }
                        }).show();
                    }
                });
        addSubscription(subscription);
    }
}
