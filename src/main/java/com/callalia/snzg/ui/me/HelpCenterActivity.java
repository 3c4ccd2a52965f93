/*
 * Lists help articles for the current user and opens a tapped article in the in-app web page.
 * loadMessageData makes the gethelp request on onCreate and again on onRefresh. Its results are
 * added to a MessageDataAdapter shown in a vertical RecyclerView. initData must run before
 * initEvent and loadMessageData, since both use the adapter it creates.
 */
package com.callalia.snzg.ui.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.MessageDataAdapter;
import com.callalia.snzg.base.baseadapter.OnItemClickListener;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityMessageinfoBinding;
import com.callalia.snzg.entity.ResultListBean;
import com.callalia.snzg.entity.me.MessageData;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyListSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ui.shop.WebToolsActivity;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends BaseActivity<ActivityMessageinfoBinding> {

    private MessageDataAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messageinfo);

        initViews();
        initData();
        initEvent();
        // Called last, so the adapter and its click listener are in place before any data arrives.
        loadMessageData();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();

        loadMessageData();
    }

    private void initViews() {
        setTitleText("用户帮助");
    }

    private void initData() {
        adapter = new MessageDataAdapter();
        bindingView.listContent.setLayoutManager(new LinearLayoutManager(mContext));
        bindingView.listContent.setAdapter(adapter);
    }

    private void initEvent() {
        adapter.setOnItemClickListener(new OnItemClickListener<MessageData>() {
            @Override
            public void onClick(MessageData messageData, int position) {
                // The page title is the article title and the address ends with the article id, so
                // each item opens its own detail page.
                WebToolsActivity.startWebActivity(mContext, messageData.getTitle(),
                        "https://www.shop.example/index.php/Mobile/user/newsdetail/article_id/" + messageData.getArticle_id());
            }
        });
    }

    private void loadMessageData() {
        Subscription subscription1 = HttpClient.Builder.getZgServer().gethelp(UserInfo.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyListSubscriber<MessageData>() {
                    @Override
                    public void handleSuccess(ResultListBean<MessageData> resultListBean) {
                        // The content view is shown only on success; a failure calls showError
                        // instead.
                        showContentView();
                        // addAll adds the returned items to the adapter, and notifyDataSetChanged
                        // redraws the whole list.
                        adapter.addAll(resultListBean.getResult());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        showError();
                    }
                });
        addSubscription(subscription1);
    }
}
