/*
 * Base RxJava subscriber for replies that wrap a single object, parallel to the list version.
 * Subclasses implement handleSuccess, and the constructor picked decides whether a loading dialog
 * is shown and whether a SmartRefreshLayout is told to stop refreshing and loading more. onNext
 * sends status 1 to handleSuccess and every other status to handleFail, whose default shows the
 * message as a short toast. The UserInfo callers use the no-argument form, so no dialog or layout
 * is touched there.
 */
package com.callalia.snzg.http;

import android.content.Context;
import android.util.Log;

import com.callalia.customeview.zqdialog.loading.LoadingDialog;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.utils.mutils.NetworkUtils;
import com.callalia.snzg.utils.mutils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import rx.Subscriber;

public abstract class MyObjSubscriber<T> extends Subscriber<ResultObjBean<T>> {

    private LoadingDialog loadingDialog = null;
    /**
     * Set together with loadingDialog by the context constructors. When false, loadingDialog stays
     * null and is never touched.
     */
    private boolean showLogding = false;

    private SmartRefreshLayout smartRefreshLayout;

    public MyObjSubscriber() {
    }

    public MyObjSubscriber(Context context) {
        showLogding = true;
        loadingDialog = new LoadingDialog(context);
    }

    public MyObjSubscriber(Context context, SmartRefreshLayout smartRefreshLayout) {
        this.smartRefreshLayout = smartRefreshLayout;
        showLogding = true;
        loadingDialog = new LoadingDialog(context);
    }

    public MyObjSubscriber(SmartRefreshLayout smartRefreshLayout) {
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
        // Calls onCompleted by hand because RxJava skips it after an error, so the dialog and the
        // refresh layout are still cleared. A fixed network-error message then goes to handleFail.
        onCompleted();
        handleFail("网络请求异常");
    }

    @Override
    public void onNext(ResultObjBean<T> tResultObjBean) {
        if (showLogding) {
            loadingDialog.dismiss();
        }
        // Unlike the list subscriber, any status other than 1 counts as failure, not only -1.
        // Example: status 0 leads to handleFail with the server message.
        if (tResultObjBean.getStatus() == 1) {
            handleSuccess(tResultObjBean);
        } else {
            handleFail(tResultObjBean.getMsg());
        }

        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Offline, the dialog is not shown. The check does not cancel the request.
        if (!NetworkUtils.isConnected()) {
            onCompleted();
            ToastUtils.showShortSafe("请检查网络连接");
        } else if (showLogding) {
            loadingDialog.show();
        }
    }

    public abstract void handleSuccess(ResultObjBean<T> result);

    /**
     * The empty-string prefix turns a null message into the text "null" rather than passing null
     * to the toast.
     */
    public void handleFail(String msg) {
        ToastUtils.showShortSafe("" + msg);
    }



}
