/*
 * Lists the current user's bank cards and also works as a picker. When "beChooser" is true, which
 * startActivityForBankCard sets, tapping a card returns it to the caller and finishes. Otherwise,
 * tapping a card opens a bottom sheet with edit and delete. The list is cleared and fetched again
 * on every resume and refresh, so coming back from the add or edit screen shows current data. A
 * deletion reloads the list only after the user confirms the server's message.
 */
package com.callalia.snzg.ui.me.bank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.callalia.customeview.titleview.OnRightTextBtnClickListener;
import com.callalia.customeview.zqdialog.bottomview.ZQAlertBottomView;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.snzg.R;
import com.callalia.snzg.adapter.BankCardsAdapter;
import com.callalia.snzg.base.baseadapter.OnItemClickListener;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityBankCardsBinding;
import com.callalia.snzg.entity.ResultListBean;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.me.BankCard;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyListSubscriber;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.vondear.rxtools.RxActivityTool;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * des:银行卡
 */
public class BankCardsActivity extends BaseActivity<ActivityBankCardsBinding> {
    /**
     * This is created in initViews during onCreate. Android calls onResume after onCreate, so the
     * adapter exists by the time onResume clears it.
     */
    private BankCardsAdapter adapter = null;
    /**
     * This defaults to false when the extra is absent, as when the add-button path or any other
     * plain launch opens the screen.
     */
    private boolean beChooser = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_cards);
        beChooser = getIntent().getBooleanExtra("beChooser", false);
        initViews();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is cleared before fetching because handleSuccess appends with addAll, and
        // without the clear every resume would duplicate the rows.
        adapter.clear();
        getBankList();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        adapter.clear();
        getBankList();
    }

    private void initEvent() {
        mBaseBinding.titleView.setOnRightTextBtnClickListener(new OnRightTextBtnClickListener() {
            @Override
            public void onClick(View view) {
                // The add screen is opened without expecting a result, and the next onResume
                // reloads the list.
                RxActivityTool.skipActivity(mContext, BankCardAddActivity.class);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener<BankCard>() {
            @Override
            public void onClick(BankCard bankCard, int position) {
                if (beChooser) {
                    Intent intent = new Intent();
                    intent.putExtra("bankCard", bankCard);
                    // The result code is always 2, and the caller tells this result apart by the
                    // requestCode it passed to startActivityForBankCard. The card travels in the
                    // "bankCard" extra, which putExtra accepts because BankCard is Serializable or
                    // Parcelable.
                    setResult(2, intent);
                    finish();
                } else {
                    popEditOrDelete(position);
                }

            }
        });
    }

    private void initViews() {
        setTitleText("银行卡");
        mBaseBinding.titleView.setRightBtnText("添加");
        mBaseBinding.titleView.setRightBtnTextSize(12);
        adapter = new BankCardsAdapter();
        bindingView.listContent.setLayoutManager(new LinearLayoutManager(mContext));
        bindingView.listContent.setAdapter(adapter);
    }

    /**
     * Index is the tapped adapter position. The card is looked up at that index when a sheet item
     * is chosen, not when the sheet opens.
     */
    private void popEditOrDelete(final int index) {
        List<String> items = new ArrayList<>();
        items.add("编辑");
        items.add("删除");

        ZQAlertBottomView<String> pickWay = new ZQAlertBottomView<>(mContext);


        pickWay.setItemsText(items);
        pickWay.setItemClickListener(new com.callalia.customeview.zqdialog.impl.OnItemClickListener<String>() {
                    @Override
                    public void onItemClick(String item, int position) {
                        // Position 0 is the first item, which is edit, and any other position
                        // deletes at once without a further confirmation.
                        if (position == 0) {
                            BankCardEditActivity.startActivity(mContext, adapter.getData().get(index).getId());
                        } else {
                            deleteBankCard(adapter.getData().get(index).getId());
                        }

                    }
                });
        pickWay.show();
    }

    /**
     * On success, the content view is shown and the returned cards are appended to the adapter,
     * which the callers have already cleared. On failure, the error view is shown.
     */
    private void getBankList() {
        Subscription subscription = HttpClient.Builder.getZgServer().getBankList(UserInfo.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyListSubscriber<BankCard>() {

                    @Override
                    public void handleSuccess(ResultListBean<BankCard> result) {
                        showContentView();
                        adapter.addAll(result.getResult());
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
     * The bankId comes from the card's getId, the same id the edit screen receives.
     */
    private void deleteBankCard(String bankId) {
        Subscription subscription = HttpClient.Builder.getZgServer().deletBank(UserInfo.getUserId(), bankId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<Object> objectResultObjBean) {
                        new ZQShowView(mContext)
                                .setText(objectResultObjBean.getMsg())
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        // The list is cleared and fetched again only when the user
                                        // confirms the dialog, so the deleted row stays visible
                                        // until then.
                                        adapter.clear();
                                        getBankList();
                                    }
                                })
                                .show();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * This needs an Activity because startActivityForResult is called on it, and the chosen card
     * comes back to that activity's onActivityResult.
     */
    public static void startActivityForBankCard(Activity context, int requestCode) {
        Intent intent = new Intent(context, BankCardsActivity.class);
        intent.putExtra("beChooser", true);
        context.startActivityForResult(intent, requestCode);
    }
}
