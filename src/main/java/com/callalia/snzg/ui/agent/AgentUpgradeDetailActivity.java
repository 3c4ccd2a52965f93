/*
 * Lists the user's upgrade detail records fetched from the server. initViews attaches an empty
 * adapter first, so loadDetail, which runs at creation and again on each refresh, can fill it when
 * the response arrives. A failed request switches to the error view only when no rows have been
 * loaded yet.
 */
package com.callalia.snzg.ui.agent;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.AgentUpgradeDetailAdapter;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityAgentUpgradeDetailBinding;
import com.callalia.snzg.entity.ResultListBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyListSubscriber;
import com.callalia.snzg.http.UserInfo;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AgentUpgradeDetailActivity extends BaseActivity<ActivityAgentUpgradeDetailBinding> {

    private AgentUpgradeDetailAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_upgrade_detail);
        initViews();
        loadDetail();
    }

    /**
     * The base class triggers this refresh, and here it just sends the request again.
     */
    @Override
    protected void onRefresh() {
        super.onRefresh();
        loadDetail();
    }

    /**
     * Must run before loadDetail, because the callbacks use the adapter field created here.
     */
    private void initViews() {
        setTitleText("升级明细");
        bindingView.listContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AgentUpgradeDetailAdapter();
        bindingView.listContent.setAdapter(adapter);
    }

    private void loadDetail() {
        Subscription subscription = HttpClient.Builder.getZgServer().advanceIntegralFlow(UserInfo.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyListSubscriber<String>() {
                    @Override
                    public void handleSuccess(ResultListBean<String> result) {
                        // The content view is shown before the rows are added, so the list becomes
                        // visible as it fills.
                        showContentView();
                        // addAll adds the new rows to those already in the adapter.
                        adapter.addAll(result.getResult());
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        // Rows from an earlier successful load stay on screen; the error view
                        // appears only when the list has never been filled.
                        if (adapter.getData().isEmpty())
                            showError();
                    }
                });
        addSubscription(subscription);
    }
}
