/*
 * Lists the merchant's records from shopReturnDetail page by page, under a total passed in through
 * start(). loadDetail requests page cPage, appends the result and then advances cPage.
 * Pull-to-refresh empties the adapter and resets to page 1, while load-more continues from the
 * current page.
 */
package com.callalia.snzg.ui.shopcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.IntegralDetailAdapter;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityReturnIntegralBinding;
import com.callalia.snzg.entity.ResultListBean;
import com.callalia.snzg.entity.home.NoReturnIntegral;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyListSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopReturnIntegralActivity extends BaseActivity<ActivityReturnIntegralBinding> {
    private IntegralDetailAdapter adapter = null;
    /**
     * Page number for the next request. It begins at 1 and moves on only after a page loads, so a
     * failed request is retried with the same page.
     */
    private int cPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_integral);
        initViews();
        initData();
        initEvent();
        loadDetail();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // Loads cPage again and appends to the current rows without clearing them.
        loadDetail();
    }

    private void initViews() {
        setTitleText("已分红积分");
        // The header shows the text handed to start() unchanged.
        bindingView.tvIntegral.setText(getIntent().getStringExtra("data"));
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
                // The adapter is emptied before cPage returns to 1, otherwise page 1 would be
                // added below the previous rows.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                cPage = 1;
                loadDetail();
            }
        });
    }

    private void loadDetail() {
        Subscription sub = HttpClient.Builder.getZgServer().shopReturnDetail(UserInfo.getUserId(), cPage)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyListSubscriber<NoReturnIntegral>(bindingView.refresh) {
                    @Override
                    public void handleSuccess(ResultListBean<NoReturnIntegral> object) {
                        //显示内容
                        showContentView();
                        adapter.addAll(object.getResult());
                        cPage++;
                    }

                    @Override
                    public void handleFail(String data) {
                        super.handleFail(data);

                        // If rows are already listed, a failure keeps them visible; the error view
                        // appears only for an empty list.
                        if (adapter.getData().isEmpty()) {
                            showError();
                        }
                    }
                });
        addSubscription(sub);
    }

    /**
     * data becomes the header text; the rows themselves come from loadDetail.
     */
    public static void start(Context context,String data) {
        Intent starter = new Intent(context, ShopReturnIntegralActivity.class);
        starter.putExtra("data",data);
        context.startActivity(starter);
    }
}
