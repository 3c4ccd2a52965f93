/*
 * Shows a two-pane category browser: a list of top-level categories beside a vertical pager
 * holding one GoodsCategoryFragment for each category. Both panes are built from the same
 * goodsCategoryLeft response in the same order, so list row i and pager page i are the same
 * category. Selection is kept in step both ways: tapping a row moves the pager without animation,
 * and changing page updates the row highlight. onRefresh simply repeats the category request.
 */
package com.callalia.snzg.ui.shop;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.GoodsCategoryAdapter;
import com.callalia.snzg.adapter.MyFragmentPagerAdapter;
import com.callalia.snzg.base.baseadapter.OnItemClickListener;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityGoodsCategoryBinding;
import com.callalia.snzg.entity.ResultListBean;
import com.callalia.snzg.entity.shop.GoodsCategoryLeft;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyListSubscriber;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsCategoryActivity extends BaseActivity<ActivityGoodsCategoryBinding> {

    private GoodsCategoryAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_category);
        initViews();
        initData();
        initEvent();
        loadCategoryLeft();
    }

    /**
     * Refresh hook from BaseActivity; it reissues the category request.
     */
    @Override
    protected void onRefresh() {
        super.onRefresh();
        loadCategoryLeft();
    }

    private void initViews() {
        setTitleText("全部分类");
        // Vertical paging is why each fragment's list decides when the pager may take over
        // vertical touches.
        bindingView.viewPager.setScrollMode(UltraViewPager.ScrollMode.VERTICAL);
        //-------列表-------
        bindingView.listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        adapter = new GoodsCategoryAdapter();
        bindingView.listContent.setAdapter(adapter);
    }

    private void initEvent() {
        adapter.setOnItemClickListener(new OnItemClickListener<GoodsCategoryLeft>() {
            @Override
            public void onClick(GoodsCategoryLeft goodsCategoryLeft, int position) {
                //切换到指定的fragment
                bindingView.viewPager.setCurrentItem(position, false);
                // The row highlight is set directly here as well as through the page listener.
                adapter.setSelPosition(position);
            }
        });
        bindingView.viewPager.setOnPageChangeListener(
                new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        adapter.setSelPosition(position);
                    }
                }
        );
    }

    private void loadCategoryLeft() {
        Subscription subscription = HttpClient.Builder.getZgServer().goodsCategoryLeft()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyListSubscriber<GoodsCategoryLeft>() {
                    @Override
                    public void handleSuccess(ResultListBean<GoodsCategoryLeft> result) {
                        // The same result fills the list and the pages below, so their indexes
                        // line up.
                        adapter.addAll(result.getResult());

                        List<Fragment> fragmentList = new ArrayList<>();
                        // One fragment per category, in the order of the response.
                        for (int i = 0; i < result.getResult().size(); i++) {
                            fragmentList.add(GoodsCategoryFragment.newInstance(result.getResult().get(i)));
                        }
                        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(
                                getSupportFragmentManager(), fragmentList);
                        // A new pager adapter is built on each success, replacing any earlier one.
                        bindingView.viewPager.setAdapter(myFragmentPagerAdapter);
                        showContentView();
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        // The error screen appears only when nothing has loaded yet; if categories
                        // are already on screen, a failure leaves them in place.
                        if (adapter.getData().isEmpty())
                            showError();
                    }
                });
        addSubscription(subscription);
    }
}
