/*
 * Exposes the views of the activity_fans layout as public final fields: a CircleImageView, an
 * ImageView, three TextViews, three RadioButtons and a ViewPager under a LinearLayout root. The
 * constructor finds each view once, by matching its id against sViewsWithIds during mapBindings,
 * and the fields stay fixed for the binding's life. Nothing in the layout is bound to data. The
 * dirty-flag cycle of invalidateAll, requestRebind and executeBindings therefore only sets and
 * clears a single bit.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.callalia.snzg.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for the activity_fans layout. No variables are declared, so it only holds the views with ids.
 */
public class ActivityFansBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CircleImageView civPhoto;
    @NonNull
    public final ImageView ivVip;
    /**
     * Starts at -1 in the constructor, is set to 1 by invalidateAll and is set to 0 by
     * executeBindings.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RadioButton rbtn1;
    @NonNull
    public final RadioButton rbtn2;
    @NonNull
    public final RadioButton rbtn3;
    @NonNull
    public final TextView tvFansNum;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvVip;
    @NonNull
    public final ViewPager viewPager;

    public ActivityFansBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class this binding observes no local fields, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Ten slots: the root at index 0 and nine views at 1 to 9. For example, R.id.rbtn_1 maps
        // to 6, so rbtn1 below is bindings[6].
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.civPhoto = (CircleImageView) bindings[1];
        this.ivVip = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbtn1 = (RadioButton) bindings[6];
        this.rbtn2 = (RadioButton) bindings[7];
        this.rbtn3 = (RadioButton) bindings[8];
        this.tvFansNum = (TextView) bindings[5];
        this.tvNickname = (TextView) bindings[2];
        this.tvVip = (TextView) bindings[4];
        this.viewPager = (ViewPager) bindings[9];
        // Lets DataBindingUtil find this binding again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read-and-clear in executeBindings.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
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

    /**
     * Returns false for every id, so a caller setting any variable learns it was not applied.
     */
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
    }

    @NonNull
    public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding for the layout id. When root is non-null and
        // attachToRoot is true, the layout is added to root before the binding is returned.
        return DataBindingUtil.inflate(inflater, R.layout.activity_fans, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_fans, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFansBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFansBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Matches only the tag on the root of activity_fans. A view from another layout, or one
        // whose tag the constructor has already cleared, lands on the exception below.
        if ("layout/activity_fans_0".equals(view.getTag())) {
            return new ActivityFansBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.civ_photo, 1);
        sViewsWithIds.put(R.id.tv_nickname, 2);
        sViewsWithIds.put(R.id.iv_vip, 3);
        sViewsWithIds.put(R.id.tv_vip, 4);
        sViewsWithIds.put(R.id.tv_fans_num, 5);
        sViewsWithIds.put(R.id.rbtn_1, 6);
        sViewsWithIds.put(R.id.rbtn_2, 7);
        sViewsWithIds.put(R.id.rbtn_3, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
    }
}
