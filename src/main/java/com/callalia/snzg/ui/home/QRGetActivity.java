/*
 * Camera QR scanner that reads a payment code and opens the pay screen with it. onResume starts
 * the camera, scan frame and recognition and asks for camera and storage permissions; onPause
 * stops the camera, and finish releases the scanner view. Each decoded text passes through the
 * delegate to vibrate and scanSuccess. scanSuccess parses the text as JSON into a QrCodeBean and
 * either opens FuKuanActivity or rejects the code and resumes scanning.
 */
package com.callalia.snzg.ui.home;

import android.Manifest;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.callalia.snzg.R;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityQrgetBinding;
import com.callalia.snzg.entity.shopcenter.QrCodeBean;
import com.callalia.snzg.utils.GsonUtil;
import com.callalia.snzg.utils.mutils.LogUtils;
import com.callalia.snzg.utils.mutils.ToastUtils;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class QRGetActivity extends BaseActivity<ActivityQrgetBinding> implements EasyPermissions.PermissionCallbacks {

    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrget);
        initViews();
        initEvent();
    }

    private void initViews(){

        showContentView();
        setTitleText("扫描二维码");
    }

    @Override
    protected void onResume() {
        super.onResume();
        bindingView.zxView.startCamera();
        bindingView.zxView.showScanRect();
        bindingView.zxView.startSpotDelay(1); // 回到前台时重新开始识别
        // Permissions are requested after the camera is started. If they were missing,
        // onPermissionsGranted starts the camera and scan frame again once the user allows them.
        requestCodeQRCodePermissions();
    }

    @Override
    protected void onPause() {
        bindingView.zxView.stopCamera(); // 离开前台时释放相机，同时停止识别
        super.onPause();
    }

    private void initEvent(){
        bindingView.zxView.setDelegate(new QRCodeView.Delegate() {
            @Override
            public void onScanQRCodeSuccess(String result) {

                vibrate();
                scanSuccess(result);
            }

            @Override
            public void onScanQRCodeOpenCameraError() {

            }
        });
        // Recognition is also started here at creation; onResume repeats it each time the screen
        // returns to the foreground.
        bindingView.zxView.startSpotDelay(1);
    }

    private void scanSuccess(String result){
       QrCodeBean qrCodeBean= GsonUtil.parseJsonWithGson(result,QrCodeBean.class);
        LogUtils.e(qrCodeBean.getShop_user_id());
        if(qrCodeBean.getBdbl()!=null){
            LogUtils.e(qrCodeBean.getBdbl().getBd_bl());
        }

       // A code is accepted only if shop_user_id, money, the bdbl object and its bd_id are all
       // non-empty. Otherwise the raw scanned text is shown in a toast and recognition restarts so
       // another code can be read.
       if(TextUtils.isEmpty(qrCodeBean.getShop_user_id())||TextUtils.isEmpty(qrCodeBean.getMoney())||qrCodeBean.getBdbl()==null||TextUtils.isEmpty(qrCodeBean.getBdbl().getBd_id())){
           ToastUtils.showLongSafe(result);
           bindingView.zxView.startSpotDelay(1);
           return;
       }

       // Recognition is not restarted on this path; it resumes in onResume if the user comes back
       // to this screen.
       FuKuanActivity.startActivity(mContext,qrCodeBean);
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A short 200 ms vibration signals that a code was read.
        vibrator.vibrate(200);
    }

    /**
     * EasyPermissions calls this method again once all the requested permissions are granted. When
     * they are already held, the method does nothing.
     */
    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和散光灯的权限", REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        }
    }

    @Override
    public void finish() {
        super.finish();
        bindingView.zxView.onDestroy(); // 销毁二维码扫描控件
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the system result to EasyPermissions, which dispatches it to
        // onPermissionsGranted or onPermissionsDenied and to the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        bindingView.zxView.startCamera();
        bindingView.zxView.showScanRect();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.showShortSafe("请打开相机权限");
    }


}
