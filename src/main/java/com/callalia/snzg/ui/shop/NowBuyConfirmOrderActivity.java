/*
 * Shows the confirmation page for a single "buy now" item and turns it into an order.
 * startActivity puts a NowPayResult in the intent, and onCreate reads it back. The render methods
 * fill the address, goods and total views from that object. onActivityResult swaps in a newly
 * picked address and redraws it. submit refuses to send without an address id. Otherwise it posts
 * the order fields to nowPayConfirm and hands the returned OrderBean to NowPayActivity's buy-now
 * entry.
 */
package com.callalia.snzg.ui.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.callalia.snzg.R;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityNowBuyConfirmOrderBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.me.AddressData;
import com.callalia.snzg.entity.shop.GoodsOrderBean;
import com.callalia.snzg.entity.shop.NowPayResult;
import com.callalia.snzg.entity.shop.OrderBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ui.me.address.AddressActivity;
import com.callalia.snzg.utils.ImageLoadUitls;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.TextViewUtils;
import com.callalia.snzg.utils.mutils.ToastUtils;
import com.vondear.rxtools.RxActivityTool;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//立即购买的订单
public class NowBuyConfirmOrderActivity extends BaseActivity<ActivityNowBuyConfirmOrderBinding> {
    /**
     * Single source of truth for the page: every render method reads it, onActivityResult replaces
     * its address, and submit builds the request from it.
     */
    private NowPayResult nowPayResult = null;

    /**
     * Stores the draft under the "data" key, the same key onCreate reads, so launching this screen
     * any other way leaves the cast in onCreate without its extra.
     */
    public static void startActivity(Context context, NowPayResult nowPayResult) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", nowPayResult);
        RxActivityTool.skipActivity(context, NowBuyConfirmOrderActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_now_buy_confirm_order);
        // Must run before initViews, because setAddress, setGoodsData and setMoney all dereference
        // nowPayResult.
        nowPayResult= (NowPayResult) getIntent().getExtras().getSerializable("data");
        initViews();
        initEvent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither requestCode nor resultCode is checked. Any returned intent carrying data is read
        // as a picked address, and it replaces the one submit will send.
        if (data != null) {
            AddressData addressData= (AddressData) data.getSerializableExtra("address");
            nowPayResult.setAddress(addressData);
            setAddress();
        }
    }

    private void initViews() {
        setTitleText("确认订单");
        bindingView.lyAddressInfo.requestFocus();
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
        // submit is reached through PerfectClickListener's onNoDoubleClick rather than a plain
        // onClick.
        bindingView.tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                submit();
            }
        });
    }

    //设置默认地址
    private void setAddress() {
        AddressData addressData = nowPayResult.getAddress();
        // An empty address_id means no usable address yet. The "select address" prompt is shown
        // instead of the details, and submit applies the same test before sending.
        if (!TextUtils.isEmpty(addressData.getAddress_id())) {
            bindingView.tvName.setText(addressData.getConsignee());
            bindingView.tvPhone.setText(addressData.getMobile());
            bindingView.tvAddress.setText(addressData.getAddress());
            bindingView.tvSelAddress.setVisibility(View.GONE);
            bindingView.lyAddressInfo.setVisibility(View.VISIBLE);
        } else {
            bindingView.tvSelAddress.setVisibility(View.VISIBLE);
            bindingView.lyAddressInfo.setVisibility(View.GONE);
        }
    }

    //设置商品数据
    private void setGoodsData() {
        GoodsOrderBean goodsOrderBean = nowPayResult.getGoods();
        ImageLoadUitls.loadImage(bindingView.ivPic, goodsOrderBean.getImg());
        bindingView.tvShopName.setText(goodsOrderBean.getShop_name());
        bindingView.tvGoodsName.setText(goodsOrderBean.getGoods_name());
        bindingView.tvDescribe.setText(goodsOrderBean.getSpec_key_name());
        // A goods_num of "2" renders as "X 2"; the price and points lines below are built the same
        // way.
        bindingView.tvGoodsNum.setText(new StringBuilder("X ").append(goodsOrderBean.getGoods_num()));
        bindingView.tvGoodsPrice.setText(new StringBuilder("￥").append(goodsOrderBean.getGoods_price()));
        bindingView.tvMarkPrice.setText(new StringBuilder("可得").append(goodsOrderBean.getGive_integral()).append("积分"));
    }

    //设置总价
    private void setMoney() {
        // The total shown is the goods' market_price, the same value submit sends as "zj", so what
        // the user sees matches what is posted.
        bindingView.tvAmountMoney.setText(new StringBuilder("￥").append(nowPayResult.getGoods().getMarket_price()));
    }

    private void submit() {
        if (TextUtils.isEmpty(nowPayResult.getAddress().getAddress_id())) {
            ToastUtils.showShortSafe("请选择收货地址");
        } else {
            // Capacity 11 for the nine keys below: HashMap rounds it up to a table of 16 with a
            // resize threshold of 12, so no rehash happens while filling.
            Map<String, String> map = new HashMap<>(11);
            map.put("user_id", UserInfo.getUserId());
            map.put("address_id", nowPayResult.getAddress().getAddress_id());
            map.put("zj", String.valueOf(nowPayResult.getGoods().getMarket_price()));
            map.put("num",nowPayResult.getGoods().getGoods_num());
            map.put("price",nowPayResult.getGoods().getGoods_price());
            map.put("goods_id",nowPayResult.getGoods().getGoods_id());
            map.put("spec_key", nowPayResult.getGoods().getSpec_key());
            map.put("spec_key_name",nowPayResult.getGoods().getSpec_key_name());
            // The user's order note is read from the etMarks field at submit time.
            map.put("user_note", TextViewUtils.getText(bindingView.etMarks));
            Subscription subscription = HttpClient.Builder.getZgServer().nowPayConfirm(map)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObjSubscriber<OrderBean>(mContext) {
                        @Override
                        public void handleSuccess(ResultObjBean<OrderBean> result) {
                            // startActivityAndFinish sets isShopCarFrom to false, so the payment
                            // screen uses the buy-now pay and success endpoints for this order.
                            NowPayActivity.startActivityAndFinish(mContext, result.getResult());
                        }
                    });
            // Registered with the base activity alongside its other subscriptions.
            addSubscription(subscription);
        }
    }

}
