/*
 * Gives typed access to the seven id-bearing views of the item_list_shop_car_confirm_goods layout:
 * the shop name, picture, goods name, description, price, mark price and goods count. Both inflate
 * paths and the one-argument bind funnel into the two-argument bind. That method checks the root's
 * layout tag before running the constructor, which maps views into fields, attaches the binding to
 * the root and requests a first rebind. The dirty flag goes from -1L to 0x1L in the constructor
 * and back to 0 once executeBindings runs. With no variables, that pass updates no view.
 */
package com.callalia.snzg.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callalia.snzg.R;

public class ItemListShopCarConfirmGoodsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table with slots 1 to 7. For example, tv_goods_num goes to slot 7, which is why
     * the constructor reads tvGoodsNum from bindings[7].
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_shop_name, 1);
        sViewsWithIds.put(R.id.iv_pic, 2);
        sViewsWithIds.put(R.id.tv_goods_name, 3);
        sViewsWithIds.put(R.id.tv_describe, 4);
        sViewsWithIds.put(R.id.tv_goods_price, 5);
        sViewsWithIds.put(R.id.tv_mark_price, 6);
        sViewsWithIds.put(R.id.tv_goods_num, 7);
    }
    /**
     * Nonzero from the start, so hasPendingBindings reports true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView ivPic;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvDescribe;
    public final android.widget.TextView tvGoodsName;
    public final android.widget.TextView tvGoodsNum;
    public final android.widget.TextView tvGoodsPrice;
    public final android.widget.TextView tvMarkPrice;
    public final android.widget.TextView tvShopName;

    public ItemListShopCarConfirmGoodsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: seven mapped ids plus the root in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivPic = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker tag from the root once it has been found. Binding the same
        // view a second time then fails the check in bind.
        this.mboundView0.setTag(null);
        this.tvDescribe = (android.widget.TextView) bindings[4];
        this.tvGoodsName = (android.widget.TextView) bindings[3];
        this.tvGoodsNum = (android.widget.TextView) bindings[7];
        this.tvGoodsPrice = (android.widget.TextView) bindings[5];
        this.tvMarkPrice = (android.widget.TextView) bindings[6];
        this.tvShopName = (android.widget.TextView) bindings[1];
        // Attaches this binding to the root view so it can be looked up from the view.
        setRootTag(root);
        // Runs last so the rebind it schedules sees all fields set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0x1, the single dirty bit this layout uses.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Queues a rebind pass instead of binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This layout has no variables, so every id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags atomically with the read, so an invalidation during the pass is not
        // wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemListShopCarConfirmGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to DataBindingUtil, which inflates the layout into root and hands back this
     * binding type.
     */
    public static ItemListShopCarConfirmGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemListShopCarConfirmGoodsBinding>inflate(inflater, com.callalia.snzg.R.layout.item_list_shop_car_confirm_goods, root, attachToRoot, bindingComponent);
    }

    public static ItemListShopCarConfirmGoodsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemListShopCarConfirmGoodsBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the view stands alone until the caller adds
        // it somewhere.
        return bind(inflater.inflate(com.callalia.snzg.R.layout.item_list_shop_car_confirm_goods, null, false), bindingComponent);
    }

    public static ItemListShopCarConfirmGoodsBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemListShopCarConfirmGoodsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A mismatched or missing tag, including one already cleared by an earlier bind, throws
        // RuntimeException with the tag found.
        if (!"layout/item_list_shop_car_confirm_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemListShopCarConfirmGoodsBinding(bindingComponent, view);
    }
}
