/*
 * Holds the three text views of an inflated item_list_detail row under a LinearLayout root. The
 * static methods all reach the constructor either through DataBindingUtil or through bind, which
 * first matches the root's tag against this layout. The constructor copies the views out of four
 * mapped slots and sets a dirty flag, and executeBindings only resets that flag. Callers change
 * the text views directly, because the binding has no variables.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalia.snzg.R;

/**
 * Binding for the item_list_detail layout. No variables are declared, so it only holds the views with ids.
 */
public class ItemListDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns each id a slot: tv_remark 1, tv_money 2, tv_date 3. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Set while a rebind is pending and cleared by executeBindings, always under the binding's
     * lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvRemark;

    public ItemListDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set at first. invalidateAll replaces this with 1 before the constructor
        // returns.
        this.mDirtyFlags = -1;
        // Four slots: the root plus three text views. The count must be one more than the largest
        // slot, which is 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag, so a second bind on this root fails the tag check.
        this.mboundView0.setTag(null);
        // The slot order here is the reverse of the field order. tvDate reads slot 3 because
        // tv_date was given 3 in the table.
        this.tvDate = (TextView) bindings[3];
        this.tvMoney = (TextView) bindings[2];
        this.tvRemark = (TextView) bindings[1];
        setRootTag(root);
        // Called after the fields are assigned, so the requested rebind finds them set.
        invalidateAll();
    }

    /**
     * Updates the flag under the lock and requests the rebind outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True while the flags are nonzero. For example, 1 after invalidateAll gives true, and 0 after
     * executeBindings gives false.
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
     * No variables exist in this layout, so each call returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Nothing is observed, so a field change never causes a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags under the lock. No expression updates any view.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Fills in the default binding component.
     */
    @NonNull
    public static ItemListDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemListDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from this layout id.
        return DataBindingUtil.inflate(inflater, R.layout.item_list_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemListDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemListDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and sends the view through bind for the tag check.
        return bind(inflater.inflate(R.layout.item_list_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ItemListDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemListDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for item_list_detail passes. Anything else throws with the tag it
        // found.
        if ("layout/item_list_detail_0".equals(view.getTag())) {
            return new ItemListDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Filled once at class load, before any constructor reads it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_remark, 1);
        sViewsWithIds.put(R.id.tv_money, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
    }
}
