/*
 * Shows a product's reviews as four swipeable tabs, one GoodsEvaluateFragment for each review type
 * 0 to 3, and puts each tab's review count in its title. onCreate reads the goods id from the
 * intent extras and builds the tabs with counts of zero. It then makes one request whose callback
 * rewrites the titles in place. startActivity is the entry point and writes the extra under the
 * same "goods_id" key that onCreate reads.
 */
package com.callalia.snzg.ui.shop.goodsinfo;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.MyFragmentPagerAdapter;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityCollectBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.shop.EvaluateListInfo;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.vondear.rxtools.RxActivityTool;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能：商品评论
 */

public class GoodsEvaluateActivity extends BaseActivity<ActivityCollectBinding> {
    private String goodsId = null;
    /**
     * Tab titles and fragments share one index order: entry i of each list belongs to review type
     * i, and the count callback writes titles by that index.
     */
    private List<String> titles = new ArrayList<>(4);
    private List<Fragment> fragments = new ArrayList<>(4);
    private MyFragmentPagerAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);

        goodsId = getIntent().getExtras().getString("goods_id");

        // initViews must run before loadListData, because the response callback writes into titles
        // and calls the adapter that initViews creates.
        initViews();
        loadListData();
    }

    private void initViews() {
        setTitleText("商品评价");

        titles.add("全部（0）");
        titles.add("好评（0）");
        titles.add("一般（0）");
        titles.add("差评（0）");

        fragments.add(GoodsEvaluateFragment.newInstance(goodsId, 0));
        fragments.add(GoodsEvaluateFragment.newInstance(goodsId, 1));
        fragments.add(GoodsEvaluateFragment.newInstance(goodsId, 2));
        fragments.add(GoodsEvaluateFragment.newInstance(goodsId, 3));

        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        bindingView.viewPager.setAdapter(adapter);
        bindingView.tabBar.setupWithViewPager(bindingView.viewPager);

        showContentView();
    }

    private void loadListData() {
        // Type 0, page 1 is requested here, but the handler uses only the four counts in the
        // result and leaves the review rows to the fragments. The callback runs on the main
        // thread, so it can update the pager adapter directly.
        Subscription subscription1 = HttpClient.Builder.getZgServer().evaluateList(goodsId, 0, 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObjSubscriber<EvaluateListInfo>() {
                    @Override
                    public void handleSuccess(ResultObjBean<EvaluateListInfo> result) {
                        titles.set(0, "全部（" + result.getResult().getCount1() + "）");
                        titles.set(1, "好评（" + result.getResult().getCount2() + "）");
                        titles.set(2, "一般（" + result.getResult().getCount3() + "）");
                        titles.set(3, "差评（" + result.getResult().getCount4() + "）");
                        adapter.notifyDataSetChanged();
                    }
                });
        addSubscription(subscription1);

    }

    public static void startActivity(Context context, String goods_id) {
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goods_id);
        RxActivityTool.skipActivity(context, GoodsEvaluateActivity.class, bundle);
    }
}
