/*
 * Serves two roles. id, name and region_child describe a node of the region tree that CityApi
 * loads, while the province, city and town fields record one picked path through that tree.
 */
package com.brivofen.fookiiapp.entity;

import java.util.ArrayList;

/**
 * One region of provinces.txt (id, name, children) and the province, city and town picked from it.
 */
public class LocationEntity {

    /**
     * CityLookup.getCityIdByName returns an instance with a null id when no city matches, so a
     * null id here means "not found".
     */
    private String id;
    private String name;
    /**
     * This is null for a node without children, and CityLookup skips such provinces.
     */
    private ArrayList<LocationEntity> region_child;
    /**
     * The picked-path fields are independent of id and name, so setting one group leaves the other
     * unchanged.
     */
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String townId;
    private String townName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<LocationEntity> getRegion_child() {
        return region_child;
    }

    public void setRegion_child(ArrayList<LocationEntity> region_child) {
        this.region_child = region_child;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getTownId() {
        return townId;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }
}
