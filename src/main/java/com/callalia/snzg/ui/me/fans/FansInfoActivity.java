/*
 * Shows one fan's details. The fan id and type arrive as Intent extras written by start, and the
 * header is filled from a server response. Two consumption pages are added to the tabbed ViewPager
 * only after that response arrives. initViews builds the adapter with titles but no fragments, so
 * it must run before loadFansInfo, whose success handler uses that adapter.
 */
package com.callalia.snzg.ui.me.fans;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.MyFragmentPagerAdapter;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityFansInfoBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.me.FansInfoBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.utils.ImageLoadUitls;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FansInfoActivity extends BaseActivity<ActivityFansInfoBinding>{
    private List<Fragment> fragmentList = new ArrayList<>(2);
    private List<String> titleList = new ArrayList<>(2);

    private String fansId = null;
    private int type;
    private MyFragmentPagerAdapter adapter = null;


    /**
     * The extra keys "fansId" and "type" must match the keys read in onCreate.
     */
    public static void start(Context context, String fansId, int type){
        Intent starter = new Intent(context, FansInfoActivity.class);
        starter.putExtra("fansId", fansId);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fans_info);
        fansId = getIntent().getStringExtra("fansId");
        // A missing type extra reads as 0.
        type = getIntent().getIntExtra("type", 0);
        initViews();
        loadFansInfo();
    }

    private void initViews() {
        setTitleText("粉丝详情");

        titleList.add("本日消费");
        titleList.add("上月消费");


        // The adapter is built with two titles and a still-empty fragmentList; the pages are
        // filled in later, when loadFansInfo succeeds.
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        bindingView.viewPager.setAdapter(adapter);
        bindingView.tabBar.setupWithViewPager(bindingView.viewPager);
    }




    private void loadFansInfo(){
        Subscription sub1 = HttpClient.Builder.getZgServer().fansInfo(UserInfo.getUserId(), fansId, type)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new MyObjSubscriber<FansInfoBean>() {

            @Override
            public void handleSuccess(ResultObjBean<FansInfoBean> result) {
                ImageLoadUitls.loadHeaderImage(bindingView.civPhoto, result.getResult().getHead_pic());
                bindingView.tvNickname.setText(result.getResult().getNickname());
                // Level name and icon come from this fan's own fields through the UserInfo
                // overloads, not from the signed-in user.
                bindingView.tvVip.setText(UserInfo.getMemberLevelName(result.getResult().getUser_type1()));
                ImageLoadUitls.loadImage(bindingView.ivVip, UserInfo.getMemberLevelIcon(result.getResult().getMember_level()));

                // Fragments are added in titleList order, so the first list sits under 本日消费 and
                // the second under 上月消费.
                fragmentList.add(FansInfoDetailFragment.newInstance(result.getResult().getYestoday_list()));
                fragmentList.add(FansInfoDetailFragment.newInstance(result.getResult().getYesMon_list()));

                // The pager is notified only after both fragments are in the list, and the content
                // view is shown only on success.
                adapter.notifyDataSetChanged();
                showContentView();
            }
        });
        addSubscription(sub1);
    }
}
