/*
 * Shows a paged list of txDetail records in a RecyclerView. cPage holds the next page to fetch.
 * loadDetail requests that page, appends its rows to the adapter, and advances cPage only on
 * success, so a failed page is requested again on the next load. Pull-to-refresh clears the
 * adapter and resets cPage to 1 before loading, while load-more simply calls loadDetail with the
 * current page.
 */
package com.callalia.snzg.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.TxDetailAdapter;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityTxInfoBinding;
import com.callalia.snzg.entity.ResultListBean;
import com.callalia.snzg.entity.home.TxData;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyListSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TxInfoActivity extends BaseActivity<ActivityTxInfoBinding> {

    private TxDetailAdapter adapter=null;
    /**
     * Next page number to request, starting at 1. For example, after pages 1 and 2 load it is 3.
     */
    private int cPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tx_info);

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

    private void initViews() {

        setTitleText("提现明细");

        bindingView.listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {

        // The adapter must exist before initEvent and loadDetail run, because both callbacks read
        // adapter.getData().
        adapter=new TxDetailAdapter();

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
                // The list is cleared before cPage is reset so that the reloaded page 1 rows
                // replace the old rows instead of being appended after them as duplicates.
                adapter.getData().clear();

                adapter.notifyDataSetChanged();

                cPage=1;

                loadDetail();
            }
        });
    }

    private void loadDetail() {

        Subscription subscription= HttpClient.Builder.getZgServer().txDetail(UserInfo.getUserId(),cPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyListSubscriber<TxData>(bindingView.refresh) {
                    @Override
                    public void handleSuccess(ResultListBean<TxData> result) {

                        showContentView();

                        adapter.addAll(result.getResult());

                        // Advanced only after rows arrive, so a failed request leaves cPage
                        // pointing at the page that still needs loading.
                        cPage++;
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);

                        // The error view replaces the list only when nothing has loaded yet; a
                        // failure on a later page keeps the rows already shown.
                        if (adapter.getData().isEmpty()){

                            showError();
                        }
                    }
                });

        addSubscription(subscription);
    }
}
