/*
 * Binds one item_list_fans row and exposes its five identified views (photo, vip image, vip type
 * text, phone and date) as public fields, with the root LinearLayout at slot 0. Construction runs
 * through inflate or bind, the tag check, and one mapBindings pass over 6 slots. With no variables
 * declared, the dirty flag is set by invalidateAll and cleared by executeBindings, and nothing
 * else is written.
 */
package com.callalia.snzg.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callalia.snzg.R;

@SuppressWarnings("unchecked")
public class ItemListFansBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Held as a CircleImageView, so the layout must declare that type at civ_photo or the cast in
     * the constructor throws.
     */
    public final de.hdodenhof.circleimageview.CircleImageView civPhoto;
    public final android.widget.ImageView ivVip;
    public final android.widget.TextView tvDate;
    public final android.widget.TextView tvPhone;
    public final android.widget.TextView tvVipType;

    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1;

    public ItemListFansBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root plus five ids, for example tvVipType at slot 3 and tvDate at slot 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.civPhoto = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.ivVip = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is removed after mapping, so only the first bind of this view
        // passes the tag check.
        this.mboundView0.setTag(null);
        this.tvDate = (android.widget.TextView) bindings[5];
        this.tvPhone = (android.widget.TextView) bindings[4];
        this.tvVipType = (android.widget.TextView) bindings[3];
        // Attaches this binding to the root so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x1 under the lock shared with executeBindings and hasPendingBindings,
                // then schedules a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id returns false, since the row declares no variables.
        switch(variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemListFansBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemListFansBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemListFansBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.callalia.snzg.R.layout.item_list_fans, root, attachToRoot, bindingComponent);
    }
    public static ItemListFansBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemListFansBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Uses no parent, so the returned row is detached and can be added to a container later.
        return bind(inflater.inflate(com.callalia.snzg.R.layout.item_list_fans, null, false), bindingComponent);
    }
    public static ItemListFansBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemListFansBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // equals is called on the string literal, so a null tag gives false and throws instead of
        // a NullPointerException.
        if (!"layout/item_list_fans_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemListFansBinding(bindingComponent, view);
    }

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to the slots the constructor reads; a new view in the row needs an entry here, a
        // larger size in mapBindings and a cast.
        sViewsWithIds.put(R.id.civ_photo, 1);
        sViewsWithIds.put(R.id.iv_vip, 2);
        sViewsWithIds.put(R.id.tv_vip_type, 3);
        sViewsWithIds.put(R.id.tv_phone, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
    }

}
