/*
 * Paged list of amount-detail records for the current user. onCreate sets up the list and adapter,
 * registers pull-to-refresh and load-more, and fetches the first page. Every fetch goes through
 * loadDetail, which requests page cPage and appends the rows to the adapter. cPage is shared
 * state: a successful load advances it, and a pull-to-refresh clears the adapter and resets it to
 * 1 before reloading. The base-class onRefresh only reloads the current page.
 */
package com.callalia.snzg.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.TotalMoneyDetailAdapter;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityMoneyDetailBinding;
import com.callalia.snzg.entity.ResultListBean;
import com.callalia.snzg.entity.home.ToalAmountMoney;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyListSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MoneyDetailActivity extends BaseActivity<ActivityMoneyDetailBinding> {
    private TotalMoneyDetailAdapter adapter=null;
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
        loadDetail();
    }

    private void initViews(){
        setTitleText("金额明细");
        bindingView.listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData(){
        adapter=new TotalMoneyDetailAdapter();
        bindingView.listContent.setAdapter(adapter);
    }

    private void initEvent(){
        bindingView.refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadDetail();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is emptied and the page counter reset before the request. Otherwise the
                // reload would append page N+1 to the old rows instead of starting again from page
                // 1.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                cPage=1;
                loadDetail();
            }
        });
    }
    /**
     * Next page to request, starting at 1. It only moves forward after a successful response, so a
     * failed load retries the same page.
     */
    private int cPage=1;
    private void loadDetail() {
        Subscription subscription=HttpClient.Builder.getZgServer().amountDetail(UserInfo.getUserId(),cPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyListSubscriber<ToalAmountMoney>(bindingView.refresh){
                    @Override
                    public void handleSuccess(ResultListBean<ToalAmountMoney> result) {

                        showContentView();
                        adapter.addAll(result.getResult());
                        // For example, after pages 1 and 2 load, cPage is 3 and the next load-more
                        // asks for page 3.
                        cPage++;
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        // The error view replaces the list only when nothing has loaded yet, so a
                        // failed load-more keeps the existing rows visible.
                        if(adapter.getData().isEmpty()){
                            showError();
                        }
                    }
                });
        addSubscription(subscription);
    }
}
