/*
 * Exposes the input and action views of the activity_forgot_pay_pwd layout as final fields set
 * once in the constructor: three EditTexts, a Button and two TextViews in a LinearLayout root.
 * mapBindings places each view whose id is in sViewsWithIds at its slot and the root at slot 0,
 * and the constructor casts each slot to its field type. The binding carries no data, so its
 * rebind cycle only sets and clears mDirtyFlags.
 */
package com.callalia.snzg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalia.snzg.R;

/**
 * Binding for the activity_forgot_pay_pwd layout. No variables are declared, so it only holds the views with ids.
 */
public class ActivityForgotPayPwdBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnGetAuthCode;
    @NonNull
    public final EditText etAuthCode;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final EditText etPwdAgain;
    /**
     * Changed under the lock on this by invalidateAll and executeBindings. The constructor's -1 is
     * overwritten by invalidateAll before it returns.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvSubmit;

    public ActivityForgotPayPwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Seven slots: the root and six ids. For example, et_pwd_again maps to 5, so etPwdAgain is
        // bindings[5].
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnGetAuthCode = (Button) bindings[3];
        this.etAuthCode = (EditText) bindings[2];
        this.etPwd = (EditText) bindings[4];
        this.etPwdAgain = (EditText) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // bind matched the layout tag on this view; clearing it means bind would now throw for the
        // same view.
        this.mboundView0.setTag(null);
        this.tvPhone = (TextView) bindings[1];
        this.tvSubmit = (TextView) bindings[6];
        // Attaches this binding to the root view before the first rebind request below.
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
        // True right after construction, because invalidateAll has set the flags, until
        // executeBindings clears them.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false, so setting any variable on this binding has no effect.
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

    @NonNull
    public static ActivityForgotPayPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which may be null, on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgotPayPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_forgot_pay_pwd, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityForgotPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgotPayPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Unlike the overloads above, this path checks the root tag itself through bind.
        return bind(inflater.inflate(R.layout.activity_forgot_pay_pwd, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityForgotPayPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgotPayPwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Compares the tag by equals, so a null tag or a tag from any other layout goes to the
        // exception.
        if ("layout/activity_forgot_pay_pwd_0".equals(view.getTag())) {
            return new ActivityForgotPayPwdBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_phone, 1);
        sViewsWithIds.put(R.id.et_auth_code, 2);
        sViewsWithIds.put(R.id.btn_get_auth_code, 3);
        sViewsWithIds.put(R.id.et_pwd, 4);
        sViewsWithIds.put(R.id.et_pwd_again, 5);
        sViewsWithIds.put(R.id.tv_submit, 6);
    }
}
