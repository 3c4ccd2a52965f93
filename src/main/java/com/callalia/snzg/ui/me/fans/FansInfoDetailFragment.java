/*
 * Shows a list of FansCostInfoBean rows that arrive through fragment arguments: newInstance stores
 * the list under "data", and onActivityCreated reads it back and hands it to a FansCostInfoAdapter
 * on a vertical list.
 */
package com.callalia.snzg.ui.me.fans;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.FansCostInfoAdapter;
import com.callalia.snzg.base.ui.BaseFragment;
import com.callalia.snzg.databinding.FragmentFansInfoDetailBinding;
import com.callalia.snzg.entity.me.FansCostInfoBean;

import java.util.ArrayList;

public class FansInfoDetailFragment extends BaseFragment<FragmentFansInfoDetailBinding>{

    private ArrayList<FansCostInfoBean> datas = null;
    private FansCostInfoAdapter adapter = null;

    @Override
    public int setContent() {
        return R.layout.fragment_fans_info_detail;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Arguments exist only when the fragment is made through newInstance; otherwise
        // getArguments returns null and this line throws. The cast from Serializable is unchecked.
        datas = (ArrayList<FansCostInfoBean>) getArguments().getSerializable("data");
        initViews();
    }

    private void initViews() {

        adapter = new FansCostInfoAdapter();
        adapter.addAll(datas);
        bindingView.listContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        bindingView.listContent.setAdapter(adapter);
    }

    public static FansInfoDetailFragment newInstance(ArrayList<FansCostInfoBean> datas) {

        Bundle args = new Bundle();
        args.putSerializable("data", datas);

        FansInfoDetailFragment fragment = new FansInfoDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
