/*
 * Recharge screen that takes an amount and a payment method, pays through Alipay and then reports
 * the payment to the server. Payment methods come from the local xUtils database at creation. The
 * statement text is fetched from the server, and the error view is shown if that fails. Submitting
 * runs in order: recharge validates input, recharge2 asks the server for the Alipay order string,
 * alipay runs the payment on AliPayThread, aplipayBill posts the trade result, and rechargeSuccess
 * records the recharge and shows the server's message. The activity finishes when the user presses
 * OK on that message. selItem, the chosen method, is read both when ordering and when recording.
 */
package com.callalia.snzg.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.callalia.customeview.zqdialog.bottomview.ZQAlertBottomView;
import com.callalia.customeview.zqdialog.impl.OnItemClickListener;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.snzg.R;
import com.callalia.snzg.alipay.AliPayThread;
import com.callalia.snzg.alipay.AlipayHander;
import com.callalia.snzg.alipay.OnAlipayListener;
import com.callalia.snzg.alipay.PayResult;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityRechargeBinding;
import com.callalia.snzg.db.DbConfig;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.splashbean.CzBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.mutils.ToastUtils;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RechargeActivity extends BaseActivity<ActivityRechargeBinding> {
    /**
     * Payment methods read from the local database; this stays null if the query threw.
     */
    private List<CzBean> czBeanList=null;
    private ZQAlertBottomView<CzBean> payWay=null;
    /**
     * Method picked in the bottom sheet. It is null until the user picks one, and while null it
     * blocks submission.
     */
    private CzBean selItem=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        initViews();
        initData();
        initEvent();
        getRechargeIntroduce();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        getRechargeIntroduce();
    }

    private void initViews(){
        setTitleText("充值");
    }

    private void initData(){
        DbManager mDbManager = x.getDb(DbConfig.getDaoConfig());
        try {
            czBeanList=mDbManager.findAll(CzBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private void initEvent(){
        bindingView.btnSelPayWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selPayWay();
            }
        });
        bindingView.btnSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                recharge();
            }
        });
    }

    private void selPayWay() {
        // The bottom sheet is built once, on the first tap, and reused afterwards. With no stored
        // methods nothing is built or shown, so the tap does nothing.
        if(payWay==null){
            if( czBeanList==null|| czBeanList.isEmpty()){
                return;
            }
            payWay=new ZQAlertBottomView<>(mContext);
            payWay.setItemsText(czBeanList);
            payWay.setItemClickListener(new OnItemClickListener<CzBean>() {
                @Override
                public void onItemClick(CzBean item, int position) {
                    bindingView.btnSelPayWay.setText(item.getPayname());
                    selItem=item;
                }
            });

        }
        if(payWay!=null){
            payWay.show();
        }

    }

    private void recharge() {
        // Only emptiness is checked here; the amount text is sent exactly as entered.
        if(TextUtils.isEmpty(bindingView.etMoney.getText())){
            ToastUtils.showShortSafe("请输入充值金额");
        }else if(selItem==null){
            ToastUtils.showShortSafe("选择支付方式");
        }else{
            recharge2();
        }
    }

    private void recharge2() {
        // The amount is sent as raw text and the method as its paycode. The String result is
        // passed straight to Alipay as the order info.
        Subscription subscription2=HttpClient.Builder.getZgServer().recharge(UserInfo.getUserId(),bindingView.etMoney.getText().toString(),selItem.getPaycode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<String>(mContext){
                    @Override
                    public void handleSuccess(ResultObjBean<String> stringResultObjBean) {
                        alipay(stringResultObjBean.getResult());
                    }
                });
        addSubscription(subscription2);
    }

    private void getRechargeIntroduce() {
        Subscription subscription1=HttpClient.Builder.getZgServer().getRechargeDescrip(UserInfo.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<String>(){
                    @Override
                    public void handleSuccess(ResultObjBean<String> stringResultObjBean) {
                        bindingView.tvStatement.setText(new StringBuilder(stringResultObjBean.getResult()));
                        showContentView();
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        // If the statement cannot be loaded, the whole screen shows the error
                        // view; the base onRefresh retries this call.
                        showError();
                    }
                });
        addSubscription(subscription1);
    }

    private void alipay(String payInfo){

        new AliPayThread(this,payInfo,new AlipayHander(new OnAlipayListener() {
            @Override
            public void onSuccess(PayResult result) {
                // Reporting continues from the PayResult handed to onSuccess.
                aplipayBill(result);
            }
        })).start();
    }

    private void aplipayBill(final PayResult payResult){
        // Posts the trade's total amount and out_trade_no, read from
        // alipay_trade_app_pay_response, with the fixed status TRADE_SUCCESS.
        Subscription subscription1=HttpClient.Builder.getZgServer().zfbWYMDurl(payResult.getResultData().getAlipay_trade_app_pay_response().getTotal_amount(),payResult.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no(),"TRADE_SUCCESS")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>(){
                    @Override
                    public void onCompleted() {
                        rechargeSuccess(payResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The recharge is recorded whether this call completes or fails, so a
                        // failed notification does not stop rechargeSuccess. Its response body is
                        // ignored in onNext.
                        rechargeSuccess(payResult);
                    }

                    @Override
                    public void onNext(String s) {

                    }
                });
        addSubscription(subscription1);
    }
    private void rechargeSuccess(PayResult payResult){
        // Uses the same amount and trade number as the notification, plus the paycode of the
        // currently selected method.
        Subscription subscription1=HttpClient.Builder.getZgServer().rechargeSuccess(UserInfo.getUserId(),payResult.getResultData().getAlipay_trade_app_pay_response().getTotal_amount(),payResult.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no(),selItem.getPaycode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<String>(mContext){
                    @Override
                    public void handleSuccess(ResultObjBean<String> stringResultObjBean) {
                        new ZQShowView(mContext).setText(stringResultObjBean.getMsg()).setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                // The activity closes only after the user confirms the server's
                                // message.
                                finish();
                            }
                        }).show();
                    }
                });
        addSubscription(subscription1);
    }

}
