/*
 * Shows the latest news-flash articles as a list that grows only through load-more, because
 * pull-to-refresh is switched off. Each successful response appends its items and moves page
 * forward, so the next load-more or retry asks for the following page. A failed request leaves
 * page where it was. Tapping an item opens its article in the in-app web screen, with the article
 * id appended to the detail address.
 */
package com.callalia.snzg.ui.near;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.MessageDataAdapter;
import com.callalia.snzg.base.baseadapter.OnItemClickListener;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityTxInfoBinding;
import com.callalia.snzg.entity.ResultListBean;
import com.callalia.snzg.entity.me.MessageData;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyListSubscriber;
import com.callalia.snzg.ui.shop.WebToolsActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KuaiBaoActivity extends BaseActivity<ActivityTxInfoBinding> {

    /**
     * Next page to request. It advances only after a success, so a failure is followed by a
     * request for the same page.
     */
    private int page = 1;
    private MessageDataAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tx_info);
        initViews();
        initData();
        initEvent();
        loadMessageData();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // Fetches the current page and appends it. The adapter is not cleared and page is not
        // reset.
        loadMessageData();
    }

    private void initViews() {
        setTitleText("最新快报");
        // Only load-more stays enabled on the refresh layout, so its listener in initEvent is the
        // only paging trigger.
        bindingView.refresh.setEnableRefresh(false);
    }

    private void initData() {
        adapter = new MessageDataAdapter();
        bindingView.listContent.setLayoutManager(new LinearLayoutManager(mContext));
        bindingView.listContent.setAdapter(adapter);
    }

    private void initEvent() {
        bindingView.refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadMessageData();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener<MessageData>() {
            @Override
            public void onClick(MessageData messageData, int position) {
                WebToolsActivity.startWebActivity(mContext,messageData.getTitle(),"https://www.shop.example/index.php/Mobile/user/newsdetail/article_id/"+messageData.getArticle_id());
            }
        });
    }

    private void loadMessageData() {
        Subscription subscription = HttpClient.Builder.getZgServer().kuaiBao(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyListSubscriber<MessageData>(bindingView.refresh) {
                    @Override
                    public void handleSuccess(ResultListBean<MessageData> resultListBean) {
                        // Incremented before the items are added, so page always names the page
                        // after the last one received.
                        page++;
                        adapter.addAll(resultListBean.getResult());
                        showContentView();
                    }
                });
        addSubscription(subscription);
    }
}
