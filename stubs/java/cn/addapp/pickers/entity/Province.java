package cn.addapp.pickers.entity;

import java.util.List;

/**
 * Replacement for android-pickers' Province (not served by any registry): a Gson-readable
 * province with its cities.
 */
public class Province {
    private String areaId;
    private String areaName;
    private List<City> cities;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<City> getCities() {
        return cities;
    }
}
