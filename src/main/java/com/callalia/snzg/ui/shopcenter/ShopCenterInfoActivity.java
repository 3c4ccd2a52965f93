/*
 * Edits the logged-in user's shop profile. It loads the shop record, the industry choices and the
 * shop images, and lets the user change the text fields, industry, address and images before
 * submitting. loadCenterInfo fills shopBean and industryBeanList, and afterwards the industry
 * picker, the address result and submit all read or write them. Tapping an image slot records
 * selPosition and opens the photo chooser. pickEndPhoto then crops and compresses the picture, and
 * takeSuccess uploads it into that slot. A delete clears the slot once the server confirms, and a
 * successful submit closes the screen after the user confirms the server's message.
 */
package com.callalia.snzg.ui.shopcenter;

import android.app.Activity;
import android.content.Intent;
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
import com.callalia.snzg.databinding.ActivityShopCenterInfoBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.near.IndustryBean;
import com.callalia.snzg.entity.near.ShopBean;
import com.callalia.snzg.entity.shopcenter.ShopCenterInfoBean;
import com.callalia.snzg.entity.shopcenter.UploadImage;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.utils.AddressSelUtils;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.TextViewUtils;
import com.callalia.snzg.utils.mutils.LogUtils;
import com.callalia.snzg.utils.mutils.ToastUtils;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.vondear.rxtools.RxFileTool;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopCenterInfoActivity extends BaseTakePhotoActivity<ActivityShopCenterInfoBinding> {

    private UploadImageListAdapter adapter = null;
    /**
     * This stays null until loadCenterInfo succeeds. It then holds the industry id and coordinates
     * that submit checks and sends.
     */
    private ShopBean shopBean = null;
    private List<IndustryBean> industryBeanList = null;

    /**
     * -1 means no slot has been tapped yet. Each tap on a slot overwrites it, and updateImage
     * reads it when a photo returns.
     */
    private int selPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_center_info);
        initViews();
        initData();
        initEvent();
        // This screen loads only here and on onRefresh, not in onResume. Returning from the
        // address picker or the photo chooser therefore keeps the edits made so far.
        loadCenterInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 258: result code returned by the address picker
        if(resultCode == 258 && data!=null){
            // Only the coordinates and the shown address change here. Later, submit takes the
            // address from this button's text and j_w_du from shopBean.
            shopBean.setJ_w_du(data.getStringExtra("latLng"));
            bindingView.btnShopAddress.setText(data.getStringExtra("address"));
        }
    }

    @Override
    protected void pickEndPhoto(boolean isCamera) {
        super.pickEndPhoto(isCamera);
        // Each crop gets a new file named with the current time, under a temp folder named after
        // the package in external storage, so earlier results are not overwritten.
        File file = new File(Environment.getExternalStorageDirectory(), getPackageName() + "/temp/" + System.currentTimeMillis() + ".jpg");
        // The folder is created on first use so that the crop output has an existing parent
        // directory.
        if (!file.getParentFile().exists())file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        // The crop is set to a width of twice its height.
        CropOptions cropOptions=new CropOptions.Builder().setAspectX(2).setAspectY(1).create();
        // 2*1024*1024 is 2,097,152 bytes, the size limit, and the longest side is limited to 1024
        // pixels.
        CompressConfig config=new CompressConfig.Builder().setMaxSize(2*1024*1024).setMaxPixel(1024).create();
        getTakePhoto().onEnableCompress(config,true);
        if(isCamera){
            getTakePhoto().onPickFromCaptureWithCrop(imageUri,cropOptions);
        }else{
            getTakePhoto().onPickFromGalleryWithCrop(imageUri,cropOptions);
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The compressed file is the one uploaded, and the two log lines compare its size with the
        // original's.
        updateImage(result.getImage().getCompressPath());
        LogUtils.e(RxFileTool.getFileAllSize(result.getImage().getCompressPath()));
        LogUtils.e(RxFileTool.getFileAllSize(result.getImage().getOriginalPath()));
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        loadCenterInfo();
    }

    private void initViews() {
        setTitleText("店铺信息完善");
        bindingView.listUpload.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
    }

    private void initData() {
        // The 4 is passed to the adapter. setAdapterData and both network handlers index getData()
        // by slot, so every index they use must already have an entry.
        adapter = new UploadImageListAdapter(4);
        adapter.setDeleteAble(true);
        bindingView.listUpload.setAdapter(adapter);
    }

    private void initEvent() {
        bindingView.btnSelHangye.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                selIndustry();
            }
        });
        bindingView.btnShopAddress.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The reply comes back in onActivityResult with latLng and address extras.
                SelShopAddressActivity.startActivityForResult((Activity) mContext);
            }
        });
        bindingView.btnSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                submit();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener<UploadImage>() {
            @Override
            public void onClick(UploadImage uploadImage, int position) {
                selPickWay();
                // This is set synchronously after the chooser opens, before any photo comes back.
                // updateImage reads it, and its success handler keeps the value it had then.
                selPosition = position;
            }
        });
        adapter.setOnDeleteClickListener(new UploadImageListAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                deleteShopImages(position);
            }
        });
    }

    private void selIndustry() {
        // The choices offered are industryBeanList from the most recent successful load.
        AddressSelUtils.singlePicker(this, industryBeanList, new OnItemPickListener<IndustryBean>() {

            @Override
            public void onItemPicked(int i, IndustryBean industryBean) {
                bindingView.btnSelHangye.setText(industryBean.getName());
                // Both values are kept. The name is for display, and submit sends only the id,
                // under the industry key.
                shopBean.setIndustry(industryBean.getName());
                shopBean.setIndustry_id(industryBean.getId());
            }
        });
    }

    private void setShopsInfo() {
        bindingView.etShopName.setText(shopBean.getShop_name());
        bindingView.etPhone.setText(shopBean.getMobile());
        bindingView.etShopOw.setText(shopBean.getPeople());
        bindingView.btnShopAddress.setText(shopBean.getAddress());
        bindingView.btnSelHangye.setText(shopBean.getIndustry());
        bindingView.etDesc.setText(shopBean.getBusiness());
    }

    private void setAdapterData(List<UploadImage> images) {
        // This writes into the existing entries instead of replacing the list. For example, three
        // images fill slots 0 to 2 and leave slot 3 untouched.
        for (int i = 0; i < images.size(); i++) {
            adapter.getData().get(i).setId(images.get(i).getId());
            adapter.getData().get(i).setImgUrl(images.get(i).getImgUrl());
        }
        adapter.notifyDataSetChanged();
    }

    private void updateImage(String imgPath) {
        File file = new File(imgPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("back_order_goods_img", file.getName(), requestFile);
        MultipartBody.Part userId = MultipartBody.Part.createFormData("user_id", UserInfo.getUserId());
        // The slot's current id goes with the file. An occupied slot sends its existing id, and a
        // slot cleared by deleteShopImages sends an empty string.
        MultipartBody.Part imgId = MultipartBody.Part.createFormData("id", adapter.getData().get(selPosition).getId());
        MultipartBody.Part mcase = MultipartBody.Part.createFormData("case", "dn_img");
        // The slot is remembered now: the user may tap another one before the reply comes.
        final int position = selPosition;

        Subscription subscription = HttpClient.Builder.getZgServer().uploadShopImages(userId, imgId, mcase, body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<UploadImage>(mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<UploadImage> result) {

                        // The server's id and URL replace the slot's values, so a later delete of
                        // this slot uses the new id.
                        adapter.getData().get(position).setId(result.getResult().getId());
                        adapter.getData().get(position).setImgUrl(result.getResult().getImgUrl());
                        adapter.notifyDataSetChanged();
                    }
                });
        addSubscription(subscription);
    }

    private void deleteShopImages(int position) {
        // The id is read when the request is built, and the handler later clears the same
        // position.
        Subscription subscription = HttpClient.Builder.getZgServer().deleteShopImages(UserInfo.getUserId(), adapter.getData().get(position).getId())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new MyObjSubscriber<String>() {
                    @Override
                    public void handleSuccess(ResultObjBean<String> result) {
                        // Empty strings, not null, mark a free slot, and updateImage sends that
                        // empty id on the next upload to this slot.
                        adapter.getData().get(position).setId("");
                        adapter.getData().get(position).setImgUrl("");
                        adapter.notifyDataSetChanged();
                    }
                });
        addSubscription(subscription);
    }


    private void loadCenterInfo() {
        Subscription subscription = HttpClient.Builder.getZgServer().shopCenterInfo(UserInfo.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<ShopCenterInfoBean>() {
                    @Override
                    public void handleSuccess(ResultObjBean<ShopCenterInfoBean> result) {
                        // shopBean is replaced here, so an industry or address chosen before a
                        // reload is overwritten by the server's values.
                        shopBean = result.getResult().getShops();
                        industryBeanList = result.getResult().getIndustry();
                        setShopsInfo();
                        setAdapterData(result.getResult().getImages());
                        // The content view appears only after the fields and images are filled.
                        showContentView();
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        showError();
                    }
                });
        addSubscription(subscription);
    }

    private void submit() {
        // The checks run in field order and stop at the first empty field, so each tap reports at
        // most one problem.
        if (TextViewUtils.isEmptyWithToash(bindingView.etShopName)) return;
        if (TextViewUtils.isEmptyWithToash(bindingView.etShopOw)) return;
        if (TextViewUtils.isEmptyWithToash(bindingView.etPhone)) return;
        if (TextViewUtils.isEmptyWithToash(bindingView.btnShopAddress)) return;
        if (TextViewUtils.isEmptyWithToash(bindingView.etDesc)) return;
        // The industry id and coordinates are not shown in any field, so they are checked on
        // shopBean. j_w_du stays empty unless the loaded record has it or an address has been
        // picked.
        if (TextUtils.isEmpty(shopBean.getIndustry_id())) {
            ToastUtils.showShortSafe("请选择行业");
            return;
        }
        if (TextUtils.isEmpty(shopBean.getJ_w_du())) {
            ToastUtils.showShortSafe("请重新选择地址");
            return;
        }
        // Eight entries are put below, which matches the initial capacity.
        Map<String, String> fields = new HashMap<>(8);
        fields.put("user_id", UserInfo.getUserId());
        fields.put("shop_name", TextViewUtils.getText(bindingView.etShopName));
        fields.put("people", TextViewUtils.getText(bindingView.etShopOw));
        fields.put("phone", TextViewUtils.getText(bindingView.etPhone));
        fields.put("address", TextViewUtils.getText(bindingView.btnShopAddress));
        fields.put("business", TextViewUtils.getText(bindingView.etDesc));
        fields.put("industry", shopBean.getIndustry_id());
        fields.put("j_w_du", shopBean.getJ_w_du());
        Subscription subscription = HttpClient.Builder.getZgServer().shopCenterInfoSubmit(fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<String>() {
                    @Override
                    public void handleSuccess(ResultObjBean<String> result) {
                        // The screen closes only when the user presses OK on the server's message.
                        new ZQShowView(mContext)
                                .setText(result.getMsg())
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        finish();
                                    }
                                }).show();
                    }
                });
        addSubscription(subscription);
    }
}
