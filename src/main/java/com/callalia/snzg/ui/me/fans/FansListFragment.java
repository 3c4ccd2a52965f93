/*
 * Shows a page-by-page list of fans for one type. newInstance stores the type in arguments, and
 * onActivityCreated reads it back, sets up the list and load-more listener, and loads page 1. Each
 * successful response is appended to the adapter. Tapping a row opens FansInfoActivity for that
 * fan with the same type.
 */
package com.callalia.snzg.ui.me.fans;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.FansAdapter;
import com.callalia.snzg.base.baseadapter.OnItemClickListener;
import com.callalia.snzg.base.ui.BaseFragment;
import com.callalia.snzg.databinding.FragmentFansListBinding;
import com.callalia.snzg.entity.ResultListBean;
import com.callalia.snzg.entity.me.FansBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyListSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FansListFragment extends BaseFragment<FragmentFansListBinding>{

    /**
     * Next page to request; it starts at 1, goes up on load-more and goes back down when a request
     * fails.
     */
    private int page = 1;
    /**
     * This default is replaced in onActivityCreated by the argument value; getInt yields 0 if the
     * key is absent.
     */
    private int type = 1;
    private FansAdapter adapter = null;


    @Override
    public int setContent() {
        return R.layout.fragment_fans_list;
    }

    public static FansListFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt("type", type);

        FansListFragment fragment = new FansListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 此方法相当于activity中的oncreate 方法
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        type = getArguments().getInt("type");

        initViews();
        // initData must come before initEvent, which attaches the item click listener to the
        // adapter created in initData.
        initData();
        initEvent();

        loadListData();
    }

    private void initViews() {
        bindingView.listContent.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Pull-to-refresh is off, so the list only grows through load-more; nothing clears the
        // list or resets page.
        bindingView.refrensh.setEnableRefresh(false);
    }

    private void initData() {

        adapter = new FansAdapter();
        bindingView.listContent.setAdapter(adapter);
    }

    private void initEvent(){
        bindingView.refrensh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Page is advanced before the request, so the first load-more asks for page 2; a
                // failed request takes it back.
                page++;
                loadListData();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener<FansBean>() {
            @Override
            public void onClick(FansBean fansBean, int position) {
                FansInfoActivity.start(getActivity(), fansBean.getUser_id(), type);
            }
        });
    }

    /**
     * 请求数据
     */
    private void loadListData(){
        // The current page and type are sent with the user id, and MyListSubscriber also receives
        // the refresh layout.
        Subscription subscription1 = HttpClient.Builder.getZgServer().fansList(UserInfo.getUserId(), type, page)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new MyListSubscriber<FansBean>(bindingView.refrensh) {
            @Override
            public void handleSuccess(ResultListBean<FansBean> result) {
                // Rows are appended, not replaced, so page 2's rows follow page 1's.
                adapter.addAll(result.getResult());
            }

            @Override
            public void handleFail(String msg) {
                page--;
            }
        });
        addSubscription(subscription1);
    }
}
