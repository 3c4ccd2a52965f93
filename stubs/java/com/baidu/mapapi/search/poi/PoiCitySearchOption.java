package com.baidu.mapapi.search.poi;

/**
 * Plain stand-in for the Baidu search SDK's PoiCitySearchOption (no SDK is rebuilt): the query,
 * which the stand-in search has no place data to answer.
 */
public class PoiCitySearchOption {

    public PoiCitySearchOption city(String city) {
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        return this;
    }

    public PoiCitySearchOption pageCapacity(int pageCapacity) {
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        return this;
    }
}
