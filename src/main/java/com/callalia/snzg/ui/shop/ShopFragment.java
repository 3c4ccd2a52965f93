/*
 * Builds and fills a shop home screen: pull-to-refresh is turned off, a two-column grid gets one
 * adapter, and the search, scan and message buttons each open their own screen. Once the activity
 * exists, four requests go out at the same time for the banner, home ad, ad goods and the first
 * page of liked goods. Each success passes its data to a different adapter method, and answers can
 * arrive in any order. Each time the fragment becomes visible, the unread message count is fetched
 * again and shown on a badge over the message button. Every request's Subscription is handed to
 * addSubscription.
 */
package com.callalia.snzg.ui.shop;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.ShopFragmentAdapter;
import com.callalia.snzg.base.ui.BaseFragment;
import com.callalia.snzg.databinding.FragmentShopBinding;
import com.callalia.snzg.entity.BannerData;
import com.callalia.snzg.entity.ResultListBean;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.shop.GoodsBean;
import com.callalia.snzg.entity.shop.ShopAdResult;
import com.callalia.snzg.entity.shop.ShopGoodsItem;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyListSubscriber;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ui.home.QRGetActivity;
import com.callalia.snzg.ui.me.MessageInfoActivity;
import com.callalia.snzg.utils.ResourceUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.vondear.rxtools.RxActivityTool;

