/*
 * Lists the user's saved goods in a two-column grid, fetching one page at a time from the server
 * and appending each page to the adapter. Pull-to-refresh is switched off, so only load-more
 * advances the paging. The parent activity calls refresh() after a deletion to start again from
 * page 1. In edit mode, tapping an item no longer opens the goods detail screen, and getCheckGoods
 * turns the checked items into id/type objects for the activity's delete request.
 */
package com.callalia.snzg.ui.me.collect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.GuessYouLike;
import com.callalia.snzg.base.baseadapter.OnItemClickListener;
import com.callalia.snzg.base.ui.BaseFragment;
import com.callalia.snzg.databinding.FragmentCollectShopBinding;
import com.callalia.snzg.entity.ResultListBean;
import com.callalia.snzg.entity.shop.GoodsBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyListSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ui.shop.goodsinfo.GoodsInfoActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shares the fragment_collect_shop layout and binding with CollectShopFragment; only the layout
 * manager and the adapter differ.
 */
public class CollectGoodsFragment extends BaseFragment<FragmentCollectShopBinding>{
    /**
     * Stays null until initViews runs, so setEditStatus, refresh and getCheckGoods must not be
     * called before onActivityCreated.
     */
    private GuessYouLike adapter = null;
    /**
     * Page numbers start at 1. The page is advanced before each load-more, taken back if
     * that request fails, and reset by refresh().
     */
    private int page = 1;

    /**
     * Mirrors the activity's flag and decides whether a tap opens the detail screen.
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
        // The first request uses the initial value of page, which is 1.
        loadListData();

    }

    private void initViews() {
        bindingView.refrensh.setEnableRefresh(false);
        bindingView.listContent.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new GuessYouLike();
        bindingView.listContent.setAdapter(adapter);
    }

    private void initEvent() {
        bindingView.refrensh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // For example, if loading page 2 fails, handleFail sets page back to 1, so the
                // next load-more asks for page 2 again.
                page++;
                loadListData();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener<GoodsBean>() {
            @Override
            public void onClick(GoodsBean goodsBean, int position) {
                if (!isEditStatus){
                    GoodsInfoActivity.startActivity(getContext(),goodsBean.getGoods_id());
                }
            }
        });
    }

    public void refresh(){
        page = 1;
        // The adapter is cleared first because handleSuccess only appends; without this, page 1
        // would be added after the old rows.
        adapter.clear();
        loadListData();
    }

    private void loadListData() {
        // The trailing 1 is the same value getCheckGoods sends as the type for goods.
        Subscription subscription1 = HttpClient.Builder.getZgServer().collectGoodsList(UserInfo.getUserId(), page, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyListSubscriber<GoodsBean>(bindingView.refrensh) {

                    @Override
                    public void handleSuccess(ResultListBean<GoodsBean> result) {
                        // Appends rather than replaces; clearing is left to refresh().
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
        adapter.setEditStatus(isEditStatus);
    }

    public JSONArray getCheckGoods() {
        JSONArray goodsArr = new JSONArray();
        for (GoodsBean goodsBean : adapter.getData()) {
            // Only checked items are included, so the result is an empty array when nothing is
            // checked.
            if (goodsBean.isCheck()) {
                JSONObject bm = new JSONObject();
                try {
                    bm.put("id", goodsBean.getGoods_id());
                    // The goods id goes under "id", with type "1"; the shop tab sends type "2".
                    bm.put("type","1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                goodsArr.put(bm);
            }
        }
        return goodsArr;
    }

}
