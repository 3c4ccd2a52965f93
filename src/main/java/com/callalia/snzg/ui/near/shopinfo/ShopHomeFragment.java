/*
 * Shows a shop's home goods in a two-column grid, loaded once when the fragment's activity is
 * created. The request sends the current user's id and the shop's user id, and the goods come from
 * the sy list of the returned shop info. Tapping a product opens its detail screen by goods id.
 */
package com.callalia.snzg.ui.near.shopinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.GuessYouLike;
import com.callalia.snzg.base.baseadapter.OnItemClickListener;
import com.callalia.snzg.base.ui.BaseFragment;
import com.callalia.snzg.databinding.FragmentShopHomeBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.shop.GoodsBean;
import com.callalia.snzg.entity.shop.ShopInfoBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ui.shop.goodsinfo.GoodsInfoActivity;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopHomeFragment extends BaseFragment<FragmentShopHomeBinding> {

    private String shopUserId = null;

    private GuessYouLike adapter = null;

    @Override
    public int setContent() {
        return R.layout.fragment_shop_home;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The key "shopUserID" must match the one newInstance writes; its case differs from the
        // key ShopGoodsFragment uses.
        shopUserId = getArguments().getString("shopUserID");
        // initViews creates the adapter, so it must run before initEvent attaches the click
        // listener and before the load adds items.
        initViews();
        initEvent();
        loadDataList();

    }

    public static ShopHomeFragment newInstance(String shopUserID) {

        Bundle args = new Bundle();
        args.putString("shopUserID", shopUserID);
        ShopHomeFragment fragment = new ShopHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews() {
        adapter = new GuessYouLike();
        bindingView.listContent.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        bindingView.listContent.setAdapter(adapter);

    }

    private void initEvent() {
        adapter.setOnItemClickListener(new OnItemClickListener<GoodsBean>() {
            @Override
            public void onClick(GoodsBean goodsBean, int position) {
                GoodsInfoActivity.startActivity(getActivity(), goodsBean.getGoods_id());
            }
        });
    }

    private void loadDataList() {
        Subscription subscription = HttpClient.Builder.getZgServer().shopInfo(UserInfo.getUserId(), shopUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<ShopInfoBean>() {
                    @Override
                    public void handleSuccess(ResultObjBean<ShopInfoBean> result) {
                        // Adds to the adapter without clearing it, which fits the single load made
                        // each time the fragment is created.
                        adapter.addAll(result.getResult().getSy());
                    }
                });
        addSubscription(subscription);
    }

}
