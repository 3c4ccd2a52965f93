/*
 * Runs the payment screen reached by scanning a merchant code. The QrCodeBean passed in by
 * startActivity presets the amount and the ratio, and the user picks a payment method and a ratio
 * from bottom sheets filled from the local database. Submitting with paycode 3 goes through the
 * pay password check before the order request. Other methods first check that the points entered
 * are below the amount. After the order request, paycode 1 hands the returned string to an Alipay
 * thread, whose success triggers a confirmation request. Other methods end at once. In every case
 * a dialog shows the server message and closes the screen on OK.
 */
package com.callalia.snzg.ui.home;

import android.content.Context;
import android.os.Bundle;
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
import com.callalia.snzg.databinding.ActivityFuKuanBinding;
import com.callalia.snzg.db.DbConfig;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.shopcenter.QrCodeBean;
import com.callalia.snzg.entity.splashbean.BdlbBean;
import com.callalia.snzg.entity.splashbean.Wymd;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ourpay.AppInnerPay;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.TextViewUtils;
import com.callalia.snzg.utils.mutils.ToastUtils;
import com.vondear.rxtools.RxActivityTool;

import java.util.ArrayList;
import java.util.List;

import org.xutils.ex.DbException;
import org.xutils.x;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 付款
 * 做扫商家码跳转来的付款页面
 */

public class FuKuanActivity extends BaseActivity<ActivityFuKuanBinding>{

