/*
 * Supplies past search entries to a FlowLayout tag view, with each tag showing the entry's search
 * string. The selection and item lookups only pass through to TagAdapter.
 */
package com.callalia.snzg.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.callalia.snzg.R;
import com.callalia.snzg.databinding.ItemListSearchHistoryBinding;
import com.callalia.snzg.entity.SearchHistoryBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class SearchHistoryAdapter extends TagAdapter<SearchHistoryBean> {

    /**
     * The list given here is handed to TagAdapter as the tags' data.
     */
    public SearchHistoryAdapter(List<SearchHistoryBean> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, SearchHistoryBean searchHistoryBean) {
        // A new binding is inflated on every call, with attachToRoot false so that the FlowLayout
        // adds the returned root itself.
        ItemListSearchHistoryBinding   binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_list_search_history, parent, false);
        binding.tvItem.setText(searchHistoryBean.getSearchStr());
        return binding.getRoot();
    }

    @Override
    public void onSelected(int position, View view) {

        super.onSelected(position, view);
    }

    @Override
    public SearchHistoryBean getItem(int position) {
        return super.getItem(position);
    }
}
