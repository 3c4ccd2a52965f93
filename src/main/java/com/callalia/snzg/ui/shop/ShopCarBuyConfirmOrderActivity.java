/*
 * Shows the order confirmation for items bought from the cart, all taken from a ShopCarPayResult
 * that startActivity passes as the Serializable extra "data". The address, goods list and total
 * are drawn from that object once in initViews. Choosing an address opens AddressActivity, and its
 * returned AddressData replaces the object's address before the address block is redrawn.
 * Submitting requires an address id, posts the order to cartBuyConfirm and opens the payment
 * screen with the returned order.
 */
package com.callalia.snzg.ui.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.ShopCarConfirmAdapter;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityShopCarConfirmOrderBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.me.AddressData;
import com.callalia.snzg.entity.shop.GoodsOrderBean;
import com.callalia.snzg.entity.shop.OrderBean;
import com.callalia.snzg.entity.shop.ShopCarPayResult;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ui.me.address.AddressActivity;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.mutils.ToastUtils;
import com.vondear.rxtools.RxActivityTool;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopCarBuyConfirmOrderActivity extends BaseActivity<ActivityShopCarConfirmOrderBinding> {

    /**
     * Single source for address, goods and total; the address part is replaced after each address
     * pick.
     */
    private ShopCarPayResult shopCarPayResult = null;
    private ShopCarConfirmAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car_confirm_order);
        // Reads the key that startActivity writes.
        shopCarPayResult = (ShopCarPayResult) getIntent().getExtras().getSerializable("data");
        initViews();
        initEvent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned Intent is read as an address pick, whatever the request code; a cancelled
        // pick with no data leaves the address unchanged.
        if (data != null) {
            AddressData addressData = (AddressData) data.getSerializableExtra("address");
            shopCarPayResult.setAddress(addressData);
            setAddress();
        }
    }

    private void initViews() {
        setTitleText("确认订单");
        bindingView.lyAddressInfo.requestFocus();
        adapter = new ShopCarConfirmAdapter();
        bindingView.listContent.setLayoutManager(new LinearLayoutManager(mContext));
        bindingView.listContent.setAdapter(adapter);
        setAddress();
        setGoodsData();
        setMoney();
        showContentView();
    }

    private void initEvent() {
        bindingView.lySelAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressActivity.startActivityForAddress((Activity) mContext);
            }
        });
        bindingView.tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                submit();
            }
        });

    }

    /**
     * 设置地址
     */
    private void setAddress() {
        AddressData addressData = shopCarPayResult.getAddress();
        // An empty address_id means no address is set yet, so the prompt to choose one is shown in
        // place of the details.
        if (!TextUtils.isEmpty(addressData.getAddress_id())) {
            bindingView.tvName.setText(addressData.getConsignee());
            bindingView.tvPhone.setText(addressData.getMobile());
            bindingView.tvAddress.setText(addressData.getAddress());
            bindingView.tvSelAddress.setVisibility(View.GONE);
            bindingView.lyAddressInfo.setVisibility(View.VISIBLE);
        } else {
            //选择地址
            bindingView.tvSelAddress.setVisibility(View.VISIBLE);
            bindingView.lyAddressInfo.setVisibility(View.GONE);
        }
    }

    /**
     * 设置商品数据
     */
    private void setGoodsData() {
        adapter.addAll(shopCarPayResult.getGoods());
    }

    /**
     * 设置金额
     */
    private void setMoney() {
        bindingView.tvAmountMoney.setText("￥" + shopCarPayResult.getMoney());
    }

    /**
     * 提交订单
     */
    private void submit() {
        // Same empty-id test as setAddress, so an order is never submitted without an address.
        if (TextUtils.isEmpty(shopCarPayResult.getAddress().getAddress_id()))
        {
            ToastUtils.showShortSafe("请选择收货地址");
        } else {
            JSONArray jsonArray = new JSONArray();
            try {
                // Every row in the adapter is sent; this screen has no per-item check.
                for (GoodsOrderBean goodsOrderBean : adapter.getData()) {
                    JSONObject bm = new JSONObject();
                    bm.put("cart_id", goodsOrderBean.getCart_id());
                    // The keys differ from the cart's buy request: cart_id, num and price here,
                    // plus spec_key_name.
                    bm.put("num", goodsOrderBean.getGoods_num());
                    bm.put("price", goodsOrderBean.getGoods_price());
                    bm.put("goods_id", goodsOrderBean.getGoods_id());
                    bm.put("spec_key", goodsOrderBean.getSpec_key());
                    bm.put("spec_key_name", goodsOrderBean.getSpec_key_name());
                    jsonArray.put(bm);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Map<String, String> fieldMap = new HashMap<>(6);
            fieldMap.put("user_id", UserInfo.getUserId());
            fieldMap.put("address_id", shopCarPayResult.getAddress().getAddress_id());
            // The total shown on screen is sent as zj, taken from the pay result rather than
            // summed here.
            fieldMap.put("zj", String.valueOf(shopCarPayResult.getMoney()));
            fieldMap.put("c_json", jsonArray.toString());
            Subscription subscription = HttpClient.Builder.getZgServer().cartBuyConfirm(fieldMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObjSubscriber<OrderBean>(mContext) {
                        @Override
                        public void handleSuccess(ResultObjBean<OrderBean> result) {
                            // The created order goes to the payment screen through its
                            // cart-specific entry point.
                            NowPayActivity.startActivityFromShopCar(mContext, result.getResult());
                        }
                    });
            addSubscription(subscription);
        }
    }

    /**
     * Builds the Bundle that onCreate reads; without this extra, onCreate has no pay result to
     * read.
     */
    public static void startActivity(Context context, ShopCarPayResult shopCarPayResult) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", shopCarPayResult);
        RxActivityTool.skipActivity(context, ShopCarBuyConfirmOrderActivity.class, bundle);
    }

}
