/*
 * Shows one shop's detail screen: a header with banner, logo, name, description and fan count,
 * above a three-page pager for the shop's home, goods and in-shop cart fragments. onCreate reads
 * shopUserId and shopName from the intent extras, builds the pager and tab buttons, attaches the
 * listeners, then loadData fetches the shop and fills the header on the main thread. The follow
 * button calls collectShop or collectShopCancel depending on its selected state, and setCollect
 * keeps that state, its label and the fan count in step. Other screens open it through the static
 * startActivity methods, which put the two extras.
 */
package com.callalia.snzg.ui.near.shopinfo;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.MyFragmentPagerAdapter;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityShopInfoBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.near.ShopBean;
import com.callalia.snzg.entity.shop.ShopInfoBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ui.shop.ChatWithShopActivity;
import com.callalia.snzg.utils.AppBarStateChangeListener;
import com.callalia.snzg.utils.BannerImageLoader;
import com.callalia.snzg.utils.ImageLoadUitls;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.ResourceUtils;
import com.callalia.snzg.utils.mutils.ToastUtils;
import com.vondear.rxtools.RxActivityTool;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//店铺详情
public class ShopInfoActivity extends BaseActivity <ActivityShopInfoBinding> {

    /**
     * Set from the intent extras in onCreate and passed to every fragment and request;
     * startActivity turns away "0" before putting it in the extras.
     */
    private String shopUserId = null;                 // 店铺ID
    private String shopName = null;                 // 店铺名称

