/*
 * Shows a summary screen for the logged-in user's shop and opens the related shop screens from its
 * buttons. shopCenterInfo fetches the summary on every onResume and on onRefresh, so values
 * changed on a child screen appear when the user comes back. The request runs on the IO scheduler
 * and its result is handled on the main thread. There the avatar and four text views are filled
 * in, and a failure switches to the base activity's error view. The texts shown in tvWfjf and
 * tvYfjf are read back and passed on when their layouts are tapped.
 */
package com.callalia.snzg.ui.shopcenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.callalia.snzg.R;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityShopCenterBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.shopcenter.ShopCenterMsg;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ui.home.FenHongQuanActivity;
import com.callalia.snzg.utils.ImageLoadUitls;
import com.vondear.rxtools.RxActivityTool;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopCenterActivity extends BaseActivity<ActivityShopCenterBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_center);
        // No fetch happens here because onResume always runs after onCreate and issues the first
        // request.
        initViews();
        initEvent();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // This sends the same request as onResume, and the handlers below choose between the
        // content view and the error view.
        shopCenterInfo();
    }

    private void initViews() {
        setTitleText("商家中心");
    }

    private void initEvent() {
        // Most listeners only navigate. The two integral layouts pass the displayed text, and the
        // FenHongQuan button passes a fixed value.
        bindingView.btnBaodan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxActivityTool.skipActivity(mContext, BaodanActivity.class);
            }
        });
        bindingView.btnShxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxActivityTool.skipActivity(mContext, ShopCenterInfoActivity.class);
            }
        });
        bindingView.btnXfmx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxActivityTool.skipActivity(mContext, ShopConsDetailActivity.class);
            }
        });
        bindingView.lyWfjf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value sent is whatever tvWfjf shows right now, so before the first
                // successful load it is the layout's own text.
                ShopNonReturnIntegralActivity.start(mContext, bindingView.tvWfjf.getText().toString());
            }
        });
        bindingView.lyYfjf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopReturnIntegralActivity.start(mContext, bindingView.tvYfjf.getText().toString());
            }
        });
        bindingView.btnFhq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 2 is handed to FenHongQuanActivity.start as it is, and that screen decides
                // what it means.
                FenHongQuanActivity.start(mContext, 2);
            }
        });
        bindingView.btnCreatQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxActivityTool.skipActivity(mContext, CreatQrCodeActivity.class);
            }
        });
        bindingView.btnSetBaodanBl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxActivityTool.skipActivity(mContext, SetBaoDanBlActivity.class);
            }
        });
        bindingView.layoutDeclarationFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxActivityTool.skipActivity(mContext, ShopDeclarationFromActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on first display and on every return from a child screen, so each visit sends
        // a new request.
        shopCenterInfo();
    }

    private void shopCenterInfo() {
        Subscription subscription = HttpClient.Builder.getZgServer()
                .shopCenterMsg(UserInfo.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<ShopCenterMsg>() {
                    @Override
                    public void handleSuccess(ResultObjBean<ShopCenterMsg> result) {
                        showContentView();
                        // The content view is already shown at this point. When getShopdetail is
                        // null, every view keeps its previous text.
                        if(result.getResult().getShopdetail()!=null){
                            String img = result.getResult().getShopdetail().getMen_img();
                            // A null or empty image leaves the avatar as it is rather than loading
                            // a blank address.
                            if(!TextUtils.isEmpty(img)){
                                ImageLoadUitls.loadHeaderImage(bindingView.civPhoto,img);
                            }
                            bindingView.tvDpmc.setText(result.getResult().getShopdetail().getShop_name());
                            bindingView.tvDpsy.setText(result.getResult().getShopdetail().getSjdpsy());
                            bindingView.tvWfjf.setText(result.getResult().getShopdetail().getDfye());
                            bindingView.tvYfjf.setText(result.getResult().getShopdetail().getYfye());
                        }
                    }

                    @Override
                    public void handleFail(String msg) {
                        // The subscriber's default failure handling runs first, and then the error
                        // view replaces the content.
                        super.handleFail(msg);
                        showError();
                    }
                });
        // onResume runs on every return, so over the screen's life several subscriptions can be
        // registered this way.
        addSubscription(subscription);
    }
}
