/*
 * Shows and edits the signed-in user's profile. On create and on refresh it fetches the user info
 * and fills the views. The picture and the change-photo button lead through the inherited pick-way
 * choice into pickEndPhoto, which starts a camera or gallery pick cropped to a square file.
 * takeSuccess uploads that file and keeps the returned value in headImg. Save checks name and ID
 * number, then sends them with headImg and a sex code; on success it shows the server message,
 * closes on OK and reloads meanwhile. headImg is shared by load, upload and save, so whichever of
 * load or upload ran last decides the picture Save sends.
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
import com.callalia.snzg.databinding.ActivityMeInfoBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.me.MeUserInfo;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.utils.ImageLoadUitls;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.mutils.ToastUtils;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.vondear.rxtools.RxRegTool;
import com.vondear.rxtools.view.RxToast;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人信息，已弃用
 */
@Deprecated
public class MeInfoActivity extends BaseTakePhotoActivity<ActivityMeInfoBinding> {
    /**
     * Set in pickEndPhoto before the picker starts, as the crop output that takeSuccess then
     * uploads (it reads the path from the result, since this field is gone if the screen was
     * recreated meanwhile).
     */
    private Uri photoUri = null;
    /**
     * Picture value sent on Save. Each load overwrites it with the server's current head picture,
     * and each successful upload overwrites it with the upload result.
     */
    private String headImg = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are first touched after this call, in initViews and initEvent.
        setContentView(R.layout.activity_me_info);