    //用户选择抵扣比例
    private ZQAlertBottomView<BdlbBean> bdblView = null;
    /**
     * Filled from the local database the first time the ratio picker opens.
     */
    private List<BdlbBean> bdlbBeanList = new ArrayList<>();
    //用户选择支付方式
    private ZQAlertBottomView<Wymd> payWay = null;
    /**
     * Filled from the local database the first time the method picker opens. A null or empty
     * result keeps the picker from showing.
     */
    private List<Wymd> wymdList = new ArrayList<>();
    /**
     * Chosen payment method. submit does nothing while this is null, and its paycode selects both
     * the payment flow and how the order result is handled.
     */
    private Wymd wymd = null;
    /**
     * Preset from the QR code in initViews and replaced by any picker choice. Its bd_id is sent
     * with the order.
     */
    private BdlbBean selBdlbBean = null;//用户选择的保单比例
    /**
     * initViews reads this bean immediately, so the intent must carry it under "qrCodeBean".
     */
    private QrCodeBean qrCodeBean = null;//由扫码页面带来的相关数据
    private String kyjifen = null;//我的积分

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fu_kuan);
        // The bean is read before initViews, which depends on it.
        qrCodeBean = (QrCodeBean) getIntent().getExtras().getSerializable("qrCodeBean");
        initViews();
        initEvent();
        getBalance();
    }

    private void initViews() {
        setTitleText("付款");
        /*获取商家码事先保存的数据*/
        selBdlbBean = qrCodeBean.getBdbl();

        // A money value of zero means an open amount, so the field stays editable and empty. Any
        // other value, such as "25.00", is written into the field and editing is switched off.
        double money = Double.parseDouble(qrCodeBean.getMoney());
        bindingView.etMoney.setEnabled(money==0);
        if(money!=0){
            bindingView.etMoney.setText(qrCodeBean.getMoney());
        }
        // Shows the preset ratio using toString, the same text the ratio picker writes when the
        // user chooses.
        bindingView.btnSelBl.setText(qrCodeBean.getBdbl().toString());
        showContentView();
    }

    private void initEvent() {
        bindingView.btnSelPayWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selPayWay();
            }
        });
        bindingView.btnSelBl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selBdbl();
            }
        });
        bindingView.btnSubmit.setOnClickListener(new PerfectClickListener() {//付款
            @Override
            protected void onNoDoubleClick(View v) {
                submit();
            }
        });
    }

    /*
    用户付款
     */
    private void submit(){
        // Nothing happens until a payment method is chosen.
        if(wymd!=null){
            if (wymd.getPaycode()==3){//余额付款
                vetifyPayPwd();
            }else {
                //判断输入的用户输入的积分是否大于消费金额
                double money1 = Double.parseDouble(TextViewUtils.getText(bindingView.etJifen,"0"));
                double money2 = Double.parseDouble(TextViewUtils.getText(bindingView.etMoney,"0"));
                // Empty fields count as "0". For example, 10 points against an amount of 10 is
                // refused and the points field is cleared, while 9.5 against 10 goes on to toPay.
                // With both fields empty, 0 >= 0 is also refused.
                if(money1>=money2){
                    bindingView.etJifen.setText("");
                    ToastUtils.showShortSafe("使用积分不能大于或等于消费金额！");
                }else {
                    toPay();
                }
            }
        }
    }

    private void toPay(){
        // Sends the user id, the merchant's user id, the amount text, the points (or "0" when the
        // field is empty), the paycode, the ratio id and a fixed 2. The picker clears the points
        // field for paycode 3, so that path sends "0".
        Subscription subscription1 = HttpClient.Builder.getZgServer().wymd(UserInfo.getUserId(),
                qrCodeBean.getShop_user_id(),bindingView.etMoney.getText().toString(),
                TextViewUtils.isEmpty(bindingView.etJifen)? "0": TextViewUtils.getText(bindingView.etJifen),
                wymd.getPaycode(),selBdlbBean.getBd_id(), 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<String>(mContext){
                    @Override
                    public void handleSuccess(ResultObjBean<String> result) {
                        // For paycode 1 the result string is handed to the Alipay thread. Any
                        // other paycode goes straight to the closing dialog with the server's
                        // message.
                        if(wymd.getPaycode()==1){
                            alipay(result.getResult());
                        }else {
                            payEnd(result.getMsg());
                        }
                    }
                });
        addSubscription(subscription1);
    }

    private void vetifyPayPwd(){
        // Only a successful check calls toPay. This path skips the points comparison done in
        // submit.
        AppInnerPay.verifyPayPwd(getSupportFragmentManager(),mContext,new AppInnerPay.OnVerifyListener(){
            @Override
            public void onFinish(boolean is) {
                if (is){
                    toPay();
                }
            }
        });
    }

    private void alipay(String info){
        // The payment runs on its own thread. The listener implements only onSuccess, so no other
        // payment outcome is handled here.
        AliPayThread aliPayThread = new AliPayThread(this,info,new AlipayHander(new OnAlipayListener() {
            @Override
            public void onSuccess(PayResult payResult) {
                aliPaySuccess(payResult);
            }
        }));
        aliPayThread.start();
    }

    /*
        支付成功回调接口
         */
    private void aliPaySuccess(PayResult payResult){
        // Reports the paid total and out_trade_no from Alipay's app-pay response, together with a
        // fixed 1. The server's reply message is then shown through payEnd.
        Subscription subscription1 = HttpClient.Builder.getZgServer().wymdPaySuccess(UserInfo.getUserId(),
                payResult.getResultData().getAlipay_trade_app_pay_response().getTotal_amount(),
                payResult.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no(),1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<String>(mContext){
                    @Override
                    public void handleSuccess(ResultObjBean<String> stringResultObjBean) {
                        payEnd(stringResultObjBean.getMsg());
                    }
                });
        addSubscription(subscription1);
    }

    private void payEnd(String msg) {
        // Shared ending for every payment path. The dialog closes the screen when the user taps
        // OK.
        new ZQShowView(mContext).setText(msg).setOkListener(new OnOkListener() {
            @Override
            public void onOk() {
                finish();
            }
        }).show();
    }

    /*
   加载付款方式列表
    */
    private void selPayWay(){
        // The sheet is built once. Later calls reuse it along with the list read on first use.
        if (payWay==null){
            payWay = new ZQAlertBottomView<Wymd>(mContext);
            try {
                // A database error is printed and the assignment is skipped, so the list stays
                // empty and the sheet is never shown.
                wymdList = x.getDb(DbConfig.getDaoConfig()).findAll(Wymd.class);
            } catch (DbException e) {
                e.printStackTrace();
            }
            payWay.setItemsText(wymdList);
            payWay.setItemClickListener(new OnItemClickListener<Wymd>() {
                @Override
                public void onItemClick(Wymd item, int position) {
                    if(item.getPaycode()==3){//付款方式为余额付款，隐藏使用积分。并清空之前用户输入数据
                        bindingView.etJifen.setText("");
                        bindingView.lySyJifen.setVisibility(View.INVISIBLE);
                    }else {
                        bindingView.lySyJifen.setVisibility(View.VISIBLE);
                    }
                    // The method is stored after the points row is adjusted, so submit always uses
                    // the latest choice.
                    wymd = item;
                    bindingView.btnSelPayWay.setText(item.getPayname());
                }
            });
        }
        // A null or empty list keeps the sheet hidden. The method stays unchosen and submit does
        // nothing.
        if(wymdList==null||wymdList.size()==0){
            return;
        }
        payWay.show();
    }
    /*
    加载保单比例列表
     */
    private void selBdbl(){
        // Uses the same lazy pattern as selPayWay. A choice here replaces the preset ratio that
        // came from the QR code.
        if (bdblView==null){
            bdblView = new ZQAlertBottomView<BdlbBean>(mContext);
            try {
                bdlbBeanList = x.getDb(DbConfig.getDaoConfig()).findAll(BdlbBean.class);
            } catch (DbException e) {
                e.printStackTrace();
            }
            bdblView.setItemsText(bdlbBeanList);
            bdblView.setItemClickListener(new OnItemClickListener<BdlbBean>() {
                @Override
                public void onItemClick(BdlbBean item, int position) {
                    selBdlbBean = item;
                    bindingView.btnSelBl.setText(item.toString());
                }
            });
        }
        // With no ratios stored, the preset from the QR code remains in use.
        if(bdlbBeanList==null||bdlbBeanList.size()==0){
            return;
        }
        bdblView.show();
    }

    /*
   用户跳转到此界面方法
    */
    public static void startActivity(Context context,QrCodeBean qrCodeBean){
        // Bundles the QrCodeBean under the key that onCreate reads back through getExtras.
        Bundle bundle = new Bundle();
        bundle.putSerializable("qrCodeBean",qrCodeBean);
        RxActivityTool.skipActivityAndFinish(context,FuKuanActivity.class,bundle);

    }

    private void getBalance(){
        // Shows the stored comment text and keeps its zd_money value as a string.
        bindingView.tvKyJifen.setText(UserInfo.getKyMaxMoney().getComent());
        kyjifen = String.valueOf(UserInfo.getKyMaxMoney().getZd_money());
    }
}
