/*
 * Adds photo picking to BaseActivity. selPickWay opens a bottom sheet with two choices and calls
 * pickEndPhoto with true for the first (camera) and false for the second (album). The TakePhoto
 * helper is created on first use, is given every activity result, and reports back through
 * takeSuccess, takeFail and takeCancel.
 */
package com.callalia.snzg.base.ui;

import android.content.Intent;
import android.databinding.ViewDataBinding;

import com.callalia.customeview.zqdialog.bottomview.ZQAlertBottomView;
import com.callalia.customeview.zqdialog.impl.OnItemClickListener;
import com.callalia.snzg.utils.mutils.ToastUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;

import java.util.Arrays;

/**
 * 需要拍照或从相册选图的界面的基类：selPickWay() 让用户选择方式，子类在 pickEndPhoto 中发起选图，
 * 结果经 takeSuccess 返回。
 */
public abstract class BaseTakePhotoActivity<SV extends ViewDataBinding> extends BaseActivity<SV> implements TakePhoto.TakeResultListener {

    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Built once per activity, with this activity as both host and result listener.
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    /**
     * 选择拍照或相册
     */
    protected void selPickWay() {
        ZQAlertBottomView<String> pickWay = new ZQAlertBottomView<>(mContext);
        pickWay.setItemsText(Arrays.asList("拍照", "从相册选择"));
        pickWay.setItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(String item, int position) {
                // Position 0 is "拍照", matching the list order above. Reordering the items would
                // swap camera and album.
                pickEndPhoto(position == 0);
            }
        });
        pickWay.show();
    }

    /**
     * 选好方式后由子类发起拍照或选图
     */
    protected void pickEndPhoto(boolean isCamera) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper learns of a finished capture or pick only through this forwarded result.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // A failure is shown as a short toast carrying the helper's message. Success and cancel do
        // nothing unless a subclass overrides them.
        ToastUtils.showShortSafe(msg);
    }

    @Override
    public void takeCancel() {
    }
}
