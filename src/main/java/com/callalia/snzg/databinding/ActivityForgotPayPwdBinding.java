package com.callalia.snzg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalia.snzg.R;

public class ActivityForgotPayPwdBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnGetAuthCode;
    public final EditText etAuthCode;
    public final EditText etPwd;
    public final EditText etPwdAgain;
    private final LinearLayout mboundView0;
    public final TextView tvPhone;
    public final TextView tvSubmit;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_phone, 1);
        sViewsWithIds.put(R.id.et_auth_code, 2);
        sViewsWithIds.put(R.id.btn_get_auth_code, 3);
        sViewsWithIds.put(R.id.et_pwd, 4);
        sViewsWithIds.put(R.id.et_pwd_again, 5);
        sViewsWithIds.put(R.id.tv_submit, 6);
    }

    public ActivityForgotPayPwdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnGetAuthCode = (Button) bindings[3];
        this.etAuthCode = (EditText) bindings[2];
        this.etPwd = (EditText) bindings[4];
        this.etPwdAgain = (EditText) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.tvPhone = (TextView) bindings[1];
        this.tvSubmit = (TextView) bindings[6];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityForgotPayPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityForgotPayPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityForgotPayPwdBinding) DataBindingUtil.inflate(inflater, R.layout.activity_forgot_pay_pwd, root, attachToRoot, bindingComponent);
    }

    public static ActivityForgotPayPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityForgotPayPwdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_forgot_pay_pwd, null, false), bindingComponent);
    }

    public static ActivityForgotPayPwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityForgotPayPwdBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_forgot_pay_pwd_0".equals(view.getTag())) {
            return new ActivityForgotPayPwdBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
