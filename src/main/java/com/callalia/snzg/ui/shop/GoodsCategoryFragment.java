/*
 * Shows the sub-category groups of one top-level category as a vertical list, placed as a page
 * inside the category pager. The category goes in through newInstance as a serializable argument
 * and is read back in onActivityCreated. That method then builds the list, adds a scroll listener
 * and requests goodsCategoryRight with the category id. Each time scrolling stops, the listener
 * decides whether the parent may intercept touches. Vertical swipes therefore scroll the list
 * until it reaches an end, and only then turn the pager.
 */
package com.callalia.snzg.ui.shop;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.GoodsCategoryRightGroupAdapter;
import com.callalia.snzg.base.ui.BaseFragment;
import com.callalia.snzg.databinding.FragmentGoodsCategoryBinding;
import com.callalia.snzg.entity.ResultListBean;
import com.callalia.snzg.entity.shop.GoodsCategoryLeft;
import com.callalia.snzg.entity.shop.GoodsCategoryRightGroup;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyListSubscriber;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsCategoryFragment extends BaseFragment<FragmentGoodsCategoryBinding> {
    private GoodsCategoryLeft goodsCategoryLeft = null;
    private GoodsCategoryRightGroupAdapter adapter = null;

    /**
     * The category travels in the fragment arguments, so onActivityCreated can read it back under
     * the same key.
     */
    public static GoodsCategoryFragment newInstance(GoodsCategoryLeft goodsCategoryLeft) {
        Bundle args = new Bundle();
        args.putSerializable("goodsCategoryLeft", goodsCategoryLeft);
        GoodsCategoryFragment fragment = new GoodsCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_goods_category;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews must run before loadCategoryData, since the success callback adds its rows to
        // the adapter created there.
        goodsCategoryLeft = (GoodsCategoryLeft) getArguments().getSerializable("goodsCategoryLeft");
        initViews();
        initEvent();
        loadCategoryData();
    }

    private void initEvent() {
        bindingView.listContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The choice is made only when scrolling comes to rest; during a drag or fling the
                // last choice stays in effect.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // let the parent intercept touches once the list is at its top or its bottom
                    if (!bindingView.listContent.canScrollVertically(-1) ||
                            !bindingView.listContent.canScrollVertically(1)) {
                        // canScrollVertically(-1) being false means the list is at its top, and
                        // (1) being false means it is at its bottom. Either end hands vertical
                        // swipes back to the pager.
                        bindingView.listContent.requestDisallowInterceptTouchEvent(false);
                    } else {
                        // While the list can still scroll both ways, it keeps the touches, so a
                        // vertical swipe scrolls the list instead of turning the vertical pager.
                        bindingView.listContent.requestDisallowInterceptTouchEvent(true);
                    }
                }
            }
        });
    }

    private void initViews() {
        adapter = new GoodsCategoryRightGroupAdapter();
        bindingView.listContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        bindingView.listContent.setAdapter(adapter);
    }

    private void loadCategoryData() {
        // Without a category argument, no request is made and the list stays empty.
        if (goodsCategoryLeft != null) {
            Subscription subscription = HttpClient.Builder.getZgServer().goodsCategoryRight(goodsCategoryLeft.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyListSubscriber<GoodsCategoryRightGroup>() {
                        @Override
                        public void handleSuccess(ResultListBean<GoodsCategoryRightGroup> result) {
                            // Groups are appended; the list is filled once, from
                            // onActivityCreated.
                            adapter.addAll(result.getResult());
                        }
                    });
            addSubscription(subscription);
        }
    }
}
