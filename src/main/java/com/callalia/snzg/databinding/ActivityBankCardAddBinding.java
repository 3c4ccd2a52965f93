/*
 * Binds the activity_bank_card_add layout, a LinearLayout root holding five EditTexts and a
 * Button, to typed fields. Slots come from a static id table that mapBindings uses to collect the
 * views in one walk of the tree. Since nothing is bound into the views, the invalidate, pending
 * and execute methods only move a single dirty flag between 1 and 0. Static inflate and bind
 * methods are the ways to get an instance, and bind() refuses roots tagged for another layout.
 */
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

import com.callalia.snzg.R;

public class ActivityBankCardAddBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnSubmit;
    public final EditText etBankAddress;
    public final EditText etBankNum;
    public final EditText etBankType;
    public final EditText etName;
    public final EditText etPhone;
    private final LinearLayout mboundView0;
    /**
     * The flag is 1 after invalidateAll and 0 after executeBindings. No other value survives the
     * constructor.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_name, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.et_bank_num, 3);
        sViewsWithIds.put(R.id.et_bank_type, 4);
        sViewsWithIds.put(R.id.et_bank_address, 5);
        sViewsWithIds.put(R.id.btn_submit, 6);
    }

    public ActivityBankCardAddBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class there are no observable local fields, which is consistent
        // with onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Seven slots: the root and the six ids in the table above. This count and the table must
        // change together.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnSubmit = (Button) bindings[6];
        this.etBankAddress = (EditText) bindings[5];
        this.etBankNum = (EditText) bindings[3];
        this.etBankType = (EditText) bindings[4];
        // R.id.et_name is slot 1 in the table, so bindings[1] is cast to EditText here. Swapping
        // two indices would assign the wrong views or throw.
        this.etName = (EditText) bindings[1];
        this.etPhone = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root, which is slot 0. bind() can then no longer match
        // this view, so it cannot be bound twice.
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
        // Returns true whenever the flag is nonzero, meaning invalidateAll has run since the last
        // executeBindings.
        boolean pending;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable is registered, so a change report never causes a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityBankCardAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBankCardAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The resource id selects this layout. DataBindingUtil handles attaching to root when
        // attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.activity_bank_card_add, root, attachToRoot, bindingComponent);
    }

    public static ActivityBankCardAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBankCardAddBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_bank_card_add, null, false), bindingComponent);
    }

    public static ActivityBankCardAddBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBankCardAddBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_bank_card_add_0".equals(view.getTag())) {
            return new ActivityBankCardAddBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
