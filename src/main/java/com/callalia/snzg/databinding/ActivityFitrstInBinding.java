/*
 * Gives typed access to the views of the activity_fitrst_in layout: a ViewPager, a
 * FirstInViewPagerTabView and a Button inside a FrameLayout root. Construction maps the three ids
 * to slots 1 to 3, casts each slot to its field type, tags the root with this binding and asks for
 * a rebind. No expression is bound, so executeBindings has no view to update and only clears the
 * pending flag.
 */
package com.callalia.snzg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.callalia.snzg.R;
import com.callalia.snzg.customeviews.FirstInViewPagerTabView;

/**
 * Binding for the activity_fitrst_in layout. No variables are declared, so it only holds the views with ids.
 */
public class ActivityFitrstInBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three entries, filled once in the static block and read by every constructor call.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnLjty;
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Cast from slot 2; the layout must give tab_view this custom type or the constructor throws
     * ClassCastException.
     */
    @NonNull
    public final FirstInViewPagerTabView tabView;
    @NonNull
    public final ViewPager viewPager;

    public ActivityFitrstInBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Four slots: the root plus three ids. The count has to track sViewsWithIds when the
        // layout changes.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnLjty = (Button) bindings[3];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Removes the layout marker that bind looks for, so this root cannot be bound twice
        // through bind.
        this.mboundView0.setTag(null);
        this.tabView = (FirstInViewPagerTabView) bindings[2];
        this.viewPager = (ViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // executeBindings runs later, not here, so hasPendingBindings stays true in between.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can require a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityFitrstInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFitrstInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_fitrst_in, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFitrstInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFitrstInBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_fitrst_in, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFitrstInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFitrstInBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact root tag of activity_fitrst_in passes. Any other tag, including null
        // after a previous bind, ends in the exception below.
        if ("layout/activity_fitrst_in_0".equals(view.getTag())) {
            return new ActivityFitrstInBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Only the numbers matter: view_pager takes 1, so viewPager is read from bindings[1].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.tab_view, 2);
        sViewsWithIds.put(R.id.btn_ljty, 3);
    }
}
