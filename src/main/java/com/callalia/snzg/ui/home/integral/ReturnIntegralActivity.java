/*
 * Shows a returned-integral balance, a paged detail list from returnDetail, and two summary labels
 * that open gold-integral screens. loadDetail and loadOnceData start together on creation and
 * finish independently. The first sets tvIntegral from kyye, appends user_list rows, and advances
 * cPage. The second fills tvDfye and tvYfye once from the home data's user_detail. Pull-to-refresh
 * clears the list and restarts at page 1 but does not rerun loadOnceData, so the two labels keep
 * their first values.
 */
package com.callalia.snzg.ui.home.integral;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.IntegralDetailAdapter;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityReturnIntegralBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.home.HomeFragmentData;
import com.callalia.snzg.entity.home.ReturnMoneyResultBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ui.home.integral.gold.NonReturnGoldActivity;
import com.callalia.snzg.ui.home.integral.gold.ReturnGoldActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.vondear.rxtools.RxActivityTool;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReturnIntegralActivity extends BaseActivity<ActivityReturnIntegralBinding> {

    private IntegralDetailAdapter adapter=null;
    /**
     * Next page number for returnDetail: starts at 1, advances only in handleSuccess, and is reset
     * to 1 by pull-to-refresh. For example, two successful loads leave it at 3.
     */
    private int cPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_integral);

        initViews();

        initData();

        initEvent();

        loadDetail();

        // Runs only here, so the summary labels are fetched once per activity creation; no refresh
        // path calls it again.
        loadOnceData();

    }

    @Override
    protected void onRefresh() {
        // Base-class refresh hook: reloads only the detail list at the current cPage and leaves
        // the summary labels as first fetched.
        super.onRefresh();

        loadDetail();
    }

    private void initViews() {

        setTitleText("已返金积分");

        bindingView.listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {

        // The adapter must be set before initEvent and loadDetail, because both read
        // adapter.getData().
        adapter=new IntegralDetailAdapter();

        bindingView.listContent.setAdapter(adapter);
    }

    private void initEvent() {

        // Both summary labels are clickable from creation, before loadOnceData has set their text,
        // and they open the gold-integral screens without passing any extras.
        bindingView.tvDfye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RxActivityTool.skipActivity(mContext,NonReturnGoldActivity.class);
            }
        });

        bindingView.tvYfye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RxActivityTool.skipActivity(mContext,ReturnGoldActivity.class);
            }
        });

        bindingView.refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                loadDetail();

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is emptied and redrawn before cPage is reset, so the reloaded page 1
                // replaces the old rows instead of following them.
                adapter.getData().clear();

                adapter.notifyDataSetChanged();

                cPage=1;

                loadDetail();
            }
        });
    }

    private void loadDetail() {

        // Same paging pattern as NonReturnIntegralActivity but with the returnDetail endpoint; the
        // refresh layout is handed to the subscriber.
        Subscription subscription= HttpClient.Builder.getZgServer().returnDetail(UserInfo.getUserId(),cPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<ReturnMoneyResultBean>(bindingView.refresh) {
                    @Override
                    public void handleSuccess(ResultObjBean<ReturnMoneyResultBean> result) {

                        showContentView();

                        // kyye comes with every page, so tvIntegral tracks the most recent page
                        // response, including load-more.
                        bindingView.tvIntegral.setText(result.getResult().getKyye());

                        adapter.addAll(result.getResult().getUser_list());

                        // Incremented only after rows were added, so a failed page is requested
                        // again on the next load.
                        cPage++;
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);

                        // The error view appears only when nothing has loaded; a later-page
                        // failure keeps existing rows and leaves cPage unchanged for a retry.
                        if (adapter.getData().isEmpty()){

                            showError();
                        }
                    }
                });

        addSubscription(subscription);

    }

    private void loadOnceData() {

        // Same home data endpoint as TotalAmountActivity but reads the yfktxye and yfkxfye fields
        // of user_detail. The labels are set only in handleSuccess, so on failure they keep their
        // layout text and the list is unaffected.
        Subscription subscription= HttpClient.Builder.getZgServer().getHomeFragmentData(UserInfo.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<HomeFragmentData>() {
                    @Override
                    public void handleSuccess(ResultObjBean<HomeFragmentData> result) {

                        // The prefix and value are concatenated directly with no separator, and a
                        // null value shows as the text null.
                        bindingView.tvDfye.setText("已返可提现积分"+result.getResult().getUser_detail().getYfktxye());

                        bindingView.tvYfye.setText("已返可消费积分"+result.getResult().getUser_detail().getYfkxfye());
                    }
                });

        addSubscription(subscription);
    }
}
