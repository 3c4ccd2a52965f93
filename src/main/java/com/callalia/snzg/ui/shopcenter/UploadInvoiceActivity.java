/*
 * Lets the user pick an invoice image from the camera or gallery, cropped to 4:3, and uploads it
 * as a multipart request. pickEndPhoto prepares a temporary crop target and starts the pick, and
 * takeSuccess passes the resulting file to uploadImg. When the server returns the stored image
 * path, the screen shows it and, once the dialog is confirmed, hands it back to the caller under
 * "fapiao" with ShopDeclarationFromActivity.RESULTCODE.
 */
package com.callalia.snzg.ui.shopcenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.snzg.R;
import com.callalia.snzg.base.ui.BaseTakePhotoActivity;
import com.callalia.snzg.databinding.ActivityUploadInvoiceBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.utils.ImageLoadUitls;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadInvoiceActivity extends BaseTakePhotoActivity<ActivityUploadInvoiceBinding> {
    /**
     * The crop output; takeSuccess uploads that file by the TResult's path, since this field is
     * gone if the screen was recreated meanwhile.
     */
    private android.net.Uri photoUri = null;
    /**
     * Server path of the uploaded image; empty until an upload succeeds, then returned to the
     * caller under "fapiao".
     */
    private String invoiceImg = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_invoice);
        initViews();
        initEvent();
    }

    private void initViews() {
        setTitleText("上传发票");
        showContentView();

    }

    private void initEvent() {
        bindingView.ivInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new pick, so a later successful upload replaces invoiceImg.
                selPickWay();
            }
        });
    }

    @Override
    protected void pickEndPhoto(boolean fromCamera) {
        super.pickEndPhoto(fromCamera);
        // A millisecond timestamp names each crop target so repeated picks do not overwrite one
        // another; the parent folders are created first because the crop writes into them.
        File file=new File(Environment.getExternalStorageDirectory(), getPackageName() + "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())file.getParentFile().mkdirs();
        photoUri = android.net.Uri.fromFile(file);
        // Crops to a 4:3 frame, for example 800 × 600.
        CropOptions cropOptions = new CropOptions.Builder().setAspectX(4).setAspectY(3).create();
        if (fromCamera) {
            getTakePhoto().onPickFromCaptureWithCrop(photoUri, cropOptions);
        } else {
            getTakePhoto().onPickFromGalleryWithCrop(photoUri, cropOptions);
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        uploadImg(result.getImage().getOriginalPath());
    }


    @Override
    protected void onRefresh() {
        super.onRefresh();
    }

    //上传图片
    private void uploadImg(String path){
        File file = new File(path);
        // The request carries three parts: user_id, case set to "head_img", and the image file
        // under the field "head_img" typed as image/jpeg.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part imgBody = MultipartBody.Part.createFormData("head_img", file.getName(), requestFile);
        MultipartBody.Part userIdBody = MultipartBody.Part.createFormData("user_id", UserInfo.getUserId());
        MultipartBody.Part imgCaseBody = MultipartBody.Part.createFormData("case", "head_img");
        Subscription sub = HttpClient.Builder.getZgServer().uploadImg(userIdBody, imgCaseBody, imgBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<String>(mContext) {
                    // The server's result is the stored image path. It is shown in the image view
                    // at once but returned to the caller only when OK is pressed, which sets the
                    // result and closes the screen.
                    @Override
                    public void handleSuccess(ResultObjBean<String > object) {
                        //显示内容
                        invoiceImg = object.getResult();
                        ImageLoadUitls.loadHeaderImage(bindingView.ivInvoice,invoiceImg);
                        new ZQShowView(mContext).setText(object.getMsg()).setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                Intent intent = new Intent();
                                intent.putExtra("fapiao",invoiceImg);
                                setResult(ShopDeclarationFromActivity.RESULTCODE,intent);
                                finish();
                            }
                        }).show();
                    }
                });
        addSubscription(sub);
    }
}
