/*
 * Shows the signed-in user's shopping cart: it lists cart items page by page, keeps a running
 * total of the checked items, and sends buy, delete and clear requests to the server. Every change
 * to the list goes through refenshData, which empties the adapter, resets the page to 1, unchecks
 * check-all, zeroes the total and loads page 1 again. The adapter reports quantity changes and
 * single deletions back through a callback, and an RxBus event with code 1 also triggers that
 * reload. Buying sends the checked items as a JSON array and opens the confirm-order screen with
 * the server's reply.
 */
package com.callalia.snzg.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;

import com.callalia.customeview.titleview.OnRightTextBtnClickListener;
import com.callalia.snzg.R;
import com.callalia.snzg.adapter.ShopCarAdapter;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityShopCarBinding;
import com.callalia.snzg.entity.ResultListBean;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.shop.ShopCarBean;
import com.callalia.snzg.entity.shop.ShopCarPayResult;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyListSubscriber;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.utils.NumberUtils;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.mutils.ToastUtils;
import com.callalia.snzg.utils.rx.RxBus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ShopCarActivity extends BaseActivity<ActivityShopCarBinding> {

    private ShopCarAdapter adapter = null;
    /**
     * One-based page number that the next loadList request sends, moved by load-more, refresh,
     * failure and refenshData.
     */
    private int page = 1;
    /**
     * True while the management bar is shown; toBuy does nothing in this state.
     */
    private boolean isEditStatus = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car);
        initViews();
        initData();
        initEvent();
        // Runs after initEvent, so the check-all listener already exists when refenshData unchecks
        // the box.
        refenshData();
    }

    private void initViews() {
        setTitleText("购物车");
        setRightBtnText("管理");
        // Pull-to-refresh is off, so the layout only drives load-more; full reloads go through
        // refenshData.
        bindingView.refresh.setEnableRefresh(false);
        bindingView.listContent.setLayoutManager(new LinearLayoutManager(mContext));
        showContentView();
    }

    private void initData() {
        adapter = new ShopCarAdapter();
        bindingView.listContent.setAdapter(adapter);
    }


    private void initEvent() {
        bindingView.refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, so loadList asks for the next page;
                // a failure takes it back.
                page++;
                loadList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Same reset as refenshData, except that check-all and the total are left as they
                // are.
                page = 1;
                adapter.clear();
                loadList();
            }
        });
        bindingView.cbCheckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkAllGoods(isChecked);
            }
        });
        adapter.setOnShopCarDataChange(new ShopCarAdapter.OnShopCarDataChange() {
            @Override
            public void onChange() {
                calculate();
            }

            @Override
            public void onDeleteGoods(String id) {
                deleteGoods(id);
            }
        });
        bindingView.tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                toBuy();
            }
        });
        mBaseBinding.titleView.setOnRightTextBtnClickListener(new OnRightTextBtnClickListener() {
            @Override
            public void onClick(View view) {
                // The assignment flips isEditStatus first and the branch then tests the new value,
                // so the first tap enters edit mode and the second leaves it.
                if (isEditStatus = !isEditStatus) {
                    //进入编辑状态
                    setRightBtnText("完成");
                    bindingView.lyTopManage.setVisibility(View.VISIBLE);
                } else {
                    //退出编辑模式
                    setRightBtnText("管理");
                    bindingView.lyTopManage.setVisibility(View.GONE);
                }
            }
        });
        bindingView.tvDeleteOrder.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                deleteSelOrder();
            }
        });
        bindingView.tvClearOrder.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                clearNoUserOrder();
            }
        });
        // Must run after the adapter exists, since the bus callback calls refenshData, which
        // clears it.
        observableToRefreshData();

        bindingView.tvToShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("toShopFragment", true);
                // Result code 4, with the toShopFragment extra, tells the calling screen to switch
                // to the shop page; this screen then closes.
                setResult(4, intent);
                finish();
            }
        });
    }


    private void observableToRefreshData() {
        // Any Integer event posted under code 1 reloads the cart; the subscription goes to
        // addSubscription along with the request subscriptions.
        Subscription subscription = RxBus.getDefault().toObservable(1, Integer.class)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        refenshData();
                    }
                });
        addSubscription(subscription);
    }

    private void refenshData() {
        adapter.clear();
        page = 1;
        // Unchecking check-all can fire its listener, which runs checkAllGoods on the adapter that
        // was just cleared.
        bindingView.cbCheckAll.setChecked(false);
        calculate();
        loadList();
    }

    /**
     * 全选商品
     */
    private void checkAllGoods(boolean isChecked) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (!adapter.getData().get(i).getS_selected().equals("1")) {//不能选中非正常商品
                // Items with s_selected equal to "1" keep whatever check state they already had.
                adapter.getData().get(i).setCheck(isChecked);
            }
        }
        // The total is recomputed before the redraw, so the amount and the check boxes change
        // together.
        calculate();
        adapter.notifyDataSetChanged();
    }

    /**
     * 结算
     */
    private void calculate() {
        // Sum of quantity times unit price over checked items; for example goods_num "2" with
        // goods_price "9.5" adds 2 * 9.5 = 19.0.
        double amounyMoney = 0;
        for (ShopCarBean shopCarBean : adapter.getData()) {
            if (shopCarBean.isCheck()) {
                // Quantity and price arrive as strings and are parsed here on every recalculation.
                int num = Integer.parseInt(shopCarBean.getGoods_num());
                double price = Double.parseDouble(shopCarBean.getGoods_price());
                amounyMoney += num * price;
            }
        }
        // An empty or all-unchecked cart shows the rounded value of 0.
        bindingView.tvAmountMoney.setText("￥" + NumberUtils.getRound(amounyMoney));
    }

    /**
     * 删除商品
     */
    private void deleteGoods(String id) {
        // Deletes one item by id, then reloads the list from page 1 with check-all and the total
        // reset.
        Subscription subscription = HttpClient.Builder.getZgServer().deleteCarGoods(UserInfo.getUserId(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<String> result) {
                        ToastUtils.showShortSafe(result.getMsg());
                        // Reloading instead of removing the row locally keeps the list, paging and
                        // total matched to the server.
                        refenshData();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 加载列表
     */
    private void loadList() {
        Subscription subscription = HttpClient.Builder.getZgServer().shopCarList(UserInfo.getUserId(), page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyListSubscriber<ShopCarBean>(bindingView.refresh) {
                    @Override
                    public void handleSuccess(ResultListBean<ShopCarBean> result) {
                        // Results are appended, so refresh paths must clear the adapter before the
                        // first page.
                        adapter.addAll(result.getResult());
                        bindingView.refresh.setVisibility(View.VISIBLE);
                        bindingView.lyEmpty.setVisibility(View.GONE);
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        // The page goes back, so the next load-more asks for the failed page again.
                        page--;
                        // The empty view appears only when nothing is loaded; a failed later page
                        // keeps the rows already shown.
                        if (adapter.getData().isEmpty()) {
                            bindingView.refresh.setVisibility(View.GONE);
                            bindingView.lyEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 去购买
     */
    private void toBuy() {
        // Buying is blocked while the management bar is open.
        if (!isEditStatus)
            //编辑模式不能购买
        {
            JSONArray jsonArray = new JSONArray();
            try {
                // Each checked item becomes one object with id, goods_id, goods_num, goods_price
                // and spec_key.
                for (ShopCarBean shopCarBean : adapter.getData()) {
                    if (shopCarBean.isCheck()) {
                        JSONObject bm = new JSONObject();
                        bm.put("id", shopCarBean.getId());
                        bm.put("goods_id", shopCarBean.getGoods_id());
                        bm.put("goods_num", shopCarBean.getGoods_num());
                        bm.put("goods_price", shopCarBean.getGoods_price());
                        bm.put("spec_key", shopCarBean.getSpec_key());
                        jsonArray.put(bm);
                    }
                }
            } catch (JSONException e) {
                // On a JSONException the items added so far are still sent.
                e.printStackTrace();
            }
            // With nothing checked no request is made.
            if (jsonArray.length() != 0) {
                Subscription subscription = HttpClient.Builder.getZgServer().cartPay(UserInfo.getUserId(), jsonArray.toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MyObjSubscriber<ShopCarPayResult>(mContext) {
                            @Override
                            public void handleSuccess(ResultObjBean<ShopCarPayResult> result) {
                                // The server's pay result, not the local list, becomes the confirm
                                // screen's input.
                                ShopCarBuyConfirmOrderActivity.startActivity(mContext, result.getResult());
                            }
                        });
                addSubscription(subscription);
            }
        }
    }

    /**
     * 删除选中的商品
     */
    private void deleteSelOrder() {
        // Same five fields per checked item as in toBuy, but deletion is allowed in either mode.
        JSONArray jsonArray = new JSONArray();
        try {
            for (ShopCarBean shopCarBean : adapter.getData()) {
                if (shopCarBean.isCheck()) {
                    JSONObject bm = new JSONObject();
                    bm.put("id", shopCarBean.getId());
                    bm.put("goods_id", shopCarBean.getGoods_id());
                    bm.put("goods_num", shopCarBean.getGoods_num());
                    bm.put("goods_price", shopCarBean.getGoods_price());
                    bm.put("spec_key", shopCarBean.getSpec_key());
                    jsonArray.put(bm);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonArray.length() != 0) {
            Subscription subscription = HttpClient.Builder.getZgServer().deleteSelOrder(UserInfo.getUserId(), jsonArray.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObjSubscriber<String>(mContext) {
                        @Override
                        public void handleSuccess(ResultObjBean<String> result) {
                            ToastUtils.showShortSafe(result.getMsg());
                            // refenshData also resets check-all and the total.
                            refenshData();
                        }
                    });
            addSubscription(subscription);
        }
    }

    /**
     * 清空失效商品
     */
    private void clearNoUserOrder() {
        // Skipped when the list is empty; the request carries only the user id, and the server
        // picks which items to clear.
        if (!adapter.getData().isEmpty()) {
            Subscription subscription = HttpClient.Builder.getZgServer().clearNoUseOrder(UserInfo.getUserId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObjSubscriber<String>(mContext) {
                        @Override
                        public void handleSuccess(ResultObjBean<String> result) {
                            ToastUtils.showShortSafe(result.getMsg());
                            refenshData();
                        }
                    });
            addSubscription(subscription);
        }
    }
}
