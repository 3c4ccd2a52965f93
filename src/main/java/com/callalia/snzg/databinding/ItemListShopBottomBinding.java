/*
 * Wraps an inflated item_list_shop_bottom view tree in typed fields for one image, a name, a
 * price, a checkbox and a buy image. The inflate and bind methods create or validate the root. The
 * constructor then casts each mapped slot to its field type. The rebind methods keep only the
 * dirty-flag state, because the layout binds no variables.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalia.snzg.R;

/**
 * Binding for the item_list_shop_bottom layout. No variables are declared, so it only holds the views with ids.
 */
public class ItemListShopBottomBinding extends ViewDataBinding {
    /**
     * Null because no include tags are present in the layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table: iv_image 1, tv_goods_name 2, tv_price 3, checkbox 4, iv_buy 5, and the
     * root at 0.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final ImageView ivBuy;
    @NonNull
    public final ImageView ivImage;
    /**
     * Nonzero while a rebind is pending; guarded by synchronized (this).
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvGoodsName;
    @NonNull
    public final TextView tvPrice;

    public ItemListShopBottomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable local fields.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Size 6 is the root plus the five id slots, so slot 5 for iv_buy is the highest index
        // allowed.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Each cast must match the view class in the layout at that slot; a CheckBox replaced by
        // another widget in the layout would make this cast throw ClassCastException.
        this.checkbox = (CheckBox) bindings[4];
        this.ivBuy = (ImageView) bindings[5];
        // Slot 1 holds iv_image, which is declared before checkbox in the static block even though
        // the field comes after it here.
        this.ivImage = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the marker tag that bind just verified.
        this.mboundView0.setTag(null);
        this.tvGoodsName = (TextView) bindings[2];
        this.tvPrice = (TextView) bindings[3];
        // Attaches this binding to the root for later lookup through DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks bit 1 dirty and asks the base class to schedule executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports pending work until executeBindings zeroes the flags.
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
     * Always false: there are no variables to accept.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Nothing is observed, so no change is ever handled.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags and sets no view property; images, text and checked state are left entirely
     * to the layout and callers.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemListShopBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component; attachToRoot decides whether root also becomes the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemListShopBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_list_shop_bottom, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemListShopBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemListShopBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root's parent-dependent layout parameters are discarded
        // before bind checks the tag.
        return bind(inflater.inflate(R.layout.item_list_shop_bottom, null, false), bindingComponent);
    }

    @NonNull
    public static ItemListShopBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemListShopBottomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only an unbound root of this layout still carries this exact marker string.
        if ("layout/item_list_shop_bottom_0".equals(view.getTag())) {
            return new ItemListShopBottomBinding(bindingComponent, view);
        }
        // Throws with the tag actually found, for example null for a root with no tag.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Built once at class load, before any constructor reads it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.tv_goods_name, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
        sViewsWithIds.put(R.id.checkbox, 4);
        sViewsWithIds.put(R.id.iv_buy, 5);
    }
}
