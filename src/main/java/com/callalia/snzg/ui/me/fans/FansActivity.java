/*
 * Shows the signed-in user's fans page: a header filled from UserInfo, a three-page ViewPager of
 * FansListFragment instances each paired with one RadioButton, and a total fan count fetched from
 * the server. onCreate builds the header, then the pages and buttons, then the listeners that keep
 * pager and buttons in step, and last starts the count request.
 */
package com.callalia.snzg.ui.me.fans;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.MyFragmentPagerAdapter;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityFansBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.me.FansCountBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.utils.ImageLoadUitls;
import com.callalia.snzg.utils.PerfectClickListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FansActivity extends BaseActivity<ActivityFansBinding>{
    /**
     * Pages and buttons match by index: page 0 holds type 3 and goes with rbtn1, page 1 holds type
     * 2 with rbtn2, and page 2 holds type 1 with rbtn3.
     */
    private List<Fragment> fragmentList = new ArrayList<>(4);
    private List<RadioButton> radioButtonList = new ArrayList<>(4);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);
        initViews();
        // initData must run before initEvent, because initEvent loops over radioButtonList; run
        // first, the list would be empty and no button would get a click listener.
        initData();
        initEvent();

        loadFansCount();
    }

    private void initViews() {
        setTitleText("粉丝");

        ImageLoadUitls.loadHeaderImage(bindingView.civPhoto, UserInfo.getHeadPic());
        bindingView.tvNickname.setText(UserInfo.getNickName());
        bindingView.tvVip.setText(UserInfo.getMemberLevelName());
        ImageLoadUitls.loadImage(bindingView.ivVip, UserInfo.getMemberLevelIcon());

        showContentView();
    }


    private void initData() {
        fragmentList.add(FansListFragment.newInstance(3));
        fragmentList.add(FansListFragment.newInstance(2));
        fragmentList.add(FansListFragment.newInstance(1));

        radioButtonList.add(bindingView.rbtn1);
        radioButtonList.add(bindingView.rbtn2);
        radioButtonList.add(bindingView.rbtn3);

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        bindingView.viewPager.setAdapter(adapter);
    }

    private void initEvent() {
        bindingView.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The button is found by page position, so swiping to page 1 checks rbtn2; this
                // relies on both lists having the same length and order.
                radioButtonList.get(position).setChecked(true);
            }
        });

        for (int i = 0; i <radioButtonList.size() ; i++) {
            // The loop index is copied to a final local because the anonymous listener can only
            // capture final values; clicking rbtn3 (index 2) shows page 2.
            final int finalI = i;
            radioButtonList.get(finalI).setOnClickListener(new PerfectClickListener(){
                @Override
                protected void onNoDoubleClick(View v) {
                    bindingView.viewPager.setCurrentItem(finalI);
                }
            });
        }
    }


    /**
     * 粉丝总数
     */
    private void loadFansCount(){
        Subscription subscription1 = HttpClient.Builder.getZgServer().fansCount(UserInfo.getUserId())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new MyObjSubscriber<FansCountBean>() {
                    @Override
                    public void handleSuccess(ResultObjBean<FansCountBean> result) {
                        // A count of 12 is shown as 我的粉丝：12（人）.
                        bindingView.tvFansNum.setText(new StringBuilder("我的粉丝：").append(result.getResult().getCount()).append("（人）"));
                    }
                });
        // The subscription is handed to the base class through addSubscription rather than kept in
        // this class.
        addSubscription(subscription1);
    }
}
