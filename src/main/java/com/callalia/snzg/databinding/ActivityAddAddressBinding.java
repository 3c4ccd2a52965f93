/*
 * Binds the activity_add_address layout to typed view references. The constructor walks the
 * inflated tree once through mapBindings, using the static id-to-slot table to place each view in
 * an array, then casts each slot into a public final field. The inflate overloads either go
 * through DataBindingUtil or inflate without a parent and pass the result to bind, which checks
 * the root tag before constructing. No variables are bound, so the dirty flag only records whether
 * a rebind is pending.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalia.customeview.widgets.SwitchView;
import com.callalia.snzg.R;

public class ActivityAddAddressBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView btnAddressSel;
    public final TextView btnSubmit;
    public final EditText etAddress;
    public final EditText etName;
    public final EditText etPhone;
    public final ImageButton ibtnAddContact;
    public final SwitchView svDefault;
    /**
     * Dirty bits guarded by this object's lock: -1 marks everything dirty at creation,
     * invalidateAll sets it to 1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.et_name, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.ibtn_add_contact, 3);
        sViewsWithIds.put(R.id.btn_address_sel, 4);
        sViewsWithIds.put(R.id.et_address, 5);
        sViewsWithIds.put(R.id.sv_default, 6);
        sViewsWithIds.put(R.id.btn_submit, 7);
    }

    public ActivityAddAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 8 is the root in slot 0 plus the seven mapped ids; a slot whose id is not found
        // in the inflated tree stays null, and so does its field.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnAddressSel = (TextView) bindings[4];
        this.btnSubmit = (TextView) bindings[7];
        this.etAddress = (EditText) bindings[5];
        this.etName = (EditText) bindings[1];
        this.etPhone = (EditText) bindings[2];
        this.ibtnAddContact = (ImageButton) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.svDefault = (SwitchView) bindings[6];
        // Records this binding on the root view so the library can find it from the view later,
        // then invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_add_address, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_add_address, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag is this layout's marker string; a null or different tag,
        // such as one from another layout, throws with the actual tag in the message.
        if ("layout/activity_add_address_0".equals(view.getTag())) {
            return new ActivityAddAddressBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
