/*
 * Shows a withdrawal form. On creation and on each refresh it fetches the withdrawal description
 * from the server, keeps it in applyMoneyIntroduce and fills the text views, then shows either the
 * content or the error view. The user picks an Alipay account on the account list screen, which
 * onActivityResult reads back under request code 1, and types an amount or fills in the full
 * available amount. Submitting runs the pay password check first. Only when that check succeeds
 * are the account and amount validated against the fetched limits and sent to the server, whose
 * message appears in a dialog that closes the screen on OK.
 */
package com.callalia.snzg.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.callalia.customeview.titleview.OnRightTextBtnClickListener;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.snzg.R;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityApplyMoneyBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.home.ApplyMoneyIntroduce;
import com.callalia.snzg.entity.me.AlipayAccountBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ourpay.AppInnerPay;
import com.callalia.snzg.ui.me.zhifubao.AlipayAccountListActivity;
import com.callalia.snzg.utils.MyEditTextUtils;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.mutils.ToastUtils;
import com.vondear.rxtools.RxActivityTool;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyMoneyActivity extends BaseActivity<ActivityApplyMoneyBinding>{
    /**
     * Holds the last successful description response and stays null until the first load succeeds.
     * The withdraw-all button and the maximum, minimum and balance checks in applyMoneySubmit all
     * read from it.
     */
    private ApplyMoneyIntroduce applyMoneyIntroduce = null;//接口返回的applyMoneDescrip

    /**
     * Account chosen on the list screen. applyMoneySubmit refuses to submit while this is null,
     * and its id is sent with the request.
     */
    private AlipayAccountBean selAlipayAccount = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_money);
        initViews();
        initEvent();
        // The description is requested after the listeners are set. Its result supplies the limits
        // that submission depends on.
        applyMoneyDescrip();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled. A null result intent leaves the previous selection and
        // the button text unchanged.
        switch (requestCode){
            case 1:
                if(data!=null){
                    selAlipayAccount = (AlipayAccountBean) data.getSerializableExtra("alipayAccountBean");
                    // The button shows the account name and the Alipay card value, separated by
                    // three tab characters.
                    bindingView.btnSelBankCard.setText(new StringBuilder(selAlipayAccount.getName())
                            .append("\t\t\t").append(selAlipayAccount.getZfb_card()));
                }
                break;
        }

    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        applyMoneyDescrip();
    }

    private void initEvent() {
        bindingView.btnSelBankCard.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The chosen account does not come back from this call; it arrives later through
                // onActivityResult.
                AlipayAccountListActivity.start((Activity) mContext, true);
            }
        });
        bindingView.btnTxAll.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Writes the whole available amount from the last description into the field. The
                // empty-string prefix turns the number into text.
                bindingView.etTxJinE.setText(""+applyMoneyIntroduce.getTxed_money());
            }
        });
        bindingView.btnSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Submission always passes through the pay password check. The account and amount
                // are validated only after that check succeeds.
                vetifyPayPwd();
            }
        });
        // These filters constrain the typed text that applyMoneySubmit later parses with
        // Double.parseDouble.
        bindingView.etTxJinE.setFilters(MyEditTextUtils.filterOfInputMoney());
        mBaseBinding.titleView.setOnRightTextBtnClickListener(new OnRightTextBtnClickListener() {
            @Override
            public void onClick(View view) {
                RxActivityTool.skipActivity(mContext,TxInfoActivity.class);
            }
        });
    }

    private void initViews() {
        setTitleText("申请提现");
        mBaseBinding.titleView.setRightBtnText("提现明细");
    }
    private void vetifyPayPwd(){
        // The listener receives whether verification passed. A false result does nothing and
        // leaves the form as it was.
        AppInnerPay.verifyPayPwd(getSupportFragmentManager(),mContext,new AppInnerPay.OnVerifyListener(){
            @Override
            public void onFinish(boolean is) {
                if (is){
                    applyMoneySubmit();
                }
            }
        });
    }
    /*
    提现说明
     */
    private void applyMoneyDescrip(){
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the handlers below can update views. The subscription is registered through
        // addSubscription.
        Subscription subscription1 = HttpClient.Builder.getZgServer().applyMoneyDescrip(UserInfo.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<ApplyMoneyIntroduce>(){
                    @Override
                    public void handleSuccess(ResultObjBean<ApplyMoneyIntroduce> resultObjBean) {
                        showContentView();
                        // The response is stored before the texts are set, so the withdraw-all
                        // button and the limit checks see the newest values.
                        applyMoneyIntroduce = resultObjBean.getResult();
                        bindingView.tvTxsm.setText(resultObjBean.getResult().getTxed_sm());
                        bindingView.tvKtxed.setText(resultObjBean.getResult().getTxed_money_sm());

                    }
                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        // A failed load does not replace the stored description. A previous
                        // successful load keeps driving the checks.
                        showError();
                    }
                });
        addSubscription(subscription1);
    }

    private void applyMoneySubmit(){
        // Checks run in this order: account, empty amount, maximum, minimum, available balance.
        // The first failure shows a toast and stops. For example, with a maximum of 5000, a
        // minimum of 100 and 300 available, typing 50 passes the maximum check and then fails on
        // the minimum.
        if(selAlipayAccount==null){
            ToastUtils.showShortSafe("请选择支付宝账号");
            return;
        }
        if(TextUtils.isEmpty(bindingView.etTxJinE.getText())){
            ToastUtils.showShortSafe("请输入提现金额");
            return;
        }

        // Empty text was ruled out above, so there is always something here to parse.
        double money = Double.parseDouble(bindingView.etTxJinE.getText().toString());
        if(money>applyMoneyIntroduce.getTx_max()){
            ToastUtils.showShortSafe(new StringBuilder().append("提现金额最大").append(applyMoneyIntroduce.getTx_max()).append("元"));
            return;
        }
        if(money<applyMoneyIntroduce.getTx_min()){
            ToastUtils.showShortSafe(new StringBuilder().append("提现金额最小").append(applyMoneyIntroduce.getTx_min()).append("元"));
            return;
        }
        // The balance is checked separately from the maximum, so an amount within the limits can
        // still be refused. For example, 400 is refused when 300 is available.
        if(money>applyMoneyIntroduce.getTxed_money()){
            ToastUtils.showShortSafe(new StringBuilder().append("可用余额不足").append(applyMoneyIntroduce.getTxed_money()).append("元"));
            return;
        }

        // The user id, the account id and the parsed amount are sent. Unlike the description load,
        // this subscriber is built with the context.
        Subscription subscription2 = HttpClient.Builder.getZgServer().applyMoneySubmit(UserInfo.getUserId(),selAlipayAccount.getId(),money)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<Object> resultObjBean) {
                        // The server's message is shown in a dialog, and the screen finishes only
                        // when the user taps OK.
                        new ZQShowView(mContext).setText(resultObjBean.getMsg()).setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                finish();
                            }
                        }).show();
                    }
                });
        addSubscription(subscription2);

    }
}
