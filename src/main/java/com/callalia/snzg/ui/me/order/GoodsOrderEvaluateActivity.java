/*
 * Lets the user rate an order on service, delivery and goods, write a text, and attach photos in
 * deletable slots, then submits the evaluation. The photo flow works like the return screen: a
 * tapped slot's index is stored, pickEndPhoto starts a cropped, compressed capture or gallery
 * pick, and takeSuccess uploads the result and writes the returned URL into that slot. submit
 * gathers three slot URLs, three ratings and the text into a field map. It refuses to send when
 * the text is empty. On success it posts a refresh for the order list and closes after the
 * dialog's OK.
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
import com.callalia.snzg.adapter.UploadImageListAdapter;
import com.callalia.snzg.base.baseadapter.OnItemClickListener;
import com.callalia.snzg.base.ui.BaseTakePhotoActivity;
import com.callalia.snzg.databinding.ActivityGoodsOrderEvaluateBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.shopcenter.UploadImage;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.TextViewUtils;
import com.callalia.snzg.utils.mutils.ToastUtils;
import com.callalia.snzg.utils.rx.RxBus;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.vondear.rxtools.RxActivityTool;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商品评价
 */
public class GoodsOrderEvaluateActivity extends BaseTakePhotoActivity<ActivityGoodsOrderEvaluateBinding> {
    private UploadImageListAdapter adapter = null;
    private String orderId = null;
    /**
     * Index of the last tapped slot, read by uploadImg when a picked image is ready; -1 until a
     * slot is tapped.
     */
    private int selPosition = -1;

    @Override
    protected void pickEndPhoto(boolean isCamera) {
        super.pickEndPhoto(isCamera);
        File file = new File(Environment.getExternalStorageDirectory(),
                getPackageName() + "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri photoUri = Uri.fromFile(file);
        CropOptions cropOptions = new CropOptions.Builder().create();
        // Caps the output at 2,097,152 bytes (2 * 1024 * 1024) and 1024 pixels, set before the
        // pick begins.
        CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(2 * 1024 * 1024).setMaxPixel(1024).create();
        getTakePhoto().onEnableCompress(compressConfig, true);
        if (isCamera) {
            getTakePhoto().onPickFromCaptureWithCrop(photoUri, cropOptions);
        } else {
            getTakePhoto().onPickFromGalleryWithCrop(photoUri, cropOptions);
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Uploads the compressed file, whose path exists because compression was enabled in
        // pickEndPhoto.
        uploadImg(result.getImage().getCompressPath());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_order_evaluate);
        // The key order_id must match the one startActivity writes. Without extras, getExtras()
        // returns null and this line throws.
        orderId = getIntent().getExtras().getString("order_id");
        // Content is shown at once, because nothing is loaded from the network before the user
        // types.
        showContentView();
        initViews();
        initData();
        initEvent();
    }

    private void initViews() {
        setTitleText("商品评价");
        bindingView.listUpload.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    }

    private void initData() {
        adapter = new UploadImageListAdapter(3);
        // Enables the per-slot delete control that initEvent handles.
        adapter.setDeleteAble(true);
        bindingView.listUpload.setAdapter(adapter);
    }

    private void initEvent() {
        adapter.setOnItemClickListener(new OnItemClickListener<UploadImage>() {
            @Override
            public void onClick(UploadImage uploadImage, int position) {
                selPosition = position;
                selPickWay();
            }
        });
        adapter.setOnDeleteClickListener(new UploadImageListAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // Nothing is stored on the server until submit, so the slot is only emptied.
                adapter.getData().get(position).setImgUrl("");
                adapter.notifyDataSetChanged();
            }
        });
        bindingView.btnSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                submit();
            }
        });
    }

    private void uploadImg(String path) {
        // Copied to a final local so the subscriber below can use it.
        final int position = selPosition;
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The file is sent under the field evalute_img, spelled as written, with the same value in
        // the case part. The return screen calls the same uploadImg with back_order_goods_img.
        MultipartBody.Part body = MultipartBody.Part.createFormData("evalute_img", file.getName(), requestFile);
        MultipartBody.Part userId = MultipartBody.Part.createFormData("user_id", UserInfo.getUserId());
        MultipartBody.Part caseBody = MultipartBody.Part.createFormData("case", "evalute_img");
        Subscription subscription = HttpClient.Builder.getZgServer().uploadImg(userId, caseBody, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<String> result) {
                        // Writes into the slot this upload was started for, even if another slot
                        // was tapped meanwhile.
                        adapter.getData().get(position).setImgUrl(result.getResult());
                        adapter.notifyDataSetChanged();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 提交评价
     */
    private void submit() {
        // The capacity of 9 matches the nine keys put below: user, order, three images, three
        // ranks and content.
        Map<String, String> fileds = new HashMap<>(9);
        fileds.put("user_id", UserInfo.getUserId());
        fileds.put("order_id", orderId);
        // Reads slots 0 to 2 into img1 to img3, so the adapter must hold at least three entries or
        // get throws. A slot emptied by delete sends an empty string.
        for (int i = 1; i <= 3; i++) {
            fileds.put("img" + i, adapter.getData().get(i - 1).getImgUrl());
        }
        // Each rank is its rating bar's progress as a string; for example, progress 4 sends "4".
        fileds.put("service_rank", String.valueOf(bindingView.ratingbarFwtd.getProgress()));
        fileds.put("deliver_rank", String.valueOf(bindingView.ratingbarWuliu.getProgress()));
        fileds.put("goods_rank", String.valueOf(bindingView.ratingbarMsxf.getProgress()));
        fileds.put("content", TextViewUtils.getText(bindingView.etPjContent));

        // The map is already built, but when the content is empty nothing is sent and only a toast
        // is shown.
        if (TextUtils.isEmpty(bindingView.etPjContent.getText())) {
            ToastUtils.showShortSafe("请输入评价内容");
        } else {
            Subscription subscription = HttpClient.Builder.getZgServer().evaluateGoodsSubmit(fileds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObjSubscriber<String>(mContext) {
                        @Override
                        public void handleSuccess(ResultObjBean<String> result) {
                            // Sends 4 on code 0, which reloads the OrderFragment whose status is
                            // 4, the fifth tab in OrderActivity.
                            RxBus.getDefault().post(0, 4);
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
    }

    public static void startActivity(Context context, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        RxActivityTool.skipActivity(context, GoodsOrderEvaluateActivity.class, bundle);
    }
}
