/*
 * Takes an OrderBean and lets the user pay it with one of up to three methods read from the local
 * Scmd table. isShopCarFrom is set by whichever static starter launched the screen. It decides
 * whether the buy-now or the cart endpoints, and which amount field, are used. Every path starts
 * at submit, which maps the checked radio button to a paycode. From there payPre either verifies
 * the pay password (code 3) or validates the typed amount, then toPay sends the pre-pay request.
 * For code 1 the server's reply is handed to Alipay, then reported through aplipayBill and a
 * success endpoint. Each path ends in a dialog whose OK runs payEnd.
 */
package com.callalia.snzg.ui.shop;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.snzg.R;
import com.callalia.snzg.alipay.AliPayThread;
import com.callalia.snzg.alipay.AlipayHander;
import com.callalia.snzg.alipay.OnAlipayListener;
import com.callalia.snzg.alipay.PayResult;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityNowPayBinding;
import com.callalia.snzg.db.DbConfig;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.shop.OrderBean;
import com.callalia.snzg.entity.splashbean.Scmd;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ourpay.AppInnerPay;
import com.callalia.snzg.ui.me.order.OrderActivity;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.TextViewUtils;
import com.callalia.snzg.utils.mutils.ToastUtils;
import com.callalia.snzg.utils.rx.RxBus;
import com.vondear.rxtools.RxActivityTool;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//确认支付
public class NowPayActivity extends BaseActivity<ActivityNowPayBinding> {
    /**
     * Filled from the database in initData. Row i supplies the label and paycode for
     * radioButtonList's button i, and the click and check handlers index it by that same position.
     */
    private List<Scmd> scmdList = null;
    /**
     * Filled in initData with the three pay-way buttons in order, so index 0 is btnPayWay1.
     */
    private List<RadioButton> radioButtonList = new ArrayList<>(3);
    private OrderBean orderBean = null;
    /**
     * Read once in onCreate and later consulted by toPay and aplipayBill.
     */
    private boolean isShopCarFrom=false;//是否购物车过来的

