package com.baidu.mapapi.search.poi;

/**
 * Plain stand-in for the Baidu search SDK's PoiIndoorResult (no SDK is rebuilt); never delivered.
 */
public class PoiIndoorResult {
}
