/*
 * The constructor sets all three values once, and there are no setters.
 */
package com.callalia.snzg.entity.near;

import java.io.Serializable;

/**
 * A city of the city picker, grouped under its initial.
 */
public class CityData implements Serializable {

    private String groupName;
    private String cityName;
    /**
     * Stored but never exposed, because no getter reads it.
     */
    private String id;

    public CityData(String groupName, String cityName, String id) {
        this.groupName = groupName;
        this.cityName = cityName;
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getCityName() {
        return cityName;
    }
}
