/*
 * Provides typed fields for the activity_sel_shop_address layout: three EditTexts, a
 * SmartRefreshLayout named refrensh with a RecyclerView, a TextView and a Button. Construction
 * happens through bind, which needs the root's layout tag, or through the inflate overloads that
 * lead there or to DataBindingUtil. mapBindings fills eight slots according to sViewsWithIds, each
 * field is cast from its slot, and invalidateAll then schedules a pass. The three state methods
 * share mDirtyFlags under the object's lock. With no variables, executeBindings only resets the
 * flag.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for the activity_sel_shop_address layout. No variables are declared, so it only holds the views with ids.
 */
public class ActivitySelShopAddressBinding extends ViewDataBinding {
    /**
     * Null, as this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final EditText etCity;
    @NonNull
    public final EditText etKeyword;
    @NonNull
    public final RecyclerView listContent;
    /**
     * Pending-rebind marker, nonzero from construction until executeBindings runs.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout refrensh;
    @NonNull
    public final TextView tvLt;

    public ActivitySelShopAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, matching onFieldChange, which handles none.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Eight slots: root 0 plus seven ids. For example, btn_sel is not used here; btn_save maps
        // to 7, so btnSave casts bindings[7].
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnSave = (Button) bindings[7];
        this.etAddress = (EditText) bindings[6];
        this.etCity = (EditText) bindings[1];
        this.etKeyword = (EditText) bindings[2];
        this.listContent = (RecyclerView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the tag used during mapping. Binding this same view again would then hit the
        // exception in bind.
        this.mboundView0.setTag(null);
        this.refrensh = (SmartRefreshLayout) bindings[3];
        this.tvLt = (TextView) bindings[5];
        // Ties this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and requests the first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Defers executeBindings instead of running it inside this call.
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
        // No variables exist in this layout, so any id gets false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so the result is always false.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Reset under the lock shared with invalidateAll and hasPendingBindings. No view is
            // updated.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySelShopAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes on the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelShopAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil maps the layout id to this class. When attachToRoot is false, root only
        // supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.activity_sel_shop_address, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySelShopAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelShopAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then validated by bind's tag check.
        return bind(inflater.inflate(R.layout.activity_sel_shop_address, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySelShopAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelShopAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root tag passes. A null or different tag throws.
        if ("layout/activity_sel_shop_address_0".equals(view.getTag())) {
            return new ActivitySelShopAddressBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Numbers start at 1 because slot 0 is the root. They must match the casts in the
        // constructor, for example et_city at 1 and et_keyword at 2.
        sViewsWithIds.put(R.id.et_city, 1);
        sViewsWithIds.put(R.id.et_keyword, 2);
        sViewsWithIds.put(R.id.refrensh, 3);
        sViewsWithIds.put(R.id.list_content, 4);
        sViewsWithIds.put(R.id.tv_lt, 5);
        sViewsWithIds.put(R.id.et_address, 6);
        sViewsWithIds.put(R.id.btn_save, 7);
    }
}
