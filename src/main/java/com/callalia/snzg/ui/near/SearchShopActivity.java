/*
 * Searches shops by name and pages the results, switching between a panel of past searches and the
 * result list. A search starts from the search button or a history tag. Both reset page to 1 and
 * clear the adapter before calling loadSearchList, and load-more then asks for the next page of
 * the same shopName. Every request that runs saves the term to history, hides the keyboard and the
 * history panel, and cancels any request still running. Emptying the text field brings back a
 * rebuilt history panel, and the clear icon wipes the history.
 */
package com.callalia.snzg.ui.near;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.FlShopAdapter;
import com.callalia.snzg.adapter.SearchHistoryAdapter;
import com.callalia.snzg.base.baseadapter.OnItemClickListener;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivitySearchShopBinding;
import com.callalia.snzg.entity.ResultListBean;
import com.callalia.snzg.entity.near.ShopBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyListSubscriber;
import com.callalia.snzg.ui.near.shopinfo.ShopInfoActivity;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.SearchHistoryUtils;
import com.callalia.snzg.utils.SimpleTextWatcher;
import com.callalia.snzg.utils.TextViewUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.vondear.rxtools.RxKeyboardTool;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchShopActivity extends BaseActivity<ActivitySearchShopBinding> {

    private SearchHistoryAdapter searchAdapter = null;
    private FlShopAdapter adapter = null;
    /**
     * Term of the current search. Load-more reuses it, so editing the field without searching
     * again does not change the next page's query.
     */
    private String shopName = null;
    private int page = 1;
    /**
     * Holds the latest search request so that the next one can cancel it.
     */
    private Subscription subscription = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_shop);
        initViews();
        initData();
        initEvent();
    }

    private void initData() {
        adapter = new FlShopAdapter();
        bindingView.listContent.setAdapter(adapter);
        // Built from the stored history. Each later change to the history is shown by building and
        // setting a new adapter in the same way.
        searchAdapter = new SearchHistoryAdapter(SearchHistoryUtils.getInstance().searchShopList());
        bindingView.viewSearch.tflHistory.setAdapter(searchAdapter);
    }

    private void initViews() {
        // The content view is shown at once, since nothing loads until the user searches.
        showContentView();
        bindingView.refresh.setEnableRefresh(false);
        bindingView.listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initEvent() {
        bindingView.tvSearch.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // A blank field starts nothing, so the current results and page stay as they are.
                if (!TextUtils.isEmpty(bindingView.etSearch.getText())) {
                    page = 1;
                    adapter.clear();
                    shopName = bindingView.etSearch.getText().toString();
                    loadSearchList();
                }
            }
        });

        bindingView.refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, and put back if that request fails.
                page++;
                loadSearchList();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener<ShopBean>() {
            @Override
            public void onClick(ShopBean shopBean, int position) {
                ShopInfoActivity.startActivity(mContext, shopBean.getId(), shopBean.getShop_name());
            }
        });

        bindingView.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bindingView.etSearch.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Only the empty case is handled. Typing new text keeps the old results visible
                // until a search is run.
                if (TextViewUtils.isEmpty(bindingView.etSearch)) {
                    bindingView.viewSearch.lySearchHistory.setVisibility(View.VISIBLE);
                    bindingView.refresh.setVisibility(View.GONE);
                    searchAdapter = new SearchHistoryAdapter(SearchHistoryUtils.getInstance().searchShopList());
                    bindingView.viewSearch.tflHistory.setAdapter(searchAdapter);
                }
            }
        });

        bindingView.viewSearch.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHistoryUtils.getInstance().clearShopSearchHistory();
                searchAdapter = new SearchHistoryAdapter(SearchHistoryUtils.getInstance().searchShopList());
                bindingView.viewSearch.tflHistory.setAdapter(searchAdapter);
            }
        });

        bindingView.viewSearch.tflHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // a history tag starts a new search from the first page
                page = 1;
                adapter.clear();
                // The tag's term becomes shopName and is also put into the field. Because the text
                // is not empty, the watcher leaves the history panel alone.
                shopName = searchAdapter.getItem(position).getSearchStr();
                bindingView.etSearch.setText(shopName);
                loadSearchList();
                return false;
            }
        });
    }

    private void loadSearchList() {
        // Guards the load-more path, which can fire before any search has set shopName.
        if (!TextUtils.isEmpty(shopName)) {
            RxKeyboardTool.hideSoftInput((Activity) mContext);
            // Called on every request, including load-more pages, not only when a search starts.
            SearchHistoryUtils.getInstance().saveShopSearch(shopName);
            bindingView.viewSearch.lySearchHistory.setVisibility(View.GONE);
            bindingView.refresh.setVisibility(View.VISIBLE);
            // A page still loading for an earlier search is dropped.
            if (subscription != null) {
                subscription.unsubscribe();
            }
            subscription = HttpClient.Builder.getZgServer().searchShop(shopName, page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyListSubscriber<ShopBean>(bindingView.refresh) {
                        @Override
                        public void handleSuccess(ResultListBean<ShopBean> result) {
                            // Results are appended: a new search has already cleared the adapter,
                            // while load-more adds to what is there.
                            adapter.addAll(result.getResult());
                        }

                        @Override
                        public void handleFail(String msg) {
                            page--;
                        }
                    });
            addSubscription(subscription);
        }
    }
}
