/*
 * Shows a support screen that fetches a phone number from the server and lets the user dial it.
 * The int extra "type" chooses the title and the note text, while the number request and the dial
 * button behave the same for every type. Open it through start(), which puts that extra on the
 * intent.
 */
package com.callalia.snzg.ui.agent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.callalia.snzg.R;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityApplyAgentBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.utils.PerfectClickListener;
import com.vondear.rxtools.RxDeviceTool;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyAgentActivity extends BaseActivity<ActivityApplyAgentBinding> {

    /**
     * 1 selects the change-bound-phone texts and 2 the open-agent texts; any other value,
     * including the default 0, leaves the layout's texts unchanged.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_agent);
        // Read before initViews, which needs it to choose the texts.
        type = getIntent().getIntExtra("type", 0);
        initViews();
        initEvent();
        changeBindMobile();
    }

    private void initViews() {
        if (type == 1) {
            setTitleText("更改绑定手机");
            bindingView.tvRemark.setText("更换绑定手机请联系客服");
        } else if (type == 2) {
            setTitleText("开通代理商");
            bindingView.tvRemark.setText("开通代理商请联系客服");
        }
    }

    private void initEvent() {
        bindingView.tvCall.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Dials whatever text is in the field at click time. That is the fetched number if
                // the request has succeeded, or the user's edit, or an empty string.
                RxDeviceTool.dial(mContext, bindingView.etPhoneNum.getText().toString());
            }
        });
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        changeBindMobile();
    }

    /**
     * The request takes no user id, and its result is written into the phone field that the dial
     * button reads.
     */
    private void changeBindMobile() {
        Subscription subscription = HttpClient.Builder.getZgServer().changeBindMobile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<String>() {
                    @Override
                    public void handleSuccess(ResultObjBean<String> result) {
                        bindingView.etPhoneNum.setText(result.getResult());
                        showContentView();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Use this instead of building the intent by hand, so the "type" extra that onCreate reads is
     * always set.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, ApplyAgentActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }
}
