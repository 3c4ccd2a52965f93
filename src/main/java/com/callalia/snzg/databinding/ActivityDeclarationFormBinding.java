/*
 * Collects the fourteen id-carrying views of the activity_declaration_form layout, among them
 * several edit texts and text views, a switch view, an image view and a save button, into typed
 * fields. The static block gives each id a slot from 1 to 14, and the constructor asks mapBindings
 * for fifteen slots so slot 0 can hold the root LinearLayout; each field is then cast from its
 * slot. The static inflate and bind methods all arrive at that constructor, bind only after
 * checking the root's layout tag. No variables exist, so the dirty-flag cycle schedules passes
 * that only reset the flags.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalia.customeview.widgets.SwitchView;
import com.callalia.snzg.R;

/**
 * Binding for the activity_declaration_form layout. No variables are declared, so it only holds the views with ids.
 */
public class ActivityDeclarationFormBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table; slot numbers follow the order of the put calls, not the order the fields
     * are declared.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etInvoice;
    @NonNull
    public final EditText etMoney;
    @NonNull
    public final EditText etRemark;
    @NonNull
    public final EditText etUserId;
    @NonNull
    public final ImageView ivShowCode;
    /**
     * Guarded by synchronized(this); holds 1 between a rebind request and the next
     * executeBindings.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SwitchView svDefault;
    @NonNull
    public final TextView tvCharge;
    @NonNull
    public final TextView tvGoldIntegral;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvRatio;
    @NonNull
    public final TextView tvSumGoldIntegral;
    @NonNull
    public final TextView tvSumMoney;

    /**
     * Takes the root of an inflated activity_declaration_form layout; bind checks its tag before
     * calling here.
     */
    public ActivityDeclarationFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields, so the base class watches nothing.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Fifteen slots: 14 mapped ids plus the root at 0; e.g. btn_save is the last id put, so
        // btnSave reads slot 14.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnSave = (Button) bindings[14];
        // etCode comes from slot 12, right after et_remark at 11 in the table.
        this.etCode = (EditText) bindings[12];
        this.etInvoice = (EditText) bindings[10];
        // etMoney at slot 4 and etUserId at slot 3 follow tv_money at 1 and tv_ratio at 2.
        this.etMoney = (EditText) bindings[4];
        this.etRemark = (EditText) bindings[11];
        this.etUserId = (EditText) bindings[3];
        // iv_showCode is registered at 13, between et_code and btn_save.
        this.ivShowCode = (ImageView) bindings[13];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag makes any later static bind on this view throw.
        this.mboundView0.setTag(null);
        // The SwitchView holds slot 7; a different view type under that id in the layout would
        // fail this cast.
        this.svDefault = (SwitchView) bindings[7];
        this.tvCharge = (TextView) bindings[5];
        this.tvGoldIntegral = (TextView) bindings[6];
        // tvMoney is slot 1, the first id in the table, though declared late among the fields.
        this.tvMoney = (TextView) bindings[1];
        this.tvRatio = (TextView) bindings[2];
        // tv_sum_gold_integral is 8 and tv_sum_money 9, placed after sv_default at 7.
        this.tvSumGoldIntegral = (TextView) bindings[8];
        this.tvSumMoney = (TextView) bindings[9];
        // Stores the binding on the root so the view can be mapped back to it.
        setRootTag(root);
        // Sets the flag to 1 and requests a pass, so the binding begins with pending work.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks the whole binding stale.
            this.mDirtyFlags = 1;
        }
        // Leads to executeBindings, which resets the flag.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true until a pass has cleared the flag.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Rejects every id with false; the layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Returns false, so no field change ever makes the binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resets the flags to 0; the fourteen views are left as they are.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityDeclarationFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeclarationFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id; root, if given, supplies
        // layout params and may become the parent.
        return DataBindingUtil.inflate(inflater, R.layout.activity_declaration_form, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDeclarationFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeclarationFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_declaration_form, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDeclarationFormBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeclarationFormBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root tag passes; a child view or another layout's root reaches the
        // throw.
        if ("layout/activity_declaration_form_0".equals(view.getTag())) {
            return new ActivityDeclarationFormBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Built once at class load, before any constructor reads slots from it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_money, 1);
        sViewsWithIds.put(R.id.tv_ratio, 2);
        sViewsWithIds.put(R.id.et_user_id, 3);
        sViewsWithIds.put(R.id.et_money, 4);
        sViewsWithIds.put(R.id.tv_charge, 5);
        sViewsWithIds.put(R.id.tv_gold_integral, 6);
        sViewsWithIds.put(R.id.sv_default, 7);
        sViewsWithIds.put(R.id.tv_sum_gold_integral, 8);
        sViewsWithIds.put(R.id.tv_sum_money, 9);
        sViewsWithIds.put(R.id.et_invoice, 10);
        sViewsWithIds.put(R.id.et_remark, 11);
        sViewsWithIds.put(R.id.et_code, 12);
        sViewsWithIds.put(R.id.iv_showCode, 13);
        sViewsWithIds.put(R.id.btn_save, 14);
    }
}
