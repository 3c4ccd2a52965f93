/*
 * Binds one item_list_evaluate row, exposing its avatar, user name, a LinearLayout, a text view, a
 * nested RecyclerView and a second text view as public fields. The static block assigns each id a
 * slot, the constructor reads those slots after mapBindings, and bind rejects any root without
 * this layout's tag. No data flows through the binding itself: setVariable refuses all ids and
 * executeBindings only resets the dirty flag.
 */
package com.callalia.snzg.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callalia.snzg.R;

@SuppressWarnings("unchecked")
public class ItemListEvaluateBinding extends ViewDataBinding {

    /**
     * Null here; mapBindings receives no included layouts to expand.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final de.hdodenhof.circleimageview.CircleImageView civHeader;
    public final android.support.v7.widget.RecyclerView listContent;
    public final android.widget.LinearLayout lyStarts;
    public final android.widget.TextView tvBuyGoods;
    public final android.widget.TextView tvText;
    public final android.widget.TextView tvUserName;

    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1;

    public ItemListEvaluateBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 slots cover the root at 0 and ids 1 to 6; the RecyclerView sits at slot 5 and the text
        // view tvBuyGoods at 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.civHeader = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        // Only the reference is taken here; the binding sets no adapter or layout manager on the
        // nested list, so that is left to the caller.
        this.listContent = (android.support.v7.widget.RecyclerView) bindings[5];
        this.lyStarts = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBuyGoods = (android.widget.TextView) bindings[6];
        this.tvText = (android.widget.TextView) bindings[4];
        this.tvUserName = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one pending pass and schedules it with requestRebind.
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
        // No variable is declared for this row, so the call always reports false.
        switch(variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped to 0 under the lock, so hasPendingBindings turns false once this
        // runs.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemListEvaluateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemListEvaluateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemListEvaluateBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.callalia.snzg.R.layout.item_list_evaluate, root, attachToRoot, bindingComponent);
    }
    public static ItemListEvaluateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemListEvaluateBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with a null parent and no attach, then passed through the tag check in bind.
        return bind(inflater.inflate(com.callalia.snzg.R.layout.item_list_evaluate, null, false), bindingComponent);
    }
    public static ItemListEvaluateBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemListEvaluateBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Views from any other layout, or with no tag, fail here with a RuntimeException naming
        // the tag found.
        if (!"layout/item_list_evaluate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemListEvaluateBinding(bindingComponent, view);
    }

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These six entries and the size passed to mapBindings must stay in step; a slot read in
        // the constructor with no id here would not hold this layout's view.
        sViewsWithIds.put(R.id.civ_header, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.ly_starts, 3);
        sViewsWithIds.put(R.id.tv_text, 4);
        sViewsWithIds.put(R.id.list_content, 5);
        sViewsWithIds.put(R.id.tv_buy_goods, 6);
    }

}
