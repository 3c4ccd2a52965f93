/*
 * Lets the user pay a shop. A payment method (Wymd) and a BdlbBean option are picked from bottom
 * sheets filled from the local xUtils database, the amount is read from etMoney, and submit sends
 * them with shopUserId to the server. Paycode 3 requires the pay password to be verified first.
 * Paycode 1 treats the server result as Alipay order info, runs Alipay, then reports the trade
 * back to the server. Successful paths end in payEnd, whose OK button closes the activity.
 */
package com.callalia.snzg.ui.near.shopinfo;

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
import com.callalia.snzg.databinding.ActivityWymdBinding;
import com.callalia.snzg.db.DbConfig;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.splashbean.BdlbBean;
import com.callalia.snzg.entity.splashbean.Wymd;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ourpay.AppInnerPay;
import com.callalia.snzg.utils.PerfectClickListener;
import com.vondear.rxtools.RxActivityTool;

import java.util.ArrayList;
import java.util.List;

import org.xutils.ex.DbException;
import org.xutils.x;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WymdActivity extends BaseActivity<ActivityWymdBinding> {


    /**
     * Created lazily on the first tap of the payment-method button.
     */
    private ZQAlertBottomView<Wymd> payWay = null;
    private List<Wymd> wymdList = new ArrayList<>();
    private Wymd wymd = null;

    private ZQAlertBottomView<BdlbBean> bdblView = null;
    private List<BdlbBean> bdlbBeanList = new ArrayList<>();
    private BdlbBean selBdlbBean = null;
    private String fu=null;
    private String shopUserId=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wymd);

        // Set only from the "shopUserId" extra written by startActivity; toPay sends it as the
        // shop id.
        shopUserId = getIntent().getExtras().getString("shopUserId");

        initViews();
        initEvent();
    }


    private void initViews() {

        setTitleText("我要买单");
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

        bindingView.btnSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                submit();
            }
        });


    }

    /**
     * 选择付款方式
     */
    private void selPayWay() {

        // The sheet and its list are built on the first tap only, and later taps reuse them
        // without reading the database again. If findAll throws, wymdList keeps its previous
        // value, which starts as an empty list.
        if (payWay == null) {
            payWay = new ZQAlertBottomView<>(mContext);
            try {
                wymdList = x.getDb(DbConfig.getDaoConfig()).findAll(Wymd.class);
            } catch (DbException e) {
                e.printStackTrace();
            }
            payWay.setItemsText(wymdList);
            payWay.setItemClickListener(new OnItemClickListener<Wymd>() {
                @Override
                public void onItemClick(Wymd item, int position) {

                    // submit and toPay read this stored selection, and its paycode decides which
                    // payment branch runs.
                    wymd = item;

                    bindingView.btnSelPayWay.setText(item.getPayname());
                }
            });
        }

        // A null or empty list leaves the sheet unshown, so no method can be chosen and submit
        // keeps returning early.
        if (wymdList == null || wymdList.size() == 0) {
            return;
        }

        payWay.show();

    }

    private void selBdbl() {

        // Follows the same lazy pattern as selPayWay, but for BdlbBean; the button text comes from
        // the item's toString.
        if (bdblView == null) {
            bdblView = new ZQAlertBottomView<>(mContext);
            try {
                bdlbBeanList = x.getDb(DbConfig.getDaoConfig()).findAll(BdlbBean.class);
            } catch (DbException e) {
                e.printStackTrace();
            }
            bdblView
                    .setItemsText(bdlbBeanList);
            bdblView.setItemClickListener(new OnItemClickListener<BdlbBean>() {
                @Override
                public void onItemClick(BdlbBean item, int position) {

                    selBdlbBean = item;

                    bindingView.btnSelBl.setText(item.toString());

                }
            });
        }

        if (bdlbBeanList == null || bdlbBeanList.size() == 0) {
            return;
        }

        bdblView.show();

    }

    private void submit() {

        // Nothing happens until both a payment method and a BdlbBean are chosen. The amount is not
        // checked here and is sent as typed.
        if (wymd == null || selBdlbBean == null) {
            return;
        }


        // With paycode 3, toPay is reached only through a successful password check; every other
        // code calls it directly.
        if (wymd.getPaycode() == 3) { // 内支付  余额
            vetifyPayPwd();
        } else {
            toPay();
        }
    }


    private void toPay() {

        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // handleSuccess can touch views. addSubscription hands the subscription to the base
        // activity.
        Subscription subscription1 = HttpClient.Builder.getZgServer()
                .wymd(UserInfo.getUserId(),
                        shopUserId,
                        bindingView.etMoney.getText().toString(),
                        "",
                        wymd.getPaycode(),
                        selBdlbBean.getBd_id(),
                        2
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<String> result) {

                         // For paycode 1 the result field carries the string passed to alipay; for
                         // any other code the server message is shown and the flow ends.
                         if (wymd.getPaycode() == 1) {

                            WymdActivity.this.alipay(result.getResult());

                        }else{
                             WymdActivity.this.payEnd(result.getMsg());
                         }
                    }
                });
        addSubscription(subscription1);
    }



    private void vetifyPayPwd() {
        AppInnerPay.verifyPayPwd(getSupportFragmentManager(), mContext, new AppInnerPay.OnVerifyListener() {
            @Override
            public void onFinish(boolean isSuccess) {

                // A false result does nothing, leaving the user on the form.
                if (isSuccess) {
                    toPay();
                }
            }
        });
    }


    private void alipay(String payInfo) {
        // AliPayThread is given payInfo and an AlipayHander wrapping the listener; only onSuccess
        // is implemented, and it leads to aliPaySuccess.
        AliPayThread aliPayThread = new AliPayThread(this, payInfo, new AlipayHander(new OnAlipayListener() {
            @Override
            public void onSuccess(PayResult payResult) {
                aliPaySuccess(payResult);
            }
        }));
        aliPayThread.start();
    }

    /**
     * 支付完成调用接口，完成后台逻辑
     */
    private void aliPaySuccess(PayResult payResult) {

        // Sends the total amount and out_trade_no taken from Alipay's response; the message shown
        // at the end comes from the server reply.
        Subscription subscription1 = HttpClient.Builder.getZgServer()
                .wymdPaySuccess(UserInfo.getUserId(),
                        payResult.getResultData().getAlipay_trade_app_pay_response().getTotal_amount(),
                        payResult.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no(),
                        1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<String> stringResultObjBean) {
                        WymdActivity.this.payEnd(stringResultObjBean.getMsg());
                    }
                });
        addSubscription(subscription1);
    }

    /**
     * Pressing OK on this dialog finishes the activity.
     */
    private void payEnd(String msg) {
        new ZQShowView(mContext)
                .setText(msg)
                .setOkListener(new OnOkListener() {
                    @Override
                    public void onOk() {

                        WymdActivity.this.finish();
                    }
                }).show();
    }
    /**
     * Stores shopUserId under the same key that onCreate reads.
     */
    public static void startActivity(Context context, String shopUserId) {
        Bundle bundle = new Bundle();
        bundle.putString("shopUserId", shopUserId);
        RxActivityTool.skipActivity(context, WymdActivity.class, bundle);
    }
}
