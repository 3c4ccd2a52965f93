/*
 * Wraps an inflated activity_register view tree and exposes four text inputs, an auth-code input,
 * a check box and two buttons as typed fields. The static factories either inflate the layout or
 * take a view, then require its layout tag before building the binding. The constructor resolves
 * each view through a static table from view id to array slot. The dirty flag is the only mutable
 * state. It is set when the binding is created and reset by a rebind that has no expressions to
 * run.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalia.snzg.R;

/**
 * Binding for the activity_register layout. No variables are declared, so it only holds the views with ids.
 */
public class ActivityRegisterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the eight view ids to slots 1 to 8 of the mapBindings result; slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CheckBox btnAccepet;
    @NonNull
    public final TextView btnGetAuthCode;
    @NonNull
    public final Button btnRigister;
    @NonNull
    public final EditText etAuthCode;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPasswordAgain;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etTuijianrenCode;
    /**
     * Non-zero while a rebind is pending; invalidateAll writes 1 and executeBindings writes 0.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The length 9 is the root plus eight mapped ids; the casts depend on each slot's view
        // type, e.g. btn_accepet at 7 must be a CheckBox and btn_get_auth_code at 3 a TextView, or
        // construction throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnAccepet = (CheckBox) bindings[7];
        this.btnGetAuthCode = (TextView) bindings[3];
        this.btnRigister = (Button) bindings[8];
        this.etAuthCode = (EditText) bindings[2];
        this.etPassword = (EditText) bindings[4];
        this.etPasswordAgain = (EditText) bindings[5];
        this.etPhone = (EditText) bindings[1];
        this.etTuijianrenCode = (EditText) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the generated layout tag on the root after mapping.
        this.mboundView0.setTag(null);
        // Registers the binding on its root view so later lookups from that view find it.
        setRootTag(root);
        // Replaces the initial -1 with 1, leaving a rebind pending until executeBindings runs.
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Always answers false because the layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * No observables are tracked, so no field change causes a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flag under the lock shared with invalidateAll and hasPendingBindings; no views
     * need updating.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Uses DataBindingUtil's default component and forwards to the four-argument overload.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and leaves the tag check to bind.
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The check fails for views of other layouts and for a root already bound, whose tag the
        // constructor set to null, so the exception message then ends in "null".
        if ("layout/activity_register_0".equals(view.getTag())) {
            return new ActivityRegisterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Populated once at class load before any constructor reads it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 1);
        sViewsWithIds.put(R.id.et_auth_code, 2);
        sViewsWithIds.put(R.id.btn_get_auth_code, 3);
        sViewsWithIds.put(R.id.et_password, 4);
        sViewsWithIds.put(R.id.et_password_again, 5);
        sViewsWithIds.put(R.id.et_tuijianren_code, 6);
        sViewsWithIds.put(R.id.btn_accepet, 7);
        sViewsWithIds.put(R.id.btn_rigister, 8);
    }
}
