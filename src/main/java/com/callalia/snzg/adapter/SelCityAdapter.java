/*
 * Abstract base for city list adapters: it holds the city list in a public field that subclasses
 * read, reports the list size as the item count and gives each entry's hashCode as its item id.
 */
package com.callalia.snzg.adapter;

import android.support.v7.widget.RecyclerView;

import com.callalia.snzg.entity.near.CityData;

import java.util.List;

public abstract  class SelCityAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public List<CityData> datas = null;

    public SelCityAdapter(List<CityData> datas) {
        this.datas = datas;
    }

    @Override
    public long getItemId(int position) {
        return datas.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

}
