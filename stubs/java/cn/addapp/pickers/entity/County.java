package cn.addapp.pickers.entity;

/**
 * Replacement for android-pickers' County (not served by any registry): a Gson-readable county.
 */
public class County {
    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
