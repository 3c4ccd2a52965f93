/*
 * Supplies tag views for a FlowLayout from a list of GoodsGuigeBean, one tag per bean showing its
 * key name.
 */
package com.callalia.snzg.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.callalia.snzg.R;
import com.callalia.snzg.databinding.ItemListGuigeBinding;
import com.callalia.snzg.entity.shop.GoodsGuigeBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class GuigeAdapter extends TagAdapter<GoodsGuigeBean> {

    public GuigeAdapter(List<GoodsGuigeBean> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, GoodsGuigeBean goodsGuigeBean) {
        // A new binding is inflated on every call with attachToRoot false. The returned root is
        // left for the caller to add, and no view is reused between calls.
        ItemListGuigeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_list_guige, parent, false);
        binding.tvItem.setText(goodsGuigeBean.getKey_name());
        return binding.getRoot();
    }

}
