/*
 * Binds the activity_agent_upgrade_detail layout, whose root is itself the RecyclerView exposed as
 * listContent. With no id table, mapBindings fills a single slot with the root, and the
 * constructor clears its marker tag and schedules an initial rebind. Inflation goes through
 * DataBindingUtil or through bind after a tag check, and the dirty flag only tracks whether that
 * rebind has run.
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

import com.callalia.snzg.R;

public class ActivityAgentUpgradeDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Left null because the only view kept is the root, which mapBindings places in slot 0 without
     * needing an id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    public final RecyclerView listContent;
    private long mDirtyFlags = -1;

    public ActivityAgentUpgradeDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A size of 1 means the array holds just the root, so bindings[0] is the RecyclerView.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.listContent = (RecyclerView) bindings[0];
        // Clears the layout marker tag that bind checked on this same root view.
        this.listContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag under the lock before requesting the rebind, so hasPendingBindings reports
     * true until executeBindings runs.
     */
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

    /**
     * Returns false for every field id, since the base class was told there are no observable
     * fields to watch.
     */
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
    public static ActivityAgentUpgradeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAgentUpgradeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_agent_upgrade_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAgentUpgradeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAgentUpgradeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent means layout parameters that depend on a parent are not
        // applied to the RecyclerView root.
        return bind(inflater.inflate(R.layout.activity_agent_upgrade_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAgentUpgradeDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAgentUpgradeDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_agent_upgrade_detail_0".equals(view.getTag())) {
            return new ActivityAgentUpgradeDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
