/*
 * Converts gold integral into balance. The balance arrives as the "goldIntegral" extra and is
 * shown in tvIntegral. The submit button runs goldToMoney, which checks both the shown balance and
 * the typed amount before sending the goldToMoney request. A success dialog closes the screen when
 * confirmed, and a failure dialog leaves the user on it to try again.
 */
package com.callalia.snzg.ui.home.integral.gold;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.snzg.R;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityGoldChangeBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.mutils.ToastUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoldChangeActivity extends BaseActivity<ActivityGoldChangeBinding> {

    /**
     * Holds the extra as received. It is only used to fill tvIntegral; the validation later parses
     * the TextView text, not this field.
     */
    private String goldIntegral;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_change);
        initViews();
        showContentView();
        initEvent();
    }

    private void initViews() {
        setTitleText("金积分转换余额");
        Intent intent = getIntent();
        if (intent != null){
            Bundle bundle = intent.getExtras();
            // If there are no extras, tvIntegral keeps its layout text, and goldToMoney then
            // validates that text instead.
            if (bundle != null){
                goldIntegral = getIntent().getStringExtra("goldIntegral");
                bindingView.tvIntegral.setText(goldIntegral);
            }
        }
    }

    private void initEvent() {
        bindingView.btnSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                goldToMoney();
            }
        });
    }

    /**
     * Sends a request only when every check passes. The shown integral must parse and be at least
     * 100. The entered amount must be at least 100 and a whole multiple of 100. Text that doesn't
     * parse as a number (e.g. a lone ".") lands in the catch and returns with the multiple-of-100
     * toast and no request.
     */
    private void goldToMoney() {
        try {
            // Example: with tvIntegral "250" and an entered "200", every check passes. With "150"
            // the check fails because 150 % 100 is 50. "100.0" passes because 100.0 % 100 == 0.
            double integral = Double.parseDouble(bindingView.tvIntegral.getText().toString());
            if (integral < 100){
                ToastUtils.showShortSafe("积分不足以兑换");
                return;
            }
            // An empty field returns here with its own toast, so the catch-all toast below only
            // covers text that is present but doesn't parse.
            if (TextUtils.isEmpty(bindingView.changemoney.getText().toString())){
                ToastUtils.showShortSafe("请输入金积分");
                return;
            }
            Double changemone = Double.parseDouble(bindingView.changemoney.getText().toString());
            // The empty branch means the input is valid: control leaves the try block and goes on
            // to the request.
            if (changemone >= 100 && changemone % 100 ==0){

            }else {
                ToastUtils.showShortSafe("每次转换必须是100的整数倍");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShortSafe("每次转换必须是100的整数倍");
            return;
        }
        // The request carries the field text exactly as typed, not the parsed double, so "100.0"
        // is sent as "100.0".
        Subscription subscription = HttpClient.Builder.getZgServer().goldToMoney(UserInfo.getUserId(), bindingView.changemoney.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<Object> result) {
                        // The message shown is the server's. Confirming it calls finish() without
                        // setResult, and NonReturnGoldActivity relies on that default result to
                        // reload.
                        new ZQShowView(mContext)
                                .setText(result.getMsg())
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        finish();
                                    }
                                })
                                .show();
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        // The failure dialog's OK handler is empty, so the screen and the typed
                        // amount stay for another attempt.
                        new ZQShowView(mContext)
                                .setText(msg)
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {

                                    }
                                })
                                .show();
                    }
                });
        addSubscription(subscription);
    }


}