    /**
     * Pages and tab buttons share indexes: fragmentList position i is the page shown while
     * viewList position i is highlighted.
     */
    private List<Fragment> fragmentList = new ArrayList<>(5);
    private List<View> viewList = new ArrayList<>(5);
    /**
     * Index of the highlighted tab button; the page listener clears this one before selecting the
     * new one, so only one button stays selected.
     */
    private int cSelected = 0;
    /**
     * Null until loadData succeeds; the address click reads the shop coordinates from it.
     */
    private ShopInfoBean shopInfoBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_info);
        // The extras come from the Bundle built by startActivity under the keys "shopUserId" and
        // "shopName".
        shopUserId = getIntent().getExtras().getString("shopUserId");
        shopName = getIntent().getExtras().getString("shopName");
        // Views and the pager are set up before listeners are attached, and loadData fills the
        // header last.
        initViews();
        initEvent();
        loadData();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items to the menu.
        return true;
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // Repeats the same shop request as onCreate.
        loadData();
    }

    private void initViews() {
        bindingView.banner.setImageLoader(new BannerImageLoader());
        // The name from the intent shows at once; loadData later replaces it with the server's
        // shop_name, which also covers the empty name passed by the one-argument startActivity.
        bindingView.toolbarCollapsing.setTitle(shopName);
        bindingView.tvShopName.setText(shopName);
        fragmentList.add(ShopHomeFragment.newInstance(shopUserId));
        fragmentList.add(ShopGoodsFragment.newInstance(shopUserId));
        fragmentList.add(ShopInnerShopCarFragment.newInstance(shopUserId));

        viewList.add(bindingView.btnHome);
        viewList.add(bindingView.btnGoods);
        viewList.add(bindingView.btnShopCar);

        // Highlights the button for page 0 to match the pager's first page.
        viewList.get(cSelected).setSelected(true);

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        bindingView.viewPager.setAdapter(adapter);
        // Makes the collapsing toolbar the action bar so it carries the title and navigation icon.
        setSupportActionBar(bindingView.toolbarCollapsing);

    }

    private void initEvent(){
        bindingView.toolbarCollapsing.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bindingView.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Moves the highlight: going from home (0) to goods (1) clears btnHome, selects
                // btnGoods and stores 1.
                viewList.get(cSelected).setSelected(false);
                viewList.get(position).setSelected(true);
                cSelected = position;
            }
        });
        bindingView.btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingView.viewPager.setCurrentItem(0);

            }
        });
        bindingView.btnGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingView.viewPager.setCurrentItem(1);
            }
        });
        bindingView.btnMovie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        bindingView.btnClassic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingView.viewPager.setCurrentItem(2);
            }
        });
        bindingView.btnShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingView.viewPager.setCurrentItem(3);
            }
        });
        bindingView.tvPhone.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ChatWithShopActivity.start(mContext, shopUserId, "");
            }
        });
        bindingView.tvMd.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                WymdActivity.startActivity(mContext,shopUserId);
            }
        });
        bindingView.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The expanded and in-between states share one back icon; only a fully collapsed
                // bar switches to the other.
                if (state == State.EXPANDED){
                    bindingView.toolbarCollapsing.setNavigationIcon(R.drawable.fanhui3_img);
                }else if (state == State.COLLAPSED){
                    bindingView.toolbarCollapsing.setNavigationIcon(R.drawable.ic_title_bar_back);
                }else {
                    bindingView.toolbarCollapsing.setNavigationIcon(R.drawable.fanhui3_img);
                }
            }
        });
        bindingView.tvCollect.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // tvCollect's selected flag, kept by setCollect, tells whether the shop is already
                // followed, so the same button both follows and unfollows.
                if(bindingView.tvCollect.isSelected()){
                    collectShopCancel();
                }else{
                    collectShop();
                }
            }
        }); // 收藏点击
        bindingView.tvAddress.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ShopMapBaiDuActivity.startActivity(mContext,shopInfoBean.getShop().getJ_w_du());
            }
        });
    }

    private void loadData() {
        // The request carries the current user's id, so the response's sc flag says whether this
        // user already follows the shop.
        Subscription subscription1 = HttpClient.Builder.getZgServer().shopInfo(UserInfo.getUserId(), shopUserId)
                .subscribeOn(Schedulers.io())//请求在新的线程
                .observeOn(AndroidSchedulers.mainThread())      //请求完成后在主线程更显UI
                .subscribe(new MyObjSubscriber<ShopInfoBean>() {
                    @Override
                    public void handleSuccess(ResultObjBean<ShopInfoBean> result) {
                        shopInfoBean = result.getResult();
                        ShopBean shopBean = result.getResult().getShop();
                        bindingView.toolbarCollapsing.setTitle(shopBean.getShop_name());
                        bindingView.tvShopName.setText(shopBean.getShop_name());
                        bindingView.tvDescribe.setText(shopBean.getBusiness());
                        bindingView.tvFansNum.setText(shopBean.getScs());

                        // setCollect parses tvFansNum, just filled above, and shifts it by one;
                        // with scs "10" and sc 1 it briefly shows 11 before the next line writes
                        // 10 back.
                        setCollect(result.getResult().getSc() == 1);
                        // 初始化收藏状态时粉丝数以服务器返回为准
                        bindingView.tvFansNum.setText(shopBean.getScs());
                        ImageLoadUitls.loadImage(bindingView.ivShopLogo, shopBean.getMen_img());
                        bindingView.banner.update(result.getResult().getLbt());
                        // Switches the base activity to its content view; on failure showError is
                        // shown instead.
                        showContentView();
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        showError();
                    }
                });
        // Registers the request with the base activity through addSubscription, as every request
        // here does.
        addSubscription(subscription1);
    }

    /**
     * 收藏店铺
     */
    private void collectShop() {
        Subscription subscription2 = HttpClient.Builder.getZgServer().collectShop(UserInfo.getUserId(), shopUserId)
                .subscribeOn(Schedulers.io())//请求在新的线程
                .observeOn(AndroidSchedulers.mainThread())      //请求完成后在主线程更显UI
                .subscribe(new MyObjSubscriber<String>() {
                    @Override
                    public void handleSuccess(ResultObjBean<String> result) {
                        // Only on success does the button flip and the shown fan count go up by
                        // one locally, without reloading the shop.
                        setCollect(true);
                        ToastUtils.showShortSafe(result.getMsg());
                    }
                });
        addSubscription(subscription2);
    }

    /**
     * 取消收藏店铺
     */
    private void collectShopCancel() {
        Subscription subscription2 = HttpClient.Builder.getZgServer().collectShopCancel(UserInfo.getUserId(), shopUserId)
                .subscribeOn(Schedulers.io())//请求在新的线程
                .observeOn(AndroidSchedulers.mainThread())      //请求完成后在主线程更显UI
                .subscribe(new MyObjSubscriber<String>() {
                    @Override
                    public void handleSuccess(ResultObjBean<String> result) {
                        // Mirrors collectShop: the local fan count drops by one, for example from
                        // 11 to 10.
                        setCollect(false);
                        ToastUtils.showShortSafe(result.getMsg());
                    }
                });
        addSubscription(subscription2);
    }

    /**
     * Updates the follow button and the fan count together. tvFansNum must hold an integer or
     * parseInt throws NumberFormatException; each call moves the count by exactly one, so two
     * calls with the same value count twice.
     */
    private void setCollect(boolean isCollect) {
        bindingView.tvCollect.setSelected(isCollect);
        int num = Integer.parseInt(bindingView.tvFansNum.getText().toString());
        if(isCollect){
            num++;
            bindingView.tvFansNum.setText(num+"");
            bindingView.tvCollect.setText("已收藏");
            bindingView.tvCollect.setTextColor(ResourceUtils.getColor(R.color.white));
        }else{
            num--;
            bindingView.tvFansNum.setText(num+"");
            bindingView.tvCollect.setText("十 收藏");
            bindingView.tvCollect.setTextColor(ResourceUtils.getColor(R.color.ThemeColor));
        }
    }

    public static void startActivity(Context context, String shopId) {
        // Opens with an empty name; the header title is then filled by loadData.
        startActivity(context, shopId, "");
    }

    public static void startActivity(Context context, String shopUserId, String shopName) {
        // "0" marks self-operated goods with no shop page, so a toast is shown and nothing is
        // opened.
        if ("0".equals(shopUserId)) {
            ToastUtils.showShortSafe("自营商品无法查看店铺");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("shopUserId", shopUserId);
        bundle.putString("shopName", shopName);
        RxActivityTool.skipActivity(context, ShopInfoActivity.class, bundle);
    }


}
