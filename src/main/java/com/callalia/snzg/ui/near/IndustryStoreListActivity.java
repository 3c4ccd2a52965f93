/*
 * Shows a paged list of shops for one industry. The industry id and screen title arrive as intent
 * extras, which startActivity writes. onCreate wires up the list, adapter and listeners, then
 * fetches page 1. Pull-to-refresh clears the adapter and starts again at page 1, while load-more
 * asks for the next page and appends it. Each response is appended on the main thread, and a
 * failed request either shows the error view or moves cPage back. Tapping a shop opens its detail
 * screen.
 */
package com.callalia.snzg.ui.near;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.FlShopAdapter;
import com.callalia.snzg.base.baseadapter.OnItemClickListener;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityIndustryStoreListBinding;
import com.callalia.snzg.entity.ResultListBean;
import com.callalia.snzg.entity.near.ShopBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyListSubscriber;
import com.callalia.snzg.ui.near.shopinfo.ShopInfoActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.vondear.rxtools.RxActivityTool;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IndustryStoreListActivity extends BaseActivity<ActivityIndustryStoreListBinding> {

    private String industryId = null;
    private String name = null;
    private FlShopAdapter adapter = null;
    /**
     * Page number of the most recent request, starting at 1. Pull-to-refresh resets it to 1, and
     * load-more changes it as described in the listener.
     */
    private int cPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_industry_store_list);
        // getExtras() is used without a null check, so the activity must be started with both keys
        // set, as startActivity does.
        industryId = getIntent().getExtras().getString("industryId");
        name = getIntent().getExtras().getString("name");
        initViews();
        initData();
        initEvent();
        getNearFlShop();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // Asks again for the current cPage without clearing the adapter, so rows from earlier
        // successful pages stay in place.
        getNearFlShop();
    }

    private void initViews() {
        setTitleText(name);
        bindingView.listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        adapter = new FlShopAdapter();
        bindingView.listContent.setAdapter(adapter);
    }

    private void initEvent() {
        bindingView.refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, and put back if this request fails.
                cPage++;
                getNearFlShop();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing before the request keeps old rows from mixing with the new first page.
                // It also means a failure on this reload finds an empty list and shows the error
                // view.
                adapter.clear();
                cPage = 1;
                getNearFlShop();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener<ShopBean>() {
            @Override
            public void onClick(ShopBean shopBean, int position) {
                // The detail screen is opened with the shop's user id and its name.
                ShopInfoActivity.startActivity(mContext, shopBean.getUser_id(), shopBean.getShop_name());
            }
        });
    }

    private void getNearFlShop() {
        Subscription subscription = HttpClient.Builder.getZgServer().getNearFlShop(industryId, cPage).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new MyListSubscriber<ShopBean>(bindingView.refresh) {
            @Override
            public void handleSuccess(ResultListBean<ShopBean> result) {
                showContentView();
                adapter.addAll(result.getResult());
            }

            @Override
            public void handleFail(String msg) {
                super.handleFail(msg);
                // The error view only replaces an empty list. Shops already shown stay visible
                // when a later page fails, and that page is asked for again on the next load-more.
                if (adapter.getData().isEmpty()) {
                    showError();
                } else {
                    cPage--;
                }
            }
        });
        addSubscription(subscription);
    }

    /**
     * Stores both extras under the same keys that onCreate reads, then starts this activity
     * through RxActivityTool.
     */
    public static void startActivity(Context context, String industryId, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("industryId", industryId);
        bundle.putString("name", name);
        RxActivityTool.skipActivity(context, IndustryStoreListActivity.class, bundle);
    }
}
