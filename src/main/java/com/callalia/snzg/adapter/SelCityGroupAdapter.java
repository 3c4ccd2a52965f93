/*
 * Lists cities under sticky group headers drawn by the timehop sticky headers library. Rows show
 * the city name and headers show the group name. Adjacent rows share a header as long as the first
 * character of their group names matches. A row click reports its position to the listener, if one
 * is set, reading it from the tag that binding stores on the row view.
 */
package com.callalia.snzg.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callalia.snzg.R;
import com.callalia.snzg.entity.near.CityData;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

public class SelCityGroupAdapter extends SelCityAdapter<SelCityGroupAdapter.ChildViewHolder> implements StickyRecyclerHeadersAdapter<SelCityGroupAdapter.CityGroupViewHolder> {
    private OnItemClickListener mOnItemClickListener = null;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public SelCityGroupAdapter(List<CityData> datas) {
        super(datas);
    }

    @Override
    public SelCityGroupAdapter.ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_city_left_child, parent, false);
        // The click handler is attached once per created view, so it reads the position from the
        // view tag instead of capturing it; with no listener set, the click is ignored.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, (int) v.getTag());
                }

            }
        });
        return new ChildViewHolder(view);
    }

    @Override
    public CityGroupViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_city_left_group, parent, false);
        return new CityGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        holder.tvCity.setText(datas.get(position).getCityName());
        // Rebinding overwrites the tag, which keeps it equal to the row's current position for the
        // click handler's int cast.
        holder.itemView.setTag(position);
    }

    @Override
    public void onBindHeaderViewHolder(CityGroupViewHolder holder, int position) {
        holder.tvGroup.setText(datas.get(position).getGroupName());
    }

    /**
     * Returns the char code of the group name's first character, for example 65 for a name
     * starting with A and 97 for one starting with a, so those two would head separate groups; an
     * empty group name makes charAt throw.
     */
    @Override
    public long getHeaderId(int position) {
        //这里datas，字母不能小写，否则无法判断下一个header
        return datas.get(position).getGroupName().charAt(0);
    }
    public class ChildViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCity;

        public ChildViewHolder(View itemView) {
            super(itemView);
            tvCity = (TextView) itemView.findViewById(R.id.text_content);
        }
    }

    /**
     * Both holders look up text_content, each in its own layout.
     */
    public class CityGroupViewHolder extends RecyclerView.ViewHolder {
        private TextView tvGroup;

        public CityGroupViewHolder(View itemView) {
            super(itemView);
            tvGroup = (TextView) itemView.findViewById(R.id.text_content);
        }
    }
    public interface OnItemClickListener {
        void onItemClick(View view,int position);
    }
}