        initViews();
        initEvent();
        // The load ends in showContentView on success or showError on failure, so the screen
        // leaves its initial state only through this call.
        getUserInfo();
    }

    private void initViews() {
        setTitleText("个人信息");
    }

    private void initEvent() {
        // The picture and the button open the same inherited pick-way choice, which ends in
        // pickEndPhoto.
        bindingView.civPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selPickWay();
            }
        });
        bindingView.btnChangePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selPickWay();
            }
        });

        bindingView.btnSave.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                changeUserInfo();
            }
        });
    }

    @Override
    protected void pickEndPhoto(boolean isCamera) {
        super.pickEndPhoto(isCamera);

        // Names the crop target <external storage>/<package>/temp/<millis>.jpg; for a pick at 1712
        // ms the name ends in temp/1712.jpg. The millisecond stamp gives each pick its own file,
        // so an earlier crop is not overwritten.
        File file = new File(Environment.getExternalStorageDirectory(), getPackageName() + "/temp/" + System.currentTimeMillis() + ".jpg");
        // Creates the temp folder the first time a photo is picked; later picks find it already
        // present.
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        photoUri = Uri.fromFile(file);

        // Aspect 1:1 with 300x300 output, so every uploaded picture is a 300-pixel square.
        CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setOutputX(300).setOutputY(300).create();
        // The camera and gallery routes both crop into the same photoUri file; only the source
        // differs.
        if (isCamera) {
            getTakePhoto().onPickFromCaptureWithCrop(photoUri, cropOptions);
        } else {
            getTakePhoto().onPickFromGalleryWithCrop(photoUri, cropOptions);
        }
    }


    /**
     * Runs after capture or gallery pick plus crop, with the cropped image in photoUri's file
     * (the result's original path).
     * Uploading only updates headImg; the profile keeps the old picture until Save is pressed.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);

        //上传图片
        uploadHeadPic(result.getImage().getOriginalPath());
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // Reloading also resets headImg to the server's picture, so an uploaded but unsaved
        // picture is replaced by the stored one.
        getUserInfo();
    }

    //获取用户信息
    private void getUserInfo() {
        // The request runs on the io scheduler and delivers to the main thread, so the callbacks
        // below may set view text directly.
        Subscription subscription = HttpClient.Builder.getZgServer().getUserInfo(UserInfo.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<MeUserInfo>() {
                    @Override
                    public void handleSuccess(ResultObjBean<MeUserInfo> resultObjBean) {
                        // Resets the value Save will send to what the server has stored.
                        headImg = resultObjBean.getResult().getUser_head_pic();

                        bindingView.tvUserName.setText(resultObjBean.getResult().getMobile());
                        bindingView.tvUserType.setText(resultObjBean.getResult().getDengji());
                        bindingView.tvAddress.setText(resultObjBean.getResult().getZc_regoin());
                        bindingView.tvTuiCode.setText(resultObjBean.getResult().getTj_num());
                        bindingView.etName.setText(resultObjBean.getResult().getReal_name());
                        bindingView.etIdentify.setText(resultObjBean.getResult().getIdcode());
                        ImageLoadUitls.loadHeaderImage(bindingView.civPhoto, resultObjBean.getResult().getUser_head_pic());

//                        0未定义性别1男2女
                        switch (resultObjBean.getResult().getSex()) {
                            case "0":
                                bindingView.rbtnOther.setChecked(true);
                                break;
                            case "1":
                                bindingView.rbtnMan.setChecked(true);
                                break;
                            case "2":
                                bindingView.rbtnWoman.setChecked(true);
                                break;
                            default:
                                bindingView.rbtnOther.setChecked(true);
                                break;
                        }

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

    //更改信息
    private void changeUserInfo() {
        // Checks run in this order: empty name, empty ID, name rejected by RxRegTool.isChz, ID
        // rejected by RxRegTool.isIDCard. Only the first failing check shows its toast, and
        // nothing is sent unless all pass.
        if (TextUtils.isEmpty(bindingView.etName.getText())) {
            ToastUtils.showShortSafe("请输入姓名");
        } else if (TextUtils.isEmpty(bindingView.etIdentify.getText())) {
            ToastUtils.showShortSafe("请输入身份证号");
        } else if (!RxRegTool.isChz(bindingView.etName.getText().toString())) {
            ToastUtils.showShortSafe("请输入正确的姓名");
        } else if (!RxRegTool.isIDCard(bindingView.etIdentify.getText().toString())) {
            ToastUtils.showShortSafe("请输入正确的身份证号");
        } else {
            String sex;
            // Builds the same codes the load switch reads: man "1", woman "2", anything else "0".
            if (bindingView.rbtnMan.isChecked()) {
                sex = "1";
            } else if (bindingView.rbtnWoman.isChecked()) {
                sex = "2";
            } else {
                sex = "0";
            }
            Subscription subscription = HttpClient.Builder.getZgServer()
                    .changeUserInfo(UserInfo.getUserId(), bindingView.etName.getText().toString(), bindingView.etIdentify.getText().toString(), headImg, sex)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObjSubscriber<String>(mContext) {
                        @Override
                        public void handleSuccess(ResultObjBean<String> stringResultObjBean) {
                            // The dialog shows the server's message and closes the screen only
                            // when OK is pressed. getUserInfo still runs right away, so the fields
                            // refresh behind the dialog.
                            UserInfo.refreshInfoStatus(null);
                            new ZQShowView(mContext).setText(stringResultObjBean.getMsg())
                                    .setOkListener(new OnOkListener() {
                                        @Override
                                        public void onOk() {
                                            finish();
                                        }
                                    })
                                    .show();

                            getUserInfo();
                        }
                    });
            addSubscription(subscription);
        }
    }


    //上传头像
    private void uploadHeadPic(String filePath) {
        // The file path comes from the crop result, so the upload works even if photoUri was lost.
        File file = new File(filePath);
        //创建 RequestBody，用于封装 参数、File 文件信息
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);

        // 创建 MultipartBody.Part ,用于添加 请求的文件
        MultipartBody.Part headImgBody = MultipartBody.Part.createFormData("head_img", file.getName(), requestFile);
        // The request carries three form parts: user_id, case fixed to head_img, and the file
        // under head_img sent as image/jpeg with its own file name.
        MultipartBody.Part userIdBody = MultipartBody.Part.createFormData("user_id", UserInfo.getUserId());
        MultipartBody.Part caseBody = MultipartBody.Part.createFormData("case", "head_img");

        Subscription subscription = HttpClient.Builder.getZgServer().uploadImg(userIdBody, caseBody, headImgBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<String> resultObjBean) {
                        RxToast.success("头像上传成功，请保存确认！");
                        // Stores the server's result string as the new picture value, and the view
                        // shows that value at once. The profile keeps it only if Save is pressed
                        // before the next reload.
                        headImg = resultObjBean.getResult();
                        ImageLoadUitls.loadHeaderImage(bindingView.civPhoto, headImg);
                    }
                });
        addSubscription(subscription);
    }
}
