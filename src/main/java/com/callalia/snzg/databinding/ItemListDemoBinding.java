/*
 * Shows the name of one Demo in the TextView of an item_list_demo row. Calling setDemo, directly
 * or through setVariable with id 1, stores the object, sets dirty bit 0x1 and schedules a rebind.
 * executeBindings then reads getName() and writes it to the TextView. invalidateAll uses a
 * separate bit, 0x2, so a full refresh and a changed Demo both pass the 0x3 mask and take the same
 * write path.
 */
package com.callalia.snzg.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callalia.snzg.entity.Demo;

@SuppressWarnings("unchecked")
public class ItemListDemoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Read without the lock in executeBindings; it may stay null, in which case the name written
     * is null.
     */
    private Demo mDemo;

    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;

    /**
     * The field is written before the lock is taken, then bit 0x1 is added with |= so a pending
     * 0x2 from invalidateAll is kept.
     */
    public void setDemo(Demo Demo) {
        this.mDemo = Demo;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id setVariable accepts, so listeners and setVariable callers
        // share one numbering.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public Demo getDemo() {
        return mDemo;
    }

    /* flag mapping
        flag 0 (0x1L): demo
    flag mapping end*/
    private long mDirtyFlags = -1;

    public ItemListDemoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // sViewsWithIds is null, so the 2 slots are filled from the tags on the views: the root at
        // 0 and the name TextView at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // The TextView's tag is cleared once it is mapped, as the root's tag is.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies outside the variable bits, so it marks a full rebind without claiming
                // that demo changed.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // For id 1 the object is cast to Demo, so a value of another type throws
            // ClassCastException, while null passes and clears the Demo.
            if (1 == variableId) {
                setDemo((Demo) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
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
        java.lang.String demoName = null;
        com.callalia.snzg.entity.Demo demo = mDemo;

        // The mask 0x3 covers both bits; for example, after setDemo on a Demo named "Tea" the
        // flags are 0x1, 0x1 & 0x3 is nonzero, and "Tea" is read. The initial -1 also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                if (demo != null) {
                    // read demo.name
                    demoName = demo.getName();
                }
        }
        // The text is written under the same mask, so it is set even when demo is null and
        // demoName stays null.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, demoName);
        }
    }

    public static ItemListDemoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemListDemoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemListDemoBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.callalia.snzg.R.layout.item_list_demo, root, attachToRoot, bindingComponent);
    }
    public static ItemListDemoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemListDemoBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.callalia.snzg.R.layout.item_list_demo, null, false), bindingComponent);
    }
    public static ItemListDemoBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemListDemoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_list_demo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemListDemoBinding(bindingComponent, view);
    }

    static {
        sIncludes = null;
        // Both are null: the layout has no included layouts and no views reached by id.
        sViewsWithIds = null;
    }

}
