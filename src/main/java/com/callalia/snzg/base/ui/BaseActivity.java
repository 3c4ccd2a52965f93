/*
 * Wraps each screen's layout in a shared frame that holds a title bar, a loading view and an error
 * view, and switches among them with showLoading, showContentView and showError. Subclasses must
 * call setContentView before any of these or the title setters, because those read the bindings it
 * creates. RxJava subscriptions passed to addSubscription are kept in one group and unsubscribed
 * in onDestroy.
 */
package com.callalia.snzg.base.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.callalia.customeview.titleview.OnRightTextBtnClickListener;
import com.callalia.snzg.R;
import com.callalia.snzg.databinding.ActivityBaseBinding;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 所有界面的基类：标题栏 + 内容 + 加载中 + 加载失败（点击重试调用 onRefresh）。
 * The content stays hidden behind the loading view until showContentView().
 */
public abstract class BaseActivity<SV extends ViewDataBinding> extends AppCompatActivity {

    protected SV bindingView;
    protected ActivityBaseBinding mBaseBinding;
    protected Context mContext;
    private CompositeSubscription mCompositeSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Available to subclasses once super.onCreate has returned.
        mContext = this;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The frame is inflated first so the screen's root can be added to its container. The root
        // gets MATCH_PARENT params because it was inflated with no parent to supply them.
        mBaseBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_base, null, false);
        bindingView = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
        bindingView.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBaseBinding.container.addView(bindingView.getRoot());
        super.setContentView(mBaseBinding.getRoot());
        // The content starts hidden. A subclass must call showContentView once its data is ready,
        // or the screen stays blank.
        bindingView.getRoot().setVisibility(View.GONE);
        mBaseBinding.llErrorRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to loading before onRefresh means the reload starts from the loading
                // state, and the subclass's result call then replaces it.
                showLoading();
                onRefresh();
            }
        });
    }

    protected void setTitleText(String text) {
        // The title bar becomes visible only through this method or setRightBtnText. Calling
        // setRightclick alone leaves it as the layout sets it.
        mBaseBinding.titleView.setVisibility(View.VISIBLE);
        mBaseBinding.titleView.setTitleText(text);
    }

    protected void setRightBtnText(String text) {
        mBaseBinding.titleView.setVisibility(View.VISIBLE);
        mBaseBinding.titleView.setRightBtnText(text);
    }

    protected void setRightclick(OnRightTextBtnClickListener listener) {
        mBaseBinding.titleView.setOnRightTextBtnClickListener(listener);
    }

    protected void showLoading() {
        // showLoading, showContentView and showError each set all three views, so only one of
        // loading, error or content is visible after any of them.
        mBaseBinding.llProgressBar.setVisibility(View.VISIBLE);
        mBaseBinding.llErrorRefresh.setVisibility(View.GONE);
        bindingView.getRoot().setVisibility(View.GONE);
    }

    protected void showContentView() {
        mBaseBinding.llProgressBar.setVisibility(View.GONE);
        mBaseBinding.llErrorRefresh.setVisibility(View.GONE);
        bindingView.getRoot().setVisibility(View.VISIBLE);
    }

    protected void showError() {
        mBaseBinding.llProgressBar.setVisibility(View.GONE);
        mBaseBinding.llErrorRefresh.setVisibility(View.VISIBLE);
        bindingView.getRoot().setVisibility(View.GONE);
    }

    /**
     * 失败后点击重新加载
     */
    protected void onRefresh() {
    }

    public void addSubscription(Subscription s) {
        // The group is created on first use, so screens that never subscribe allocate nothing.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(s);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCompositeSubscription != null) {
            // Unsubscribing stops RxJava callbacks from reaching the views of a destroyed screen.
            mCompositeSubscription.unsubscribe();
        }
    }
}
