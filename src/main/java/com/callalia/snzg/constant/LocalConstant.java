/*
 * Static, mutable holders for a latitude and longitude and a province, city and county, starting
 * at zero and null.
 */
package com.callalia.snzg.constant;

public class LocalConstant {
    //经纬度
    public static double LATITUDE = 0;
    public static double LONGGITUDE = 0;
    //省，市，区
    public static String PROVINCE = null;
    public static String CITY = null;
    public static String COUNTY = null;
}
