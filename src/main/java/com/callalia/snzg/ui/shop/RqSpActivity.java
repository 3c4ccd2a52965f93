/*
 * Shows a banner and a two-column grid of goods, fetched page by page from the rqsp endpoint and
 * sorted by one of three tabs. onCreate builds the views, the adapter and the arrow drawables,
 * wires the listeners, marks the time tab as selected with an up arrow and loads page 1.
 * searchType, sortType and page are state shared by every path. Tab taps change the first two
 * through setCxtype and then trigger a refresh, which resets page to 1 and clears the grid, while
 * load-more raises page. Each successful loadData appends the returned goods and replaces the
 * banner list when its size has changed.
 */
package com.callalia.snzg.ui.shop;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.ZpRmAdapter;
import com.callalia.snzg.base.baseadapter.OnItemClickListener;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityZpRmBinding;
import com.callalia.snzg.entity.BannerData;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.shop.GoodsBean;
import com.callalia.snzg.entity.shop.ZpRmBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.ui.shop.goodsinfo.GoodsInfoActivity;
import com.callalia.snzg.utils.BannerImageLoader;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.ResourceUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RqSpActivity extends BaseActivity<ActivityZpRmBinding> {

    private int searchType = 1;//1:时间，2:销量，3价格
    private int sortType = 1;//1:正序，2:倒叙
    /**
     * Starts at 1. Load-more raises it before loading, pull-to-refresh resets it to 1, and a
     * failed load-more lowers it again.
     */
    private int page = 1;//页数

    //向上箭头
    private Drawable drawableUp = null;
    //向下箭头
    private Drawable drawableDown = null;

    private ZpRmAdapter adapter = null;

    private List<BannerData> bannerDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zp_rm);
        initViews();
        initData();
        initEvent();

        // Matches the initial searchType 1 and sortType 1, so the first load and the highlighted
        // tab agree. It needs initData to have created drawableUp first.
        bindingView.searchStatus.tvTime.setSelected(true);
        bindingView.searchStatus.tvTime.setCompoundDrawables(null, null, drawableUp, null);
        loadData();
    }

    /**
     * Reloads the current page without clearing the adapter, so the response is appended to
     * whatever the grid already holds.
     */
    @Override
    protected void onRefresh() {
        super.onRefresh();
        loadData();
    }

    private void initViews() {
        setTitleText("人气商品");
        bindingView.listContent.setLayoutManager(new GridLayoutManager(mContext, 2));
        bindingView.banner.setImageLoader(new BannerImageLoader());
    }

    private void initData() {
        adapter = new ZpRmAdapter();
        bindingView.listContent.setAdapter(adapter);
        drawableUp = ResourceUtils.getDrawable(R.drawable.ic_fl_up);
        drawableDown = ResourceUtils.getDrawable(R.drawable.ic_fl_down);
        // setCompoundDrawables draws nothing unless bounds are set. The width comes from the
        // intrinsic width and the height from the minimum height.
        drawableUp.setBounds(0, 0, drawableUp.getIntrinsicWidth(), drawableUp.getMinimumHeight());
        drawableDown.setBounds(0, 0, drawableDown.getIntrinsicWidth(), drawableDown.getMinimumHeight());
    }

    private void initEvent() {
        bindingView.refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh starts over at page 1 with an empty grid, so new results are not
                // appended after the old ones.
                page = 1;
                adapter.clear();
                loadData();
            }
        });

        bindingView.searchStatus.tvTime.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onSearchStatusClick(bindingView.searchStatus.tvTime);
            }
        });
        bindingView.searchStatus.tvSalesNum.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onSearchStatusClick(bindingView.searchStatus.tvSalesNum);
            }
        });
        bindingView.searchStatus.tvPrice.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onSearchStatusClick(bindingView.searchStatus.tvPrice);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener<GoodsBean>() {
            @Override
            public void onClick(GoodsBean goodsBean, int position) {
                GoodsInfoActivity.startActivity(mContext, goodsBean.getGoods_id());
            }
        });
    }

    /**
     * 搜索tab点击事件
     */
    public void onSearchStatusClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                setCxtype(1);
                break;
            case R.id.tv_sales_num:
                setCxtype(2);
                break;
            case R.id.tv_price:
                setCxtype(3);
                break;
        }
        // All three tabs lose their selection and arrow, so afterwards only the tapped tab shows
        // state.
        bindingView.searchStatus.tvTime.setSelected(false);
        bindingView.searchStatus.tvPrice.setSelected(false);
        bindingView.searchStatus.tvSalesNum.setSelected(false);

        bindingView.searchStatus.tvTime.setCompoundDrawables(null, null, null, null);
        bindingView.searchStatus.tvPrice.setCompoundDrawables(null, null, null, null);
        bindingView.searchStatus.tvSalesNum.setCompoundDrawables(null, null, null, null);

        // setCxtype has already updated sortType above, so the arrow shows the new direction.
        if (sortType == 1) {
            ((TextView) view).setCompoundDrawables(null, null, drawableUp, null);
        } else if (sortType == 2) {
            ((TextView) view).setCompoundDrawables(null, null, drawableDown, null);
        }
        view.setSelected(true);

        // autoRefresh sends the layout into its refresh listener, which resets page, clears the
        // grid and loads with the new searchType and sortType.
        bindingView.refresh.autoRefresh();
    }

    //设置排序类型
    //1:时间，2:销量，3价格
    private void setCxtype(int cxtype) {
        // Example: with time selected (searchType 1, sortType 1), tapping price sets sortType 1
        // and searchType 3. Tapping price again gives sortType 3 - 1 = 2, and a third tap gives 3
        // - 2 = 1.
        if (cxtype == searchType) {//相同类型切换排序形式
            sortType = 3 - sortType;
        } else {//第一次是正序
            sortType = 1;
        }
        searchType = cxtype;
    }

    private void loadData() {
        Subscription subscription = HttpClient.Builder.getZgServer()
                .rqsp(searchType, sortType, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<ZpRmBean>(bindingView.refresh) {
                    @Override
                    public void handleSuccess(ResultObjBean<ZpRmBean> result) {
                        //刷新banner
                        if (bannerDatas.size() != result.getResult().getLbt().size()) {
                            // The banner is rebuilt only when the count differs, so a page that
                            // returns the same number of banner entries leaves it as it is.
                            bannerDatas.clear();
                            bannerDatas.addAll(result.getResult().getLbt());
                            bindingView.banner.update(bannerDatas);
                        }
                        //刷新列表
                        adapter.addAll(result.getResult().getGoods_jp());
                        showContentView();
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        // A failed load-more takes its page back, so the next pull asks for it
                        // again.
                        if (page > 1) {
                            page--;
                        }
                        // The error view appears only when nothing has been loaded. If items are
                        // already in the grid, a failure keeps them visible.
                        if (adapter.getData().isEmpty()) {
                            showError();
                        }
                    }
                });
        addSubscription(subscription);
    }
}
