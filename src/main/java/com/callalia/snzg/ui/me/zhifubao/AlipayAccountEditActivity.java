/*
 * Edit screen for one existing Alipay account, identified by the id passed in the launching
 * intent. On creation it fetches the account and fills the name and account fields. A failed fetch
 * switches to the error view, and the onRefresh hook repeats the fetch. Submitting checks both
 * fields, sends the id with the new values, and closes the screen once the user confirms the
 * server's reply.
 */
package com.callalia.snzg.ui.me.zhifubao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.snzg.R;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityAlipayAccountEditBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.me.AlipayAccountBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.TextViewUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*******************************************************
 *
 *
 *   Description : 支付宝账号编辑
 *******************************************************/
public class AlipayAccountEditActivity extends BaseActivity<ActivityAlipayAccountEditBinding> {
    /**
     * Set once in onCreate from the intent extra written by start(). Both the load request and the
     * change request send it.
     */
    private String alipayAccountId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay_account_edit);

        // getExtras() is non-null only when the intent carries extras, so this screen expects to
        // be opened through start(), which always adds the id.
        alipayAccountId = getIntent().getExtras().getString("alipayAccountId");

        initViews();

        initEvent();

        // The content view is already shown by initViews, so the fields start empty and are filled
        // when the response arrives.
        loadAccountInfo();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();

        // A refresh reruns the same request as onCreate. Success overwrites both fields and
        // returns to the content view.
        loadAccountInfo();
    }

    private void initViews() {
    	setTitleText("修改账号");
        showContentView();
    }

    private void initEvent() {
        bindingView.btnSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                submit();
            }
        });
    }

    private void loadAccountInfo() {
        Subscription subscription = HttpClient.Builder.getZgServer().alipayAccountInfo(UserInfo.getUserId(), alipayAccountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<AlipayAccountBean>() {
                    @Override
                    public void handleSuccess(ResultObjBean<AlipayAccountBean> result) {
                        // Both fields are overwritten with the server values, replacing anything
                        // typed before the response arrived.
                        bindingView.etAccount.setText(result.getResult().getZfb_card());
                        bindingView.etName.setText(result.getResult().getName());
                        showContentView();
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        // super.handleFail runs first, then the screen switches to the error view
                        // instead of the empty form.
                        showError();
                    }
                });
        addSubscription(subscription);
    }

    private void submit() {
        if (TextViewUtils.isEmptyWithToash(bindingView.etName)) {
            return;
        }
        if (TextViewUtils.isEmptyWithToash(bindingView.etAccount)) {
            return;
        }
        // The arguments are the user id, the account id, the account, then the name. This is the
        // reverse of addAlipayAccount, which takes the name before the account.
        Subscription subscription = HttpClient.Builder.getZgServer().changeAlipayAccount(UserInfo.getUserId(), alipayAccountId,
                TextViewUtils.getText(bindingView.etAccount), TextViewUtils.getText(bindingView.etName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<String> result) {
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

    public static void start(Context context, String alipayAccountId) {
        Intent starter = new Intent(context, AlipayAccountEditActivity.class);
        starter.putExtra("alipayAccountId", alipayAccountId);
        context.startActivity(starter);
    }
}
