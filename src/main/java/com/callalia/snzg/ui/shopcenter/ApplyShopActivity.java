/*
 * Collects a shop application: a shop name, a province, city and county chain from AddressSelUtils
 * pickers, and several images, each picked by camera or gallery, cropped, compressed and uploaded
 * on its own. Tapping an image slot sets mCase (and mPosition for list items) and then calls
 * selPickWay. mCase names both the upload's form field and the place where the returned URL is
 * stored. applyShop checks the required pieces, builds a form map from the stored ids and URLs and
 * posts it. On success a dialog refreshes the user's status and closes the screen.
 */
package com.callalia.snzg.ui.shopcenter;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.snzg.R;
import com.callalia.snzg.adapter.UploadImageListAdapter;
import com.callalia.snzg.base.baseadapter.OnItemClickListener;
import com.callalia.snzg.base.ui.BaseTakePhotoActivity;
import com.callalia.snzg.databinding.ActivityApplyShopBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.shopcenter.PccData;
import com.callalia.snzg.entity.shopcenter.UploadImage;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.utils.AddressSelUtils;
import com.callalia.snzg.utils.ImageLoadUitls;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.mutils.ToastUtils;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.vondear.rxtools.view.RxToast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyShopActivity extends BaseTakePhotoActivity<ActivityApplyShopBinding>{

    /**
     * Horizontal list of extra image slots, built with the argument 4. Each item keeps the URL
     * uploaded for its position, and applyShop reads those URLs as dn1, dn2 and so on.
     */
    private UploadImageListAdapter dnAdapter = null;

    /**
     * Key of the slot the next picked image belongs to. It is sent as the form field name and as
     * the "case" value, and it is null until some slot is tapped.
     */
    private String mCase = null;
    /**
     * Only read when mCase is "dn_img", where it picks the adapter item that gets the URL.
     */
    private int mPosition = 0;

    /**
     * Picking a higher level clears the lower ones, so a non-null city always belongs to the
     * current province and a non-null county to the current city.
     */
    private PccData province = null;
    private PccData city = null;
    private PccData county = null;

    /**
     * Server URLs from finished uploads, null until the matching upload succeeds. applyShop
     * requires licence and menImg and sends the two id-card ones only when set.
     */
    private String frsfzzm = null;
    private String frsfzfm = null;
    private String licence = null;
    private String menImg = null;


    /**
     * initData must run before initEvent, because initEvent registers a listener on dnAdapter,
     * which initData creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_shop);

        initViews();
        initData();
        initEvent();
    }

    @Override
    protected void pickEndPhoto(boolean isCamera) {
        super.pickEndPhoto(isCamera);

        // Crop output goes to a temp folder named after the package on external storage. The file
        // name is the current millis, so each pick gets its own file, e.g.
        // ".../temp/1700000000000.jpg".
        File file = new File(Environment.getExternalStorageDirectory(),
                getPackageName() + "/temp/" + System.currentTimeMillis()
                        + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri photoUri = Uri.fromFile(file);

        // Built without any option set, so the builder's defaults apply.
        CropOptions cropOptions = new CropOptions.Builder().create();

        // Caps the compressed image at 1024 * 1024 * 2 = 2,097,152 bytes and a pixel limit of
        // 1024.
        CompressConfig compressConfig = new CompressConfig.Builder().
                setMaxSize(1024 * 1024 * 2).
                setMaxPixel(1024)
                .create();

        // Compression is switched on before the pick starts, so the result handed to takeSuccess
        // carries a compress path.
        getTakePhoto().onEnableCompress(compressConfig,true);
        // Both branches crop into the same photoUri; only the source differs.
        if (isCamera) {
            getTakePhoto().onPickFromCaptureWithCrop(photoUri, cropOptions);
        } else {
            getTakePhoto().onPickFromGalleryWithCrop(photoUri, cropOptions);
        }
    }

    /**
     * Uploads the compressed copy, not the cropped original. Where the result lands is decided by
     * mCase (and mPosition) at the time the upload starts.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        uploadImg(result.getImage().getCompressPath());
    }

    private void initViews() {
        setTitleText("申请商家");
        showContentView();

        bindingView.listDn.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    }

    private void initData() {
        dnAdapter = new UploadImageListAdapter(4);

        bindingView.listDn.setAdapter(dnAdapter);
    }

    private void initEvent() {
        bindingView.btnSelProvince.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                selProvince();
            }
        });
        bindingView.btnSelCity.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                selCity();
            }
        });
        bindingView.btnSelCounty.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                selCounty();
            }
        });

        // Each slot only records its key; the key must match a label in uploadImgeEnd or the
        // uploaded URL is dropped.
        bindingView.ivIdCardFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCase = "id_card_front";
                selPickWay();
            }
        });
        bindingView.ivIdCardBebind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCase = "id_card_behind";
                selPickWay();
            }
        });
        bindingView.ivLicence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCase = "licence_img";
                selPickWay();
            }
        });
        bindingView.ivMenImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCase = "men_img";
                selPickWay();
            }
        });

        // A list tap stores the item position as well, so the URL can later go back to that item.
        dnAdapter.setOnItemClickListener(new OnItemClickListener<UploadImage>() {
            @Override
            public void onClick(UploadImage item, int position) {
                mPosition = position;
                mCase = "dn_img";
                selPickWay();
            }
        });

        bindingView.tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                applyShop();
            }
        });
    }

    /**
     * A new province resets city and county, both the fields and their button labels, since the
     * old picks may belong to another province.
     */
    private void selProvince() {
        addSubscription(AddressSelUtils.getP(ApplyShopActivity.this, new OnItemPickListener<PccData>() {
            @Override
            public void onItemPicked(int position, PccData item) {
                province = item;
                city = null;
                county = null;
                bindingView.btnSelProvince.setText(item.getName());
                bindingView.btnSelCity.setText("请选择");
                bindingView.btnSelCounty.setText("请选择");
            }
        }));
    }

    private void selCity(){
        // Without a province the tap does nothing; the city list is fetched by the province id.
        if (province != null){
            addSubscription(AddressSelUtils.getCity(ApplyShopActivity.this, province.getId(), new OnItemPickListener<PccData>() {
                @Override
                public void onItemPicked(int i, PccData pccData) {
                    city = pccData;
                    county = null;
                    bindingView.btnSelCity.setText(pccData.getName());
                    bindingView.btnSelCounty.setText("请选择");
                }
            }));
        }
    }

    private void selCounty(){
        // Opens only once a city is chosen; counties are fetched by the city id.
        if (province != null && city != null){
            addSubscription(AddressSelUtils.getCounty(ApplyShopActivity.this, city.getId(), new OnItemPickListener<PccData>() {
                @Override
                public void onItemPicked(int i, PccData pccData) {
                    county = pccData;

                    bindingView.btnSelCounty.setText(pccData.getName());
                }
            }));
        }
    }



    /**
     * Sends three multipart parts: user_id, case, and the file as image/jpeg under a field named
     * by mCase, using the file's own name.
     */
    private void uploadImg(String filePath) {
        File file = new File(filePath);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part imgBody =
                MultipartBody.Part.createFormData(mCase, file.getName(), requestFile);
        MultipartBody.Part userIdBody =  MultipartBody.Part.createFormData("user_id",UserInfo.getUserId());
        MultipartBody.Part caseBody =  MultipartBody.Part.createFormData("case", mCase);
        // The slot is remembered now: the user may tap another one before the reply comes.
        final String upCase = mCase;
        final int upPosition = mPosition;
        // The request runs on the io scheduler and the handler runs on the main thread, so it can
        // update views; addSubscription keeps the subscription.
        Subscription subscribe3 = HttpClient.Builder.getZgServer().uploadImg(userIdBody,caseBody,imgBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<String> resultObjBean) {
                        RxToast.success("图片上传成功！");

                        uploadImgeEnd(upCase, upPosition, resultObjBean.getResult());
                    }
                });
        addSubscription(subscribe3);
    }

    /**
     * Routes the URL to the slot named by the upload's case (and position, for dn_img). A switch
     * on a null String throws NullPointerException, so mCase has to be set before any upload. An
     * unknown case is ignored.
     */
    private void uploadImgeEnd(String imgCase, int position, String imgUrl){
        switch (imgCase){
            case "id_card_front":
                frsfzzm = imgUrl;
                ImageLoadUitls.loadImage(bindingView.ivIdCardFront, imgUrl);
                break;
            case "id_card_behind":
                frsfzfm = imgUrl;
                ImageLoadUitls.loadImage(bindingView.ivIdCardBebind, imgUrl);
                break;
            case "licence_img":
                licence = imgUrl;
                ImageLoadUitls.loadImage(bindingView.ivLicence, imgUrl);
                break;
            case "men_img":
                menImg = imgUrl;
                ImageLoadUitls.loadImage(bindingView.ivMenImg, imgUrl);
                break;
            case "dn_img":
                dnAdapter.getData().get(position).setImgUrl(imgUrl);
                dnAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Checks run in order and the first failure only shows a toast. Example: name and address
     * filled but no licence gives "请上传营业执照", and menImg is not reached.
     */
    private void applyShop(){
        if (TextUtils.isEmpty(bindingView.etShopName.getText())){
            ToastUtils.showShortSafe("请输入店铺名");
        }else if (province == null || city == null || county == null){
            ToastUtils.showShortSafe("请输入省市县");
        }else if (licence == null){
            ToastUtils.showShortSafe("请上传营业执照");
        }else if (menImg == null){
            ToastUtils.showShortSafe("请上传门头图片");
        }else {
            // province, city and district carry the PccData ids, not the names shown on the
            // buttons.
            Map<String,String> fieldsMap = new HashMap<>(16);
            fieldsMap.put("shop_name", bindingView.etShopName.getText().toString());
            fieldsMap.put("province", province.getId());
            fieldsMap.put("city", city.getId());
            fieldsMap.put("district", county.getId());
            fieldsMap.put("men_img", menImg);
            fieldsMap.put("licence", licence);

            if (frsfzzm != null){
                fieldsMap.put("frsfzzm", frsfzzm);
            }
            if (frsfzfm != null){
                fieldsMap.put("frsfzfm", frsfzfm);
            }
            // Uses 1-based keys from the item index and skips items with no URL. Example: only
            // items 0 and 2 uploaded gives dn1 and dn3 and no dn2.
            for (int i = 0; i < dnAdapter.getData().size(); i++) {
                if (!TextUtils.isEmpty(dnAdapter.getData().get(i).getImgUrl())){
                    fieldsMap.put("dn" + (i + 1), dnAdapter.getData().get(i).getImgUrl());
                }
            }

            // On success the server message is shown in a dialog; pressing OK refreshes the user's
            // info status and finishes the screen.
            Subscription subscription1 = HttpClient.Builder.getZgServer().applyOpenShop(UserInfo.getUserId(),fieldsMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObjSubscriber<Object>(mContext) {
                        @Override
                        public void handleSuccess(ResultObjBean<Object> result) {
                            new ZQShowView(mContext).setText(result.getMsg()).setOkListener(new OnOkListener() {
                                @Override
                                public void onOk() {
                                    UserInfo.refreshInfoStatus(null);
                                    finish();
                                }
                            }).show();
                        }
                    });
            addSubscription(subscription1);
        }
    }

}
