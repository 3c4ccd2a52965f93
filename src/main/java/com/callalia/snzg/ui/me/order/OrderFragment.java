/*
 * Shows the current user's orders for one status and reloads them when that status is posted on
 * the RxBus. newInstance puts the status in the arguments, and onActivityCreated reads it. Only
 * then are the list built, the bus listener registered and the first load started. Both the bus
 * listener and each network call are handed to addSubscription.
 */
package com.callalia.snzg.ui.me.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.OrderAdapter;
import com.callalia.snzg.base.ui.BaseFragment;
import com.callalia.snzg.databinding.FragmentOrderBinding;
import com.callalia.snzg.entity.ResultListBean;
import com.callalia.snzg.entity.shop.OrderBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyListSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.utils.mutils.LogUtils;
import com.callalia.snzg.utils.rx.RxBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OrderFragment extends BaseFragment<FragmentOrderBinding> {
    private OrderAdapter adapter = null;
    /**
     * Order status passed to getOrderList and compared with bus values; OrderActivity uses 0 to 7.
     */
    private int status;

    @Override
    public int setContent() {
        return R.layout.fragment_order;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read before anything else, because both loadOrderList and the bus filter use it.
        status = getArguments().getInt("status");
        initViews();
        initEvent();
        loadOrderList();
    }

    /**
     * Stores status in the arguments, where onActivityCreated reads it.
     */
    public static OrderFragment newInstance(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initViews() {
        adapter = new OrderAdapter();
        bindingView.listContent.setLayoutManager(new LinearLayoutManager(getContext()));
        bindingView.listContent.setAdapter(adapter);
    }

    private void initEvent() {
        // Every OrderFragment receives each Integer on code 0, and the check below keeps only the
        // matching one. For example, a post of 3 reloads only the status 3 list.
        Subscription subscription = RxBus.getDefault().toObservable(0, Integer.class)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer flag) {
                        if (status == flag) {
                            refenshData();
                            LogUtils.e("刷新了" + flag);
                        }
                    }
                });
        addSubscription(subscription);
    }

    public void refenshData() {
        // Clears first because loadOrderList appends with addAll; without the clear, rows would
        // repeat.
        adapter.clear();
        loadOrderList();
    }

    private void loadOrderList() {
        Subscription subscription = HttpClient.Builder.getZgServer().getOrderList(UserInfo.getUserId(), status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyListSubscriber<OrderBean>() {
                    @Override
                    public void handleSuccess(ResultListBean<OrderBean> result) {
                        // Appends the returned orders to the rows already shown.
                        adapter.addAll(result.getResult());
                    }
                });
        addSubscription(subscription);
    }
}
