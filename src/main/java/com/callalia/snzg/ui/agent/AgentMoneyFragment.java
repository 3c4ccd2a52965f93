/*
 * One page of agent cost details: a list of records passed in through the fragment arguments and
 * shown in a vertical RecyclerView. Create it through newInstance, which stores the list under the
 * "data" key that onActivityCreated reads back.
 */
package com.callalia.snzg.ui.agent;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.AgentMoneyDetailAdapter;
import com.callalia.snzg.base.ui.BaseFragment;
import com.callalia.snzg.databinding.FragmentFansInfoDetailBinding;
import com.callalia.snzg.entity.agent.AgentCostDetaiBean;

import java.util.ArrayList;

public class AgentMoneyFragment extends BaseFragment<FragmentFansInfoDetailBinding> {

    /**
     * Holds its own copy of the passed records, so a null argument still leaves a usable empty
     * list.
     */
    private ArrayList<AgentCostDetaiBean> datas = null;
    private AgentMoneyDetailAdapter adapter = null;

    public AgentMoneyFragment() {
        // Required empty public constructor
    }

    @Override
    public int setContent() {
        return R.layout.fragment_fans_info_detail;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        datas = new ArrayList<>();
        // If the fragment was built with the plain constructor and never given arguments,
        // getArguments() returns null and this line throws. newInstance always sets them, even
        // when the list is null.
        ArrayList<AgentCostDetaiBean> tempList = (ArrayList<AgentCostDetaiBean>) getArguments().getSerializable("data");
        // newInstance(null) stores a null value, which ends up here as a list with no rows.
        if (tempList != null) {
            datas.addAll(tempList);
        }
        initViews();
    }

    private void initViews() {
        adapter = new AgentMoneyDetailAdapter();
        adapter.addAll(datas);
        bindingView.listContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        bindingView.listContent.setAdapter(adapter);
    }

    /**
     * Wraps the list in a Bundle so Android can recreate the fragment with the same data after it
     * has been destroyed.
     */
    public static AgentMoneyFragment newInstance(ArrayList<AgentCostDetaiBean> data) {

        Bundle args = new Bundle();
        args.putSerializable("data", data);
        AgentMoneyFragment fragment = new AgentMoneyFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
