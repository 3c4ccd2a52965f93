/*
 * Binds the activity_main layout's views: a FrameLayout content area and five TextViews under a
 * LinearLayout root. The static block numbers six ids from 1 to 6; the constructor gives that
 * table to mapBindings, takes back a seven-slot array and casts each slot to its field. All
 * inflate and bind overloads lead to the constructor, and bind lets only a root tagged with this
 * layout's name through. Lacking variables, the binding's rebind cycle does no view work;
 * invalidateAll sets the flag and executeBindings clears it.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalia.snzg.R;

/**
 * Binding for the activity_main layout. No variables are declared, so it only holds the views with ids.
 */
public class ActivityMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings, built in the static block.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnHome;
    @NonNull
    public final TextView btnMe;
    @NonNull
    public final TextView btnNear;
    @NonNull
    public final TextView btnStore;
    @NonNull
    public final FrameLayout fyContent;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvShopCar;

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit set until invalidateAll, the last constructor step, sets it to 1.
        this.mDirtyFlags = -1;
        // 7 slots: root 0, fy_content 1, btn_home 2, btn_store 3, tv_shop_car 4, btn_near 5,
        // btn_me 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Slots follow sViewsWithIds order, so field order here does not match slot order; btnMe,
        // for example, reads slot 6.
        this.btnHome = (TextView) bindings[2];
        this.btnMe = (TextView) bindings[6];
        this.btnNear = (TextView) bindings[5];
        this.btnStore = (TextView) bindings[3];
        this.fyContent = (FrameLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag is cleared once mapping ends, so a direct bind on this same root later
        // fails the check.
        this.mboundView0.setTag(null);
        this.tvShopCar = (TextView) bindings[4];
        setRootTag(root);
        // Runs after every field is set so the queued rebind sees a complete object.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough with no variables to track.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        // Uses the lock shared with invalidateAll and executeBindings.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables, so every id gets false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observed; no change causes a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The flag value is taken and reset but never used; no view is updated.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds its binding; root gets the view only when
        // attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so container layout params are not applied before bind checks the
        // tag.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag fails too and falls through to the exception.
        if ("layout/activity_main_0".equals(view.getTag())) {
            return new ActivityMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Numbers here must match the constructor casts: 1 is the FrameLayout, 2 to 6 the
        // TextViews.
        sViewsWithIds.put(R.id.fy_content, 1);
        sViewsWithIds.put(R.id.btn_home, 2);
        sViewsWithIds.put(R.id.btn_store, 3);
        sViewsWithIds.put(R.id.tv_shop_car, 4);
        sViewsWithIds.put(R.id.btn_near, 5);
        sViewsWithIds.put(R.id.btn_me, 6);
    }
}
