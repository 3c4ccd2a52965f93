/*
 * Binds the activity_zp_rm layout: a Banner, a SmartRefreshLayout, a RecyclerView and an included
 * view_search_status layout with its own binding. The static include table tells mapBindings to
 * create that child binding in slot 2. The constructor registers the child as contained in this
 * binding. invalidateAll, hasPendingBindings and executeBindings each forward to the child after
 * handling this object's dirty flag. As a result the parent stays pending while the child is, and
 * running the parent also runs the child.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binding for the activity_zp_rm layout. No variables are declared, so it only holds the views with ids and the included layouts.
 */
public class ActivityZpRmBinding extends ViewDataBinding {
    /**
     * Unlike the others, this table is filled in the static block, because the search status is
     * created as a nested binding rather than a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Banner banner;
    @NonNull
    public final RecyclerView listContent;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final ViewSearchStatusBinding searchStatus;

    public ActivityZpRmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Five slots: 0 root, 1 banner, 2 the included binding, 3 refresh, 4 list; slot 2 holds a
        // ViewSearchStatusBinding object, not a View.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.banner = (Banner) bindings[1];
        this.listContent = (RecyclerView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refresh = (SmartRefreshLayout) bindings[3];
        this.searchStatus = (ViewSearchStatusBinding) bindings[2];
        // Registers the child as contained in this binding before invalidateAll below, which
        // already calls into the child.
        setContainedBinding(this.searchStatus);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Marks the child dirty too, so both bindings refresh on the next pass.
        this.searchStatus.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked after leaving this lock, so its own lock is never taken while this
        // one is held.
        if (this.searchStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the child's pending bindings even though this binding updates nothing itself.
        executeBindingsOn(this.searchStatus);
    }

    @NonNull
    public static ActivityZpRmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZpRmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_zp_rm, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityZpRmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZpRmBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_zp_rm, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityZpRmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZpRmBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_zp_rm_0".equals(view.getTag())) {
            return new ActivityZpRmBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Size 5 matches the slot count. setIncludes says the root at slot 0 contains a
        // "view_search_status" include, inflated from R.layout.view_search_status, whose binding
        // goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"view_search_status"}, new int[]{2}, new int[]{R.layout.view_search_status});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        // Ids skip slot 2 because the include takes it.
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.list_content, 4);
    }
}