import q.rorbin.badgeview.QBadgeView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopFragment extends BaseFragment<FragmentShopBinding> {

    /**
     * The single adapter all four loaders write to; banner, ad and ad goods go in through setters,
     * while liked goods are appended with addAll.
     */
    private ShopFragmentAdapter adapter = null;
    //消息提示
    private QBadgeView qBadgeView = null;
    //分页请求
    private int cPage = 1;

    //banner高度
    private float lyTopHeight;
    //搜索栏座标
    private float searchY;
    //搜索栏宽度
    private float searchWid;
    //下滑了多少距离
    private static final float ANIMI_MOVE_START_Y = 120;
    //往上移动多少距离
    private static final float ANIMI_MOVE_Y = 40;
    //标题往上偏移
    private float ivTitleY;

    //动画时长
    private static final int ANIMI_DURATION = 500;
    //上滑还是下滑动画
    private boolean isUp = false;
    //动画
    private ValueAnimator topSearchViewAnimator = null;

    //是否是第一次加载
    private boolean isFirst = true;

    @Override
    public int setContent() {
        return R.layout.fragment_shop;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initEvent();
        loadOnceData();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        loadMessageNum();
    }

    private void initView() {
        // The layout is used only for load-more at the bottom, which calls loadGoodsLike; nothing
        // resets cPage since there is no refresh.
        bindingView.refrensh.setEnableRefresh(false);
        adapter = new ShopFragmentAdapter();
        // Two columns, so goods items sit in pairs.
        bindingView.listBottom.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        bindingView.listBottom.setAdapter(adapter);
        qBadgeView = new QBadgeView(mContext);
        // The badge is bound to the message button and set to 0 until loadMessageNum returns a
        // count.
        qBadgeView.bindTarget(bindingView.ibtnMessage)
                .setBadgeBackgroundColor(Color.parseColor("#fff000"))
                .setBadgeTextColor(ResourceUtils.getColor(R.color.ThemeColor))
                .setBadgeTextSize(10, true)
                .setBadgeNumber(0);
    }

    private void initEvent() {
        bindingView.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxActivityTool.skipActivity(getActivity(), SearchGoodsActivity.class);
            }
        });
        bindingView.ibtnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxActivityTool.skipActivity(getActivity(), QRGetActivity.class);
            }
        });
        bindingView.ibtnMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxActivityTool.skipActivity(getActivity(), MessageInfoActivity.class);
            }
        });

        bindingView.refrensh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadGoodsLike();
            }

        });
    }

    /**
     * All four requests are sent at once; because each success calls a different adapter method,
     * they can finish in any order.
     */
    private void loadOnceData() {
        loadBanner();
        loadShopAd();
        loadAdGoods();
        loadGoodsLike();
    }

    private void topSearchAnimi(int move) {
        if (isFirst) {
            lyTopHeight = bindingView.ivTop.getMeasuredHeight();
            searchY = bindingView.tvSearch.getTranslationY();
            searchWid = bindingView.tvSearch.getMeasuredWidth();
            ivTitleY = bindingView.ivTitle.getTranslationY();
            isFirst = false;
        }
        if (topSearchViewAnimator != null && topSearchViewAnimator.isRunning()) {
            return;
        }
        if (move > 0 && !isUp) {
            isUp = true;
            //上滑
            topSearchViewAnimator = ValueAnimator.ofFloat(0, DensityUtil.dp2px(ANIMI_MOVE_Y));
        } else if (move < 0 && isUp) {
            isUp = false;
            //下滑
            topSearchViewAnimator = ValueAnimator.ofFloat(DensityUtil.dp2px(ANIMI_MOVE_Y), 0);
        } else {
            return;
        }
        topSearchViewAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float h = (float) animation.getAnimatedValue();
                bindingView.ivTop.getLayoutParams().height = (int) (lyTopHeight - h);
                bindingView.tvSearch.setTranslationY(searchY - h);
                bindingView.ivTitle.setTranslationY(ivTitleY - h);
                bindingView.tvSearch.getLayoutParams().width = (int) (searchWid - 2 * h);
                bindingView.getRoot().requestLayout();
            }
        });
        topSearchViewAnimator.setDuration(ANIMI_DURATION);
        topSearchViewAnimator.start();
    }

    /*
     *  消息数量
     * */
    private void loadMessageNum() {
        // The server returns the count as a string, which is parsed into the badge number; on
        // failure the badge keeps its previous value.
        Subscription subscription = HttpClient.Builder.getZgServer().messageNum(UserInfo.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<String>() {
                    @Override
                    public void handleSuccess(ResultObjBean<String> result) {
                        qBadgeView.setBadgeNumber(Integer.parseInt(result.getResult()));
                    }

                    @Override
                    public void handleFail(String msg) {

                    }
                });
        addSubscription(subscription);
    }

    /*
    * banner
    * */
    private void loadBanner() {
        Subscription subscription = HttpClient.Builder.getZgServer().getBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyListSubscriber<BannerData>() {
                    @Override
                    public void handleSuccess(ResultListBean<BannerData> result) {
                        // The whole banner list is handed to the adapter in one call.
                        adapter.setBannerDatas(result.getResult());
                    }
                });
        addSubscription(subscription);
    }

    /*
     * 首页广告
     * */
    private void loadShopAd() {
        Subscription subscription = HttpClient.Builder.getZgServer().getShopHomeAd()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<ShopAdResult>() {
                    @Override
                    public void handleSuccess(ResultObjBean<ShopAdResult> result) {
                        // The ad result object is passed as is to the adapter.
                        adapter.setShopAdResult(result.getResult());
                    }
                });
        addSubscription(subscription);
    }

    /*
     * 首页广告商品
     * */
    private void loadAdGoods() {
        Subscription subscription = HttpClient.Builder.getZgServer().getAdGoods()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyListSubscriber<ShopGoodsItem>() {
                    @Override
                    public void handleSuccess(ResultListBean<ShopGoodsItem> result) {
                        // The ad goods list is set in one call and not appended.
                        adapter.setShopGoodsItems(result.getResult());
                    }
                });
        addSubscription(subscription);
    }

    /*
     * 首页精选商品列表
     * */
    private void loadGoodsLike() {
        // Asks for the page in cPage, and the refresh layout is passed to the subscriber with the
        // request.
        Subscription subscription = HttpClient.Builder.getZgServer().getShopLike(cPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyListSubscriber<GoodsBean>(bindingView.refrensh) {
                    @Override
                    public void handleSuccess(ResultListBean<GoodsBean> result) {
                        // Appends rather than replaces, so page 1 from loadOnceData and pages 2, 3
                        // and on from load-more build up in order.
                        adapter.addAll(result.getResult());
                        // Counts up only on success, e.g. once page 1 arrives cPage becomes 2,
                        // which the next load-more requests.
                        cPage++;
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                    }
                });
        addSubscription(subscription);
    }
}
