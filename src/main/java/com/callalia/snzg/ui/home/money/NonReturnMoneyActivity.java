/*
 * Shows the current user's paged records from the djktxyeDetail endpoint, with a balance taken
 * from the kyye field of the response. onCreate sets up the list and its adapter, registers the
 * pull-to-refresh and load-more listener, and then requests the page held in cPage. Each
 * successful response appends its user_list rows and advances cPage, so the next load-more asks
 * for the following page. Pull-to-refresh empties the list and starts again from page 1.
 */
package com.callalia.snzg.ui.home.money;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.IntegralDetailAdapter;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityNonReturnMoneyBinding;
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

public class NonReturnMoneyActivity extends BaseActivity<ActivityNonReturnMoneyBinding> {

    private IntegralDetailAdapter adapter = null;
    /**
     * One-based number of the page to request next. It moves forward only in handleSuccess, so a
     * page that failed is requested again on the next load.
     */
    private int cPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_non_return_money);
        initViews();
        initData();
        initEvent();
        loadDetail();
    }

    /**
     * Requests cPage again without clearing the rows or resetting the page, so any results are
     * appended to what is already listed.
     */
    @Override
    protected void onRefresh() {
        super.onRefresh();
        loadDetail();
    }

    private void initViews() {
        setTitleText("奖励余额");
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
                // The rows must be cleared before page 1 is fetched again, because handleSuccess
                // appends. For example, after pages 1 and 2 have loaded cPage is 3; without the
                // clear, the new page 1 would be listed after the old rows.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                cPage = 1;
                loadDetail();
            }
        });
    }

    private void loadDetail() {
        Subscription subscription = HttpClient.Builder.getZgServer().djktxyeDetail(UserInfo.getUserId(), cPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<ReturnMoneyResultBean>(bindingView.refresh) {
            @Override
            public void handleSuccess(ResultObjBean<ReturnMoneyResultBean> resultObjBean) {
                showContentView();
                adapter.addAll(resultObjBean.getResult().getUser_list());
                bindingView.tvIntegral.setText(resultObjBean.getResult().getKyye());
                cPage++;
            }

            @Override
            public void handleFail(String msg) {
                super.handleFail(msg);
                // A failed load-more keeps the rows already shown. The error view appears only
                // when nothing has loaded yet.
                if (adapter.getData().isEmpty()) {
                    showError();
                }
            }
        });
        addSubscription(subscription);
    }
}
