/*
 * Shows one shop's goods in a two-column grid, paged and sorted by a bar with three options: time,
 * sales count and price. The refresh layout drives every request. A refresh resets to the first
 * page and clears the grid, and a load-more fetches the next page. Each sort click changes the
 * criteria and then triggers a refresh. searchType and sortType hold the sort state, and each
 * request sends them with the shop id and page. Clicking the active option again flips between
 * ascending and descending, and switching to another option starts at ascending.
 */
package com.callalia.snzg.ui.near.shopinfo;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.GuessYouLike;
import com.callalia.snzg.base.baseadapter.OnItemClickListener;
import com.callalia.snzg.base.ui.BaseFragment;
import com.callalia.snzg.databinding.FragmentShopGoodsBinding;
import com.callalia.snzg.entity.ResultListBean;
import com.callalia.snzg.entity.shop.GoodsBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyListSubscriber;
import com.callalia.snzg.ui.shop.goodsinfo.GoodsInfoActivity;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.ResourceUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopGoodsFragment extends BaseFragment<FragmentShopGoodsBinding> {

    /**
     * Sort criterion codes, passed to the server as searchType.
     */
    private static final int SORT_BY_TIME = 1;
    private static final int SORT_BY_SALES_NUM = 2;
    private static final int SORT_BY_PRICE = 3;

    /**
     * Direction codes; setCxtype relies on their sum of 3 to flip one into the other.
     */
    private static final int SORT_ASC = 1;
    private static final int SORT_DESC = 2;

    private int searchType = SORT_BY_TIME;  //搜索类型
    private int sortType = SORT_ASC;    //升降序

    /**
     * The page number is 1-based. A refresh resets it to 1, and each load-more increments it
     * before the request and takes it back if the request fails.
     */
    private int page = 1;

    private Drawable drawableUp = null;
    private Drawable drawableDown = null;

    /**
     * Read from the "shopUserId" argument that newInstance sets; sent with every page request.
     */
    private String shopUserId = null;

    private GuessYouLike adapter = null;

    @Override
    public int setContent() {
        return R.layout.fragment_shop_goods;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        shopUserId = getArguments().getString("shopUserId");
        initViews();
        initData();
        initEvent();
        // Marks time as selected with an up arrow to match the default SORT_BY_TIME and SORT_ASC
        // state; autoRefresh then fires onRefresh for the first page.
        bindingView.searchStatus.tvTime.setSelected(true);
        bindingView.searchStatus.tvTime.setCompoundDrawables(null, null, drawableUp, null);
        bindingView.refresh.autoRefresh();

    }

    public static ShopGoodsFragment newInstance(String shopUserId) {
        
        Bundle args = new Bundle();
        args.putString("shopUserId", shopUserId);
        ShopGoodsFragment fragment = new ShopGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews() {
        showContentView();
        bindingView.listContent.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }

    private void initData() {
        adapter = new GuessYouLike();
        bindingView.listContent.setAdapter(adapter);
        drawableUp = ResourceUtils.getDrawable(R.drawable.ic_fl_up);
        drawableDown = ResourceUtils.getDrawable(R.drawable.ic_fl_down);
        // setCompoundDrawables draws a drawable only if its bounds are already set, so the bounds
        // are fixed here once and reused on every sort click.
        drawableUp.setBounds(0, 0, drawableUp.getIntrinsicWidth(), drawableUp.getMinimumHeight());
        drawableDown.setBounds(0, 0, drawableDown.getIntrinsicWidth(), drawableDown.getMinimumHeight());

    }

    private void initEvent() {
        bindingView.refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request so that the failure handler can decrement it and
                // the next load-more retries the same page.
                page++;
                loadDataList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // Clears the grid before loading so that page 1 replaces the old items instead of
                // being appended to them.
                adapter.clear();
                loadDataList();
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
                GoodsInfoActivity.startActivity(getActivity(), goodsBean.getGoods_id());
            }
        });
    }


    /**
     * Applies the new criterion first so that sortType is current when the arrow is chosen, then
     * resets all three labels and marks only the clicked one. autoRefresh reloads from page 1 with
     * the new parameters.
     */
    public void onSearchStatusClick(View view) {
        switch (view.getId()) {
            case R.id.tv_price:
                setCxtype(SORT_BY_PRICE);
                break;
            case R.id.tv_time:
                setCxtype(SORT_BY_TIME);
                break;
            case R.id.tv_sales_num:
                setCxtype(SORT_BY_SALES_NUM);
                break;
        }

        bindingView.searchStatus.tvTime.setSelected(false);
        bindingView.searchStatus.tvPrice.setSelected(false);
        bindingView.searchStatus.tvSalesNum.setSelected(false);
        bindingView.searchStatus.tvTime.setCompoundDrawables(null, null, null, null);
        bindingView.searchStatus.tvPrice.setCompoundDrawables(null, null, null, null);
        bindingView.searchStatus.tvSalesNum.setCompoundDrawables(null, null, null, null);

        // After setCxtype, sortType can only be 1 or 2, so exactly one branch sets the arrow.
        if (sortType == SORT_ASC) {
            ((TextView) view).setCompoundDrawables(null, null, drawableUp, null);
        } else if (sortType == SORT_DESC) {
            ((TextView) view).setCompoundDrawables(null, null, drawableDown, null);
        }

        view.setSelected(true);

        bindingView.refresh.autoRefresh();
    }

    /**
     * 修改搜索条件
     *
     * @param cxtype
     */
    private void setCxtype(int cxtype) {
        if (cxtype == searchType) {
            //排序类型取反
            sortType = SORT_ASC + SORT_DESC - sortType;
        } else {
            //排序类型初始化
            sortType = SORT_ASC;
        }
        searchType = cxtype;
    }

    private void loadDataList() {
        Subscription subscription = HttpClient.Builder.getZgServer().shopGoodsList(shopUserId, searchType, sortType, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyListSubscriber<GoodsBean>(bindingView.refresh) {
                    @Override
                    public void handleSuccess(ResultListBean<GoodsBean> result) {
                        // Appends the page's goods; a refresh has already cleared the adapter, so
                        // the same call fills page 1 and extends later pages.
                        adapter.addAll(result.getResult());
                    }

                    @Override
                    public void handleFail(String msg) {
                        // Undoes the load-more increment so the failed page is requested again.
                        page--;
                    }
                });
        addSubscription(subscription);
    }


}
