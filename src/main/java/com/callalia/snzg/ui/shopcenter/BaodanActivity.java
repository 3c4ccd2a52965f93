/*
 * Records a member purchase. The user picks a pay way and a ratio from lists stored in the local
 * xUtils database and types a phone number and an amount. The fee is recomputed on every amount
 * edit and on each ratio pick, shown in tvBdfeiyong and kept in fu. Submit posts the phone, the
 * amount, the pay code, the shown fee text and fu, and a success dialog closes the screen.
 */
package com.callalia.snzg.ui.shopcenter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.callalia.customeview.zqdialog.bottomview.ZQAlertBottomView;
import com.callalia.customeview.zqdialog.impl.OnItemClickListener;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.snzg.R;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityBaodanBinding;
import com.callalia.snzg.db.DbConfig;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.splashbean.BdlbBean;
import com.callalia.snzg.entity.splashbean.Sjbd;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.utils.NumberUtils;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

import org.xutils.ex.DbException;
import org.xutils.x;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaodanActivity extends BaseActivity<ActivityBaodanBinding>{

    /**
     * Built on the first tap, when sjbdList is loaded from the database; later taps reuse the same
     * view and list.
     */
    private ZQAlertBottomView<Sjbd> payWay = null;
    private List<Sjbd> sjbdList = new ArrayList<>();
    private Sjbd selSjbd = null;

    /**
     * Lazily built ratio picker with the same load-once pattern; selBdlbBean feeds calculateFu.
     */
    private ZQAlertBottomView<BdlbBean> bdblView = null;
    private List<BdlbBean> bdlbBeanList = new ArrayList<>();
    private BdlbBean selBdlbBean = null;

    /**
     * Last computed fee as a rounded string. It stays null until both an amount and a ratio are
     * present, and goes back to null when the amount is emptied.
     */
    private String fu = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baodan);

        initViews();
        initEvent();
    }

    private void initViews() {
        setTitleText("会员消费");
        showContentView();
    }

    private void initEvent() {
        bindingView.btnSelPayWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selPayWay();
            }
        });
        bindingView.btnSelBl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selBdbl();
            }
        });
        bindingView.btnSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                baodanSubmit();
            }
        });

        // Every edit of the amount reruns the fee calculation.
        bindingView.etMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                calculateFu();
            }
        });
    }


    /**
     * If the query throws, sjbdList keeps its previous value, starting as an empty list. A null or
     * empty list means the tap shows nothing and no pay way can be chosen.
     */
    private void selPayWay(){
        if (payWay == null){
            payWay = new ZQAlertBottomView<>(mContext);

            try {
                sjbdList = x.getDb(DbConfig.getDaoConfig()).findAll(Sjbd.class);
            } catch (DbException e) {
                e.printStackTrace();
            }

            // Row texts come from the Sjbd items; a pick stores the item and shows its payname.
            payWay.setItemsText(sjbdList);
            payWay.setItemClickListener(new OnItemClickListener<Sjbd>() {
                @Override
                public void onItemClick(Sjbd item, int position) {
                    selSjbd = item;
                    bindingView.btnSelPayWay.setText(item.getPayname());
                }
            });
        }
        if (sjbdList != null && sjbdList.size() != 0){
            payWay.show();
        }
    }

    /**
     * Same flow as selPayWay for the ratio list, except that a pick also recomputes the fee.
     */
    private void selBdbl() {
        if (bdblView == null) {
            bdblView = new ZQAlertBottomView<>(mContext);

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
                    // The button label is the item's toString, not a single field.
                    bindingView.btnSelBl.setText(item.toString());
                    // Recomputed here so a ratio change shows up without editing the amount again.
                    calculateFu();
                }
            });
        }
        if (bdlbBeanList != null && bdlbBeanList.size() != 0){
            bdblView.show();
        }
    }

    /**
     * Runs on every amount edit and on each ratio pick. Example: amount 100 and bd_bl_num "0.1"
     * give 10.0, which getRound then formats. An emptied amount puts the fee back to 0.00; a
     * missing ratio, or an amount that is not yet a number (a lone "."), leaves the previous fee
     * shown.
     */
    private void calculateFu(){
        if (!TextUtils.isEmpty(bindingView.etMoney.getText()) && selBdlbBean != null){
            try {
                double numBefore = Double.parseDouble(bindingView.etMoney.getText().toString());
                double numAfter = numBefore * Double.parseDouble(selBdlbBean.getBd_bl_num());
                bindingView.tvBdfeiyong.setText(NumberUtils.getRound(numAfter));
                fu = NumberUtils.getRound(numAfter);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.isEmpty(bindingView.etMoney.getText())) {
            bindingView.tvBdfeiyong.setText("0.00");
            fu = null;
        }
    }

    private void baodanSubmit(){
        // Without a chosen pay way the submit click has no effect.
        if (selSjbd == null) {
            return;
        }
        // The phone and amount go as typed, with the fee text as displayed. fu is null if the
        // amount was emptied or no ratio has been picked yet.
        Subscription subscription1 = HttpClient.Builder.getZgServer().shopBaoDan(UserInfo.getUserId(),
                bindingView.etPhone.getText().toString(),
                bindingView.etMoney.getText().toString(),
                selSjbd.getPaycode(),
                bindingView.tvBdfeiyong.getText().toString(),
                fu)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<Object> result) {
                        // OK on the server-message dialog finishes the screen.
                        new ZQShowView(mContext).setText(result.getMsg()).setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                finish();
                            }
                        }).show();
                    }
                });
        addSubscription(subscription1);
    }
}
