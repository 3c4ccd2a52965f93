package cn.addapp.pickers.entity;

import java.util.List;

/**
 * Replacement for android-pickers' City (not served by any registry): a Gson-readable city with
 * its counties.
 */
public class City {
    private String areaId;
    private String areaName;
    private List<County> counties;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<County> getCounties() {
        return counties;
    }
}
