/*
 * Lets the signed-in user view and edit their profile. The load sets up the screen and also reads
 * the real-name status: with "0", tapping the name closes this screen and opens identity
 * verification, while "1" and "2" lock the name and show a status line. The ID field is locked
 * once the server returns a non-empty ID. A region can be picked into its own fields. Photo
 * picking, upload and the shared headImg work as in the other screen. Save sends the fields
 * without any checks.
 */
package com.callalia.snzg.ui.me;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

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
import com.callalia.snzg.utils.AddressPickTask;
import com.callalia.snzg.utils.AddressSelUtils;
import com.callalia.snzg.utils.ImageLoadUitls;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.mutils.ToastUtils;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.view.RxToast;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MeInfoActivity2 extends BaseTakePhotoActivity<ActivityMeInfoBinding> {
    /**
     * Set in pickEndPhoto before the picker starts, as the crop output that takeSuccess then
     * uploads (it reads the path from the result, since this field is gone if the screen was
     * recreated meanwhile).
     */
    private Uri photoUri = null;
    /**
     * Picture value sent on Save. Each load resets it to the server's picture, and each successful
     * upload replaces it with the returned value.
     */
    private String headImg = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_info);

        initViews();
        initEvent();
        getUserInfo();
    }

    private void initViews() {
        setTitleText("个人信息");
        // Tapping the region text opens the province, city and county picker.
        bindingView.tvRegion.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                popAddressSel();
            }
        });
    }

    private void initEvent() {
        // Only the button starts photo picking here; the picture itself has no listener.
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
        // Giving etName a listener makes it clickable. The load then turns that off unless the
        // real-name status is "0", so this jump only fires for users who are not yet verified or
        // in review. The screen closes before IdentityVerificationActivity is opened with
        // RxActivityTool.skipActivity.
        bindingView.etName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MeInfoActivity2.this.finish();
                RxActivityTool.skipActivity(MeInfoActivity2.this, IdentityVerificationActivity.class);
                //跳转实名即可
            }
        });
    }

    /**
     * These four fields stay null until a region is picked, then hold the province's area id and
     * the three area names.
     */
    private String provinceId;//选择的地址对应的ID
    private String province;
    private String city;
    private String county;

    private void popAddressSel() {
        // If the address data cannot be set up, only a toast is shown and the fields keep their
        // previous values.
        AddressSelUtils.selPcc(this, new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtils.showShortSafe("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province selprovince, City selcity, County selcounty) {
                provinceId = selprovince.getAreaId();
                province = selprovince.getAreaName();
                city = selcity.getAreaName();
                county = selcounty.getAreaName();

                // Joins the three names with tabs, so picking A, B and C shows "A\tB\tC".
                bindingView.tvRegion.setText(selprovince.getAreaName() + "\t" + selcity.getAreaName() + "\t" + selcounty.getAreaName());
            }
        });
    }

    @Override
    protected void pickEndPhoto(boolean isCamera) {
        super.pickEndPhoto(isCamera);

        // Each pick gets its own millisecond-stamped jpg under <package>/temp, and the folder is
        // created on first use.
        File file = new File(Environment.getExternalStorageDirectory(), getPackageName() + "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        photoUri = Uri.fromFile(file);

        // Both routes crop to a 1:1 square of 300x300 pixels into photoUri.
        CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setOutputX(300).setOutputY(300).create();
        if (isCamera) {
            getTakePhoto().onPickFromCaptureWithCrop(photoUri, cropOptions);
        } else {
            getTakePhoto().onPickFromGalleryWithCrop(photoUri, cropOptions);
        }
    }

    /**
     * The cropped image is in photoUri's file (the result's original path). Uploading it only
     * changes headImg, and the profile updates on Save.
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
        // A refresh also brings headImg back to the stored picture, dropping an unsaved upload.
        getUserInfo();
    }

    //获取用户信息
    private void getUserInfo() {
        // Runs on the io scheduler and calls back on the main thread, where the views are filled.
        Subscription subscription = HttpClient.Builder.getZgServer().getUserInfo(UserInfo.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<MeUserInfo>() {
                    @Override
                    public void handleSuccess(ResultObjBean<MeUserInfo> resultObjBean) {
                        headImg = resultObjBean.getResult().getUser_head_pic();

                        bindingView.tvUserName.setText(resultObjBean.getResult().getMobile());
                        bindingView.tvUserType.setText(resultObjBean.getResult().getDengji());
                        bindingView.tvAddress.setText(resultObjBean.getResult().getZc_regoin());
                        bindingView.tvTuiCode.setText(resultObjBean.getResult().getTj_num());

                        //姓名，实名状态，身份证号
                        String name = resultObjBean.getResult().getReal_name();
                        bindingView.etName.setText(name);

                        String realStatus = resultObjBean.getResult().getReal_status();
                        // Status "0" leaves the name tappable and hides the status line. "1" shows
                        // in review and "2" shows verified, and both make the name untappable. Any
                        // other value leaves both views as they were.
                        if (TextUtils.equals(realStatus, "0")) {
                            bindingView.etName.setClickable(true);
                            bindingView.tvStatus.setVisibility(View.GONE);
                        } else if (TextUtils.equals(realStatus, "1")) {
                            bindingView.etName.setClickable(false);
                            bindingView.tvStatus.setVisibility(View.VISIBLE);
                            bindingView.tvStatus.setText("认证状态：审核中");
                        } else if (TextUtils.equals(realStatus, "2")) {
                            bindingView.etName.setClickable(false);
                            bindingView.tvStatus.setVisibility(View.VISIBLE);
                            bindingView.tvStatus.setText("认证状态：已实名");
                        }

                        String idcode = resultObjBean.getResult().getIdcode();
                        bindingView.etIdentify.setText(idcode);
                        // TextUtils.isEmpty treats null and "" alike. Either way the field stays
                        // editable, while any stored ID, such as "110...", disables it.
                        if (TextUtils.isEmpty(idcode)) {
                            bindingView.etIdentify.setEnabled(true);
                        } else {
                            bindingView.etIdentify.setEnabled(false);
                        }

                        ImageLoadUitls.loadHeaderImage(bindingView.civPhoto, resultObjBean.getResult().getUser_head_pic());

//                        0未定义性别1男2女
                        switch (resultObjBean.getResult().getSex()) {
                            case ("0"):
                                bindingView.rbtnOther.setChecked(true);
                                break;
                            case ("1"):
                                bindingView.rbtnMan.setChecked(true);
                                break;
                            case ("2"):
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
        // Save sends whatever the fields hold, including empty text, with no format checks. The
        // codes match the load switch: man "1", woman "2", else "0".
        String sex;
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
                        // On success the server message is shown, and the screen closes only when
                        // OK is pressed. Meanwhile getUserInfo reloads the fields, which also
                        // re-applies the name and ID locks.
                        UserInfo.refreshInfoStatus(null);
                        new ZQShowView(mContext).setText(stringResultObjBean.getMsg())
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        MeInfoActivity2.this.finish();
                                    }
                                })
                                .show();

                        getUserInfo();
                    }
                });
        addSubscription(subscription);
    }

    //上传头像
    private void uploadHeadPic(String filePath) {
        // The crop result's path is used, not photoUri, so the upload still finds the file after
        // the screen was recreated.
        File file = new File(filePath);
        //创建 RequestBody，用于封装 参数、File 文件信息
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);

        // 创建 MultipartBody.Part ,用于添加 请求的文件
        MultipartBody.Part headImgBody = MultipartBody.Part.createFormData("head_img", file.getName(), requestFile);
        // The form sends user_id, a case part fixed to head_img, and the file under head_img as
        // image/jpeg.
        MultipartBody.Part userIdBody = MultipartBody.Part.createFormData("user_id", UserInfo.getUserId());
        MultipartBody.Part caseBody = MultipartBody.Part.createFormData("case", "head_img");

        Subscription subscription = HttpClient.Builder.getZgServer().uploadImg(userIdBody, caseBody, headImgBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<String> resultObjBean) {
                        RxToast.success("头像上传成功，请保存确认！");
                        // The returned string becomes the picture value for Save and is shown at
                        // once. A reload before Save replaces it with the stored picture.
                        headImg = resultObjBean.getResult();
                        ImageLoadUitls.loadHeaderImage(bindingView.civPhoto, headImg);
                    }
                });
        addSubscription(subscription);
    }
}
