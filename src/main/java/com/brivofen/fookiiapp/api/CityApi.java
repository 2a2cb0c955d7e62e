/*
 * Fetches the city list from the server, and also reads a province and city tree bundled in the
 * app's provinces.txt asset. readLocationTxt loads the asset text and getJSONArray parses it into
 * LocationEntity nodes with region_child children. getCityBeanById then searches the second level
 * of that tree to name a city by id. Network results go to the caller's callback, while the asset
 * path runs synchronously and returns its value.
 */
package com.brivofen.fookiiapp.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.config.ApiUrls;
import com.brivofen.fookiiapp.entity.CityEntity;
import com.brivofen.fookiiapp.entity.LocationEntity;
import com.support.http.HttpUtils;
import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 城市相关的API
 */
public class CityApi {


    public void getCityList(Context context, int locationCount, Callback callback) {
        ApiParams params = new ApiParams()
                .append("location_count", "" + locationCount)
                .append("version_new", "1");
        HttpUtils.get(context, ApiUrls.cityListUrl, params, callback);
    }
    /**
     * Always returns an entity carrying the given id, and the name is set only if a matching city
     * is found. The break exits only the inner loop, so later provinces are still scanned. id must
     * be non-null because equals is called on it.
     */
    public static CityEntity getCityBeanById(Context context,String id){
        ArrayList<LocationEntity> list= getProvinces(context);
        CityEntity cityEntity = new CityEntity();
        cityEntity.setCity_id(id);
        if (!ListUtils.isEmpty(list)){
            for (LocationEntity locationEntity:list){
                List<LocationEntity> citys = locationEntity.getRegion_child();
                if (citys == null) continue;
                for (LocationEntity city:citys){
                    if (id.equals(city.getId())){
                        cityEntity.setCity_name(city.getName());
                        break;
                    }
                }
            }
        }
        return cityEntity;
    }
    public static String readLocationTxt(Context context) {
        InputStream inputStream;
        String c = "";
        try {
            inputStream = context.getAssets().open("provinces.txt");
            // The buffer is sized from available() and filled by a single read. Any exception,
            // including a missing asset, yields an empty string.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            c = new String(buffer, "utf-8");
            inputStream.close();
        } catch (Exception e) {
            c = "";
        }
        return c;
    }

    public static ArrayList<LocationEntity> getProvinces(Context context) {
        String locationData = readLocationTxt(context);
        ArrayList<LocationEntity> lists = getJSONArray(locationData);
        return lists;
    }

    public static ArrayList<LocationEntity> getJSONArray(String content) {
        // Each region_child is read back as text and parsed again by this same method, so nesting
        // can go to any depth. An empty value or the literal "false" leaves region_child unset on
        // that node.
        JSONArray jsonarr = JSON.parseArray(content);
        int countJsonObject = jsonarr.size();
        ArrayList<LocationEntity> lists = new ArrayList<LocationEntity>();
        for (int i = 0; i < countJsonObject; i++) {
            LocationEntity entity = new LocationEntity();
            JSONObject jsonObj = jsonarr.getJSONObject(i);
            String id = jsonObj.getString("id");
            String name = jsonObj.getString("name");
            String region_child = jsonObj.getString("region_child");
            entity.setId(id);
            entity.setName(name);
            if (!StringUtils.isEmpty(region_child) && !region_child.equals("false")) {
                ArrayList<LocationEntity> list = getJSONArray(region_child);
                entity.setRegion_child(list);
            }
            lists.add(entity);
        }
        return lists;
    }

}
