/*
 * Ties the six id-bearing views of the activity_forgot_pwd layout, and its LinearLayout root, to
 * public final fields so callers can reach them without findViewById. The constructor and the
 * static factories all end in mapBindings, which fills a slot array using the id-to-slot table
 * built in the static block. The layout has no binding expressions, so the dirty-flag methods only
 * track whether a rebind is pending, and executeBindings clears that flag without writing to any
 * view. Get an instance through inflate or bind, since bind first checks the root's layout tag.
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
import android.widget.LinearLayout;

import com.callalia.customeview.widgets.ClearEditText;
import com.callalia.snzg.R;

public class ActivityForgotPwdBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each R.id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * tagged root, so numbering starts at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_phone, 1);
        sViewsWithIds.put(R.id.et_auth_code, 2);
        sViewsWithIds.put(R.id.btn_get_auth_code, 3);
        sViewsWithIds.put(R.id.et_password, 4);
        sViewsWithIds.put(R.id.et_password_again, 5);
        sViewsWithIds.put(R.id.btn_ok, 6);
    }
    // views
    @NonNull
    public final Button btnGetAuthCode;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final ClearEditText etAuthCode;
    @NonNull
    public final ClearEditText etPassword;
    @NonNull
    public final ClearEditText etPasswordAgain;
    @NonNull
    public final ClearEditText etPhone;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor
     * calls invalidateAll, which narrows the value to the single 0x1 flag.
     */
    private long mDirtyFlags = -1;

    public ActivityForgotPwdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 7 is the six ids in sViewsWithIds plus the root in slot 0. Each cast below
        // must match the view class found at that id, or the constructor throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnGetAuthCode = (Button) bindings[3];
        this.btnOk = (Button) bindings[6];
        this.etAuthCode = (ClearEditText) bindings[2];
        this.etPassword = (ClearEditText) bindings[4];
        this.etPasswordAgain = (ClearEditText) bindings[5];
        this.etPhone = (ClearEditText) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the layout tag on the root means a later bind on this same view fails the tag
        // check in bind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step is what makes hasPendingBindings turn
        // false after a rebind. With no expressions, there is nothing more to apply.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityForgotPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgotPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityForgotPwdBinding>inflate(inflater, com.callalia.snzg.R.layout.activity_forgot_pwd, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityForgotPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgotPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.callalia.snzg.R.layout.activity_forgot_pwd, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityForgotPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgotPwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout carries a different tag, or none, and is refused
        // with a RuntimeException naming that tag.
        if (!"layout/activity_forgot_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgotPwdBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
