/*
 * Lists the shops the user has saved in a vertical list, fetching one page at a time and appending
 * each page to the adapter. Pull-to-refresh is switched off, so paging moves forward only through
 * load-more. The parent activity calls refresh() after a deletion, which clears the list and
 * reloads from page 1. In edit mode, tapping a shop no longer opens the shop detail screen.
 * getCheckShops turns the checked shops into id/type objects that the activity merges with the
 * goods before sending the delete request.
 */
package com.callalia.snzg.ui.me.collect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.FlShopAdapter;
import com.callalia.snzg.base.baseadapter.OnItemClickListener;
import com.callalia.snzg.base.ui.BaseFragment;
import com.callalia.snzg.databinding.FragmentCollectShopBinding;
import com.callalia.snzg.entity.ResultListBean;
import com.callalia.snzg.entity.near.ShopBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyListSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ui.near.shopinfo.ShopInfoActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Uses the same layout and binding class as CollectGoodsFragment, but with a linear list instead
 * of a grid.
 */
public class CollectShopFragment extends BaseFragment<FragmentCollectShopBinding>{

    /**
     * Created in initViews, so setEditStatus, refresh and getCheckShops depend on
     * onActivityCreated having run first.
     */
    private FlShopAdapter adapter = null;
    /**
     * Page numbers start at 1. The page is advanced before each load-more, taken back if
     * that request fails, and set back to 1 by refresh().
     */
    private int page = 1;

    /**
     * Copied from the activity by setEditStatus and read only by the item click handler.
     */
    private boolean isEditStatus = false;

    @Override
    public int setContent() {
        return R.layout.fragment_collect_shop;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initViews();
        initEvent();
        // The initial load requests page 1 before any scrolling has happened.
        loadListData();

    }

    private void initViews() {
        bindingView.refrensh.setEnableRefresh(false);
        bindingView.listContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FlShopAdapter();
        bindingView.listContent.setAdapter(adapter);
    }

    private void initEvent() {

        bindingView.refrensh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number is advanced before the request; if that request fails,
                // handleFail undoes the increment, so a failed page 3 leaves page at 2.
                page++;
                loadListData();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener<ShopBean>() {
            @Override
            public void onClick(ShopBean shopBean, int position) {
                if (!isEditStatus){
                    // A shop is identified by its user id; the same field is what getCheckShops
                    // sends as "id".
                    ShopInfoActivity.startActivity(getContext(),shopBean.getUser_id());
                }
            }
        });
    }

    public void refresh(){
        page = 1;
        // The list is emptied before reloading; otherwise page 1 would be appended below the rows
        // already shown.
        adapter.clear();
        loadListData();
    }

    /**
     * The request runs on the io scheduler, and its callbacks run on the main thread so that they
     * can update the adapter.
     */
    private void loadListData() {
        // The trailing 2 matches the "type" value getCheckShops sends for shops.
        Subscription subscription1 = HttpClient.Builder.getZgServer().collectShopList(UserInfo.getUserId(), page,2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyListSubscriber<ShopBean>(bindingView.refrensh) {

                    @Override
                    public void handleSuccess(ResultListBean<ShopBean> result) {
                        // Adds the page's shops to the end of the existing list.
                        adapter.addAll(result.getResult());
                    }

                    @Override
                    public void handleFail(String msg) {
                        page--;
                    }
                });
        addSubscription(subscription1);
    }

    public void setEditStatus(boolean isEditStatus) {
        this.isEditStatus = isEditStatus;
        // The flag is passed to the adapter as well, which receives the same value the fragment
        // keeps.
        adapter.setEditStatus(isEditStatus);
    }

    public JSONArray getCheckShops() {
        JSONArray shopArr = new JSONArray();
        for (ShopBean shopBean : adapter.getData()) {
            // Only shops marked as checked are included; the result is an empty array if none are
            // checked.
            if (shopBean.isCheck()) {
                JSONObject bm = new JSONObject();
                try {
                    bm.put("id", shopBean.getUser_id());
                    bm.put("type","2");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Every checked shop adds one object, so the array length equals the number of
                // checked shops.
                shopArr.put(bm);
            }
        }
        return shopArr;
    }

}
