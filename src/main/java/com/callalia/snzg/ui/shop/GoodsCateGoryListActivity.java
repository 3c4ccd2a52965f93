/*
 * Lists the goods of one category in a two-column grid, with pull-to-refresh and load-more. The
 * category arrives serialized under "data" through startActivity; its name becomes the title and
 * its id is sent to searchCate with the current page. page holds the page being requested:
 * load-more raises it, a failure lowers it again, and refresh sets it to 1 and empties the adapter
 * first. Tapping a grid item opens the goods detail screen for that item's goods id.
 */
package com.callalia.snzg.ui.shop;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.GuessYouLike;
import com.callalia.snzg.base.baseadapter.OnItemClickListener;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityGoodsCateGoryListBinding;
import com.callalia.snzg.entity.ResultListBean;
import com.callalia.snzg.entity.shop.GoodsBean;
import com.callalia.snzg.entity.shop.GoodsCategoryRightChild;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyListSubscriber;
import com.callalia.snzg.ui.shop.goodsinfo.GoodsInfoActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.vondear.rxtools.RxActivityTool;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsCateGoryListActivity extends BaseActivity<ActivityGoodsCateGoryListBinding> {
    private GoodsCategoryRightChild goodsCategoryRightChild = null;
    /**
     * Starts at 1 for the first request made from onCreate.
     */
    private int page = 1;
    private GuessYouLike adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_cate_gory_list);
        // startActivity stores the category under this key; the cast expects exactly that type.
        goodsCategoryRightChild = (GoodsCategoryRightChild) getIntent().getExtras().getSerializable("data");
        initViews();
        // initData must run before initEvent, because initEvent registers the item listener on the
        // adapter it creates.
        initData();
        initEvent();
        loadData();
    }

    private void initViews() {
        setTitleText(goodsCategoryRightChild.getMobile_name());
        //-------列表-------
        bindingView.listContent.setLayoutManager(new GridLayoutManager(mContext, 2));
    }

    private void initData() {
        adapter = new GuessYouLike();
        bindingView.listContent.setAdapter(adapter);
    }

    private void initEvent() {
        bindingView.refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number is advanced before the request is made, and a failed load takes
                // it back.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // Clearing before the load means the fresh first page replaces the old rows
                // instead of being added after them.
                adapter.clear();
                loadData();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener<GoodsBean>() {
            @Override
            public void onClick(GoodsBean goodsBean, int position) {
                GoodsInfoActivity.startActivity(mContext, goodsBean.getGoods_id());
            }
        });
    }

    private void loadData() {
        Subscription subscription = HttpClient.Builder.getZgServer().searchCate(
                goodsCategoryRightChild.getId(), page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyListSubscriber<GoodsBean>(bindingView.refresh) {
                    @Override
                    public void handleSuccess(ResultListBean<GoodsBean> result) {
                        // Pages are added at the end, so page 2 follows page 1 in the grid.
                        adapter.addAll(result.getResult());
                        // The content view is shown both here and on failure.
                        showContentView();
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        // For example, a load-more that moved page from 2 to 3 and failed puts it
                        // back to 2, so the next load-more asks for 3 again.
                        page--;
                        showContentView();
                    }
                });
        addSubscription(subscription);
    }

    public static void startActivity(Context context, GoodsCategoryRightChild data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        RxActivityTool.skipActivity(context, GoodsCateGoryListActivity.class, bundle);
    }
}
