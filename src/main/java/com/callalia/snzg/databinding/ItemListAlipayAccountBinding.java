/*
 * Wraps an item_list_alipay_account view tree so code that fills each row can reach its three text
 * views without looking them up. mapBindings fills four slots from the static id table, and the
 * constructor casts slots 1 to 3 into tvName, tvPre and tvLast. With no variables declared, the
 * binding writes no text itself and its rebind pass only resets the dirty flag. bind accepts only
 * a root tagged for this layout, and that tag is cleared once construction succeeds.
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
 * Binding for the item_list_alipay_account layout. No variables are declared, so it only holds the views with ids.
 */
public class ItemListAlipayAccountBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Sends tv_name to 1, tv_pre to 2 and tv_last to 3, and these numbers are the array indices
     * read in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 until invalidateAll sets it to 1.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvLast;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPre;

    public ItemListAlipayAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The count 4 is the root plus three text views. A count below the largest slot number
        // would leave a slot out of range.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag means this root fails a later bind call on the same view.
        this.mboundView0.setTag(null);
        // Slots are read by number, not by field order: tvLast comes from 3 although it is
        // assigned first.
        this.tvLast = (TextView) bindings[3];
        this.tvName = (TextView) bindings[1];
        this.tvPre = (TextView) bindings[2];
        // Stores this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Runs after the lock is released.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true for the starting -1 as well as for 1, because only 0 counts as clean.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false because the layout has no variables to take the value.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so field changes never request a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Leaves the flag at 0, and a new invalidateAll is needed before the next pass has
            // anything pending.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemListAlipayAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemListAlipayAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil handles attaching the tree to root when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.item_list_alipay_account, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemListAlipayAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemListAlipayAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and false, then sends the result through the same tag check
        // that a caller's own view would face.
        return bind(inflater.inflate(R.layout.item_list_alipay_account, null, false), bindingComponent);
    }

    @NonNull
    public static ItemListAlipayAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemListAlipayAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only an exact match with this layout's tag leads to construction.
        if ("layout/item_list_alipay_account_0".equals(view.getTag())) {
            return new ItemListAlipayAccountBinding(bindingComponent, view);
        }
        // Reports the tag it found, so a wrong view can be identified from the message.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Filled once and shared by all instances of the class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_pre, 2);
        sViewsWithIds.put(R.id.tv_last, 3);
    }
}
