/*
 * Gives callers typed access to the views of the fragment_me layout: a LinearLayout root with a
 * CircleImageView, an ImageView, a RecyclerView, a nested LinearLayout and six TextViews. Factory
 * methods reach an instance either through DataBindingUtil.inflate or through bind, which requires
 * the view to carry this layout's tag. The constructor calls mapBindings once with 11 slots and
 * casts each field from the slot that the static table assigns to its id. A dirty flag guarded by
 * synchronized(this) records whether a binding pass is pending.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalia.snzg.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for the fragment_me layout. No variables are declared, so it only holds the views with ids.
 */
public class FragmentMeBinding extends ViewDataBinding {
    /**
     * Stays null because the layout maps no include tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ten ids to slots 1 to 10, set up once in the static block.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CircleImageView civHeader;
    @NonNull
    public final ImageView ivVip;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final LinearLayout lyVip;
    /**
     * Every read and write happens inside synchronized(this); 0 means nothing is pending.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvDlsCenter;
    @NonNull
    public final TextView tvMyMoney;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvSetting;
    @NonNull
    public final TextView tvShopCenter;
    @NonNull
    public final TextView tvVipLevel;

    /**
     * The view must still hold the fragment_me tag and contain views with every id in the table.
     */
    public FragmentMeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 11 slots are the root at 0 plus ten ids; for example, list maps to 10, so the
        // RecyclerView field reads bindings[10], and tv_setting maps to 1.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.civHeader = (CircleImageView) bindings[2];
        this.ivVip = (ImageView) bindings[5];
        this.list = (RecyclerView) bindings[10];
        this.lyVip = (LinearLayout) bindings[4];
        // Slot 0 holds the root view mapped from the layout tag.
        this.mboundView0 = (LinearLayout) bindings[0];
        // After this the root's tag no longer matches, so a second bind on it throws.
        this.mboundView0.setTag(null);
        this.tvDlsCenter = (TextView) bindings[8];
        this.tvMyMoney = (TextView) bindings[9];
        this.tvNickname = (TextView) bindings[3];
        this.tvSetting = (TextView) bindings[1];
        this.tvShopCenter = (TextView) bindings[7];
        this.tvVipLevel = (TextView) bindings[6];
        // Stores this binding on the root view so the view can lead back to it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag and then asks the base class to schedule executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports pending until executeBindings resets the flag to 0.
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
     * Without declared variables, every id is rejected.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only the flag reset happens; there are no view updates to apply.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the fragment_me layout and attaches it to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_me, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and passes the result to bind, which still checks the tag.
     */
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_me, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag is null, which fails this check and leads to the exception.
        if ("layout/fragment_me_0".equals(view.getTag())) {
            return new FragmentMeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Each slot is used by exactly one cast in the constructor; keep both in step when the
        // layout changes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_setting, 1);
        sViewsWithIds.put(R.id.civ_header, 2);
        sViewsWithIds.put(R.id.tv_nickname, 3);
        sViewsWithIds.put(R.id.ly_vip, 4);
        sViewsWithIds.put(R.id.iv_vip, 5);
        sViewsWithIds.put(R.id.tv_vip_level, 6);
        sViewsWithIds.put(R.id.tv_shop_center, 7);
        sViewsWithIds.put(R.id.tv_dls_center, 8);
        sViewsWithIds.put(R.id.tv_my_money, 9);
        sViewsWithIds.put(R.id.list, 10);
    }
}
