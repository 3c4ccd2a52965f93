/*
 * Exposes the views of the activity_bank_card_edit layout as typed fields: name, phone and three
 * bank EditTexts, a submit Button and the LinearLayout root. The constructor resolves every view
 * once through a slot table and tags the root with this binding. No variables or observed fields
 * exist, so invalidation only raises a flag that executeBindings clears without touching any view.
 * Instances come from the static inflate overloads or from bind(), which checks the root's tag
 * first.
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

public class ActivityBankCardEditBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block below. It gives mapBindings the slot for each view id, and
     * slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnSubmit;
    public final EditText etBankAddress;
    public final EditText etBankNum;
    public final EditText etBankType;
    public final EditText etName;
    public final EditText etPhone;
    private final LinearLayout mboundView0;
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

    public ActivityBankCardEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 7 = root + six table entries. A table entry without room here would land outside the
        // array.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // R.id.btn_submit is entered as 6, so bindings[6] must be a Button or this cast throws
        // ClassCastException.
        this.btnSubmit = (Button) bindings[6];
        this.etBankAddress = (EditText) bindings[5];
        this.etBankNum = (EditText) bindings[3];
        this.etBankType = (EditText) bindings[4];
        this.etName = (EditText) bindings[1];
        this.etPhone = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With its layout tag cleared, the root fails any later bind() call. setRootTag below then
        // records this binding on that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag to 1 under the lock, then requests a rebind outside it so that scheduling does
     * not hold the monitor.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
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

    /**
     * Every call returns false, because no variable of any id is held.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // After this the flag is 0, so hasPendingBindings returns false until the next
            // invalidateAll.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityBankCardEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBankCardEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_bank_card_edit, root, attachToRoot, bindingComponent);
    }

    public static ActivityBankCardEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBankCardEditBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is created detached and with no parent, then checked and wrapped by bind().
        return bind(inflater.inflate(R.layout.activity_bank_card_edit, null, false), bindingComponent);
    }

    public static ActivityBankCardEditBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBankCardEditBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the activity_bank_card_edit tag passes. A null tag or a tag for any other layout
        // throws.
        if ("layout/activity_bank_card_edit_0".equals(view.getTag())) {
            return new ActivityBankCardEditBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
