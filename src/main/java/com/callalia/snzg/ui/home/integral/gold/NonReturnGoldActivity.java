/*
 * Shows the gold integral balance and its paged detail list from yfktxyeDetail. The next page to
 * fetch is held in cPage, which is shared by the first load, load-more, pull-to-refresh, the base
 * retry hook and the return from GoldChangeActivity. Each successful response appends rows,
 * overwrites the balance text and advances cPage. The title-bar button passes the displayed
 * balance to GoldChangeActivity, and when that screen closes the list is cleared and reloaded from
 * page 1.
 */
package com.callalia.snzg.ui.home.integral.gold;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.callalia.customeview.titleview.OnRightTextBtnClickListener;
import com.callalia.snzg.R;
import com.callalia.snzg.adapter.IntegralDetailAdapter;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityNonReturnGoldBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.home.ReturnMoneyResultBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.vondear.rxtools.RxActivityTool;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NonReturnGoldActivity extends BaseActivity<ActivityNonReturnGoldBinding> {

    private IntegralDetailAdapter adapter = null;
    /**
     * Next page to request. It only advances on success, so a page that failed is asked for again
     * on the next load. After two successful loads it is 3.
     */
    private int cPage = 1;
    /**
     * Passed as the fourth argument when starting GoldChangeActivity, and compared against
     * resultCode in onActivityResult.
     */
    private static final int RESULTCODE = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_non_return_gold);
        initViews();
        initData();
        initEvent();
        loadDetail();

    }

    /**
     * Reloads at the current cPage without clearing the adapter, so rows that are already shown
     * stay in place.
     */
    @Override
    protected void onRefresh() {
        super.onRefresh();
        loadDetail();
    }

    private void initViews() {
        setTitleText("金积分");
        bindingView.listContent.setLayoutManager(new LinearLayoutManager(mContext));
        setRightBtnText("金积分转余额");
        setRightclick(new OnRightTextBtnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Sends the balance text as currently displayed. Before the first successful load,
                // that is the layout's default text.
                bundle.putString("goldIntegral",bindingView.tvIntegral.getText().toString());
                RxActivityTool.skipActivityForResult(NonReturnGoldActivity.this,GoldChangeActivity.class,bundle,RESULTCODE);
            }
        });
    }

    private void initData() {
        adapter = new IntegralDetailAdapter();
        bindingView.listContent.setAdapter(adapter);
    }

    private void initEvent() {
        bindingView.refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadDetail();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The old rows are cleared before cPage is reset so that page 1 is not appended
                // after them.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                cPage = 1;
                loadDetail();
            }
        });
    }

    private void loadDetail() {
        Subscription subscription = HttpClient.Builder.getZgServer().yfktxyeDetail(UserInfo.getUserId(),cPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<ReturnMoneyResultBean>(bindingView.refresh) {
                    @Override
                    public void handleSuccess(ResultObjBean<ReturnMoneyResultBean> result) {
                        showContentView();
                        // The balance is rewritten on every page, including load-more, so it
                        // always reflects the latest response.
                        bindingView.tvIntegral.setText(result.getResult().getKyye());
                        adapter.addAll(result.getResult().getUser_list());
                        cPage++;
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        // The error view replaces the list only when nothing has loaded yet. A
                        // failed later page keeps the rows already shown.
                        if (adapter.getData().isEmpty()){
                            showError();
                        }
                    }
                });
        addSubscription(subscription);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // GoldChangeActivity never calls setResult, so it returns RESULT_CANCELED, which is 0 and
        // equals RESULTCODE. This branch therefore runs however that screen is closed, whether by
        // the success dialog or by back.
        if (resultCode == RESULTCODE){
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            cPage = 1;
            loadDetail();
        }
    }

}
