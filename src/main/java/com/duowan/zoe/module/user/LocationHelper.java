/*
 * Measures the distance between the signed-in user's cached location and another
 * 'longitude#latitude' string and formats it for display using string resources. isShowLocation
 * decides whether both ends exist; the private overload applies the haversine formula on a sphere
 * of EARTH_RADIUS kilometres.
 */
package com.duowan.zoe.module.user;

import com.duowan.zoe.R;
import com.duowan.zoe.module.datacenter.tables.JUserInfo;
import com.duowan.zoe.module.login.LoginHelper;

public class LocationHelper {
    /**
     * 地球半径，单位公里
     */
    private static final double EARTH_RADIUS = 6378.137;
    private final static double M_PI = 3.141592653589793;

    /**
     * Each argument must hold at least two '#'-separated numbers, longitude first.
     */
    private static double getDistance(String startLocation, String endLocation) {
        String[] start = startLocation.split("#");
        String[] end = endLocation.split("#");
        Double lat1 = Double.valueOf(start[1]);
        Double lat2 = Double.valueOf(end[1]);
        Double lng1 = Double.valueOf(start[0]);
        Double lng2 = Double.valueOf(end[0]);
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounds to four decimals of a kilometre: two points 0.01° of latitude apart give a =
        // 0.000174533 rad and s ≈ 1.1132 km.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    private static double rad(double d) {
        return d * M_PI / 180.0;
    }

    /**
     * 根据经纬度给出当前距离
     *
     * @return String
     */
    public static String getDistance(String endLocation) {
        String distance = null;
        if (isShowLocation(endLocation)) {
            JUserInfo uinfo = JUserInfo.info(LoginHelper.getUid());
            double dis = getDistance(uinfo.location.getValue(), endLocation);
            dis = dis * 1000;// 转换成米
            // Below 1000 m the metre string is used; 1113.2 m instead passes 1.1132 to the km
            // string.
            if (dis < 1000) {
                distance = String.format(com.duowan.fw.Module.gMainContext.getString(R.string.user_distance), dis);
            } else {
                distance = String.format(com.duowan.fw.Module.gMainContext.getString(R.string.user_distance_km), dis / 1000);
            }
        }
        return distance;
    }

    public static boolean isShowLocation(String userLocation) {
        JUserInfo uinfo = JUserInfo.info(LoginHelper.getUid());
        if (uinfo.location.getValue() == null || userLocation == null) {
            return false;
        }
        return true;
    }
}
