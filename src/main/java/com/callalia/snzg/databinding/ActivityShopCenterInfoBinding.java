/*
 * Exposes the views of the activity_shop_center_info layout as typed fields, built from one pass
 * of mapBindings over a 9-slot array. The static id table decides which slot each view lands in.
 * The constructor casts slots into fields, clears the root's tag and schedules a first pass. With
 * no variables bound, setVariable refuses all ids and executeBindings only resets the dirty flag.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalia.snzg.R;

public class ActivityShopCenterInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnSelHangye;
    @NonNull
    public final Button btnShopAddress;
    /**
     * Declared as a TextView, so only TextView methods are reachable through this field even
     * though the id is btn_submit.
     */
    @NonNull
    public final TextView btnSubmit;
    @NonNull
    public final EditText etDesc;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etShopName;
    @NonNull
    public final EditText etShopOw;
    /**
     * Holds the RecyclerView from slot 7; this binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView listUpload;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityShopCenterInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The -1 lasts only until invalidateAll below replaces it with 1; any non-zero value
        // counts as pending.
        this.mDirtyFlags = -1;
        // Nine slots: the root at 0 and eight id views at 1 to 8, so this count must follow the
        // highest index in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnSelHangye = (Button) bindings[5];
        this.btnShopAddress = (Button) bindings[4];
        this.btnSubmit = (TextView) bindings[8];
        this.etDesc = (EditText) bindings[6];
        this.etPhone = (EditText) bindings[2];
        this.etShopName = (EditText) bindings[1];
        this.etShopOw = (EditText) bindings[3];
        this.listUpload = (RecyclerView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and requests a rebind, so hasPendingBindings returns true until
        // the first pass runs.
        invalidateAll();
    }

    public void invalidateAll() {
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * No observable objects are registered, so there is never a field change to react to.
     */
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
    public static ActivityShopCenterInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopCenterInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_shop_center_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShopCenterInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent, so no parent layout parameters are applied, then validates the
     * root's tag through bind.
     */
    @NonNull
    public static ActivityShopCenterInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_shop_center_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShopCenterInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopCenterInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Anything but the exact tag string, including null, goes to the exception below.
        if ("layout/activity_shop_center_info_0".equals(view.getTag())) {
            return new ActivityShopCenterInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Indexes here must match the casts in the constructor: slot 8, for example, is read as
        // the TextView btnSubmit.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_shop_name, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.et_shop_ow, 3);
        sViewsWithIds.put(R.id.btn_shop_address, 4);
        sViewsWithIds.put(R.id.btn_sel_hangye, 5);
        sViewsWithIds.put(R.id.et_desc, 6);
        sViewsWithIds.put(R.id.list_upload, 7);
        sViewsWithIds.put(R.id.btn_submit, 8);
    }
}
