/*
 * Binds the activity_now_buy_confirm_order layout, whose root is a ScrollView, to sixteen final
 * view fields: address rows, goods details, a remarks input and a submit text. The static inflate
 * or bind methods supply the root, bind checks its tag, and the constructor fills a 17-slot array
 * through mapBindings according to sViewsWithIds before assigning each slot to a field.
 * mDirtyFlags is the only shared mutable state and is touched only inside synchronized blocks by
 * invalidateAll, hasPendingBindings and executeBindings. With no layout variables, a rebind pass
 * reads and resets the flags and nothing more.
 */
package com.callalia.snzg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.callalia.snzg.R;

public class ActivityNowBuyConfirmOrderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs each view id with its slot in the array from mapBindings, using 1 to 16 because slot 0
     * belongs to the root ScrollView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ly_sel_address, 1);
        sViewsWithIds.put(R.id.tv_sel_address, 2);
        sViewsWithIds.put(R.id.ly_address_info, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_phone, 5);
        sViewsWithIds.put(R.id.tv_address, 6);
        sViewsWithIds.put(R.id.tv_shop_name, 7);
        sViewsWithIds.put(R.id.iv_pic, 8);
        sViewsWithIds.put(R.id.tv_goods_name, 9);
        sViewsWithIds.put(R.id.tv_describe, 10);
        sViewsWithIds.put(R.id.tv_goods_price, 11);
        sViewsWithIds.put(R.id.tv_mark_price, 12);
        sViewsWithIds.put(R.id.tv_goods_num, 13);
        sViewsWithIds.put(R.id.et_marks, 14);
        sViewsWithIds.put(R.id.tv_amount_money, 15);
        sViewsWithIds.put(R.id.tv_submit, 16);
    }

    // views
    public final EditText etMarks;
    public final ImageView ivPic;
    public final LinearLayout lyAddressInfo;
    public final LinearLayout lySelAddress;
    private final ScrollView mboundView0;
    public final TextView tvAddress;
    public final TextView tvAmountMoney;
    public final TextView tvDescribe;
    public final TextView tvGoodsName;
    public final TextView tvGoodsNum;
    public final TextView tvGoodsPrice;
    public final TextView tvMarkPrice;
    public final TextView tvName;
    public final TextView tvPhone;
    public final TextView tvSelAddress;
    public final TextView tvShopName;
    public final TextView tvSubmit;

    /**
     * Initial -1 means every bit is pending. The constructor's invalidateAll then sets it to
     * exactly 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityNowBuyConfirmOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 17 is the largest slot, 16, plus one. Views with ids outside the table get no
        // slot, so they have no field here.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.etMarks = (EditText) bindings[14];
        this.ivPic = (ImageView) bindings[8];
        this.lyAddressInfo = (LinearLayout) bindings[3];
        this.lySelAddress = (LinearLayout) bindings[1];
        // Slot 0 always holds the root that was passed in. Casting it to ScrollView ties this
        // binding to a layout whose root has that type.
        this.mboundView0 = (ScrollView) bindings[0];
        // Removes the layout tag that bind tested, leaving the tag free once mapping is done.
        this.mboundView0.setTag(null);
        this.tvAddress = (TextView) bindings[6];
        this.tvAmountMoney = (TextView) bindings[15];
        this.tvDescribe = (TextView) bindings[10];
        this.tvGoodsName = (TextView) bindings[9];
        this.tvGoodsNum = (TextView) bindings[13];
        this.tvGoodsPrice = (TextView) bindings[11];
        this.tvMarkPrice = (TextView) bindings[12];
        this.tvName = (TextView) bindings[4];
        this.tvPhone = (TextView) bindings[5];
        this.tvSelAddress = (TextView) bindings[2];
        this.tvShopName = (TextView) bindings[7];
        this.tvSubmit = (TextView) bindings[16];
        // setRootTag attaches this binding to the root so it can be looked up again from that
        // view.
        setRootTag(root);
        // Marks the binding dirty and asks for a first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag bit 0x1 stands for the whole binding. Any nonzero value keeps
            // hasPendingBindings true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so any variable id leaves the binding unchanged and
        // false is returned.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the flags and zeroes them in one locked step, so a new invalidate after this
            // point is not lost. The copied value goes unused because nothing depends on it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityNowBuyConfirmOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNowBuyConfirmOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityNowBuyConfirmOrderBinding>inflate(inflater, com.callalia.snzg.R.layout.activity_now_buy_confirm_order, root, attachToRoot, bindingComponent);
    }

    public static ActivityNowBuyConfirmOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNowBuyConfirmOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached and with no parent, then hands the view to bind for the tag check.
        return bind(inflater.inflate(com.callalia.snzg.R.layout.activity_now_buy_confirm_order, null, false), bindingComponent);
    }

    public static ActivityNowBuyConfirmOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNowBuyConfirmOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only the tag made from this layout's name with suffix _0. Any other tag, or a
        // root whose tag was already cleared, throws a RuntimeException.
        if (!"layout/activity_now_buy_confirm_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNowBuyConfirmOrderBinding(bindingComponent, view);
    }

}
