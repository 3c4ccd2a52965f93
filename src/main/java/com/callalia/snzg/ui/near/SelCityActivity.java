/*
 * Shows a searchable, letter-grouped city list and returns the chosen city to the activity that
 * started it. At creation the adapter and sticky headers are set up and the listeners attached.
 * The local JSON is then parsed into one flat list, grouped by letter key, along with a parallel
 * list of group start positions that the side bar uses for jumping. After loading, the code keeps
 * a snapshot of the full list and a map keyed by name, so the search box can switch the adapter
 * between all cities and the substring matches. Tapping a row finishes with result code 2 and the
 * city in the intent.
 */
package com.callalia.snzg.ui.near;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;
import com.callalia.snzg.R;
import com.callalia.snzg.adapter.SelCityGroupAdapter;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivitySelCityBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.near.CityData;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.utils.ReadJsonFile;
import com.callalia.snzg.utils.SimpleTextWatcher;
import com.callalia.snzg.utils.mutils.LogUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelCityActivity extends BaseActivity<ActivitySelCityBinding> {

    /**
     * Flat list of every city, one group after another in key order; the adapter is built over it
     * and the loaders append to it.
     */
    private List<CityData> cityDatas = null;

    private SelCityGroupAdapter adapter = null;

    /**
     * Start offset of each letter group within cityDatas, one entry per key, indexed the same way
     * as the side bar letters.
     */
    private List<Integer> listIndex = null;

    /**
     * Snapshot of the full list, taken after loading; the filter clears and refills adapter.datas,
     * so this copy is what restores everything when the search text is emptied.
     */
    private List<CityData> copyCityDatas = null;

    /**
     * City name to city, used only by search; a name that occurs in two groups keeps just the
     * later entry, so search shows it once.
     */
    private Map<String, CityData> cityDataMap = null;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sel_city);
        // Order matters: initData creates the adapter that initEvent attaches a click listener to,
        // and it creates the lists the loader fills.
        initViews();
        initData();
        initEvent();
        loadCityListByLocalJson();
        showContentView();
    }


    private void initEvent() {
        bindingView.etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s)){
                    adapter.datas.clear();
                    adapter.datas.addAll(copyCityDatas);
                    adapter.notifyDataSetChanged();
                }else{
                    List<CityData> likeCityData = getLikeByMap(cityDataMap, s.toString());
                    adapter.datas.clear();
                    adapter.datas.addAll(likeCityData);
                    adapter.notifyDataSetChanged();
                }
            }

        });
        bindingView.quickSideBarView.setOnQuickSideBarTouchListener(new OnQuickSideBarTouchListener() {
            @Override
            public void onLetterChanged(String letter, int position, float y) {
                bindingView.quickSideBarTipsView.setText(letter, position, y);
                // position is the letter's index in the side bar, which follows the key order used
                // to fill listIndex; for group A with 3 cities and B with 2, listIndex is [0, 3],
                // so touching B scrolls to row 3.
                bindingView.recyView.scrollToPosition(listIndex.get(position));
            }

            @Override
            public void onLetterTouching(boolean touching) {
                bindingView.quickSideBarTipsView.setVisibility(touching ? View.VISIBLE : View.INVISIBLE);
            }
        });

        adapter.setmOnItemClickListener(new SelCityGroupAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // Reads from adapter.datas, so position refers to the rows currently shown, which
                // may be a filtered subset.
                intent.putExtra("city", adapter.datas.get(position).getCityName());
                intent.putExtra("cityBean", adapter.datas.get(position));
                setResult(2, intent);
                finish();
            }
        });
    }

    private void initData() {
        cityDatas = new ArrayList<>();
        listIndex = new LinkedList<>();
        adapter = new SelCityGroupAdapter(cityDatas);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        bindingView.recyView.setLayoutManager(layoutManager);
        // The sticky header decoration needs the adapter instance to draw the group headers.
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        bindingView.recyView.addItemDecoration(headersDecor);

        bindingView.recyView.setAdapter(adapter);
    }


    private void initViews() {
        setTitleText("选择城市");

    }

    private void loadCityListByLocalJson() {
        JSONObject data = null;
        try {
            // Expects a JSON object whose keys are group letters and whose values are arrays of
            // objects with cityname and id fields. A JSONException keeps whatever was parsed so
            // far and skips the snapshot and the name map.
            data = new JSONObject(ReadJsonFile.readJsonFile(this, "citys.txt"));
            Iterator<String> keys = data.keys();
            List<String> cityNames = new ArrayList<>();
            while (keys.hasNext()) {
                String key = keys.next();
                cityNames.add(key);
                JSONArray array = data.optJSONArray(key);
                // Records where this group begins before its cities are appended.
                listIndex.add(cityDatas.size());
                for (int i = 0; i < array.length(); i++) {
                    cityDatas.add(new CityData(key, array.optJSONObject(i).optString("cityname"), array.optJSONObject(i).optString("id")));
                }
            }
            bindingView.quickSideBarView.setLetters(cityNames);
            adapter.notifyDataSetChanged();

            copyCityDatas = new ArrayList<>(cityDatas);

            cityDataMap = new HashMap<>(cityDatas.size());
            for (CityData city : cityDatas){
                cityDataMap.put(city.getCityName(), city);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * map中key文字是否包含keyLike文字
     * @param map
     * @param keyLike
     * @return
     */
    public List<CityData> getLikeByMap(Map<String,CityData> map, String keyLike) {
        // Linear scan over every entry using case-sensitive String.contains on the name key; an
        // empty keyLike would match every entry, but the watcher sends only non-empty text.
        List<CityData> list= new Vector<CityData>();
        Iterator<Map.Entry<String, CityData>> iterator =  map.entrySet().iterator();
        Map.Entry<String, CityData> entity;
        while (iterator.hasNext()) {
            entity = iterator.next();
            if(entity.getKey().contains(keyLike)){
                list.add(entity.getValue());
            }
        }
        return list;
    }

    private void loadCityList() {
        // Builds the same grouped list from a server response on the main thread; it appends to
        // cityDatas and listIndex without clearing them and leaves copyCityDatas and cityDataMap
        // unchanged.
        HttpClient.Builder.getZgServer().getCityList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<String>() {
                    @Override
                    public void handleSuccess(ResultObjBean<String> stringResultObjBean) {
                        LogUtils.e(stringResultObjBean.getResult());
                        JSONObject data = null;
                        try {
                            data = new JSONObject(stringResultObjBean.getResult());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Iterator<String> keys = data.keys();
                        List<String> cityNames = new ArrayList<>();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            cityNames.add(key);
                            JSONArray array = data.optJSONArray(key);
                            listIndex.add(cityDatas.size());
                            for (int i = 0; i < array.length(); i++) {
                                cityDatas.add(new CityData(key, array.optJSONObject(i).optString("cityname"), array.optJSONObject(i).optString("id")));
                            }
                        }
                        bindingView.quickSideBarView.setLetters(cityNames);
                        adapter.notifyDataSetChanged();

                    }
                });
    }


}
