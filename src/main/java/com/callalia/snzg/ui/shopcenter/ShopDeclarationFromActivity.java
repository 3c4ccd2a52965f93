/*
 * A merchant's order declaration form. On open, getShopMoney fetches the balance, deduction ratio
 * and gold points, and stores ratio and goldIntegral for the later calculations. While the user
 * types an amount, the charge shown is the amount times ratio. Clicking the switch decides whether
 * gold points offset that charge and fills in the points used and the total. Saving checks the
 * fields and the captcha drawn on screen, then posts the declaration along with any invoice path
 * that UploadInvoiceActivity returned through onActivityResult.
 */
package com.callalia.snzg.ui.shopcenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.snzg.R;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityDeclarationFormBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.shopcenter.ShopCenterMsg;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ui.login.VerifyCodeUtil;
import com.callalia.snzg.utils.NumberUtils;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.mutils.ToastUtils;
import com.vondear.rxtools.RxActivityTool;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopDeclarationFromActivity extends BaseActivity<ActivityDeclarationFormBinding> {
    /**
     * Used both as the request code when opening UploadInvoiceActivity and as the result code that
     * activity sets; onActivityResult checks only the result code.
     */
    public static final int RESULTCODE = 1;

    /**
     * Deduction ratio parsed from the server's bdbl. It stays 0.00 until getShopMoney succeeds
     * with a non-empty value, so any charge typed before then computes as 0.
     */
    private double ratio = 0.00;

    /**
     * Kept as text from the server; 100 points offset one unit of charge, both in the switch
     * handler and in getTotalMoney.
     */
    private String goldIntegral = "0.00";//金积分

    private String realCode;//真实验证码

    /**
     * Invoice image path returned by UploadInvoiceActivity; it stays null if no invoice was
     * uploaded and is sent that way.
     */
    private String fapiao = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declaration_form);
        initViews();
        initEvent();
        // The fetch runs after the listeners are in place, so ratio and goldIntegral arrive
        // asynchronously and charges typed earlier use a ratio of 0.
        getShopMoney();
    }

    private void initViews() {
        setTitleText("商家订单");
        // report() compares the entry against VerifyCodeUtil's getCode(), so the picture shown
        // must be the last one created; each tap draws a new one.
        bindingView.ivShowCode.setImageBitmap(VerifyCodeUtil.getInstance().createBitmap());
        bindingView.ivShowCode.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                bindingView.ivShowCode.setImageBitmap(VerifyCodeUtil.getInstance().createBitmap());
            }
        });
        bindingView.ivShowCode.setImageBitmap(VerifyCodeUtil.getInstance().createBitmap());
        bindingView.ivShowCode.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                bindingView.ivShowCode.setImageBitmap(VerifyCodeUtil.getInstance().createBitmap());
            }
        });

        bindingView.etInvoice.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the upload screen; its path comes back in onActivityResult.
                RxActivityTool.skipActivityForResult(ShopDeclarationFromActivity.this,UploadInvoiceActivity.class,RESULTCODE);
            }
        });
        bindingView.etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if( !TextUtils.isEmpty(bindingView.etMoney.getText().toString())) {
                    // Charge = entered amount × ratio. For example, 200 entered with ratio 0.05
                    // gives 10. Text that is not yet a number (a lone ".") leaves the charge as it was.
                    try {
                        double money = Double.parseDouble(bindingView.etMoney.getText().toString()) * ratio;
                        bindingView.tvCharge.setText(NumberUtils.getRound(money));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The points used and the total are computed only at the moment the switch is clicked,
        // from the charge shown at that time.
        bindingView.svDefault.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (bindingView.svDefault.isOpened()) {
                    // Example: 1500 points against a charge of 10 gives 15 > 10, so the points
                    // used become 10 × 100, shown as "1000.0"; with 500 points, 5 is not above 10,
                    // so all 500 are used.
                    try {
                        //如果金积分量大于支付金额，那么消耗的金积分量，就按照支付金额计算
                        if (Float.parseFloat(goldIntegral) / 100  > Float.parseFloat(bindingView.tvCharge.getText().toString())){
                            bindingView.tvSumGoldIntegral.setText(Float.parseFloat(bindingView.tvCharge.getText().toString())*100+"");
                        }else {
                            bindingView.tvSumGoldIntegral.setText(goldIntegral);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // getTotalMoney reads tvSumGoldIntegral, so the points field must be set
                    // before this call.
                    bindingView.tvSumMoney.setText(getTotalMoney());

                } else {
                    // With the switch off, no points are used and the total equals the charge.
                    bindingView.tvSumGoldIntegral.setText("0.00");
                    bindingView.tvSumMoney.setText(bindingView.tvCharge.getText());
                }
            }
        });


    }

    private void initEvent() {
        bindingView.btnSave.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                report();
            }
        });
    }

    /**
     * 获取商家金额
     */
    private void getShopMoney() {
        // On success this fills the balance, ratio label and points label and stores goldIntegral
        // and ratio; on failure only a dialog is shown and ratio keeps its old value.
        Subscription sub = HttpClient.Builder.getZgServer().getShopMoney(UserInfo.getUserId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<Object> object) {
                        //显示内容
                        showContentView();
                        bindingView.tvMoney.setText(object.getMoney());
                        bindingView.tvRatio.setText("（扣除比例"+object.getBdbl()+")");
                        goldIntegral = object.getGold_i();
                        bindingView.tvGoldIntegral.setText("金积分（" + goldIntegral + "）");
                        // ratio changes only when bdbl is non-empty; otherwise the previous value
                        // stays.
                        if (object.getBdbl() != null && !TextUtils.isEmpty(object.getBdbl()))
                            ratio = Double.parseDouble(object.getBdbl());

                    }

                    @Override
                    public void handleFail(String data) {
                        super.handleFail(data);
                        new ZQShowView(mContext).setText(data).setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {

                            }
                        }).show();
                    }
                });
        addSubscription(sub);
    }

    /**
     * 参与总金额
     */
    private String getTotalMoney() {
        // Falls back to the charge text when no amount is entered or any parse below fails.
        String totalMoney = bindingView.tvCharge.getText().toString();
        if (!TextUtils.isEmpty(bindingView.etMoney.getText().toString())) {//如果手输金额不为空
            try {
                double money = Double.parseDouble(bindingView.etMoney.getText().toString());
                Double d = money*ratio;
                // Points convert at 100 per unit, so 500 points give 5. With amount 200 and ratio
                // 0.05, d is 10 and the total is 10 − 5 = 5, then rounded by NumberUtils.getRound.
                Double giveMoney = Double.parseDouble(bindingView.tvSumGoldIntegral.getText().toString()) / 100;

                totalMoney = d - giveMoney + "";

                totalMoney = NumberUtils.getRound(Double.parseDouble(totalMoney));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return totalMoney;
    }

    private void report() {
        // The checks run in the order consumer ID, amount, captcha and stop at the first failure
        // with a toast; no request is sent until all three pass.
        if (TextUtils.isEmpty(bindingView.etUserId.getText())) {
            ToastUtils.showShortSafe("请输入消费者ID");
            return;
        }
        if (TextUtils.isEmpty(bindingView.etMoney.getText())) {
            ToastUtils.showShortSafe("请输入消费金额");
            return;
        }
        if (TextUtils.isEmpty(bindingView.etCode.getText())){
            ToastUtils.showShortSafe("请输入验证码");
            return;
        }
        // Both the stored code and the entry are lowercased, so the match ignores case.
        realCode = VerifyCodeUtil.getInstance().getCode().toLowerCase();
        if (!TextUtils.equals(realCode, bindingView.etCode.getText().toString().toLowerCase())) {
            ToastUtils.showShortSafe("验证码输入有误");
            return;
        }
        // Sends the user's ID, the consumer ID, the raw amount text, the remark, the invoice path
        // (null if none) and the switch state as "1" or "0"; the computed charge and total are not
        // sent.
        Subscription sub = HttpClient.Builder.getZgServer().report(UserInfo.getUserId(),
                bindingView.etUserId.getText().toString(),
                bindingView.etMoney.getText().toString(),
                bindingView.etRemark.getText().toString(),fapiao,
                bindingView.svDefault.isOpened()?"1":"0")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<ShopCenterMsg>(mContext) {
                    // The screen closes only when OK is pressed on the success dialog.
                    @Override
                    public void handleSuccess(ResultObjBean<ShopCenterMsg> object) {
                        //显示内容
                        new ZQShowView(mContext).setText(object.getMsg()).setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                finish();
                            }
                        }).show();
                    }
                    @Override
                    public void handleFail(String data) {
                        super.handleFail(data);
                        // On failure the form stays open with its entries, so it can be submitted
                        // again.
                        new ZQShowView(mContext).setText(data).setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {

                            }
                        }).show();
                    }
                });
        addSubscription(sub);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the upload screen gives RESULT_CANCELED (0), so fapiao and the label change
        // only when an upload returns RESULTCODE.
        if (resultCode == RESULTCODE){
            fapiao = data.getStringExtra("fapiao");
            bindingView.etInvoice.setText("已上传");
        }
    }
}
