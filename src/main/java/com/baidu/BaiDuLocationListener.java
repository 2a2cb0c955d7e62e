/*
 * Receives location fixes from the AMap SDK and caches the resolved place names in shared
 * preferences under the keys province, city_name, town and address. After a successful fix, or a
 * failure with error code 7, it calls BaiduLocation.stopLocation, so updates keep coming only
 * while fixes fail with other codes.
 */
package com.baidu;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.utils.tools.LogUtils;
import com.utils.tools.SharedpreferencesUtil;

public class BaiDuLocationListener implements AMapLocationListener {

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null) {
            if (location.getErrorCode() == 0) {
                location.getLatitude();
                location.getLongitude();
                String address = location.getAddress();
                String province = location.getProvince();
                String city = location.getCity();
                String district = location.getDistrict();
                // Concatenating "" turns a null component into the stored text "null" rather than
                // passing null to putString.
                SharedpreferencesUtil.putString("province", province + "");
                SharedpreferencesUtil.putString("city_name", city + "");
                SharedpreferencesUtil.putString("town", district + "");
                SharedpreferencesUtil.putString("address", address + "");
                LogUtils.e("address:" + address + ">>>city:" + city);
                BaiduLocation.stopLocation();
            } else {
                //定位失败
                LogUtils.e("location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
                if (location.getErrorCode() == 7) {
                    BaiduLocation.stopLocation();
                }

            }
        }
    }
}
