/*
 * Collects a new bank card's holder name, card number, issuing bank and branch, then posts them to
 * the server together with the current user id. As the number is typed, the issuing-bank field is
 * filled in from it through GetBank. Submitting checks the fields in a fixed order and stops at
 * the first problem. On success, a dialog shows the server's message, and confirming it closes the
 * screen.
 */
package com.callalia.snzg.ui.me.bank;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.snzg.R;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityBankCardAddBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.me.BankCard;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.utils.GetBank;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.mutils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * des:添加银行卡
 */
public class BankCardAddActivity extends BaseActivity<ActivityBankCardAddBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_add);
        initViews();
        initEvent();
    }


    private void initViews() {
        // The content view is shown at once because this screen loads nothing before the user can
        // type.
        showContentView();
        setTitleText("添加银行卡");
    }

    private void initEvent() {
        bindingView.etBankNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The bank name is looked up only when the text is longer than 6 characters and
                // passes GetBank.checkBankCard. Otherwise the field is left as it is, so typing 6
                // digits changes nothing, and a name filled in earlier stays until a later valid
                // number overwrites it.
                if (s.toString().length()>6&& GetBank.checkBankCard(s.toString())){
                    bindingView.etBankType.setText(GetBank.getname(s.toString()));

                }
            }
        });
        // Submission runs from PerfectClickListener's onNoDoubleClick hook rather than a plain
        // onClick.
        bindingView.btnSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                addBankCards();
            }
        });
    }

    /**
     * Each check shows one toast and returns, so a tap reports only the first failing field. The
     * format check runs after the bank-field check, so an empty bank field is reported before a
     * badly formed number.
     */
    private void addBankCards() {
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

        if (!GetBank.checkBankCard(bindingView.etBankNum.getText().toString())) {
            ToastUtils.showShortSafe("银行卡格式不正确");
            return;
        }
        if (TextUtils.isEmpty(bindingView.etBankAddress.getText())) {
            ToastUtils.showShortSafe("请输入开户网点");
            return;
        }


        // The request is subscribed on the io scheduler and observed on the main thread, so
        // handleSuccess can build dialogs and call finish. The subscription is handed to
        // addSubscription in the base class.
        addSubscription(HttpClient.Builder.getZgServer().addBankCard(UserInfo.getUserId(),
                bindingView.etName.getText().toString(),
                bindingView.etBankNum.getText().toString(),
                bindingView.etBankType.getText().toString(),
                bindingView.etBankAddress.getText().toString())

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<BankCard>(mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<BankCard> bankCardResultObjBean) {
                        // The screen closes only when the user confirms the dialog, not as soon as
                        // the request succeeds.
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
                }));
    }
}
