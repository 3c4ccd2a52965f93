/*
 * Shows the user's saved goods and shops as two tabs, and offers an edit mode in which checked
 * items from both tabs are removed with one server call. The title bar's right button flips a
 * shared edit flag, shows or hides the delete bar, and passes the flag to both fragments. The
 * delete button collects each fragment's checked items and merges them into one JSON string. That
 * string is sent with the user id, and when the call succeeds both fragments reload from page 1.
 */
package com.callalia.snzg.ui.me.collect;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.callalia.customeview.titleview.OnRightTextBtnClickListener;
import com.callalia.snzg.R;
import com.callalia.snzg.adapter.MyFragmentPagerAdapter;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityCollectBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.utils.JsonUtils;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.mutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectActivity extends BaseActivity<ActivityCollectBinding> {

    /**
     * Index 0 must hold CollectGoodsFragment and index 1 CollectShopFragment, because the casts in
     * initEvent, deletePre and deleteCollect depend on that order; titleList must follow the same
     * order so each tab label matches its page.
     */
    private List<Fragment> fragmentList = new ArrayList<>(2);
    private List<String> titleList = new ArrayList<>(2);

    /**
     * The single edit-mode flag; every click inverts it, so the button text, the delete bar and
     * both fragments stay in step.
     */
    private boolean isEditStatus = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);

        initViews();
        initEvent();

    }

    private void initViews() {
        setTitleText("我的收藏");
        setRightBtnText("管理");

        titleList.add("商品");
        titleList.add("商家");
        fragmentList.add(new CollectGoodsFragment());
        fragmentList.add(new CollectShopFragment());

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        bindingView.viewPager.setAdapter(adapter);
        // The tabs are built from the adapter's page titles, so this has to run after setAdapter.
        bindingView.tabBar.setupWithViewPager(bindingView.viewPager);

        showContentView();
    }

    private void initEvent() {
        mBaseBinding.titleView.setOnRightTextBtnClickListener(new OnRightTextBtnClickListener() {
            @Override
            public void onClick(View view) {
                // A sample sequence: false becomes true, so the button reads 完成 and the bar shows;
                // a second click gives false again, the button reads 管理 and the bar is hidden.
                isEditStatus= !isEditStatus;
                if (isEditStatus) {
                    setRightBtnText("完成");
                    bindingView.lyTopManage.setVisibility(View.VISIBLE);
                } else {
                    setRightBtnText("管理");
                    bindingView.lyTopManage.setVisibility(View.GONE);
                }
                ((CollectGoodsFragment)fragmentList.get(0)).setEditStatus(isEditStatus);
                ((CollectShopFragment)fragmentList.get(1)).setEditStatus(isEditStatus);
            }
        });

        bindingView.tvDeleteOrder.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                deletePre();
            }
        });

    }


    private void deletePre(){
        JSONArray goodsArr=((CollectGoodsFragment)fragmentList.get(0)).getCheckGoods();
        JSONArray shopArr=((CollectShopFragment)fragmentList.get(1)).getCheckShops();

        // Every entry carries an id and a type ("1" for goods, "2" for shops), so the server can
        // tell the two kinds apart in a single merged list.
        deleteCollect(JsonUtils.joinJSONArray(goodsArr,shopArr));
    }

    private void deleteCollect(String cJson){
        LogUtils.e(cJson);
        // The request runs on the io scheduler and its result is observed on the main thread,
        // because the success handler touches the fragments' adapters.
        Subscription subscription = HttpClient.Builder.getZgServer().deleteCollect(UserInfo.getUserId(), cJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<String>() {
                    @Override
                    public void handleSuccess(ResultObjBean<String> result) {
                        ((CollectShopFragment)fragmentList.get(1)).refresh();
                        ((CollectGoodsFragment)fragmentList.get(0)).refresh();
                    }
                });
        // The subscription is handed to the base activity rather than held here.
        addSubscription(subscription);
    }
}
