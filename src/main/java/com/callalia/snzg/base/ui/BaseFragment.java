/*
 * Inflates the layout id that setContent returns into a binding. It calls onVisible whenever the
 * fragment becomes visible while resumed, from three hooks: resume, unhide and the visible-to-user
 * hint. Subscriptions passed to addSubscription are unsubscribed together when the view is
 * destroyed.
 */
package com.callalia.snzg.base.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Fragment 基类：setContent() 给出布局；onVisible() 在每次显示时调用（显示/隐藏切换、ViewPager 当前页、回到前台）。
 */
public abstract class BaseFragment<SV extends ViewDataBinding> extends Fragment {

    protected SV bindingView;
    protected Context mContext;
    private CompositeSubscription mCompositeSubscription;

    public abstract int setContent();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        bindingView = DataBindingUtil.inflate(inflater, setContent(), container, false);
        return bindingView.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both checks are needed, so that a hidden fragment, or a ViewPager page that is not the
        // current one, gets no onVisible on resume.
        if (!isHidden() && getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the fragment is resumed, when isResumed is false. In that
        // case onResume makes the call instead.
        if (isVisibleToUser && isResumed()) {
            onVisible();
        }
    }

    protected void onVisible() {
    }

    protected void showContentView() {
        // Only shows the root; fragments have no loading or error view to hide.
        bindingView.getRoot().setVisibility(View.VISIBLE);
    }

    public void addSubscription(Subscription s) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(s);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            // Reset to null so a view created again later starts a fresh group. An unsubscribed
            // RxJava CompositeSubscription unsubscribes anything added to it.
            mCompositeSubscription = null;
        }
    }
}
