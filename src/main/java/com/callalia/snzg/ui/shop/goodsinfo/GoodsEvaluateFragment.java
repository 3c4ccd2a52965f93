/*
 * Lists one type of review for one product and adds further pages when the user pulls up to load
 * more. newInstance packs the goods id and type into the arguments. onActivityCreated reads them
 * back, sets up the list, adapter and load-more listener, and then fetches page 1. Each instance
 * keeps its own page counter, which is shared by the first load and by every load-more.
 */
package com.callalia.snzg.ui.shop.goodsinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.EvaluateAllAdapter;
import com.callalia.snzg.base.ui.BaseFragment;
import com.callalia.snzg.databinding.FragmentCollectShopBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.shop.EvaluateListInfo;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsEvaluateFragment extends BaseFragment<FragmentCollectShopBinding> {
    /**
     * Filled from the arguments in onActivityCreated; type is the review type passed to
     * evaluateList, 0 to 3 as GoodsEvaluateActivity creates them.
     */
    private String goodsId = null;
    private int type = 0;
    private int page = 1;

    private EvaluateAllAdapter adapter = null;

    @Override
    public int setContent() {
        return R.layout.fragment_collect_shop;
    }

    public static GoodsEvaluateFragment newInstance(String goodsId, int type) {
        Bundle args = new Bundle();
        args.putString("goods_id", goodsId);
        args.putInt("type", type);
        GoodsEvaluateFragment fragment = new GoodsEvaluateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        goodsId = getArguments().getString("goods_id");
        type = getArguments().getInt("type");
        // The adapter must exist before loadListData runs, since the success callback appends to
        // it; that is why the load comes last.
        initViews();
        initData();
        initEvent();
        loadListData();
    }

    private void initViews() {
        bindingView.listContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull-to-refresh is turned off, so load-more is the only gesture that starts a request.
        bindingView.refrensh.setEnableRefresh(false);
    }

    private void initData() {
        adapter = new EvaluateAllAdapter();
        bindingView.listContent.setAdapter(adapter);
    }


    private void initEvent() {
        bindingView.refrensh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is incremented before the request, so the first load-more asks for page
                // 2; a failed request takes it back.
                page++;
                loadListData();
            }
        });
    }

    private void loadListData() {
        Subscription subscription1 = HttpClient.Builder.getZgServer().evaluateList(goodsId, type, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObjSubscriber<EvaluateListInfo>(bindingView.refrensh) {
                    @Override
                    public void handleSuccess(ResultObjBean<EvaluateListInfo> result) {
                        // Each result is appended rather than replacing the rows, so the list
                        // grows by one page per successful load.
                        adapter.addAll(result.getResult().getPj_list());
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        // With page back at its old value, the next load-more asks for the same
                        // page again. If the very first load fails, page drops from 1 to 0, and
                        // the next load-more then asks for page 1.
                        page--;
                    }
                });
        addSubscription(subscription1);
    }
}
