/*
 * Home tab for nearby shops: a header built from city-level data plus a paged shop list. Both are
 * keyed by the current city, and the list also by the stored coordinates. On creation it sets up
 * the list, shows the known city or starts a location lookup, fetches the header data once and
 * asks for the first shop page. cCity, cPage and shopSubscription hold the list state. Choosing a
 * city in SelCityActivity, or finishing the location lookup, clears the adapter and reloads page
 * 1; load-more asks for cPage. Scrolling fades in the search bar's red background in proportion to
 * how far the list has moved.
 */
package com.callalia.snzg.ui.near;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.NearFragmentAdapter;
import com.callalia.snzg.base.ui.BaseFragment;
import com.callalia.snzg.constant.LocalConstant;
import com.callalia.snzg.databinding.FragmentNearBinding;
import com.callalia.snzg.entity.ResultListBean;
import com.callalia.snzg.entity.near.NearFragmentData;
import com.callalia.snzg.entity.near.ShopBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyListSubscriber;
import com.callalia.snzg.utils.BDMapLocalTool;
import com.callalia.snzg.utils.PerfectClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.vondear.rxtools.RxActivityTool;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NearFragment extends BaseFragment<FragmentNearBinding> {

    /**
     * Next page to ask for. It advances only when a page arrives, so a load-more after a failure
     * asks for the same page again.
     */
    private int cPage = 1;
    /**
     * City used by both requests. It is filled from LocalConstant.CITY when empty and replaced by
     * a picked or located city.
     */
    private String cCity = null;
    private NearFragmentAdapter adapter = null;
    /**
     * Kept so that a new list request can cancel the previous one before that one delivers.
     */
    private Subscription shopSubscription = null;

    @Override
    public int setContent() {
        return R.layout.fragment_near;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initEvent();
        // The two loads below read LocalConstant.CITY when they run, and send "" if it is still
        // empty; local() loads the list again once it has located the city.
        local();
        loadOnceData();
        loadNearShop(cPage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the skipActivityForResult call that opens SelCityActivity. Result
        // code 2 with data carries the chosen city in the "city" extra.
        if (requestCode == 1 && resultCode == 2 && data != null) {
            bindingView.tvCity.setText(data.getStringExtra("city"));
            // The adapter is cleared and cPage reset before loading, so page 1 of the new city
            // replaces the old rows instead of being appended to them.
            adapter.clear();
            cCity = data.getStringExtra("city");
            cPage = 1;
            loadNearShop(1);
        }
    }

    private void initViews() {
        // Only load-more is enabled, so the list grows page by page and is reset only when the
        // city changes.
        bindingView.refrensh.setEnableRefresh(false);
        bindingView.lySearch.setFocusableInTouchMode(true);
        bindingView.lySearch.requestFocus();
        adapter = new NearFragmentAdapter();
        bindingView.listBottom.setLayoutManager(new LinearLayoutManager(getActivity()));
        bindingView.listBottom.setAdapter(adapter);
    }

    private void initEvent() {
        bindingView.lySearch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxActivityTool.skipActivity(getActivity(), SearchShopActivity.class);
            }
        });

        bindingView.tvCity.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                RxActivityTool.skipActivityForResult(getActivity(), SelCityActivity.class, 1);
            }
        });

        bindingView.listBottom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recomputes the scroll offset on every scroll event and maps it to the bar's
                // background color.
                bindingView.lySearch.setBackgroundColor(getLySearchColor(getScollYDistance()));
            }
        });

        bindingView.refrensh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadNearShop(cPage);
            }
        });
    }

    private void loadNearShop(int page) {
        // Falls back to LocalConstant.CITY only while no city has been picked or located.
        if (TextUtils.isEmpty(cCity)) {
            cCity = LocalConstant.CITY;
        }
        // A page still loading for the list being replaced is dropped.
        if (shopSubscription != null) {
            shopSubscription.unsubscribe();
        }
        shopSubscription = HttpClient.Builder.getZgServer().getNearShop(TextUtils.isEmpty(cCity) ? "" : cCity, LocalConstant.LONGGITUDE, LocalConstant.LATITUDE, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyListSubscriber<ShopBean>(bindingView.refrensh) {
                    @Override
                    public void handleSuccess(ResultListBean<ShopBean> result) {
                        // cPage moves on only after the rows are appended, so it always names the
                        // page after the last one received.
                        adapter.addAll(result.getResult());
                        cPage++;
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                    }
                });
        addSubscription(shopSubscription);
    }

    private void loadOnceData() {
        if (TextUtils.isEmpty(cCity)) {
            cCity = LocalConstant.CITY;
        }
        Subscription subscription = HttpClient.Builder.getZgServer().getNearFragmentData(TextUtils.isEmpty(cCity) ? "" : cCity).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NearFragmentData>() {
                    @Override
                    public void call(NearFragmentData nearFragmentData) {
                        // Only status 1 updates the header; any other status leaves the header as
                        // it was.
                        if (nearFragmentData.getStatus() == 1) {
                            adapter.setNearFragmentData(nearFragmentData);
                        }
                    }
                });
        addSubscription(subscription);
    }

    private void local() {
        // A city already known from an earlier lookup is shown at once, and no new lookup starts.
        if (!TextUtils.isEmpty(LocalConstant.CITY)) {
            bindingView.tvCity.setText(LocalConstant.CITY);
        } else {
            bindingView.tvCity.setText("定位中");
            BDMapLocalTool bdMapLocalTool = new BDMapLocalTool();
            bdMapLocalTool.setBdMapLocalListener(new BDMapLocalTool.BdMapLocalListener() {
                @Override
                public void onFinish() {
                    // The list was first asked for before a city was known, so it is loaded again
                    // from page 1 for the located city, as a picked city is.
                    bindingView.tvCity.setText(LocalConstant.CITY);
                    adapter.clear();
                    cCity = LocalConstant.CITY;
                    cPage = 1;
                    loadNearShop(1);
                }
            });
            // The lookup finishes later through onFinish, after loadOnceData and the first
            // loadNearShop have already been sent.
            bdMapLocalTool.startLocal();
        }
    }


    /**
     * Maps a scroll offset to the search bar's color. At 0 the bar is hidden and transparent; up
     * to 300 the red fades in linearly; above 300 it is fully opaque. For move = 150, scale is 0.5
     * and alpha is (int) 127.5 = 127.
     */
    private int getLySearchColor(int move) {
        int color = 0;
        int moveMaxY = 300;
        if (move > 0 && move < moveMaxY) {
            bindingView.lySearch.setVisibility(View.VISIBLE);
            float scale = (float) Math.abs(move) / moveMaxY;
            int alpha = (int) (255.0f * scale);
            color = Color.argb(alpha, 232, 54, 50);
        } else if (move > moveMaxY) {
            bindingView.lySearch.setVisibility(View.VISIBLE);
            color = Color.argb(255, 232, 54, 50);
        } else if (move == 0) {
            bindingView.lySearch.setVisibility(View.INVISIBLE);
            color = Color.argb(0, 232, 54, 50);
        }
        return color;
    }

    /**
     * Estimates how far the list has scrolled by treating every item above the first visible one
     * as having that item's height. With position 2, height 100 and top -30, it returns 2*100 -
     * (-30) = 230.
     */
    public int getScollYDistance() {
        //通过LayoutManager找到当前显示的第一个条目的position
        LinearLayoutManager lm = (LinearLayoutManager) bindingView.listBottom.getLayoutManager();
        int position = lm.findFirstVisibleItemPosition();
        //找到该条目对应的view对象
        View firstVisiableChildView = lm.findViewByPosition(position);
        //获取该view的高度
        int itemHeight = firstVisiableChildView.getHeight();
        return position * itemHeight - firstVisiableChildView.getTop();
    }
}
