/*
 * Gives callers typed access to the views of the fragment_home2 layout: a LinearLayout root with
 * three nested LinearLayouts and seven TextViews. The factory methods reach an instance either
 * through DataBindingUtil.inflate or through bind. bind accepts a view only when its tag equals
 * this layout's tag. The constructor calls mapBindings once with an 11-slot array, and the static
 * id table decides which slot each view fills before the fields are cast from it. A synchronized
 * dirty flag records whether a binding pass is pending; no variables or observed fields are
 * declared.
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
 * Binding for the fragment_home2 layout. No variables are declared, so it only holds the views with ids.
 */
public class FragmentHome2Binding extends ViewDataBinding {
    /**
     * No include tags exist in the layout, so this stays null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ten ids mapped to slots 1 through 10; the constructor's casts rely on these exact numbers.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout lyGouwu;
    @NonNull
    public final LinearLayout lyJin;
    @NonNull
    public final LinearLayout lyYin;
    /**
     * Written only under synchronized(this); any nonzero value means a pass is pending.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvAmountMoney;
    @NonNull
    public final TextView tvAmountMoney2;
    @NonNull
    public final TextView tvGouwu;
    @NonNull
    public final TextView tvJin;
    @NonNull
    public final TextView tvSaoma;
    @NonNull
    public final TextView tvShoukuan;
    @NonNull
    public final TextView tvYin;

    /**
     * Requires the root to still carry the fragment_home2 tag and to contain all ten ids in the
     * table.
     */
    public FragmentHome2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 11 slots are the root in slot 0 plus the ten mapped ids; for example, ly_gouwu maps to 9
        // and tv_gouwu to 10, so lyGouwu reads bindings[9].
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.lyGouwu = (LinearLayout) bindings[9];
        this.lyJin = (LinearLayout) bindings[5];
        this.lyYin = (LinearLayout) bindings[7];
        // Slot 0 is the root itself, which is why it is cast to the root's LinearLayout type.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the layout tag means bind on this same view afterwards no longer matches and
        // throws.
        this.mboundView0.setTag(null);
        this.tvAmountMoney = (TextView) bindings[3];
        this.tvAmountMoney2 = (TextView) bindings[4];
        this.tvGouwu = (TextView) bindings[10];
        this.tvJin = (TextView) bindings[6];
        this.tvSaoma = (TextView) bindings[1];
        this.tvShoukuan = (TextView) bindings[2];
        this.tvYin = (TextView) bindings[8];
        // Attaches this binding to the root view so it can be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag inside the lock, then asks the base class to schedule executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use.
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
     * Returns false for every id because no layout variables are declared.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resetting the flag is the whole pass; no view property is written.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil handles the attach decision and returns a binding for the fragment_home2
     * layout.
     */
    @NonNull
    public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached from any parent and hands the result to bind for the tag check.
     */
    @NonNull
    public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_home2, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHome2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHome2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag fails equals here and falls through to the exception.
        if ("layout/fragment_home2_0".equals(view.getTag())) {
            return new FragmentHome2Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Each id gets a distinct slot from 1 to 10; adding a view needs a new slot and a larger
        // size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_saoma, 1);
        sViewsWithIds.put(R.id.tv_shoukuan, 2);
        sViewsWithIds.put(R.id.tv_amount_money, 3);
        sViewsWithIds.put(R.id.tv_amount_money2, 4);
        sViewsWithIds.put(R.id.ly_jin, 5);
        sViewsWithIds.put(R.id.tv_jin, 6);
        sViewsWithIds.put(R.id.ly_yin, 7);
        sViewsWithIds.put(R.id.tv_yin, 8);
        sViewsWithIds.put(R.id.ly_gouwu, 9);
        sViewsWithIds.put(R.id.tv_gouwu, 10);
    }
}
