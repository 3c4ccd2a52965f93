/*
 * Shows a dialog with a generated verification-code image and an input field. Tapping the image
 * draws a new code, and tapping the verify button compares the typed text to the current code
 * without regard to case. On a match it calls the host's Callback.getPhone and dismisses itself.
 * The host is bound in onAttach and must implement Callback, and onCreateDialog makes the first
 * code, so realCode is set before any click can arrive.
 */
package com.callalia.snzg.ui.login;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.callalia.snzg.R;
import com.callalia.snzg.utils.mutils.ToastUtils;

public class ViewDialogFragment extends DialogFragment implements View.OnClickListener {

    private TextView btn_verify;
    private EditText et_phoneCode;
    private ImageView iv_showCode;
    /**
     * Lowercased copy of the code in the image; the typed text is lowercased too before equals, so
     * "AbC7" typed against "abc7" matches.
     */
    private String realCode;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_showCode:
                iv_showCode.setImageBitmap(VerifyCodeUtil.getInstance().createBitmap());
                // Read right after the new image is made, so the stored code is replaced together
                // with the picture.
                realCode = VerifyCodeUtil.getInstance().getCode().toLowerCase();
                break;

            case R.id.btn_verify:
                String phoneCode = et_phoneCode.getText().toString().toLowerCase();
                // Empty input gets its own toast and never reaches the comparison; any text that
                // does not match keeps the dialog open.
                if (TextUtils.isEmpty(phoneCode)) {
                    ToastUtils.showShortSafe("请输入验证码");
                } else if (phoneCode.equals(realCode)) {
                    if (callback != null) {
                        callback.getPhone();
                    }
                    dismiss();
                } else {
                    ToastUtils.showShortSafe("验证码错误");
                }
                break;
            default:
                break;
        }
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, "ViewDialogFragment");
    }

    private Callback callback;

    public interface Callback {
        void getPhone();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Callback) {
            callback = (Callback) context;
        } else {
            // Fails at attach time, so a host without Callback cannot open the dialog.
            throw new RuntimeException(context.toString() + " must implement Callback");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.activity_regist_verify, null);

        et_phoneCode = (EditText) view.findViewById(R.id.et_phoneCodes);
        btn_verify = (TextView) view.findViewById(R.id.btn_verify);
        btn_verify.setOnClickListener(this);
        iv_showCode = (ImageView) view.findViewById(R.id.iv_showCode);
        iv_showCode.setImageBitmap(VerifyCodeUtil.getInstance().createBitmap());
        realCode = VerifyCodeUtil.getInstance().getCode().toLowerCase();
        iv_showCode.setOnClickListener(this);
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference to the host so the fragment no longer holds it after destruction.
        callback = null;
    }
}
