/*
 * Gives callers typed access to the views of the fragment_home layout, whose root is a ScrollView
 * holding a Banner, a CircleImageView, a ProgressBar, a LinearLayout and nine TextViews. Every
 * factory ends either in DataBindingUtil.inflate or in bind. bind accepts only a view tagged for
 * this layout and then runs the constructor. The constructor walks the tree once with mapBindings,
 * using the static table to assign each view with an id a slot in a 14-element array. A dirty flag
 * under synchronized(this) is the only state that changes after construction.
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
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.callalia.snzg.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for the fragment_home layout. No variables are declared, so it only holds the views with ids.
 */
public class FragmentHomeBinding extends ViewDataBinding {
    /**
     * No include tags, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Thirteen ids mapped to slots 1 to 13, filled in the static block before first use.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Banner banner;
    @NonNull
    public final CircleImageView civHeader;
    @NonNull
    public final ProgressBar llProgressBar;
    @NonNull
    public final LinearLayout lyFhq;
    /**
     * Nonzero means a binding pass is still pending.
     */
    private long mDirtyFlags;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final TextView scanCode;
    @NonNull
    public final TextView tvAmountMoney;
    @NonNull
    public final TextView tvCreateQrCode;
    @NonNull
    public final TextView tvDfye;
    @NonNull
    public final TextView tvKyfhq;
    @NonNull
    public final TextView tvWcfhq;
    @NonNull
    public final TextView tvYfye;
    @NonNull
    public final TextView tvZfhq;
    @NonNull
    public final TextView tvZgfhq;

    /**
     * The root must still carry the fragment_home tag and contain all thirteen ids, otherwise the
     * matching slots have nothing assigned.
     */
    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 14 slots are the root plus thirteen ids; for example, ll_progress_bar maps to 13, so
        // llProgressBar is cast from bindings[13].
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.banner = (Banner) bindings[3];
        this.civHeader = (CircleImageView) bindings[1];
        this.llProgressBar = (ProgressBar) bindings[13];
        this.lyFhq = (LinearLayout) bindings[8];
        // The root in slot 0 is a ScrollView here, unlike the LinearLayout roots of similar
        // bindings, so the cast must match the layout's root type.
        this.mboundView0 = (ScrollView) bindings[0];
        // Removes the layout tag once mapping is done, so a repeat bind on this view fails the tag
        // check.
        this.mboundView0.setTag(null);
        this.scanCode = (TextView) bindings[2];
        this.tvAmountMoney = (TextView) bindings[4];
        this.tvCreateQrCode = (TextView) bindings[7];
        this.tvDfye = (TextView) bindings[5];
        this.tvKyfhq = (TextView) bindings[11];
        this.tvWcfhq = (TextView) bindings[10];
        this.tvYfye = (TextView) bindings[6];
        this.tvZfhq = (TextView) bindings[9];
        this.tvZgfhq = (TextView) bindings[12];
        // Registers this binding on the root so it can be looked up from the view.
        setRootTag(root);
        // Starts dirty so the first scheduled pass runs and clears the flag.
        invalidateAll();
    }

    /**
     * The flag is set under the lock before requestRebind so hasPendingBindings sees it at once.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True between construction or invalidateAll and the next executeBindings.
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
     * No variables exist, so any variable id is refused.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * No observable fields are tracked, so field changes never request a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions, the pass only clears the flag.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false the returned tree is not added to root, even when root is supplied.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes null and false, so the tree is detached before bind checks its tag.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Checks the tag against the constant so a null tag yields false rather than an exception
        // from equals.
        if ("layout/fragment_home_0".equals(view.getTag())) {
            return new FragmentHomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Slot numbers follow the order used by the constructor's casts; changing one without the
        // other breaks a cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.civ_header, 1);
        sViewsWithIds.put(R.id.scanCode, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.tv_amount_money, 4);
        sViewsWithIds.put(R.id.tv_dfye, 5);
        sViewsWithIds.put(R.id.tv_yfye, 6);
        sViewsWithIds.put(R.id.tv_create_qr_code, 7);
        sViewsWithIds.put(R.id.ly_fhq, 8);
        sViewsWithIds.put(R.id.tv_zfhq, 9);
        sViewsWithIds.put(R.id.tv_wcfhq, 10);
        sViewsWithIds.put(R.id.tv_kyfhq, 11);
        sViewsWithIds.put(R.id.tv_zgfhq, 12);
        sViewsWithIds.put(R.id.ll_progress_bar, 13);
    }
}
