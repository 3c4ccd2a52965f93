/*
 * Shows a user's dividend-unit figures. The uType passed in through start is sent with the user id
 * when the screen opens and on each refresh. The six returned values fill the text views before
 * the content view is shown, and a failed request calls showError instead.
 */
package com.callalia.snzg.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.callalia.snzg.R;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityFenHongQuanBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.home.FhqBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FenHongQuanActivity extends BaseActivity<ActivityFenHongQuanBinding>{

    /**
     * The default of 1 is always overwritten in onCreate. If the intent lacks the extra, uType
     * becomes -1 and is sent to the server as it is.
     */
    private int uType = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fen_hong_quan);
        // uType is read before loadFhqInfo runs, so the first request already uses the caller's
        // value.
        uType = getIntent().getIntExtra("uType",-1);
        initViews();
        loadFhqInfo();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        loadFhqInfo();
    }

    private void initViews() {
        setTitleText("分红单元");
    }

    private void loadFhqInfo(){
        Subscription sub1 = HttpClient.Builder.getZgServer().fhqInfo(UserInfo.getUserId(),uType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<FhqBean>(){
                    @Override
                    public void handleSuccess(ResultObjBean<FhqBean> result) {
                        // Each view is set directly from a result getter. showContentView is
                        // called only after all six views are filled.
                        bindingView.tvNum.setText(result.getResult().getFhq_count());
                        bindingView.tvFhzs.setText(result.getResult().getOnefhqmoney());
                        bindingView.tvAmount.setText(result.getResult().getXfz_xfe());
                        bindingView.tvWfhjf.setText(result.getResult().getKyfhqz());
                        bindingView.tvYfhjf.setText(result.getResult().getYffhqz());
                        bindingView.tvIntroduce.setText(result.getResult().getMs());
                        showContentView();
                    }
                    @Override
                    public void handleFail(String msg) {
                        // On failure the text views keep their earlier values, and showError is
                        // called after the base handling.
                        super.handleFail(msg);
                        showError();
                    }
                });
        addSubscription(sub1);
    }

    /**
     * Stores uType under the same "uType" key that onCreate reads, so the caller chooses which
     * figures are requested.
     */
    public static void start(Context context,int uType) {
        Intent starter = new Intent(context, FenHongQuanActivity.class);
        starter.putExtra("uType",uType);
        context.startActivity(starter);
    }
}
