/*
 * Binds the activity_agent_center layout to fields for its photo, labels, buttons, tab bar and
 * pager. Construction resolves all views in one mapBindings walk, keyed by the static id table,
 * and then schedules an initial rebind. The static inflate and bind methods are the entry points,
 * and bind rejects any root whose tag is not this layout's marker. The binding holds no variables
 * or observed fields, so its binding pass only clears the pending flag.
 */
package com.callalia.snzg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalia.snzg.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityAgentCenterBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btLevel;
    public final Button btSjmx;
    public final CircleImageView civPhoto;
    public final TabLayout tabBar;
    public final TextView tvDplx;
    public final TextView tvDpsy;
    public final ViewPager viewPager;
    /**
     * Starts at -1 so every bit is set until invalidateAll narrows it to 1; it is read and written
     * only inside synchronized blocks.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.civ_photo, 1);
        sViewsWithIds.put(R.id.tv_dplx, 2);
        sViewsWithIds.put(R.id.tv_dpsy, 3);
        sViewsWithIds.put(R.id.bt_level, 4);
        sViewsWithIds.put(R.id.bt_sjmx, 5);
        sViewsWithIds.put(R.id.tab_bar, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
    }

    public ActivityAgentCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed to the base class is the count of observable local fields, which is why
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // An array of 8 holds the root at index 0 and the ids mapped to 1 through 7 in the static
        // block, matching the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btLevel = (Button) bindings[4];
        this.btSjmx = (Button) bindings[5];
        this.civPhoto = (CircleImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabBar = (TabLayout) bindings[6];
        this.tvDplx = (TextView) bindings[2];
        this.tvDpsy = (TextView) bindings[3];
        this.viewPager = (ViewPager) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Runs outside the lock; the library posts the rebind so that executeBindings runs later
        // rather than within this call.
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
    public static ActivityAgentCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, so a component set on DataBindingUtil
        // applies here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAgentCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_agent_center, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAgentCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAgentCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_agent_center, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAgentCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAgentCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag test guards the casts in the constructor, which assume this layout's view
        // structure.
        if ("layout/activity_agent_center_0".equals(view.getTag())) {
            return new ActivityAgentCenterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