    /**
     * Posts an RxBus event (1, 1) before launching. It is the only starter that sets isShopCarFrom
     * to true.
     */
    public static void startActivityFromShopCar(Context context, OrderBean orderBean) {
        RxBus.getDefault().post(1,1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", orderBean);
        bundle.putBoolean("isShopCarFrom",true);
        RxActivityTool.skipActivityAndFinish(context, NowPayActivity.class, bundle);
    }

    /**
     * Buy-now starter used after nowPayConfirm: isShopCarFrom is false, and it leaves through
     * skipActivityAndFinish.
     */
    public static void startActivityAndFinish(Context context, OrderBean orderBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", orderBean);
        bundle.putBoolean("isShopCarFrom",false);
        RxActivityTool.skipActivityAndFinish(context, NowPayActivity.class, bundle);
    }

    /**
     * Same extras as startActivityAndFinish, but it goes through skipActivity instead.
     */
    public static void startActivity(Context context, OrderBean orderBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", orderBean);
        bundle.putBoolean("isShopCarFrom",false);
        RxActivityTool.skipActivity(context, NowPayActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_now_pay);
        orderBean = (OrderBean) getIntent().getExtras().getSerializable("data");
        // Bundle.getBoolean gives false when the key is absent, which selects the buy-now path.
        isShopCarFrom=getIntent().getExtras().getBoolean("isShopCarFrom");
        initViews();
        initData();
        initEvent();
    }

    private void initViews() {
        setTitleText("确认支付");
        bindingView.tvKyye.setText(orderBean.getComent());
        bindingView.tvNonPayment.setText(new StringBuilder("￥").append(orderBean.getOrder_amount()));
    }

    private void initData() {
        // Loads every Scmd row. On a DbException scmdList stays null, so the loop below labels and
        // shows no button.
        DbManager mDbManager = x.getDb(DbConfig.getDaoConfig());
        try {
            scmdList = mDbManager.findAll(Scmd.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        radioButtonList.add(bindingView.btnPayWay1);
        radioButtonList.add(bindingView.btnPayWay2);
        radioButtonList.add(bindingView.btnPayWay3);
        // Only as many pay ways as there are buttons (three) are offered; none without the table.
        for (int i=0;scmdList!=null&&i<scmdList.size()&&i<radioButtonList.size();i++){
            radioButtonList.get(i).setText(scmdList.get(i).getPayname());
            radioButtonList.get(i).setVisibility(View.VISIBLE);
        }
        showContentView();
    }

    private void initEvent() {
        bindingView.btnSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                submit();
            }
        });
        // Resolves the checked button back to its paycode by the same index submit uses. It clears
        // etMoney on every change, so an amount typed under one method is never sent with another.
        // lyMoney is hidden for code 3 and shown for all others.
        bindingView.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Stays -1 when no button is checked, which falls into the else branch and shows
                // lyMoney.
                int payCode=-1;
                if (bindingView.btnPayWay1.isChecked()){
                    payCode=scmdList.get(0).getPaycode();
                }else if (bindingView.btnPayWay2.isChecked()){
                    payCode=scmdList.get(1).getPaycode();
                }else if (bindingView.btnPayWay3.isChecked()){
                    payCode=scmdList.get(2).getPaycode();
                }
                if (payCode==3){//余额支付
                    bindingView.lyMoney.setVisibility(View.GONE);
                    bindingView.etMoney.setText("");
                }else{
                    bindingView.lyMoney.setVisibility(View.VISIBLE);
                    bindingView.etMoney.setText("");
                }
            }
        });
    }

    //点击支付
    private void submit() {
        // With no button checked none of the branches run, so a tap does nothing.
        if (bindingView.btnPayWay1.isChecked()){
            payPre(scmdList.get(0).getPaycode());
        }else if (bindingView.btnPayWay2.isChecked()){
            payPre(scmdList.get(1).getPaycode());
        }else if (bindingView.btnPayWay3.isChecked()){
            payPre(scmdList.get(2).getPaycode());
        }
    }

    private void payPre(int paycode) {
        // Code 3 skips the amount checks below. It goes straight to password verification, and
        // only a successful check calls toPay(3).
        if (paycode==3){//余额支付
            vetifyPayPwd();
        }else{//非余额支付
            // Empty input counts as "0". With order_amount 100 and zd_money 30, typing 40 passes
            // the first check (40 < 100) but fails the second (40 > 30). Typing 20 reaches toPay,
            // and typing 100 is rejected by the first check.
            double money1=Double.parseDouble(TextViewUtils.getText(bindingView.etMoney,"0"));
            double money2=Double.parseDouble(orderBean.getOrder_amount());
            double money3=Double.parseDouble(orderBean.getZd_money());
            if (money1>=money2){
                bindingView.etMoney.setText("");
                ToastUtils.showShortSafe("使用余额不能大于或等于消费金额！");
            }else if (money1>money3){
                bindingView.etMoney.setText("");
                ToastUtils.showShortSafe("余额不足！");
            }else{
                toPay(paycode);
            }
        }
    }

    /**
     * Both branches send the same four values. They differ only in the endpoint and in whether
     * order_amount or total_amount is sent.
     */
    private void toPay(int paycode) {
        if (isShopCarFrom){//购物车点击立即支付
            toPay2(paycode);
        }else{
            toPay1(paycode);
        }
    }

    //立即购买的支付
    private void toPay1( int paycode){
        // The server reply decides the next step. For paycode 1 its result string becomes Alipay's
        // order info. For any other code its message is shown in a dialog whose OK calls payEnd.
        Subscription subscription = HttpClient.Builder.getZgServer().getPayPreInfo(UserInfo.getUserId(), orderBean.getOrder_id(),
                orderBean.getOrder_amount(), TextViewUtils.getText(bindingView.etMoney, "0"),
                paycode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<String> result) {
                        if (paycode==1){
                            alipay(result.getResult());
                        }else{
                            new ZQShowView(mContext)
                                    .setText(result.getMsg())
                                    .setOkListener(new OnOkListener() {
                                        @Override
                                        public void onOk() {
                                            payEnd();
                                        }
                                    }).show();
                        }
                    }
                });
        addSubscription(subscription);
    }
    //购物车的支付
    private void toPay2( int paycode){
        // Cart variant of toPay1. It posts total_amount instead of order_amount to
        // getShopCarPayPreInfo and handles the reply the same way.
        Subscription subscription = HttpClient.Builder.getZgServer().getShopCarPayPreInfo(UserInfo.getUserId(), orderBean.getOrder_id(),
                orderBean.getTotal_amount(), TextViewUtils.getText(bindingView.etMoney, "0"),
                paycode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<String> result) {
                        if (paycode==1){
                            alipay(result.getResult());
                        }else{
                            new ZQShowView(mContext)
                                    .setText(result.getMsg())
                                    .setOkListener(new OnOkListener() {
                                        @Override
                                        public void onOk() {
                                            payEnd();
                                        }
                                    }).show();
                        }
                    }
                });
        addSubscription(subscription);
    }


    //支付宝支付
    private void alipay(String str) {
        // Runs the Alipay call off the main thread with the server-supplied string. Only the
        // success callback is implemented, so any other outcome leaves the user on this screen.
        AliPayThread aliPayThread = new AliPayThread(this,str, new AlipayHander(new OnAlipayListener() {
            @Override
            public void onSuccess(PayResult result) {
                aplipayBill(result);
            }
        }));
        aliPayThread.start();
    }

    //余额支付验证密码
    private  void vetifyPayPwd(){
        // When verification fails nothing happens and the user stays here. Only success continues
        // to toPay(3).
        AppInnerPay.verifyPayPwd(getSupportFragmentManager(), mContext, new AppInnerPay.OnVerifyListener() {
            @Override
            public void onFinish(boolean success) {
                if (success){//余额支付在验证密码成功后向服务器发送支付成功与否的信息
                    toPay(3);
                }
            }
        });

    }

    private void aliPaySuccess1(final PayResult result){
        // Reports the buy-now Alipay payment by passing the amount and out_trade_no from Alipay's
        // own response, plus the fixed paycode 1.
        Subscription subscription = HttpClient.Builder.getZgServer().nowPaySuccess(UserInfo.getUserId(), result.getResultData().getAlipay_trade_app_pay_response().getTotal_amount(),
                result.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no(),1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<String> stringResultObjBean) {
                        new ZQShowView(mContext)
                                .setText(stringResultObjBean.getMsg())
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        payEnd();
                                    }
                                }).show();
                    }
                });
        addSubscription(subscription);
    }

    private void aplipayBill(final PayResult result) {
        // First reports the Alipay trade with the status "TRADE_SUCCESS". The response body is
        // ignored in onNext, and the success endpoint is chosen only after the stream ends.
        Subscription subscription = HttpClient.Builder.getZgServer().zfbWYMDurl(result.getResultData().getAlipay_trade_app_pay_response().getTotal_amount(),
                result.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no(), "TRADE_SUCCESS")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        // Picks the success endpoint that matches the entry point: cart payments
                        // report to carPaySuccess, buy-now payments to nowPaySuccess.
                        if (isShopCarFrom){
                            aliPaySuccess2(result);
                        }else{
                            aliPaySuccess1(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The payment went through at Alipay, so the server is still told of it.
                        onCompleted();
                    }

                    @Override
                    public void onNext(String s) {

                    }
                });
        addSubscription(subscription);

    }

    //购物车的支付成功
    private void aliPaySuccess2(final PayResult result){
        // Cart counterpart of aliPaySuccess1. It sends the same amount, trade number and paycode 1
        // to carPaySuccess, and OK on its dialog also leads to payEnd.
        Subscription subscription = HttpClient.Builder.getZgServer().carPaySuccess(UserInfo.getUserId(), result.getResultData().getAlipay_trade_app_pay_response().getTotal_amount(),
                result.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no(),1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObjSubscriber<String>() {
                    @Override
                    public void handleSuccess(ResultObjBean<String> stringResultObjBean) {
                        new ZQShowView(mContext)
                                .setText(stringResultObjBean.getMsg())
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        payEnd();
                                    }
                                }).show();
                    }
                });
        addSubscription(subscription);
    }

    //支付结束后的操作
    private void payEnd() {
        // Opens the order list and closes the payment screen, so Back does not return to an order
        // that has already been paid.
        RxActivityTool.skipActivity(mContext, OrderActivity.class);
        finish();

    }

}
