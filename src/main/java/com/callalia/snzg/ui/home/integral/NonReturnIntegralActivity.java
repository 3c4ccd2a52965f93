/*
 * Shows an integral balance together with a paged detail list fetched by noReturnDetail. Each
 * successful response carries both the kyye value, written to tvIntegral, and a page of user_list
 * rows appended to the adapter, after which cPage moves to the next page. Pull-to-refresh clears
 * the list and restarts at page 1, while load-more and the base onRefresh hook fetch the current
 * cPage.
 */
package com.callalia.snzg.ui.home.integral;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.IntegralDetailAdapter;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityNonReturnIntegralBinding;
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

public class NonReturnIntegralActivity extends BaseActivity<ActivityNonReturnIntegralBinding> {

    private IntegralDetailAdapter adapter=null;
    /**
     * Next page to request: 1 after creation or pull-to-refresh, one higher after each successful
     * page, and unchanged on failure.
     */
    private int cPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_non_return_integral);

        initViews();

        initData();

        initEvent();

        loadDetail();
    }

    @Override
    protected void onRefresh() {
        // Reloads at the current cPage without clearing rows or resetting the page, unlike the
        // pull-to-refresh listener.
        super.onRefresh();

        loadDetail();
    }

    private void initViews() {

        setTitleText("银积分");

        bindingView.listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {

        // Created before initEvent and loadDetail, since both callbacks read adapter.getData().
        adapter=new IntegralDetailAdapter();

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
                // Order matters: clear and notify, reset to page 1, then load, so the fresh page 1
                // does not stack onto stale rows.
                adapter.getData().clear();

                adapter.notifyDataSetChanged();

                cPage=1;

                loadDetail();
            }
        });
    }

    private void loadDetail() {

        Subscription subscription= HttpClient.Builder.getZgServer().noReturnDetail(UserInfo.getUserId(),cPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<ReturnMoneyResultBean>(bindingView.refresh) {
                    @Override
                    public void handleSuccess(ResultObjBean<ReturnMoneyResultBean> result) {

                        showContentView();

                        // kyye arrives with every page response, so tvIntegral is rewritten on
                        // each load-more as well, showing the latest value.
                        bindingView.tvIntegral.setText(result.getResult().getKyye());

                        // Rows are appended, never replaced; only the pull-to-refresh path empties
                        // the adapter first.
                        adapter.addAll(result.getResult().getUser_list());

                        cPage++;
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);

                        // The error view is shown only when the list is empty, such as when the
                        // first page fails. If page 3 fails, pages 1 and 2 stay visible and cPage
                        // stays at 3, so the next load-more retries it.
                        if (adapter.getData().isEmpty()){

                            showError();
                        }
                    }
                });

        addSubscription(subscription);
    }
}
