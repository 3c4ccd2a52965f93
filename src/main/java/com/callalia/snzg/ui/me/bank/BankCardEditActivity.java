/*
 * Edits an existing bank card, whose id arrives in the "bankCardId" extra that startActivity puts
 * into the launch bundle. On create and on refresh, the card is fetched, its fields are filled in,
 * and the number is shown through RxDataTool.formatCard. The fetched record is kept in bankCard so
 * that submitting can compare the number field with it. On success, a dialog shows the server's
 * message and confirming it closes the screen.
 */
package com.callalia.snzg.ui.me.bank;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.snzg.R;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityBankCardEditBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.me.BankCard;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.mutils.ToastUtils;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxDataTool;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * des:修改银行卡信息
 */
public class BankCardEditActivity extends BaseActivity<ActivityBankCardEditBinding> {
    /**
     * The same id is sent with both the fetch and the edit request.
     */
    private String bankCardId=null;
    /**
     * This holds the last fetched card and is set only in getBankCardInfo's success handler.
     * editBankCard reads its number, so a submit depends on a fetch having succeeded first.
     */
    private BankCard bankCard=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_edit);
        // This relies on the launch intent carrying extras, as startActivity provides; getExtras()
        // returns null for an intent without any.
        bankCardId=getIntent().getExtras().getString("bankCardId");
        initViews();
        initEvent();
        getBankCardInfo();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        getBankCardInfo();
    }

    private void initEvent() {
        bindingView.btnSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                editBankCard();
            }
        });
    }

    private void initViews() {

        setTitleText("修改银行卡信息");
    }



    private void getBankCardInfo(){

        // On success, the form is filled and the content view is shown. On failure, the error view
        // is shown after the subscriber's default handling runs.
        Subscription subscription = HttpClient.Builder.getZgServer().getBankCardInfo(UserInfo.getUserId(),bankCardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<BankCard>() {
                    @Override
                    public void handleSuccess(ResultObjBean<BankCard> bankCardResultObjBean) {
                        bankCard =bankCardResultObjBean.getResult();
                        bindingView.etName.setText(bankCardResultObjBean.getResult().getName());
                        bindingView.etBankType.setText(bankCardResultObjBean.getResult().getBank_name());
                        bindingView.etBankAddress.setText(bankCardResultObjBean.getResult().getBank_address());
                        // The field shows the formatted form of the stored number, which
                        // editBankCard compares against later.
                        bindingView.etBankNum.setText(RxDataTool.formatCard(bankCardResultObjBean.getResult().getCart_no()));
                        showContentView();
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        showError();
                    }


                });
        addSubscription(subscription);
    }

    /**
     * Only emptiness is checked here, and the number gets no GetBank format check the way it does
     * on the add screen.
     */
    private void editBankCard() {
        if (TextUtils.isEmpty(bindingView.etName.getText())) {
            ToastUtils.showShortSafe("请输入持卡人姓名");
            return;
        }
        if (TextUtils.isEmpty(bindingView.etBankNum.getText())) {
            ToastUtils.showShortSafe("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(bindingView.etBankType.getText())) {
            ToastUtils.showShortSafe("请输入开户行");
            return;
        }

        if (TextUtils.isEmpty(bindingView.etBankAddress.getText())) {
            ToastUtils.showShortSafe("请输入开户网点");
            return;
        }
        String bankCardNo= bindingView.etBankNum.getText().toString();
        // If the field still equals formatCard of the stored number, the user has not changed it,
        // so the raw stored number is sent instead of the formatted text. For example, if the
        // stored number is N and the field shows formatCard(N), then N is sent; after any edit,
        // the text is sent exactly as typed.
        if (bankCardNo.equals(RxDataTool.formatCard(bankCard.getCart_no()))){
            bankCardNo= bankCard.getCart_no();
        }
        // The card id goes last, after the four field values, in the editBank call.
        Subscription subscription = HttpClient.Builder.getZgServer().editBank(UserInfo.getUserId(),
                bindingView.etName.getText().toString(),
                bankCardNo,
                bindingView.etBankType.getText().toString(),
                bindingView.etBankAddress.getText().toString(),bankCardId)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<Object> bankCardResultObjBean) {
                        new ZQShowView(mContext)
                                .setText(bankCardResultObjBean.getMsg())
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                       finish();

                                    }
                                })
                                .show();
                    }
                });
        addSubscription(subscription);
    }
    /**
     * This builds the bundle that onCreate reads, under the same "bankCardId" key.
     */
    public static void startActivity(Context context,String bankCardId) {
        Bundle mBundle = new Bundle();
        mBundle.putString("bankCardId",bankCardId);
        RxActivityTool.skipActivity(context, BankCardEditActivity.class,mBundle);
    }
}
