/*
 * Loads the province tree on a background thread, then opens the province, city and county pickers
 * in turn on the main thread. Each picker's listener opens the next picker with the chosen item.
 * The preselected names are set in the background step. The callback and hide flags are read on
 * the main thread only after loading ends.
 */
package com.callalia.snzg.utils;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

/**
 * Province, city and county picker over the asset ssx1.json. The data is read in the background;
 * then the province, city and county pickers open one after the other, each preselected to the
 * names given to execute(province, city, county) when they are found. A missing or unreadable
 * asset calls onAddressInitFailed.
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {

    private static final String ASSET_NAME = "ssx1.json";

    private final Activity activity;
    /**
     * If this stays null, onPostExecute returns at once: no picker opens and nothing is reported.
     */
    private Callback callback;
    private boolean hideProvince = false;
    private boolean hideCounty = false;
    /**
     * Empty defaults make indexOf return 0, so the first entry of every list is preselected.
     */
    private String selectedProvince = "";
    private String selectedCity = "";
    private String selectedCounty = "";

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * true skips the province picker and uses the preselected (or first) province.
     */
    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    /**
     * true skips the county picker; onAddressPicked then gets a null county.
     */
    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        // Only exactly three arguments are taken as province, city and county. Any other count
        // keeps the empty defaults.
        if (params != null && params.length == 3) {
            selectedProvince = params[0];
            selectedCity = params[1];
            selectedCounty = params[2];
        }
        ArrayList<Province> data = new ArrayList<>();
        try {
            // When the asset cannot be read or parsed into a list, data stays empty, and
            // onPostExecute reports that as a failure.
            List<Province> provinces = GsonUtil.parseJsonArrayWithGson(ReadJsonFile.readJsonFile(activity, ASSET_NAME), Province.class);
            if (provinces != null) {
                data.addAll(provinces);
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected void onPostExecute(ArrayList<Province> result) {
        if (callback == null) {
            return;
        }
        // A missing asset, bad JSON and an empty array all end here alike.
        if (result.isEmpty()) {
            callback.onAddressInitFailed();
            return;
        }
        pickProvince(result);
    }

    private void pickProvince(final List<Province> provinces) {
        List<String> names = new ArrayList<>();
        for (Province province : provinces) {
            names.add(province.getAreaName());
        }
        // Worked out before the hide check because the hidden path needs it too. For example,
        // wanted "Hebei" against names ["Beijing", "Hebei Province"] gives 1.
        int selected = indexOf(names, selectedProvince);
        if (hideProvince) {
            pickCity(provinces.get(selected));
            return;
        }
        pick(names, selected, new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // names was built in the same order as provinces, so the picked index addresses
                // the matching Province.
                pickCity(provinces.get(index));
            }
        });
    }

    private void pickCity(final Province province) {
        final List<City> cities = province.getCities();
        // A province with no cities ends here with a null city and county, even when hideCounty is
        // false.
        if (cities == null || cities.isEmpty()) {
            callback.onAddressPicked(province, null, null);
            return;
        }
        List<String> names = new ArrayList<>();
        for (City city : cities) {
            names.add(city.getAreaName());
        }
        // selectedCity is matched only inside the province actually chosen. If that province has
        // no such name, its first city is preselected.
        pick(names, indexOf(names, selectedCity), new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                pickCounty(province, cities.get(index));
            }
        });
    }

    private void pickCounty(final Province province, final City city) {
        final List<County> counties = city.getCounties();
        // hideCounty takes effect only here, after a city is chosen; the city picker itself is
        // never skipped.
        if (hideCounty || counties == null || counties.isEmpty()) {
            callback.onAddressPicked(province, city, null);
            return;
        }
        List<String> names = new ArrayList<>();
        for (County county : counties) {
            names.add(county.getAreaName());
        }
        pick(names, indexOf(names, selectedCounty), new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                callback.onAddressPicked(province, city, counties.get(index));
            }
        });
    }

    private void pick(List<String> names, int selectedIndex, OnItemPickListener<String> listener) {
        SinglePicker<String> picker = new SinglePicker<>(activity, names);
        picker.setCanLoop(false);
        // The index is always valid, because indexOf returns a found position or 0, and pick is
        // only reached with a non-empty list.
        picker.setSelectedIndex(selectedIndex);
        picker.setOnItemPickListener(listener);
        picker.show();
    }

    /**
     * Index of the name equal to wanted, else of one that starts with it or that it starts with
     * ("北京" and "北京市"), else 0.
     */
    private static int indexOf(List<String> names, String wanted) {
        if (TextUtils.isEmpty(wanted)) {
            return 0;
        }
        // Keeps the first prefix match but goes on scanning, since a later exact match wins. With
        // wanted "ab", ["abc", "ab"] gives 1, ["x", "abc"] gives 1 through the prefix match, and
        // ["x", "y"] falls back to 0.
        int similar = -1;
        for (int i = 0; i < names.size(); i++) {
            String name = names.get(i);
            if (wanted.equals(name)) {
                return i;
            }
            // Empty names are skipped because every string starts with "", which would match any
            // wanted name. The null check keeps startsWith from failing.
            if (similar < 0 && name != null && !name.isEmpty() && (name.startsWith(wanted) || wanted.startsWith(name))) {
                similar = i;
            }
        }
        return similar < 0 ? 0 : similar;
    }

    /**
     * Both methods run on the main thread. county may be null, and city too when a province has no
     * cities.
     */
    public interface Callback {
        void onAddressInitFailed();

        void onAddressPicked(Province province, City city, County county);
    }
}
