/*
 * Shows the user's avatar and nickname along with a QR code to share. getQrCode fetches the code's
 * content from the server for the current user id. That content is encoded off the main thread
 * into a bitmap with the launcher icon as its logo, then shown and kept in codeBitmap. The share
 * button sends that bitmap, laid over white, through SharedUtils. onRefresh repeats the fetch.
 */
package com.callalia.snzg.ui.me;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.callalia.snzg.R;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityEwmBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.utils.ImageLoadUitls;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.SharedUtils;
import com.callalia.snzg.utils.mutils.ToastUtils;
import com.umeng.socialize.media.UMImage;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EwmActivity extends BaseActivity<ActivityEwmBinding> {
    /**
     * Null until the first encode succeeds; the share button checks it and does nothing before
     * then.
     */
    private Bitmap codeBitmap = null;
    private String imageUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ewm);
        showContentView();

        initViews();
        initEvent();
        getQrCode();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();

        getQrCode();
    }

    private void initViews() {
        setTitleText("我的分享");

        ImageLoadUitls.loadHeaderImage(bindingView.civPhoto, UserInfo.getHeadPic());
        bindingView.tvId.setText("ID:" + UserInfo.getNickName());
    }

    private void initEvent() {
        bindingView.btnShare.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (codeBitmap != null) {
                    // drawBg4Bitmap first puts the code on an opaque white canvas, so any
                    // transparent pixels come out white in the shared picture.
                    UMImage image = new UMImage(mContext, drawBg4Bitmap(Color.WHITE, codeBitmap));
                    SharedUtils.sharedImage((Activity) mContext, SharedUtils.commonShareListener, "我的二维码", image);
                }
            }
        });
    }

    private void createQRCodeWithLogo(final String url) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                // The size is 130 dp converted to pixels, so a screen with 3 pixels per dp gives a
                // 390 by 390 code. Decoding the icon and encoding both run in doInBackground, off
                // the UI thread.
                return QRCodeEncoder.syncEncodeQRCode(url, BGAQRCodeUtil.dp2px(EwmActivity.this, 130), Color.BLACK, Color.WHITE, logoBitmap);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A null result from the encoder leaves codeBitmap and the image unchanged and
                // only shows a toast.
                if (bitmap != null) {
                    codeBitmap = bitmap;
                    bindingView.ivErweima.setImageBitmap(bitmap);
                } else {
                    ToastUtils.showShortSafe("生成带logo的英文二维码失败");
                }
            }
        }.execute();
    }

    /**
     * Copies orginBitmap onto a new bitmap of the same size and config that is first filled with
     * color. For a 390 by 390 source the rectangle covers 0 to 390 on both axes, and the source is
     * then drawn at the origin on top of it.
     */
    public Bitmap drawBg4Bitmap(int color, Bitmap orginBitmap) {
        Paint paint = new Paint();
        paint.setColor(color);
        Bitmap bitmap = Bitmap.createBitmap(orginBitmap.getWidth(), orginBitmap.getHeight(), orginBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRect(0, 0, orginBitmap.getWidth(), orginBitmap.getHeight(), paint);
        canvas.drawBitmap(orginBitmap, 0, 0, paint);
        return bitmap;
    }

    private void getQrCode() {
        Subscription subscription1 = HttpClient.Builder.getZgServer().recommendQrcode(UserInfo.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<String>() {
                    @Override
                    public void handleSuccess(ResultObjBean<String> result) {
                        // The server result is the text to encode; the content view is shown
                        // before the asynchronous encode finishes.
                        createQRCodeWithLogo(result.getResult());
                        showContentView();
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        // On failure the error view replaces the content, and onRefresh calls
                        // getQrCode again.
                        showError();
                    }
                });
        addSubscription(subscription1);
    }
}
