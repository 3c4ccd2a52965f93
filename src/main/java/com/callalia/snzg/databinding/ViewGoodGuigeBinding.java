/*
 * Binds the view_good_guige layout, exposing its picture, price, selected-option text, close
 * button, tag flow list and the two action texts as public fields. The static inflate methods
 * inflate the layout and pass the root to bind. bind checks the layout tag and runs the
 * constructor, which fills the fields from the mapped slots and requests a first rebind.
 * mDirtyFlags is the only mutable state; every access to it is synchronized on the binding. Since
 * no variables are declared, executeBindings just clears that state.
 */
package com.callalia.snzg.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callalia.snzg.R;

public class ViewGoodGuigeBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 7 in the order the ids are listed; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_pic, 1);
        sViewsWithIds.put(R.id.tv_price, 2);
        sViewsWithIds.put(R.id.tv_sel_guige, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.list_content, 5);
        sViewsWithIds.put(R.id.tv_add_shop_car, 6);
        sViewsWithIds.put(R.id.tv_buy_now, 7);
    }
    /**
     * Nonzero initially, so the binding counts as pending from construction.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView ivClose;
    public final android.widget.ImageView ivPic;
    public final com.zhy.view.flowlayout.TagFlowLayout listContent;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvAddShopCar;
    public final android.widget.TextView tvBuyNow;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvSelGuige;

    public ViewGoodGuigeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: seven ids plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivClose = (android.widget.ImageView) bindings[4];
        this.ivPic = (android.widget.ImageView) bindings[1];
        // Slot 5 must be a TagFlowLayout or the cast throws ClassCastException.
        this.listContent = (com.zhy.view.flowlayout.TagFlowLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker tag after mapping, so this view cannot pass bind's tag check a
        // second time.
        this.mboundView0.setTag(null);
        this.tvAddShopCar = (android.widget.TextView) bindings[6];
        this.tvBuyNow = (android.widget.TextView) bindings[7];
        this.tvPrice = (android.widget.TextView) bindings[2];
        this.tvSelGuige = (android.widget.TextView) bindings[3];
        // Saves this binding on the root view so it can be retrieved from the view.
        setRootTag(root);
        // Called last so the scheduled rebind follows full field setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit in use.
                mDirtyFlags = 0x1L;
        }
        // Defers the work to a scheduled executeBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts no variables; false for every id.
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
        // Clearing under the lock keeps a concurrent invalidateAll from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ViewGoodGuigeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ViewGoodGuigeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates view_good_guige into root; attachToRoot decides whether the view is added to
        // root.
        return android.databinding.DataBindingUtil.<ViewGoodGuigeBinding>inflate(inflater, com.callalia.snzg.R.layout.view_good_guige, root, attachToRoot, bindingComponent);
    }

    public static ViewGoodGuigeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ViewGoodGuigeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and sends the result through the tag check in bind.
        return bind(inflater.inflate(com.callalia.snzg.R.layout.view_good_guige, null, false), bindingComponent);
    }

    public static ViewGoodGuigeBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ViewGoodGuigeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the layout/view_good_guige_0 tag passes. Any other value, including null after an
        // earlier bind, throws RuntimeException.
        if (!"layout/view_good_guige_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewGoodGuigeBinding(bindingComponent, view);
    }
}
