package com.baidu.mapapi.search.poi;

/**
 * Plain stand-in for the Baidu search SDK's PoiDetailResult (no SDK is rebuilt); never delivered.
 */
public class PoiDetailResult {
}
