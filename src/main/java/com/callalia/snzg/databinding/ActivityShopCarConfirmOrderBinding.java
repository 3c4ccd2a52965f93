/*
 * Gives typed access to the views of the inflated activity_shop_car_confirm_order tree. These are
 * an address-picker block, an address block showing name, phone and address, a RecyclerView, an
 * amount text and a submit text. Callers obtain it through the static inflate overloads or bind.
 * bind checks that the root's tag names this layout, and construction maps the views, registers
 * the binding on the root and requests a rebind. No variables or observed fields exist, so the
 * rebind only resets the dirty flag and setVariable always declines.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalia.snzg.R;

/**
 * Binding for the activity_shop_car_confirm_order layout. No variables are declared, so it only holds the views with ids.
 */
public class ActivityShopCarConfirmOrderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow this table: ly_sel_address 1 and tv_sel_address 2, then ly_address_info 3 with
     * tv_name 4, tv_phone 5 and tv_address 6, then list_content 7, tv_amount_money 8 and tv_submit
     * 9. Each number must equal the index the constructor casts.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView listContent;
    @NonNull
    public final LinearLayout lyAddressInfo;
    @NonNull
    public final LinearLayout lySelAddress;
    /**
     * Holds 1 while a rebind is pending and 0 once executeBindings has run; the constructor starts
     * it at -1.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvAmountMoney;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvSelAddress;
    @NonNull
    public final TextView tvSubmit;

    public ActivityShopCarConfirmOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Ten slots: the root at 0 plus the nine ids, the highest being 9.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.listContent = (RecyclerView) bindings[7];
        this.lyAddressInfo = (LinearLayout) bindings[3];
        this.lySelAddress = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root once mapping has used it.
        this.mboundView0.setTag(null);
        this.tvAddress = (TextView) bindings[6];
        this.tvAmountMoney = (TextView) bindings[8];
        this.tvName = (TextView) bindings[4];
        this.tvPhone = (TextView) bindings[5];
        this.tvSelAddress = (TextView) bindings[2];
        this.tvSubmit = (TextView) bindings[9];
        // Attaches this binding to the root view so the root can be traced back to it.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Requests the pass that will run executeBindings and clear the flag set just above.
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
        // No variable ids exist for this layout, so every id is refused.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Only resets the flag; there are no expressions whose values would be written into
            // the views.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityShopCarConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopCarConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent and builds this binding for the inflated
        // root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_shop_car_confirm_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShopCarConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopCarConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then passes the root to bind, which
        // validates its tag.
        return bind(inflater.inflate(R.layout.activity_shop_car_confirm_order, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShopCarConfirmOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopCarConfirmOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this literal is accepted.
        if ("layout/activity_shop_car_confirm_order_0".equals(view.getTag())) {
            return new ActivityShopCarConfirmOrderBinding(bindingComponent, view);
        }
        // A null or different tag throws, and the message contains the tag that was found.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_sel_address, 1);
        sViewsWithIds.put(R.id.tv_sel_address, 2);
        sViewsWithIds.put(R.id.ly_address_info, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_phone, 5);
        sViewsWithIds.put(R.id.tv_address, 6);
        sViewsWithIds.put(R.id.list_content, 7);
        sViewsWithIds.put(R.id.tv_amount_money, 8);
        sViewsWithIds.put(R.id.tv_submit, 9);
    }
}
