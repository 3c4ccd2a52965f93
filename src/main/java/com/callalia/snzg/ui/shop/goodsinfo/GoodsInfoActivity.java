/*
 * Shows one product's details: an image banner, a collapsing title bar with the product name, and
 * a list of its reviews, with buy-now and add-to-cart actions. onCreate reads the goods id, sets
 * up the banner and list, wires the listeners, then loads the details. onRefresh loads them again.
 * The loaded GoodsInfo is kept on the review adapter, and both buy actions read it from there, so
 * they depend on a load having succeeded. The banner images are also collected into a list that
 * opens in an image preview when the banner is tapped.
 */
package com.callalia.snzg.ui.shop.goodsinfo;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.callalia.customeview.pictureprevious.ImgesPreviousTools;
import com.callalia.snzg.R;
import com.callalia.snzg.adapter.EvaluateAdapter;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityGoodsInfoBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.shop.GoodsInfo;
import com.callalia.snzg.entity.shop.NowPayResult;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.utils.AppBarStateChangeListener;
import com.callalia.snzg.utils.BannerImageLoader;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.mutils.ToastUtils;
import com.vondear.rxtools.RxActivityTool;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能：商品详情
 */

public class GoodsInfoActivity extends BaseActivity<ActivityGoodsInfoBinding> {
    /**
     * Holds the loaded GoodsInfo as well as the review rows; the buy-now and add-to-cart handlers
     * read the goods from it.
     */
    private EvaluateAdapter adapter = null;
    private String goodsId = null;
    /**
     * Images handed to the preview on a banner tap, filled from the goods images in loadGoodsInfo.
     */
    private ArrayList<ImgesPreviousTools.ImagePreviousData> goodsImgBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_info);

        initData();
        initViews();
        initEvent();

        loadGoodsInfo();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // A refresh repeats the same request as the first load.
        loadGoodsInfo();
    }

    private void initData() {
        // The extra key is "goodsId", matching what startActivity writes; GoodsEvaluateActivity
        // uses a different key.
        goodsId = getIntent().getExtras().getString("goodsId");
    }

    private void initViews() {
        bindingView.banner.setImageLoader(new BannerImageLoader());
        adapter = new EvaluateAdapter();
        bindingView.listContent.setLayoutManager(new LinearLayoutManager(mContext));
        bindingView.listContent.setAdapter(adapter);
    }

    private void initEvent() {
        // The navigation button closes the page.
        bindingView.toolbarCollapsing.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bindingView.toolbarCollapsing.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bindingView.tvBuyNow.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Passes the goods from the last loaded GoodsInfo to buyNow and registers the
                // returned subscription through addSubscription, like the other requests.
                addSubscription(NowPayResult.buyNow(mContext, adapter.getGoodsInfo().getGoods()));
            }
        });

        bindingView.ivShopCart.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                addCar();
            }
        });

        bindingView.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The back icon follows the app bar: goods_info_back while expanded or between
                // states, ic_title_bar_back only when fully collapsed.
                if (state == State.EXPANDED) {
                    bindingView.toolbarCollapsing.setNavigationIcon(R.drawable.goods_info_back);
                    //展开状态
                } else if (state == State.COLLAPSED) {
                    bindingView.toolbarCollapsing.setNavigationIcon(R.drawable.ic_title_bar_back);
                    //折叠状态

                } else {
                    bindingView.toolbarCollapsing.setNavigationIcon(R.drawable.goods_info_back);
                    //中间状态
                }
            }
        });

        bindingView.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Any tap opens the preview with the whole image list, whichever position was
                // tapped.
                ImgesPreviousTools.newInstance().setImgs(goodsImgBeanList).start(mContext);
            }
        });

    }

    private void loadGoodsInfo() {
        // The request sends the current user id along with the goods id.
        Subscription subscription1 = HttpClient.Builder.getZgServer().goodsInfo(UserInfo.getUserId(), goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<GoodsInfo>() {
                    @Override
                    public void handleSuccess(ResultObjBean<GoodsInfo> result) {
                        // On success, the images, stored goods info, title, banner and review rows
                        // are all filled before showContentView reveals the page; a failure shows
                        // the error view instead.
                        goodsImgBeanList.addAll(result.getResult().getGoods_img());
                        adapter.setGoodsInfo(result.getResult());
                        bindingView.toolbarCollapsing.setTitle(result.getResult().getGoods().getGoods_name());
                        bindingView.banner.update(result.getResult().getGoods_img());
                        adapter.addAll(result.getResult().getPj().getPj_list());
                        showContentView();
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        showError();
                    }
                });
        addSubscription(subscription1);
    }

    private void addCar() {
        // Quantity, price and key come from the goods in the adapter's stored GoodsInfo, so this
        // needs a completed load.
        Subscription subscription2 = HttpClient.Builder.getZgServer().addCar(
                UserInfo.getUserId(),
                goodsId,
                adapter.getGoodsInfo().getGoods().getBuyNum(),
                adapter.getGoodsInfo().getGoods().getGoods_price(),
                adapter.getGoodsInfo().getGoods().getKey()
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<String> result) {
                        ToastUtils.showShortSafe("加入购物车成功！");
                    }
                });
        addSubscription(subscription2);
    }

    /**
     * Writes the id under "goodsId", the key initData reads.
     */
    public static void startActivity(Context mContext, String goodsId) {
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        RxActivityTool.skipActivity(mContext, GoodsInfoActivity.class, bundle);
    }


}
