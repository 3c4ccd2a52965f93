/*
 * Base RxJava subscriber for replies that wrap a list. Subclasses implement handleSuccess and may
 * override handleFail. The constructor picked decides the UI side effects: with a context, a
 * loading dialog shows from onStart until the first reply, error or completion; with a
 * SmartRefreshLayout, that layout's refresh and load-more animations stop at the same points.
 * onNext routes status 1 to handleSuccess and status -1 to handleFail, and any other status calls
 * neither.
 */
package com.callalia.snzg.http;

import android.content.Context;
import android.util.Log;

import com.callalia.customeview.zqdialog.loading.LoadingDialog;
import com.callalia.snzg.entity.ResultListBean;
import com.callalia.snzg.utils.mutils.NetworkUtils;
import com.callalia.snzg.utils.mutils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import rx.Subscriber;

public abstract class MyListSubscriber<T> extends Subscriber<ResultListBean<T>> {

    private LoadingDialog loadingDialog = null;
    /**
     * True only when a context was given, which is also the only case where loadingDialog is
     * non-null, so every dialog call checks this flag first.
     */
    private boolean showLogding = false;

    private SmartRefreshLayout smartRefreshLayout;

    public MyListSubscriber() {
    }


    public MyListSubscriber(Context context) {
        showLogding = true;
        loadingDialog = new LoadingDialog(context);
    }


    public MyListSubscriber(Context context, SmartRefreshLayout smartRefreshLayout) {
        this.smartRefreshLayout = smartRefreshLayout;
        showLogding = true;
        loadingDialog = new LoadingDialog(context);
    }

    public MyListSubscriber(SmartRefreshLayout smartRefreshLayout) {
        this.smartRefreshLayout = smartRefreshLayout;
    }


    @Override
    public void onCompleted() {
        if (showLogding) {
            loadingDialog.dismiss();
        }
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("TGA", e.toString());
        // Reuses onCompleted to dismiss the dialog and stop the refresh layout, since RxJava does
        // not call onCompleted after onError.
        onCompleted();
        handleFail("网络请求异常");
    }

    @Override
    public void onNext(ResultListBean<T> rqResult) {
        if (showLogding) {
            loadingDialog.dismiss();
        }

        if (rqResult.getStatus() == 1) {
            handleSuccess(rqResult);
        } else if (rqResult.getStatus() == -1) {
            handleFail(rqResult.getMsg());
        }
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (showLogding) {
            loadingDialog.show();
        }
        // The dialog is shown before this check, so when offline it appears and is at once
        // dismissed by onCompleted. The request itself is not cancelled.
        if (!NetworkUtils.isConnected()) {
            onCompleted();
            ToastUtils.showShortSafe("请检查网络连接");
        }
    }

    public abstract void handleSuccess(ResultListBean<T> rqResult);

    /**
     * Does nothing by default, so errors and status -1 replies stay silent unless a subclass
     * overrides it.
     */
    public void handleFail(String msg) {

    }


}
