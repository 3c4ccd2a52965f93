package com.callalia.snzg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalia.snzg.R;

public class ActivityChangeLoginPwdBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final EditText etPwdNew;
    public final EditText etPwdNewAgain;
    public final EditText etPwdOld;
    private final LinearLayout mboundView0;
    public final TextView tvSubmit;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_pwd_old, 1);
        sViewsWithIds.put(R.id.et_pwd_new, 2);
        sViewsWithIds.put(R.id.et_pwd_new_again, 3);
        sViewsWithIds.put(R.id.tv_submit, 4);
    }

    public ActivityChangeLoginPwdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etPwdNew = (EditText) bindings[2];
        this.etPwdNewAgain = (EditText) bindings[3];
        this.etPwdOld = (EditText) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.tvSubmit = (TextView) bindings[4];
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

    public static ActivityChangeLoginPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangeLoginPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityChangeLoginPwdBinding) DataBindingUtil.inflate(inflater, R.layout.activity_change_login_pwd, root, attachToRoot, bindingComponent);
    }

    public static ActivityChangeLoginPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangeLoginPwdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_change_login_pwd, null, false), bindingComponent);
    }

    public static ActivityChangeLoginPwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangeLoginPwdBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_change_login_pwd_0".equals(view.getTag())) {
            return new ActivityChangeLoginPwdBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
