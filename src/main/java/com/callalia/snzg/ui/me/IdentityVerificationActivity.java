/*
 * Collects a real-name verification: a name, an ID number and three images, one per slot. Tapping
 * an image area records its slot in mCase and opens the pick flow. pickEndPhoto sets crop and
 * compression for camera or gallery, takeSuccess uploads the compressed file, and uploadImgeEnd
 * stores the returned URL in that slot's field and shows the image. The save button checks every
 * input and, once all three URLs exist, submits them with the user id. On success a dialog shows
 * the server message and then closes the screen.
 */
package com.callalia.snzg.ui.me;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.snzg.R;
import com.callalia.snzg.base.ui.BaseTakePhotoActivity;
import com.callalia.snzg.databinding.ActivityIdentityVerificationBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.utils.ImageLoadUitls;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.mutils.ToastUtils;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IdentityVerificationActivity extends BaseTakePhotoActivity<ActivityIdentityVerificationBinding> {

    /**
     * Destination of the cropped image, replaced by a new file on every pick.
     */
    private Uri photoUri = null;

    /**
     * Server URLs of the three uploaded images; only uploadImgeEnd sets them, and applayRealName
     * refuses to submit while any is empty.
     */
    private String positiveImg = null;
    private String reverseImg = null;
    private String photoPositiveImg = null;
    /**
     * Which image slot the current pick is for. It is the multipart field name and the "case"
     * value of the upload, which hands it on to uploadImgeEnd to pick the slot.
     */
    private String mCase = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_verification);

        initViews();
        initEvent();
        showContentView();
    }

    private void initViews() {
        setTitleText("实名认证");
    }

    private void initEvent() {
        bindingView.layoutPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three slot names must match the cases in uploadImgeEnd, or an upload's URL
                // falls into the default branch and is dropped.
                mCase = "id_card_front";
                selPickWay();
            }
        });
        bindingView.layoutReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCase = "id_card_behind";
                selPickWay();
            }
        });
        bindingView.layoutPhotoPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCase = "licence_img";
                selPickWay();
            }
        });
        bindingView.btnSave.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                applayRealName();
            }
        });
    }

    @Override
    protected void pickEndPhoto(boolean isCamera) {
        super.pickEndPhoto(isCamera);
        // The timestamped name gives each pick its own file under external storage; the parent
        // folder is created first so the crop output has a place to be written.
        File file = new File(Environment.getExternalStorageDirectory(), getPackageName() + "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        photoUri = Uri.fromFile(file);

        // Crops to a 4:3 ratio; compression caps the size at 2 * 1024 * 1024 = 2,097,152 bytes
        // with a max pixel setting of 1024.
        CropOptions cropOptions = new CropOptions.Builder().setAspectX(4).setAspectY(3).create();
        CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(2 * 1024 * 1024).setMaxPixel(1024).create();

        // Compression is turned on before the pick starts, so takeSuccess can read a compress path
        // from the result.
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

        // Uploads the compressed copy, not the raw crop.
        uploadImg(result.getImage().getCompressPath());
    }

    private void uploadImg(String filePath) {
        final String uploadCase = mCase;
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The slot name is used twice, as the form field name of the file part and as the value of
        // the case field.
        MultipartBody.Part imgBody = MultipartBody.Part.createFormData(mCase, file.getName(), requestFile);
        MultipartBody.Part userIdBody = MultipartBody.Part.createFormData("user_id", UserInfo.getUserId());
        MultipartBody.Part caseBody = MultipartBody.Part.createFormData("case", mCase);

        Subscription subscribe3 = HttpClient.Builder.getZgServer().uploadImg(userIdBody, caseBody, imgBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<String> resultObjBean) {
                        // Only the success path is handled here; the returned URL goes into the
                        // slot picked before the upload, even if another slot was tapped since.
                        uploadImgeEnd(uploadCase, resultObjBean.getResult());
                    }
                });
        addSubscription(subscribe3);
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // No data is loaded when the screen opens, so a refresh only switches back to the content
        // view.
        showContentView();
    }

    private void applayRealName() {
        String name = bindingView.etName.getText().toString();

        // Checks run in form order and stop at the first gap, each with its own toast, so one
        // problem is reported per tap.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortSafe("请输入真实姓名");
            return;
        }

        String idCode = bindingView.etIdCardNumber.getText().toString();
        if (TextUtils.isEmpty(idCode)) {
            ToastUtils.showShortSafe("请输入身份证号");
            return;
        }

        if (TextUtils.isEmpty(positiveImg)) {
            ToastUtils.showShortSafe("请添加身份证正面照");
            return;
        }

        if (TextUtils.isEmpty(reverseImg)) {
            ToastUtils.showShortSafe("请添加身份证反面照");
            return;
        }

        if (TextUtils.isEmpty(photoPositiveImg)) {
            ToastUtils.showShortSafe("请添加手持身份证正面照");
            return;
        }

        // The name, ID number and three image URLs go in one request with the user id; the images
        // are sent as the URLs from the uploads, not as files.
        Subscription subscribe3 = HttpClient.Builder.getZgServer().realName(name, idCode, positiveImg, reverseImg, photoPositiveImg, UserInfo.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<String> result) {
                        // The dialog text is the server's message, and the screen closes only when
                        // its OK is pressed.
                        new ZQShowView(mContext).setText(result.getMsg())
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        finish();
                                    }
                                })
                                .show();
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        // A failed submission swaps in the error view; onRefresh then only
                        // switches the content view back.
                        showError();
                    }
                });
        addSubscription(subscribe3);
    }

    private void uploadImgeEnd(String uploadCase, String imgUrl) {
        // mCase is set by a tap before every pick, so the case is not null here; a switch on a
        // null String would throw.
        switch (uploadCase) {
            case "id_card_front":
                positiveImg = imgUrl;
                ImageLoadUitls.loadImage(bindingView.ivPositive, imgUrl);
                break;
            case "id_card_behind":
                reverseImg = imgUrl;
                ImageLoadUitls.loadImage(bindingView.ivReverse, imgUrl);
                break;
            case "licence_img":
                photoPositiveImg = imgUrl;
                ImageLoadUitls.loadImage(bindingView.ivPhotoPositive, imgUrl);
                break;
            // An unknown slot name leaves every field unchanged.
            default:
                break;
        }
    }
}
