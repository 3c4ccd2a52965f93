/*
 * Searches goods by a typed or picked name and shows the results in a two-column grid, with three
 * sort tabs and a history of past searches. A search can start from the search button, a history
 * tag or a sort tab; each sets page to 1, clears the grid and calls loadData, while load-more
 * raises page and calls it as well. loadData does nothing until goodsName is non-empty. Otherwise
 * it hides the keyboard, stores the name in the history, swaps the history panel for the results
 * and starts the request, cancelling any earlier one. Emptying the text field brings the history
 * panel back.
 */
package com.callalia.snzg.ui.shop;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.SearchHistoryAdapter;
import com.callalia.snzg.adapter.ZpRmAdapter;
import com.callalia.snzg.base.baseadapter.OnItemClickListener;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivitySearchGoodsBinding;
import com.callalia.snzg.entity.ResultListBean;
import com.callalia.snzg.entity.shop.GoodsBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyListSubscriber;
import com.callalia.snzg.ui.shop.goodsinfo.GoodsInfoActivity;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.ResourceUtils;
import com.callalia.snzg.utils.SearchHistoryUtils;
import com.callalia.snzg.utils.SimpleTextWatcher;
import com.callalia.snzg.utils.TextViewUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.vondear.rxtools.RxKeyboardTool;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchGoodsActivity extends BaseActivity<ActivitySearchGoodsBinding> {
    private int searchType = 1;//1:时间，2:销量，3价格
    private int sortType = 1;//1:正序，2:倒叙
    private int page = 1;//页数

    //向上箭头
    private Drawable drawableUp = null;
    //向下箭头
    private Drawable drawableDown = null;

    /**
     * Set by the search button or a history tag. While it is null or empty, loadData and the sort
     * tabs do nothing.
     */
    private String goodsName = null;

    private SearchHistoryAdapter searchAdapter = null;
    private ZpRmAdapter adapter = null;
    // The page request in flight, dropped when a new search, sort or page starts.
    private Subscription pageSubscription = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods);
        initViews();
        initData();
        initEvent();

        // Highlights the time tab to match searchType 1 and sortType 1. No request is made here,
        // because no name has been entered yet.
        bindingView.searchStatus.tvTime.setSelected(true);
        bindingView.searchStatus.tvTime.setCompoundDrawables(null, null, drawableUp, null);
    }

    private void initViews(){
        // Content is shown at once, since nothing is loaded before a search.
        showContentView();
        // Pull-to-refresh is off, so only the load-more gesture reaches the listener below. New
        // searches come from the button, the tags and the tabs.
        bindingView.refresh.setEnableRefresh(false);
        bindingView.listContent.setLayoutManager(new GridLayoutManager(mContext,2));
    }

    private void initData(){
        searchAdapter = new SearchHistoryAdapter(SearchHistoryUtils.getInstance().searchGoodsList());
        bindingView.viewSearch.tflHistory.setAdapter(searchAdapter);

        adapter = new ZpRmAdapter();
        bindingView.listContent.setAdapter(adapter);

        drawableUp = ResourceUtils.getDrawable(R.drawable.ic_fl_up);
        drawableDown = ResourceUtils.getDrawable(R.drawable.ic_fl_down);
        drawableUp.setBounds(0, 0, drawableUp.getIntrinsicWidth(), drawableUp.getMinimumHeight());
        drawableDown.setBounds(0, 0, drawableDown.getIntrinsicWidth(), drawableDown.getMinimumHeight());
    }

    private void initEvent(){
        bindingView.tvSearch.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // An empty field is ignored, so the previous goodsName and its results stay as
                // they are.
                if(!TextUtils.isEmpty(bindingView.etSearch.getText())){
                    goodsName = bindingView.etSearch.getText().toString();
                    // A new term starts at page 1 with an empty grid, so results for the previous
                    // term are not mixed in.
                    page = 1;
                    adapter.clear();
                    loadData();
                }
            }
        });

        bindingView.refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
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

        bindingView.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener<GoodsBean>() {
            @Override
            public void onClick(GoodsBean goodsBean, int position) {
                GoodsInfoActivity.startActivity(mContext,goodsBean.getGoods_id());
            }
        });

        bindingView.etSearch.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Only the empty case is handled. Typing does not start a search; that waits for
                // the button or a tag.
                if(TextViewUtils.isEmpty(bindingView.etSearch)){
                    bindingView.lyContainer.setVisibility(View.INVISIBLE);

                    bindingView.viewSearch.lySearchHistory.setVisibility(View.VISIBLE);
                    // The adapter is rebuilt from the stored list, so names that loadData saved
                    // since the last build appear as tags.
                    searchAdapter = new SearchHistoryAdapter(SearchHistoryUtils.getInstance().searchGoodsList());
                    bindingView.viewSearch.tflHistory.setAdapter(searchAdapter);
                }
            }
        });
        bindingView.viewSearch.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHistoryUtils.getInstance().clearGoodsSearchHistory();
                // The tags are redrawn from the stored list that was just cleared.
                searchAdapter = new SearchHistoryAdapter(SearchHistoryUtils.getInstance().searchGoodsList());
                bindingView.viewSearch.tflHistory.setAdapter(searchAdapter);
            }
        });
        bindingView.viewSearch.tflHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tag's text becomes the search term and is written into the field. Because
                // the field is then non-empty, the text watcher leaves the results visible.
                goodsName = searchAdapter.getItem(position).getSearchStr();
                bindingView.etSearch.setText(goodsName);
                page = 1;
                adapter.clear();
                loadData();
                return false;
            }
        });
    }

    /**
     * 搜索tab点击事件
     */
    public void onSearchStatusClick(View view) {
        // Without a search term, a tab tap changes neither the sort state nor the tab highlight.
        if(!TextUtils.isEmpty(goodsName)) {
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
            // The reload is done directly here: page 1, an empty grid, then loadData with the
            // updated searchType and sortType.
            page = 1;
            adapter.clear();
            loadData();
        }
    }
    //设置排序类型
    //1:时间，2:销量，3价格
    private void setCxtype(int cxtype) {
        // Tapping the same tab flips sortType between 1 and 2; a different tab starts again at 1.
        // Example: sales then sales gives sortType 1, then 3 - 1 = 2.
        if (cxtype == searchType) {//相同类型切换排序形式
            sortType = 3 - sortType;
        } else {//第一次是正序
            sortType = 1;
        }
        searchType = cxtype;
    }

    private void loadData(){
        if(!TextUtils.isEmpty(goodsName)){
            // Every call that has a term, load-more included, hides the keyboard and saves the
            // term to the history.
            RxKeyboardTool.hideSoftInput(((Activity) mContext));
            SearchHistoryUtils.getInstance().saveGoodsSearch(goodsName);
            bindingView.viewSearch.lySearchHistory.setVisibility(View.GONE);
            bindingView.lyContainer.setVisibility(View.VISIBLE);

            // Cancelling the earlier request stops its late response from being appended to a grid
            // that was just cleared for a new search or sort.
            if (pageSubscription != null) {
                pageSubscription.unsubscribe();
            }
            pageSubscription = HttpClient.Builder.getZgServer()
                    .searchGoodsByName(goodsName,searchType,sortType,page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyListSubscriber<GoodsBean>(bindingView.refresh) {
                        @Override
                        public void handleSuccess(ResultListBean<GoodsBean> result) {
                            // Results are appended. Callers clear the adapter first whenever they
                            // reset page to 1.
                            adapter.addAll(result.getResult());
                        }

                        @Override
                        public void handleFail(String msg) {
                            // Takes back the page that load-more raised, so the next load-more
                            // asks for that page again.
                            page--;
                        }
                    });
            addSubscription(pageSubscription);
        }
    }
}
