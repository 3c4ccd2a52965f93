/*
 * Shows a banner above a two-column grid of goods, all from a single paged request that takes a
 * sort field, a direction and a page. Three header tabs pick the field, and tapping the active tab
 * again flips the direction. Each tap starts autoRefresh, whose listener sets the page to 1,
 * clears the adapter and loads again. Load-more moves the page forward, and a failed load moves it
 * back. Tapping an item opens its detail screen by goods id.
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

public class ZpRmActivity extends BaseActivity<ActivityZpRmBinding> {

    //1-时间、2-销量、3-价格
    private int searchType = 1;
    //1-升序、2-降序
    private int sortType = 1;
    private int page = 1;

    /**
     * Arrow icons shown on the selected tab for up or down; their bounds are set in initData,
     * since setCompoundDrawables draws a drawable using only the bounds it already has.
     */
    private Drawable drawableUp = null;
    private Drawable drawableDown = null;

    private ZpRmAdapter adapter = null;

    /**
     * The banner list now shown; its size is checked against each response to decide whether the
     * banner needs updating.
     */
    private List<BannerData> bannerDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData creates the adapter before initEvent sets its item click listener, and the Time
        // tab starts selected with the up arrow to match searchType 1 and sortType 1.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zp_rm);
        initViews();
        initData();
        initEvent();
        bindingView.searchStatus.tvTime.setSelected(true);
        bindingView.searchStatus.tvTime.setCompoundDrawables(null, null, drawableUp, null);
        loadData();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        loadData();
    }

    private void initViews() {
        setTitleText("正品热卖");
        bindingView.listContent.setLayoutManager(new GridLayoutManager(mContext, 2));
        bindingView.banner.setImageLoader(new BannerImageLoader());
    }

    private void initData() {
        adapter = new ZpRmAdapter();
        bindingView.listContent.setAdapter(adapter);

        drawableUp = ResourceUtils.getDrawable(R.drawable.ic_fl_up);
        drawableDown = ResourceUtils.getDrawable(R.drawable.ic_fl_down);
        drawableUp.setBounds(0, 0, drawableUp.getIntrinsicWidth(), drawableUp.getMinimumHeight());
        drawableDown.setBounds(0, 0, drawableDown.getIntrinsicWidth(), drawableDown.getMinimumHeight());
    }

    private void initEvent() {
        bindingView.refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page moves forward before the request is made (a failure takes it back);
                // refresh sets it back to 1.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // Cleared first because loadData appends, and page 1 would otherwise be added
                // after the old list.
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



    /*
     *  搜索切换
     * */
    public void onSearchStatusClick(View view) {
        // Turns the tapped tab into its field number, and setCxtype also sets the direction.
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
            default:
                break;
        }

        // Every tab is cleared, then only the tapped one gets the arrow for the direction just
        // chosen.
        bindingView.searchStatus.tvTime.setSelected(false);
        bindingView.searchStatus.tvPrice.setSelected(false);
        bindingView.searchStatus.tvSalesNum.setSelected(false);
        bindingView.searchStatus.tvTime.setCompoundDrawables(null, null, null, null);
        bindingView.searchStatus.tvPrice.setCompoundDrawables(null, null, null, null);
        bindingView.searchStatus.tvSalesNum.setCompoundDrawables(null, null, null, null);

        if (sortType == 1) {
            ((TextView) view).setCompoundDrawables(null, null, drawableUp, null);
        } else if (sortType == 2) {
            ((TextView) view).setCompoundDrawables(null, null, drawableDown, null);
        }
        view.setSelected(true);

        // autoRefresh shows the refresh header and runs the onRefresh listener, which resets the
        // page and clears the list before loading with the new sort.
        bindingView.refresh.autoRefresh();
    }

    /**
     * Tapping the active field flips 1 to 2 or 2 to 1 via 3 - sortType, and a new field starts
     * ascending; e.g. Price tapped twice gives searchType 3 with sortType 1, then sortType 2.
     */
    private void setCxtype(int cxtype) {
        if (cxtype == searchType) {
            sortType = 3 - sortType;
        } else {
            sortType = 1;
        }
        searchType = cxtype;
    }

    /*
     * 加载数据
     * */
    private void loadData() {
        // One call returns both the banner list and the goods for the given page.
        Subscription subscription = HttpClient.Builder.getZgServer().zprm(searchType, sortType, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<ZpRmBean>(bindingView.refresh) {
                    @Override
                    public void handleSuccess(ResultObjBean<ZpRmBean> result) {
                        //banner
                        if (bannerDatas.size() != result.getResult().getLbt().size()) {
                            bannerDatas.clear();
                            bannerDatas.addAll(result.getResult().getLbt());
                            bindingView.banner.update(bannerDatas);
                        }
                        //广告商品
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
                        // The error view appears only when nothing is loaded, so a failed
                        // load-more keeps the current list on screen.
                        if (adapter.getData().isEmpty()) {
                            showError();
                        }
                    }

                });
        addSubscription(subscription);
    }
}
