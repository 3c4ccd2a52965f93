/*
 * Shows the shopping integral balance and its paged detail list from yfkxfyeDetail. The page to
 * fetch next is kept in cPage, which is shared by the first load, load-more, pull-to-refresh and
 * the base retry hook. Each successful response appends its rows, overwrites the balance with that
 * response's value and advances cPage.
 */
package com.callalia.snzg.ui.home.integral.gold;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.IntegralDetailAdapter;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityReturnGoldBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.home.ReturnMoneyResultBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReturnGoldActivity extends BaseActivity<ActivityReturnGoldBinding> {

    private IntegralDetailAdapter adapter = null;

    /**
     * Next page to request. It moves forward only after a successful response, so a failed page is
     * requested again. Two successful loads leave it at 3.
     */
    private int cPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_gold);
        initViews();
        initData();
        initEvent();
        loadDetail();
    }

    /**
     * Retries at the current cPage and keeps the rows already loaded.
     */
    @Override
    protected void onRefresh() {
        super.onRefresh();
        loadDetail();
    }

    private void initViews() {
        setTitleText("购物积分");
        bindingView.listContent.setLayoutManager(new LinearLayoutManager(mContext));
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
                // The rows are dropped before the reset so that page 1 does not repeat after stale
                // items.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                cPage = 1;
                loadDetail();
            }
        });
    }

    private void loadDetail() {
        Subscription subscription = HttpClient.Builder.getZgServer().yfkxfyeDetail(UserInfo.getUserId(),cPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<ReturnMoneyResultBean>(bindingView.refresh) {
                    @Override
                    public void handleSuccess(ResultObjBean<ReturnMoneyResultBean> result) {
                        showContentView();
                        // Each page, including load-more pages, replaces the balance text with its
                        // own value.
                        bindingView.tvIntegral.setText(result.getResult().getKyye());
                        adapter.addAll(result.getResult().getUser_list());
                        cPage++;
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        // showError is used only while the list is empty. When a later page fails,
                        // earlier rows stay visible.
                        if (adapter.getData().isEmpty()){
                            showError();
                        }
                    }
                });
        addSubscription(subscription);
    }

}
