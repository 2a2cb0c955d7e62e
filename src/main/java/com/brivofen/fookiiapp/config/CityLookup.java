/*
 * Finds a city by name among the children of every province, preferring a match in the named
 * province.
 */
package com.brivofen.fookiiapp.config;

import com.brivofen.fookiiapp.api.CityApi;
import com.brivofen.fookiiapp.common.App;
import com.brivofen.fookiiapp.entity.LocationEntity;

/**
 * Finds a located city in the app's region list (the provinces.txt asset that CityApi reads).
 */
public class CityLookup {

    /**
     * The city named cityName (without "市") in the province named province; any province when
     * that one holds no such city. An entity without id when the city is not in the list.
     */
    public static LocationEntity getCityIdByName(String province, String cityName) {
        LocationEntity found = null;
        for (LocationEntity p : CityApi.getProvinces(App.getContext())) {
            if (p.getRegion_child() == null) {
                continue;
            }
            for (LocationEntity city : p.getRegion_child()) {
                // A later match replaces an earlier one only inside the named province. With a
                // city "X" under provinces A and B and province "B省", the B entry wins. With an
                // unknown or null province, the first "X" found stays.
                if (sameName(city.getName(), cityName) && (found == null || sameName(p.getName(), province))) {
                    found = city;
                }
            }
        }
        return found != null ? found : new LocationEntity();
    }

    private static boolean sameName(String name, String wanted) {
        return name != null && wanted != null && trimSuffix(name).equals(trimSuffix(wanted));
    }

    private static String trimSuffix(String name) {
        name = name.trim();
        // Only one trailing character is removed, so "X市" and " X " both become "X" and compare
        // equal.
        return name.endsWith("市") || name.endsWith("省") ? name.substring(0, name.length() - 1) : name;
    }
}
