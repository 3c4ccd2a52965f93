/*
 * Shows one order's goods, order number and paid amount so the user can request a return or
 * exchange with a row of photo slots, then submits the request. onCreate reads the order id,
 * builds both lists, wires the clicks and loads the order. Tapping a photo slot stores its index
 * in selPosition and calls selPickWay. pickEndPhoto then starts a cropped, compressed capture or
 * gallery pick, and takeSuccess uploads the compressed file and writes the returned URL into the
 * stored slot. submit reads the slot URLs back out of the photo adapter, so an image is only sent
 * if its upload finished before submit.
 */
package com.callalia.snzg.ui.me.order;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.snzg.R;
import com.callalia.snzg.adapter.OrderGoodsAdapter;
import com.callalia.snzg.adapter.UploadImageListAdapter;
import com.callalia.snzg.base.baseadapter.OnItemClickListener;
import com.callalia.snzg.base.ui.BaseTakePhotoActivity;
import com.callalia.snzg.databinding.ActivityBackOrderGoodsBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.me.BackOrderGoodsBean;
import com.callalia.snzg.entity.shopcenter.UploadImage;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.TextViewUtils;
import com.callalia.snzg.utils.rx.RxBus;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.view.RxToast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 退换货
 */
public class BackOrderGoodsActivity extends BaseTakePhotoActivity<ActivityBackOrderGoodsBinding> {
    private String orderId = null;
    private OrderGoodsAdapter orderGoodsAdapter = null;
    private UploadImageListAdapter photoAdapter = null;
    /**
     * Index of the photo slot last tapped, -1 until one is tapped. An upload started after the pick
     * writes its URL into this slot.
     */
    private int selPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_order_goods);
        // The id comes from the extras that startActivity puts under this same key. If the screen
        // is started without extras, getExtras() returns null and this line throws.
        orderId = getIntent().getExtras().getString("orderId");
        initViews();
        initData();
        initEvent();
        // Loading runs last so that the adapters it fills and the views it sets already exist.
        loadOrder();
    }

    @Override
    protected void pickEndPhoto(boolean isCamera) {
        super.pickEndPhoto(isCamera);
        // The current time in milliseconds names the file, so each pick gets its own file under
        // <package>/temp on external storage instead of overwriting the last one.
        File file = new File(Environment.getExternalStorageDirectory(),
                getPackageName() + "/temp/" + System.currentTimeMillis() + ".jpg");
        // mkdirs creates the temp folder on the first pick; later picks find it already there.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri photoUri = Uri.fromFile(file);
        CropOptions cropOptions = new CropOptions.Builder().create();
        // Caps the result at 2 * 1024 * 1024 = 2,097,152 bytes and 1024 pixels. Compression is
        // enabled before the pick starts so that the result carries a compressed path.
        CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(2 * 1024 * 1024).setMaxPixel(1024).create();
        getTakePhoto().onEnableCompress(compressConfig, true);
        // isCamera only chooses the source; both branches crop into the same photoUri with default
        // crop options.
        if (isCamera) {
            getTakePhoto().onPickFromCaptureWithCrop(photoUri, cropOptions);
        } else {
            getTakePhoto().onPickFromGalleryWithCrop(photoUri, cropOptions);
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Uploads the compressed copy, whose path exists because compression was enabled in
        // pickEndPhoto.
        uploadImg(result.getImage().getCompressPath());
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        loadOrder();
    }

    private void initViews() {
        setTitleText("退换货");
        // Preselects rbtnHh, so a request has a type even if the user never touches the choice.
        bindingView.rbtnHh.setChecked(true);
        bindingView.listContent.setLayoutManager(new LinearLayoutManager(mContext));
        bindingView.listPhoto.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    }

    private void initData() {
        orderGoodsAdapter = new OrderGoodsAdapter();
        bindingView.listContent.setAdapter(orderGoodsAdapter);

        // submit later sends one imgN field for each entry in this adapter's data.
        photoAdapter = new UploadImageListAdapter(3);
        bindingView.listPhoto.setAdapter(photoAdapter);
    }

    private void initEvent() {
        photoAdapter.setOnItemClickListener(new OnItemClickListener<UploadImage>() {
            @Override
            public void onClick(UploadImage uploadImage, int position) {
                selPosition = position;
                selPickWay();
            }
        });
        bindingView.tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                submit();
            }
        });
    }

    /**
     * Fetches the goods and the order summary for orderId and the current user on an IO thread.
     * The result is handled on the main thread, where the views are touched, and the subscription
     * goes to addSubscription.
     */
    private void loadOrder() {
        Subscription subscription = HttpClient.Builder.getZgServer().backOrderGoods(UserInfo.getUserId(), orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<BackOrderGoodsBean>() {
                    @Override
                    public void handleSuccess(ResultObjBean<BackOrderGoodsBean> results) {
                        // Goods rows are appended to the adapter, and the order number and paid
                        // amount fill the header labels.
                        orderGoodsAdapter.addAll(results.getResult().getGoods());
                        bindingView.tvSn.setText("订单编号：" + results.getResult().getOrder().getOrder_sn());
                        bindingView.tvSfk.setText("实付：￥" + results.getResult().getOrder().getTotal_amount());
                        showContentView();
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        // A failed load shows the error state instead of the content.
                        showError();
                    }
                });
        addSubscription(subscription);
    }

    private void uploadImg(String path) {
        // Copied into a final local so the anonymous subscriber below can read it.
        final int position = selPosition;
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The file is sent under the form field back_order_goods_img, and the case part repeats
        // that name. The evaluation screen calls the same uploadImg with evalute_img.
        MultipartBody.Part body = MultipartBody.Part.createFormData("back_order_goods_img", file.getName(), requestFile);
        MultipartBody.Part userId = MultipartBody.Part.createFormData("user_id", UserInfo.getUserId());
        MultipartBody.Part caseBody = MultipartBody.Part.createFormData("case", "back_order_goods_img");
        Subscription subscription = HttpClient.Builder.getZgServer().uploadImg(userId, caseBody, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<String> result) {
                        RxToast.success("图片上传成功！");
                        // Uses the slot this upload was started for, even if another slot was
                        // tapped meanwhile.
                        photoAdapter.getData().get(position).setImgUrl(result.getResult());
                        photoAdapter.notifyDataSetChanged();
                    }
                });
        addSubscription(subscription);
    }

    private void submit() {
        StringBuilder images = new StringBuilder();
        JSONArray jsonArray = new JSONArray();
        for (UploadImage uploadImage : photoAdapter.getData()) {
            if (!TextUtils.isEmpty(uploadImage.getImgUrl()))
                jsonArray.put(uploadImage.getImgUrl());
        }
        images.append(jsonArray.toString());
        images.deleteCharAt(0);
        images.deleteCharAt(images.length() - 1);

        Map<String, String> fileds = new HashMap<>(5);
        fileds.put("user_id", UserInfo.getUserId());
        fileds.put("order_id", orderId);
        // thh_type is 1 when the preselected rbtnHh option is checked and 2 otherwise.
        fileds.put("thh_type", bindingView.rbtnHh.isChecked() ? "1" : "2");
        fileds.put("reason", TextViewUtils.getText(bindingView.etReason));
        fileds.put("user_id", UserInfo.getUserId());
        // Key img<i> takes slot i-1, so three slots send img1 to img3.
        for (int i = 1; i <= photoAdapter.getData().size(); i++)
            fileds.put("img" + i, photoAdapter.getData().get(i - 1).getImgUrl());

        Subscription subscription = HttpClient.Builder.getZgServer().backOrderGoodsSubmit(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<BackOrderGoodsBean>(mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<BackOrderGoodsBean> result) {
                        // OrderFragment instances listen for Integers on code 0 and reload when
                        // the value equals their status. So 2 and 3 reload the lists at positions
                        // 2 and 3 in OrderActivity.
                        RxBus.getDefault().post(0, 2);
                        RxBus.getDefault().post(0, 3);
                        // The dialog shows the server's message and closes this screen only when
                        // its OK is pressed.
                        new ZQShowView(mContext).setText(result.getMsg()).setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                finish();
                            }
                        }).show();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Puts orderId under the key that onCreate reads and opens this screen through RxActivityTool.
     */
    public static void startActivity(Context context, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        RxActivityTool.skipActivity(context, BackOrderGoodsActivity.class, bundle);
    }
}
