/*
 * Holds the six identified widgets of one item_list_address row: a selection image, name, phone,
 * default marker, address and edit image. Rows are built through inflate or bind, both of which
 * end in the tag check and the constructor's single pass of mapBindings. As no variables or
 * expressions are declared, the binding carries only view references and a dirty flag that
 * executeBindings clears.
 */
package com.callalia.snzg.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callalia.snzg.R;

@SuppressWarnings("unchecked")
public class ItemListAddressBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final android.widget.ImageView ibtnEdit;
    public final android.widget.ImageView ivSelected;
    public final android.widget.TextView tvAddress;
    public final android.widget.TextView tvDefault;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvPhone;

    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1;

    public ItemListAddressBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root at 0 plus the six ids placed by the static block, so ivSelected reads
        // slot 1 and ibtnEdit slot 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ibtnEdit = (android.widget.ImageView) bindings[6];
        this.ivSelected = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag once mapping is done; a second bind call on this view then throws.
        this.mboundView0.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[5];
        this.tvDefault = (android.widget.TextView) bindings[4];
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvPhone = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Sets the one dirty bit and schedules a pass; hasPendingBindings stays true until that
        // pass runs.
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
        // Every variable id is refused with false, because this row declares none.
        switch(variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemListAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemListAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate item_list_address into the given parent; the cast holds
        // because that layout resolves to this binding class.
        return (ItemListAddressBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.callalia.snzg.R.layout.item_list_address, root, attachToRoot, bindingComponent);
    }
    public static ItemListAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemListAddressBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the row is returned detached and its root layout_ attributes go
        // unapplied.
        return bind(inflater.inflate(com.callalia.snzg.R.layout.item_list_address, null, false), bindingComponent);
    }
    public static ItemListAddressBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemListAddressBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's root tag is accepted; any other tag, null
        // included, throws RuntimeException.
        if (!"layout/item_list_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemListAddressBinding(bindingComponent, view);
    }

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order is fixed here and read back by index in the constructor, so adding a view to
        // the row means adding an id here, raising the count passed to mapBindings and adding a
        // matching cast.
        sViewsWithIds.put(R.id.iv_selected, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_phone, 3);
        sViewsWithIds.put(R.id.tv_default, 4);
        sViewsWithIds.put(R.id.tv_address, 5);
        sViewsWithIds.put(R.id.ibtn_edit, 6);
    }

}
