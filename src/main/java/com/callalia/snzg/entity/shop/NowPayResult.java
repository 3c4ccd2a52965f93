/*
 * Holds the server's reply to a buy-now request: one ordered item, the delivery address, a balance
 * string and a numeric amount. The static buyNow sends the user id and the goods' id, count, price
 * and key on an IO thread, then handles the reply on the main thread. On status 1 it opens the
 * confirm-order screen with the parsed result. Because its subscriber is built with a context, a
 * loading dialog shows while the request runs, and a failure shows the server message as a toast.
 */
package com.callalia.snzg.entity.shop;

import android.content.Context;

import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.me.AddressData;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ui.shop.NowBuyConfirmOrderActivity;

import java.io.Serializable;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NowPayResult implements Serializable {


    private GoodsOrderBean goods;
    private AddressData address;
    private String kyye;
    private double money;

    public GoodsOrderBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsOrderBean goods) {
        this.goods = goods;
    }

    public AddressData getAddress() {
        return address;
    }

    public void setAddress(AddressData address) {
        this.address = address;
    }

    public String getKyye() {
        return kyye;
    }

    public void setKyye(String kyye) {
        this.kyye = kyye;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }


    /**
     * Returns the Subscription so the caller can unsubscribe. goodsBean must be non-null, because
     * its getters are read before the request starts.
     */
    public static Subscription buyNow(final Context context, final GoodsBean goodsBean){
        return HttpClient.Builder.getZgServer().nowPay(UserInfo.getUserId(),
                goodsBean.getGoods_id(),goodsBean.getBuyNum(),goodsBean.getShop_price(),goodsBean.getKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<NowPayResult>(context){

                    @Override
                    public void handleSuccess(ResultObjBean<NowPayResult> result) {

                        // Runs only when the reply status is 1. Any other status goes to the
                        // inherited handleFail, which shows the server message as a toast.
                        NowBuyConfirmOrderActivity.startActivity(context,result.getResult());

                    }
                });
    }

}
