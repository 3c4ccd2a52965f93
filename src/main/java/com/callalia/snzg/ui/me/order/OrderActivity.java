/*
 * Hosts a tabbed pager of eight order lists, one OrderFragment for each status 0 to 7. Each tab
 * title is matched to its fragment by list position.
 */
package com.callalia.snzg.ui.me.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.MyFragmentPagerAdapter;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityOrderBinding;
import com.callalia.snzg.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class OrderActivity extends BaseActivity<ActivityOrderBinding> {
    /**
     * fragmentList and titles are paired by index, so a fragment added here needs a title at the
     * same position.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        initViews();
        initData();
        showContentView();
    }

    private void initViews() {
        setTitleText("我的订单");
        bindingView.psts.setTextColor(ResourceUtils.getColor(R.color.textColor2));
        bindingView.psts.setTextColorHot(ResourceUtils.getColor(R.color.red));
        bindingView.psts.setTextSize(14);
    }

    private void initData() {
        // Status numbers equal the list positions, so a value posted over RxBus to refresh a
        // status is also that tab's index.
        fragmentList.add(OrderFragment.newInstance(0));
        fragmentList.add(OrderFragment.newInstance(1));
        fragmentList.add(OrderFragment.newInstance(2));
        fragmentList.add(OrderFragment.newInstance(3));
        fragmentList.add(OrderFragment.newInstance(4));
        fragmentList.add(OrderFragment.newInstance(5));
        fragmentList.add(OrderFragment.newInstance(6));
        fragmentList.add(OrderFragment.newInstance(7));
        titles.add("全部");
        titles.add("待付款");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("待评价");
        titles.add("完成");
        titles.add("售后");
        titles.add("已作废");
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        bindingView.viewPager.setAdapter(adapter);
        // The strip is bound only after the pager has its adapter, so the pages already exist when
        // it attaches.
        bindingView.psts.setViewPager(bindingView.viewPager);
    }
}
