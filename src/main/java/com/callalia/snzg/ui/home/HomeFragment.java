/*
 * Home tab screen that, while a user is logged in, fetches the home summary each time the fragment
 * becomes visible. It fills a banner, balance texts, the fhq counts and a progress bar from that
 * summary. onActivityCreated wires the banner image loader and the click handlers once, then calls
 * UserInfo.userMoneyInfo(null); onVisible then triggers loadOnceData and reloads the header image.
 * The banner list from the latest response is kept in a field, so a banner click can look up the
 * tapped entry's link, which toAdActivity routes to either a web page or a goods page. Other taps
 * open the balance, integral, scan, QR-creation and fhq screens.
 */
package com.callalia.snzg.ui.home;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.callalia.snzg.R;
import com.callalia.snzg.base.ui.BaseFragment;
import com.callalia.snzg.databinding.FragmentHomeBinding;
import com.callalia.snzg.entity.BannerData;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.home.HomeFragmentData;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ui.home.integral.NonReturnIntegralActivity;
import com.callalia.snzg.ui.home.integral.ReturnIntegralActivity;
import com.callalia.snzg.ui.shop.WebToolsActivity;
import com.callalia.snzg.ui.shop.goodsinfo.GoodsInfoActivity;
import com.callalia.snzg.ui.shopcenter.CreatQrCodeActivity;
import com.callalia.snzg.utils.BannerImageLoader;
import com.callalia.snzg.utils.ImageLoadUitls;
import com.callalia.snzg.utils.ResourceUtils;
import com.callalia.snzg.utils.mutils.ToastUtils;
import com.vondear.rxtools.RxActivityTool;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements View.OnClickListener{

    /**
     * Holds the banner list from the most recent successful load. The banner click handler indexes
     * into it by position, and it is null until the first response arrives.
     */
    private List<BannerData> bannerDatas=null;
    @Override
    public int setContent() {
        return R.layout.fragment_home;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initEvent();
        UserInfo.userMoneyInfo(null);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Data is requested on every visibility change, not just once. Nothing is fetched or shown
        // for a logged-out user.
        if(UserInfo.isLogin()){
            loadOnceData();
            ImageLoadUitls.loadHeaderImage(bindingView.civHeader,UserInfo.getHeadPic());
        }
    }

    private void initViews(){
        bindingView.banner.setImageLoader(new BannerImageLoader());
    }
    private void initEvent(){
        bindingView.tvAmountMoney.setOnClickListener(this);
        bindingView.scanCode.setOnClickListener(this);
        bindingView.tvDfye.setOnClickListener(this);
        bindingView.tvYfye.setOnClickListener(this);
        bindingView.tvCreateQrCode.setOnClickListener(this);
        bindingView.lyFhq.setOnClickListener(this);

        bindingView.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position is an index into the list last handed to banner.update, which is
                // the same list stored in bannerDatas.
                toAdActivity(bannerDatas.get(position).getAd_link());
            }
        });
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_amount_money:
                RxActivityTool.skipActivity(getActivity(),TotalAmountActivity.class);
                break;
            case R.id.tv_dfye:
                RxActivityTool.skipActivity(getActivity(),NonReturnIntegralActivity.class);
                break;
            case R.id.tv_yfye:
                RxActivityTool.skipActivity(getActivity(),ReturnIntegralActivity.class);
                break;
            case R.id.scanCode:
                RxActivityTool.skipActivity(getActivity(),QRGetActivity.class);
                break;
            case R.id.tv_create_qr_code:
                // Only a user whose sjType is 1 may open the QR-code creation screen. Any other
                // value shows a toast saying the user is not a merchant.
                if(UserInfo.getSjType()==1){
                    RxActivityTool.skipActivity(getActivity(),CreatQrCodeActivity.class);
                }else{
                    ToastUtils.showShortSafe("您还不是商家");
                }
                break;
            case R.id.ly_fhq:
                FenHongQuanActivity.start(mContext,1);
                break;
        }

    }

    /**
     * Opens a web page for links containing "http", otherwise the goods detail page.
     */
    private void toAdActivity(String link) {
        // This is a plain substring check. Any link containing "http" anywhere goes to the web
        // view, and every other value is passed as the goods identifier.
        if(link.contains("http")){
            WebToolsActivity.startWebActivity(getActivity(), "", link);
        }else{
            GoodsInfoActivity.startActivity(getActivity(), link);
        }
    }

    private void loadOnceData() {
        Subscription subscription=HttpClient.Builder.getZgServer().getHomeFragmentData(UserInfo.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<HomeFragmentData>(){
                    @Override
                    public void handleSuccess(ResultObjBean<HomeFragmentData> result) {
                        // The same banner list feeds the banner view and is stored for click
                        // lookup, which keeps click positions aligned with what is displayed.
                        bannerDatas=result.getResult().getBaner();
                        bindingView.banner.update(result.getResult().getBaner());
                        bindingView.tvAmountMoney.setText(result.getResult().getUser_detail().getKyye());
                        bindingView.tvDfye.setText(ResourceUtils.getString(R.string.home_no_return_integral)+result.getResult().getUser_detail().getDfye());
                        bindingView.tvYfye.setText(ResourceUtils.getString(R.string.home_back_integral)+result.getResult().getUser_detail().getYfye());
                        bindingView.tvZfhq.setText(result.getResult().getUser_detail().getZgfhq());
                        bindingView.tvWcfhq.setText(result.getResult().getUser_detail().getWcfhq());
                        bindingView.tvKyfhq.setText(result.getResult().getUser_detail().getKyfhq());
                        // Prefixing an empty string turns one_fhq_money into text whatever its
                        // type. Passing a bare int to setText would select the resource-id
                        // overload instead.
                        bindingView.tvZgfhq.setText(""+result.getResult().getOne_fhq_money());

                        // wcfhq and kyfhq arrive as strings and are parsed only to compute the
                        // ratio; a value that is not a number makes parseDouble throw.
                        double back=Double.parseDouble(result.getResult().getUser_detail().getWcfhq());
                        double noBack=Double.parseDouble(result.getResult().getUser_detail().getKyfhq());
                        double allFhq=noBack+back;

                        // A zero total is handled on its own branch, so 0 is never divided by 0.
                        if(allFhq==0){
                            // The animated setProgress(int, boolean) overload exists only from API
                            // 24 (N); older devices use the plain setter.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                                bindingView.llProgressBar.setProgress(0,true);
                            } else {
                                bindingView.llProgressBar.setProgress(0);
                            }
                        }else{
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                                // The bar shows kyfhq as a rounded percentage of wcfhq plus kyfhq.
                                // For example, wcfhq "30" and kyfhq "10" give 10/40*100 = 25.
                                bindingView.llProgressBar.setProgress((int)Math.round(noBack/allFhq*100),true);
                            } else {
                                bindingView.llProgressBar.setProgress((int)Math.round(noBack/allFhq*100));
                            }
                        }

                    }
                });
        addSubscription(subscription);

    }

}
