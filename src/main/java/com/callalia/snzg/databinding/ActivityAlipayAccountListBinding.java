/*
 * Gives typed access to the activity_alipay_account_list layout: one RecyclerView and the root
 * LinearLayout, mapped once in the constructor. bind checks the root's tag before calling the
 * constructor, and the four-argument inflate passes the layout id to DataBindingUtil. No
 * expressions are bound, so the dirty flags only track whether a rebind is pending.
 */
package com.callalia.snzg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.callalia.snzg.R;

/**
 * Binding for the activity_alipay_account_list layout. No variables are declared, so it only holds the views with ids.
 */
public class ActivityAlipayAccountListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives list_content slot 1 in the mapped array. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView listContent;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAlipayAccountListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The count 2 means two slots, root and list. It has to exceed the highest slot in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.listContent = (RecyclerView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag that bind matched is removed from the root once the tree is mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and requests a rebind, which finds nothing to update and clears
        // them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        // True until executeBindings has cleared the flags set by the latest invalidateAll.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false; this binding takes no variables of any id.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // The flags are zeroed under the lock shared with invalidateAll, and nothing else runs
        // because no view has a bound value.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityAlipayAccountListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. With attachToRoot false, root only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAlipayAccountListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_alipay_account_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAlipayAccountListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAlipayAccountListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the inflated root gets no parent layout params. The view then
        // passes through bind.
        return bind(inflater.inflate(R.layout.activity_alipay_account_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAlipayAccountListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAlipayAccountListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_alipay_account_list_0" passes. The address layout,
        // though it also has list_content, gives a different tag and throws here.
        if ("layout/activity_alipay_account_list_0".equals(view.getTag())) {
            return new ActivityAlipayAccountListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Filled at class load, before any instance maps its views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_content, 1);
    }
}
