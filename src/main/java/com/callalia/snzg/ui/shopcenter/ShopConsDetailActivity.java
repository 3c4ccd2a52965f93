/*
 * Lists the logged-in user's shop consumption records one page at a time. cPage is sent with each
 * request, and each successful page is appended to the adapter before cPage moves on, so the next
 * load-more asks for the following page. Pull-to-refresh clears the list and resets cPage to 1
 * before loading again. A failed load shows the error view only when nothing is listed yet, so a
 * failed load-more keeps the rows already shown.
 */
package com.callalia.snzg.ui.shopcenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.ShopConsDetailAdapter;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityMoneyDetailBinding;
import com.callalia.snzg.entity.ResultListBean;
import com.callalia.snzg.entity.shopcenter.ShopConsInfoBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyListSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopConsDetailActivity extends BaseActivity<ActivityMoneyDetailBinding> {

    private ShopConsDetailAdapter adapter = null;
    /**
     * This is the next page to request. Only a successful response advances it, so a failed page
     * is requested again on the next load.
     */
    private int cPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_detail);
        initViews();
        initData();
        initEvent();
        loadDetail();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // Unlike pull-to-refresh, this does not reset cPage or clear the list, so it requests
        // whatever page comes next.
        loadDetail();
    }

    private void initViews() {
        setTitleText("消费明细");
        bindingView.listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        adapter = new ShopConsDetailAdapter();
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
                // The list is cleared and the page reset before loading, so page 1 is not appended
                // after the old rows.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                cPage = 1;
                loadDetail();
            }
        });
    }

    private void loadDetail() {
        Subscription subscription = HttpClient.Builder.getZgServer().shopConsDetail(UserInfo.getUserId(),cPage)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyListSubscriber<ShopConsInfoBean>(bindingView.refresh) {
                    @Override
                    public void handleSuccess(ResultListBean<ShopConsInfoBean> result) {
                        showContentView();
                        adapter.addAll(result.getResult());
                        // For example, after pages 1 and 2 load successfully, cPage is 3.
                        cPage++;
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        // Rows already listed stay visible after a failed load-more, and the error
                        // view appears only when the list is empty.
                        if (adapter.getData().isEmpty()) showError();
                    }
                });
        addSubscription(subscription);
    }
}
