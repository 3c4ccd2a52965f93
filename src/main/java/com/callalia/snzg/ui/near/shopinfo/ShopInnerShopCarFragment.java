/*
 * Shows the current user's cart items for one shop, lets the user check items, totals the checked
 * ones and submits them for checkout. onActivityCreated reads shopUserId from the arguments built
 * by newInstance, then sets up the list, the adapter and the listeners; each time the page becomes
 * visible the list is cleared and fetched again. Adapter callbacks recalculate the total when an
 * item changes or delete an item on the server, and the submit button sends the checked items to
 * the server and opens the order confirmation screen with the reply.
 */
package com.callalia.snzg.ui.near.shopinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.ShopCarAdapter;
import com.callalia.snzg.base.ui.BaseFragment;
import com.callalia.snzg.databinding.FragmentShopInnerShopCarBinding;
import com.callalia.snzg.entity.ResultListBean;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.shop.ShopCarBean;
import com.callalia.snzg.entity.shop.ShopCarPayResult;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyListSubscriber;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ui.shop.ShopCarBuyConfirmOrderActivity;
import com.callalia.snzg.utils.NumberUtils;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.mutils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopInnerShopCarFragment extends BaseFragment<FragmentShopInnerShopCarBinding> {

    private ShopCarAdapter adapter = null;

    private String shopUserId = null;

    @Override
    public int setContent() {
        return R.layout.fragment_shop_inner_shop_car;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        shopUserId = getArguments().getString("shopUserId");
        // initData must come before initEvent, since initEvent registers callbacks on the adapter
        // initData creates.
        initViews();
        initData();
        initEvent();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // loadList appends to the adapter, so clearing first keeps items from being listed twice
        // when the page is shown again.
        adapter.clear();
        loadList();
    }

    public static ShopInnerShopCarFragment newInstance(String shopUserId) {

        Bundle args = new Bundle();
        args.putString("shopUserId", shopUserId);
        ShopInnerShopCarFragment fragment = new ShopInnerShopCarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews(){
        bindingView.listContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        showContentView();
    }

    private void initData(){
        adapter = new ShopCarAdapter();
        bindingView.listContent.setAdapter(adapter);
    }

    private void initEvent(){
        // Checking or unchecking the select-all box applies to every item except those whose
        // s_selected is "1".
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
    }



    private void checkAllGoods(boolean isChecked) {
        // Sets the check flag on every item that can be bought, recomputes the total, then redraws
        // so each row's checkbox matches.
        for (int i = 0; i < adapter.getData().size(); i++) {
            // getS_selected() must not return null here, since equals is called on its result.
            if (!adapter.getData().get(i).getS_selected().equals("1")) {//不能选中非正常商品
                adapter.getData().get(i).setCheck(isChecked);
            }
        }
        calculate();
        adapter.notifyDataSetChanged();
    }


    /**
     * Totals goods_num times goods_price over checked items; 2 at 9.5 plus 1 at 3 gives 22.0,
     * shown after "￥" as NumberUtils.getRound returns it. Both fields must parse as numbers, or
     * parseInt or parseDouble throws.
     */
    private void calculate() {
        double amounyMoney = .0;
        for (ShopCarBean shopCarBean : adapter.getData()) {
            if (shopCarBean.isCheck()){
                int num = Integer.parseInt(shopCarBean.getGoods_num());
                double price = Double.parseDouble(shopCarBean.getGoods_price());
                amounyMoney += num*price;
            }
        }
        bindingView.tvAmountMoney.setText(new StringBuilder("￥").append(NumberUtils.getRound(amounyMoney)));
    }

    private void deleteGoods(String id){
        Subscription subscription1 = HttpClient.Builder.getZgServer().deleteCarGoods(UserInfo.getUserId(), id)
                .subscribeOn(Schedulers.io())//请求在新的线程
                .observeOn(AndroidSchedulers.mainThread())      //请求完成后在主线程更显UI
                .subscribe(new MyObjSubscriber<String>(getActivity()) {
                    @Override
                    public void handleSuccess(ResultObjBean<String> result) {
                        ToastUtils.showShortSafe(result.getMsg());
                        // The deleted item is not removed locally; the whole list is cleared and
                        // fetched again from the server.
                        adapter.clear();
                        loadList();
                    }
                });
        addSubscription(subscription1);
    }

    private void loadList() {
        Subscription subscription = HttpClient.Builder.getZgServer().shopCarListInner(UserInfo.getUserId(), shopUserId)
                .subscribeOn(Schedulers.io())//请求在新的线程
                .observeOn(AndroidSchedulers.mainThread())      //请求完成后在主线程更显UI
                .subscribe(new MyListSubscriber<ShopCarBean>() {
                    @Override
                    public void handleSuccess(ResultListBean<ShopCarBean> result) {
                        // Appends the server's items; each caller clears the adapter first.
                        adapter.addAll(result.getResult());
                    }
                });
        addSubscription(subscription);
    }


    /**
     * Sends each checked item's id, goods id, quantity, price and spec key as one JSON array
     * string to the cart pay request.
     */
    private void toBuy(){
        JSONArray jsonArray = new JSONArray();
        try {
            for (ShopCarBean shopCarBean : adapter.getData()) {
                if(shopCarBean.isCheck()){
                    JSONObject bm = new JSONObject();
                    bm.put("id",shopCarBean.getId());
                    bm.put("goods_id",shopCarBean.getGoods_id());
                    bm.put("goods_num",shopCarBean.getGoods_num());
                    bm.put("goods_price",shopCarBean.getGoods_price());
                    bm.put("spec_key",shopCarBean.getSpec_key());
                    jsonArray.put(bm);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With nothing checked, no request is sent and no message is shown.
        if(jsonArray.length() == 0){
            return;
        }

        Subscription subscription = HttpClient.Builder.getZgServer().cartPay(UserInfo.getUserId(), jsonArray.toString())
                .subscribeOn(Schedulers.io())//请求在新的线程
                .observeOn(AndroidSchedulers.mainThread())      //请求完成后在主线程更显UI
                .subscribe(new MyObjSubscriber<ShopCarPayResult>(getActivity()) {
                    @Override
                    public void handleSuccess(ResultObjBean<ShopCarPayResult> result) {
                            // Opens the confirmation screen with the server's pay result.
                            ShopCarBuyConfirmOrderActivity.startActivity(getActivity(),result.getResult());
                    }
                });
        addSubscription(subscription);
    }

}
