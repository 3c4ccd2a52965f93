package com.baidu.mapapi.map;

/**
 * Plain stand-in for the Baidu map SDK's MapStatusUpdate (no SDK is rebuilt): a move of the map,
 * which the stand-in map does not show.
 */
public class MapStatusUpdate {

    MapStatusUpdate() {
    }
}
