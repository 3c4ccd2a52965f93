/*
 * Shows the user's balance screen. On creation it wires five click targets that open other
 * screens, then starts two independent network requests: one fills tvAmount with the balance, and
 * one fills the tvDfye and tvYfye breakdown labels. Both requests subscribe on the RxJava io
 * scheduler and observe on the Android main thread, so their handlers may write to views directly.
 * They are registered through addSubscription and can finish in either order.
 */
package com.callalia.snzg.ui.home;

import android.os.Bundle;
import android.view.View;

import com.callalia.customeview.titleview.OnRightTextBtnClickListener;
import com.callalia.snzg.R;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityTotalAmountBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.home.HomeFragmentData;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ui.home.money.NonReturnMoneyActivity;
import com.callalia.snzg.ui.home.money.ReturnMoneyActivity;
import com.vondear.rxtools.RxActivityTool;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TotalAmountActivity extends BaseActivity<ActivityTotalAmountBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_amount);

        // Called before any data arrives, unlike the list screens, which call it inside
        // handleSuccess, so the labels show their layout text until each request succeeds.
        showContentView();

        // Listeners are attached before the requests start; they only navigate, so they do not
        // depend on loaded data.
        initEvent();

        getBalance();

        loadOnceData();

    }

    /**
     * Each listener only starts another activity through RxActivityTool with mContext and passes
     * no extras, so every target screen must load its own data.
     */
    private void initEvent() {

        bindingView.btnCz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RxActivityTool.skipActivity(mContext,RechargeActivity.class);
            }
        });

        bindingView.btnTuiE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RxActivityTool.skipActivity(mContext,ApplyMoneyActivity.class);
            }
        });

        bindingView.titleView.setOnRightTextBtnClickListener(new OnRightTextBtnClickListener() {
            @Override
            public void onClick(View view) {
                RxActivityTool.skipActivity(mContext,MoneyDetailActivity.class);
            }
        });

        // The two breakdown labels double as buttons and are clickable even before loadOnceData
        // has filled in their text.
        bindingView.tvDfye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RxActivityTool.skipActivity(mContext, NonReturnMoneyActivity.class);
            }
        });

        bindingView.tvYfye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RxActivityTool.skipActivity(mContext,ReturnMoneyActivity.class);
            }
        });
    }

    private void getBalance() {

        // The user id is read from UserInfo at call time, and the call is registered with
        // addSubscription like every other request in these screens.
        addSubscription(HttpClient.Builder.getZgServer().getBalance(UserInfo.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<String>() {
                    @Override
                    public void handleSuccess(ResultObjBean<String> stringResultObjBean) {

                        // The result string goes into tvAmount unchanged, with no formatting or
                        // parsing.
                        bindingView.tvAmount.setText(stringResultObjBean.getResult());
                    }
                }));
    }

    private void loadOnceData() {

        // Uses the same home data endpoint as ReturnIntegralActivity but reads the ktxye and kxfye
        // fields of user_detail instead.
        Subscription subscription= HttpClient.Builder.getZgServer().getHomeFragmentData(UserInfo.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<HomeFragmentData>() {
                    @Override
                    public void handleSuccess(ResultObjBean<HomeFragmentData> result) {

                        // Label prefix plus the raw field value; Java string concatenation turns a
                        // null field value into the text null rather than throwing.
                        bindingView.tvDfye.setText("奖励余额："+result.getResult().getUser_detail().getKtxye());

                        bindingView.tvYfye.setText("奖励购物余额："+result.getResult().getUser_detail().getKxfye());
                    }
                });

        addSubscription(subscription);
    }
}
