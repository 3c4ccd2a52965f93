/*
 * Ties the activity_change_login_pwd layout to typed fields for its three password inputs and its
 * submit text view. Callers get an instance through the static inflate or bind methods; every
 * route ends in the constructor, which receives a five-slot array from mapBindings and casts each
 * slot to its view type. No data is bound, so once the constructor has called invalidateAll the
 * only work left for executeBindings is resetting the dirty flags.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalia.snzg.R;

/**
 * Binding for the activity_change_login_pwd layout. No variables are declared, so it only holds the views with ids.
 */
public class ActivityChangeLoginPwdBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The static block fills this with et_pwd_old at 1, et_pwd_new at 2, et_pwd_new_again at 3 and
     * tv_submit at 4; the constructor reads the array at these same indexes.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etPwdNew;
    @NonNull
    public final EditText etPwdNewAgain;
    @NonNull
    public final EditText etPwdOld;
    /**
     * After construction it only ever holds 1 (rebind pending) or 0.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvSubmit;

    /**
     * Expects the root of this layout; if a view's type in the layout differs from its field type,
     * the cast below throws ClassCastException.
     */
    public ActivityChangeLoginPwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Walks the tree under root once; slot 0 is the root itself, slots 1 to 4 come from the id
        // table.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etPwdNew = (EditText) bindings[2];
        this.etPwdNewAgain = (EditText) bindings[3];
        // etPwdOld sits at slot 1 though it is declared after the other two inputs; the slot
        // index, not field order, decides which view a field gets.
        this.etPwdOld = (EditText) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag, so this root no longer passes the check in bind.
        this.mboundView0.setTag(null);
        this.tvSubmit = (TextView) bindings[4];
        setRootTag(root);
        // Sets the flag and requests a rebind, so the binding starts with pending work.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the writers hold.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variables exist, so every id is rejected with false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Back to 0; hasPendingBindings returns false until invalidateAll runs again.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityChangeLoginPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangeLoginPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When root is given it supplies layout params, and with attachToRoot true the inflated
        // view is also added to it.
        return DataBindingUtil.inflate(inflater, R.layout.activity_change_login_pwd, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChangeLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangeLoginPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_change_login_pwd, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChangeLoginPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangeLoginPwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or mismatched tag goes to the throw below, which puts the actual tag in the
        // message.
        if ("layout/activity_change_login_pwd_0".equals(view.getTag())) {
            return new ActivityChangeLoginPwdBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Built once when the class loads, before any constructor reads it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_pwd_old, 1);
        sViewsWithIds.put(R.id.et_pwd_new, 2);
        sViewsWithIds.put(R.id.et_pwd_new_again, 3);
        sViewsWithIds.put(R.id.tv_submit, 4);
    }
}
