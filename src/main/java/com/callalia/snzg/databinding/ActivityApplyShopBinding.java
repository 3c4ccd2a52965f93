/*
 * Gives typed access to the views of the activity_apply_shop layout: a ScrollView root and eleven
 * id-carrying views, so callers skip findViewById. The static table assigns each view id a slot.
 * The constructor has mapBindings fill an array by that table, then casts each slot into its
 * field. No variables are declared and no fields are observed, so the dirty-flag cycle only marks
 * a pass as pending and then clears it. Every inflate overload ends in DataBindingUtil.inflate or
 * bind(), and bind() accepts only a root tagged for this layout.
 */
package com.callalia.snzg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.callalia.customeview.widgets.DHTextView;
import com.callalia.snzg.R;

public class ActivityApplyShopBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the array that mapBindings returns. Slot 0 belongs
     * to the root, which is why numbering starts at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    public final DHTextView btnSelCity;
    public final DHTextView btnSelCounty;
    public final DHTextView btnSelProvince;
    public final EditText etShopName;
    public final ImageView ivIdCardBebind;
    public final ImageView ivIdCardFront;
    public final ImageView ivLicence;
    public final ImageView ivMenImg;
    public final RecyclerView listDn;
    public final RecyclerView listHt;
    private final ScrollView mboundView0;
    private long mDirtyFlags;
    public final TextView tvSubmit;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_shop_name, 1);
        sViewsWithIds.put(R.id.btn_sel_province, 2);
        sViewsWithIds.put(R.id.btn_sel_city, 3);
        sViewsWithIds.put(R.id.btn_sel_county, 4);
        sViewsWithIds.put(R.id.iv_id_card_front, 5);
        sViewsWithIds.put(R.id.iv_id_card_bebind, 6);
        sViewsWithIds.put(R.id.iv_licence, 7);
        sViewsWithIds.put(R.id.iv_men_img, 8);
        sViewsWithIds.put(R.id.list_ht, 9);
        sViewsWithIds.put(R.id.list_dn, 10);
        sViewsWithIds.put(R.id.tv_submit, 11);
    }

    public ActivityApplyShopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // There are 12 slots: the root in slot 0 and the eleven table ids in slots 1 to 11. If an
        // id is added to the table, this count must grow with it, or the new slot falls outside
        // the array.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Each cast must match its table entry. For example, R.id.btn_sel_city maps to 3, so
        // bindings[3] must be a DHTextView or the constructor throws ClassCastException.
        this.btnSelCity = (DHTextView) bindings[3];
        this.btnSelCounty = (DHTextView) bindings[4];
        this.btnSelProvince = (DHTextView) bindings[2];
        this.etShopName = (EditText) bindings[1];
        this.ivIdCardBebind = (ImageView) bindings[6];
        this.ivIdCardFront = (ImageView) bindings[5];
        this.ivLicence = (ImageView) bindings[7];
        this.ivMenImg = (ImageView) bindings[8];
        this.listDn = (RecyclerView) bindings[10];
        this.listHt = (RecyclerView) bindings[9];
        this.mboundView0 = (ScrollView) bindings[0];
        // The root is slot 0, so this clears the very tag that bind() tests. A second bind() on
        // the same root therefore throws instead of creating another binding.
        this.mboundView0.setTag(null);
        this.tvSubmit = (TextView) bindings[11];
        setRootTag(root);
        // Starts the object dirty and schedules a pass, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags under the lock. No view is given a value, so the pass only ends
     * the pending state.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityApplyShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityApplyShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_apply_shop, root, attachToRoot, bindingComponent);
    }

    public static ActivityApplyShopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityApplyShopBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_apply_shop, null, false), bindingComponent);
    }

    public static ActivityApplyShopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityApplyShopBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, falls through to the exception, whose message shows the
        // tag that was found.
        if ("layout/activity_apply_shop_0".equals(view.getTag())) {
            return new ActivityApplyShopBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
