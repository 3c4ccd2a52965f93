/*
 * Home tab screen that binds fragment_home2, wires its text views and tiles to open other screens,
 * and fills four balance views from the server. Listeners are set once in onActivityCreated. The
 * data request is repeated on every onVisible while the user is logged in, and each resulting
 * Subscription is handed to the base class through addSubscription. The tvShoukuan action is gated
 * on the merchant type held in UserInfo.
 */
package com.callalia.snzg.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.callalia.snzg.R;
import com.callalia.snzg.base.ui.BaseFragment;
import com.callalia.snzg.databinding.FragmentHome2Binding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.home.HomeFragmentData;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ui.home.QRGetActivity;
import com.callalia.snzg.ui.home.TotalAmountActivity;
import com.callalia.snzg.ui.home.integral.NonReturnIntegralActivity;
import com.callalia.snzg.ui.home.integral.gold.NonReturnGoldActivity;
import com.callalia.snzg.ui.home.integral.gold.ReturnGoldActivity;
import com.callalia.snzg.ui.shopcenter.CreatQrCodeActivity;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.mutils.ToastUtils;
import com.vondear.rxtools.RxActivityTool;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Home2Fragment extends BaseFragment<FragmentHome2Binding> {


    @Override
    public int setContent() {
        return R.layout.fragment_home2;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initEvent();
        UserInfo.userMoneyInfo(null);
    }

    private void initEvent() {
        bindingView.tvSaoma.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                RxActivityTool.skipActivity(getActivity(), QRGetActivity.class);
            }
        });
        bindingView.tvShoukuan.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Only a getSjType() of exactly 1 opens CreatQrCodeActivity; every other value
                // just shows a toast.
                if (UserInfo.getSjType() == 1) {
                    RxActivityTool.skipActivity(getActivity(), CreatQrCodeActivity.class);
                } else {
                    ToastUtils.showShortSafe("您还不是商家");
                }
            }
        });
        bindingView.lyJin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxActivityTool.skipActivity(mContext, NonReturnGoldActivity.class);
            }
        });
        bindingView.lyYin.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                RxActivityTool.skipActivity(getActivity(), NonReturnIntegralActivity.class);
            }
        });
        bindingView.lyGouwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxActivityTool.skipActivity(mContext, ReturnGoldActivity.class);
            }
        });
        bindingView.tvAmountMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxActivityTool.skipActivity(getActivity(), TotalAmountActivity.class);
            }
        });

        // tvAmountMoney2 is a second tap target that leads to the same TotalAmountActivity as
        // tvAmountMoney.
        bindingView.tvAmountMoney2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxActivityTool.skipActivity(getActivity(), TotalAmountActivity.class);
            }
        });
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Logged-out users trigger no request, so the four balance views keep their last text or
        // the layout default.
        if (UserInfo.isLogin()) {
            // Runs on each call to onVisible, so returning to this tab fetches the balances again
            // instead of reusing earlier values.
            loadOnceData();
        }

    }

    private void loadOnceData() {
        // The request runs on the io scheduler and delivers its result on the main thread, which
        // the setText calls in handleSuccess require.
        Subscription subscription = HttpClient.Builder.getZgServer()
                .getHomeFragmentData(UserInfo.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<HomeFragmentData>() {
                    @Override
                    public void handleSuccess(ResultObjBean<HomeFragmentData> result) {
                        // Assumes getResult() and getUser_detail() are non-null on success;
                        // getKyye fills tvAmountMoney, getYfktxye fills tvJin, getDfye fills tvYin
                        // and getYfkxfye fills tvGouwu.
                        bindingView.tvAmountMoney.setText(result.getResult().getUser_detail().getKyye());
                        bindingView.tvJin.setText(result.getResult().getUser_detail().getYfktxye());
                        bindingView.tvYin.setText(result.getResult().getUser_detail().getDfye());
                        bindingView.tvGouwu.setText(result.getResult().getUser_detail().getYfkxfye());
                    }
                });
        // Hands the Subscription to addSubscription; failures fall to MyObjSubscriber's own
        // handling, because handleFail is not overridden here.
        addSubscription(subscription);

    }


}
