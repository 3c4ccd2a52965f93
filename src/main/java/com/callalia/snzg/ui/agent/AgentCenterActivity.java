/*
 * Shows the agent center screen: the user's avatar, a value fetched from the server into one text
 * view, and two tabbed pages of cost details held in a view pager. onCreate builds the views once,
 * and onResume fetches the server value again on every resume, so the text stays current after
 * returning from the screens this one opens. The two buttons open the join-agent screen and the
 * upgrade-detail screen.
 */
package com.callalia.snzg.ui.agent;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.MyFragmentPagerAdapter;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityAgentCenterBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ui.me.JoinAgentAcitivity;
import com.callalia.snzg.utils.ImageLoadUitls;
import com.vondear.rxtools.RxActivityTool;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AgentCenterActivity extends BaseActivity<ActivityAgentCenterBinding> {

    /**
     * Fragments and their tab titles are paired by index, so an entry added to one list needs a
     * matching entry at the same position in the other.
     */
    private List<Fragment> fragmentList = new ArrayList<>(2);
    private List<String> titleList = new ArrayList<>(2);
    private MyFragmentPagerAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_center);
        // Content is shown before any request finishes, so the tabs and avatar appear even if the
        // later fetch fails.
        showContentView();
        ImageLoadUitls.loadHeaderImage(bindingView.civPhoto, UserInfo.getHeadPic());
        initViews();
    }

    private void initViews() {
        setTitleText("代理商中心");
        // Titles are added in the same order as the fragments below, so title 0 labels page 0 and
        // title 1 labels page 1.
        titleList.add("本日消费");
        titleList.add("上月消费");
        fragmentList.add(AgentMoneyFragment.newInstance(null));
        fragmentList.add(AgentMoneyFragment.newInstance(null));
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        bindingView.viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter must
        // already be set on the pager.
        bindingView.tabBar.setupWithViewPager(bindingView.viewPager);
        bindingView.btLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxActivityTool.skipActivity(mContext, JoinAgentAcitivity.class);
            }
        });
        bindingView.btSjmx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxActivityTool.skipActivity(mContext, AgentUpgradeDetailActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this single call covers both the first load
        // and each reload after coming back.
        loadAgentData();
    }

    private void loadAgentData() {
        // The request runs on the io scheduler, and its result is delivered on the main thread
        // because handleSuccess writes to a view.
        Subscription subscription = HttpClient.Builder.getZgServer().agentCenterInfo(UserInfo.getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObjSubscriber<String>() {
                    @Override
                    public void handleSuccess(ResultObjBean<String> result) {
                        bindingView.tvDpsy.setText(result.getResult().toString());
                        showContentView();
                    }
                });
        // The subscription is handed to the base class rather than kept here.
        addSubscription(subscription);
    }
}
