/*
 * Shows a destination from intent extras as a marker on a 2D map and tracks the user's own
 * position around it. initData gets the map once and calls showDestination. That method converts
 * the Baidu coordinates, centres the camera, styles the location layer and registers the activity
 * as the map's LocationSource. Enabling the location layer lets the map call activate, which
 * starts a repeating location client whose fixes arrive in onLocationChanged. Each fix is drawn as
 * a dot plus a 500 m circle. deactivate, also called from onPause, stops and releases the client.
 */
package com.brivofen.fookiiapp.activity.business_circle;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.CoordinateConverter;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.Circle;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.utils.tools.StringUtils;

public class SeeRouteActivity extends BaseActivity implements AMapLocationListener, LocationSource {

    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleTxt;

    @Bind(R.id.see_route_mapview)
    MapView mapView;

    private AMap map;
    /**
     * The accuracy circle from the latest fix, kept so the next fix can remove it and only one
     * circle stays on the map.
     */
    private Circle circle;
    /**
     * Set by activate and cleared by deactivate; fixes that arrive while it is null are ignored.
     */
    private LocationSource.OnLocationChangedListener locationChangedListener;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private Marker marker;

    /**
     * This listener is registered only after marker is assigned in showDestination, so marker is
     * set whenever it runs.
     */
    AMap.OnMapClickListener mapClickListener = new AMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng latLng) {
            marker.hideInfoWindow();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.see_route_layout);
        // MapView needs each activity lifecycle call forwarded; onResume, onPause,
        // onSaveInstanceState and onDestroy below do the same.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleTxt.setText("查看路线");

        //地图对象
        if (map == null) {
            // The null check means showDestination runs only once per activity instance, even if
            // initData is called again.
            map = mapView.getMap();
            showDestination();
        }
    }

    //显示目的地
    private void showDestination() {
        Intent intent = getIntent();
        String longitude = intent.getStringExtra("longitude");
        String latitude = intent.getStringExtra("latitude");
        String addr = intent.getStringExtra("address");
        // Missing extras fall back to "0", but Double.valueOf still throws NumberFormatException
        // on non-numeric text.
        if (StringUtils.isEmpty(longitude)) {
            longitude = "0";
        }
        if (StringUtils.isEmpty(latitude)) {
            latitude = "0";
        }
        // LatLng takes latitude first, then longitude.
        LatLng latLng1 = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
        CoordinateConverter converter = new CoordinateConverter();
        // The incoming point is treated as Baidu coordinates and converted to the map's own system
        // before anything is drawn.
        converter.from(CoordinateConverter.CoordType.BAIDU);
        converter.coord(latLng1);
        LatLng latLng = converter.convert();
        // Zoom level 15, centred on the converted destination.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(true);
        uiSettings.setCompassEnabled(true);
        uiSettings.setScaleControlsEnabled(true);


        // The built-in accuracy circle is made invisible; onLocationChanged draws its own circle
        // instead.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
        myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(0.5f);// 设置圆形的边框粗细

        map.setMyLocationStyle(myLocationStyle);
        map.setLocationSource(this);// 设置定位资源
        map.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        map.setMyLocationEnabled(true);// 显示定位层并可触发定位

        // Anchor 0.5, 0.5 centres the icon on the point; the snippet shows the address under the
        // fixed title.
        marker = map.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(latLng).title("[目的地:]").snippet(StringUtils.getNoEmpty(addr)).draggable(true));
        //显示消息提示框
        marker.showInfoWindow();
        map.setOnMapClickListener(mapClickListener);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Location updates stop whenever the screen is paused, through the same deactivate the map
        // uses.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        locationChangedListener = listener;
        // A client is created only when none exists, so repeat activations only swap the listener.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            // 设置定位监听
            locationClient.setLocationListener(this);
            // 设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            locationOption.setNeedAddress(true);
            // With setOnceLocation(false) and an interval of 20000 ms, a fix is requested every 20
            // seconds, and mock locations are not accepted.
            locationOption.setOnceLocation(false);
            locationOption.setWifiActiveScan(true);
            locationOption.setMockEnable(false);
            locationOption.setInterval(20000);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            // 每隔固定时间发起一次定位请求
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            // The client is stopped, then destroyed, then dropped, so the next activate builds a
            // new one.
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (locationChangedListener != null && amapLocation != null) {
            // An error code of 0 means a successful fix; any other code is logged together with
            // its error info.
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                locationChangedListener.onLocationChanged(amapLocation);// 显示系统蓝点
                LatLng latLng = new LatLng(amapLocation.getLatitude(),amapLocation.getLongitude());
                if (circle != null) {
                    circle.remove();
                }
                // Radius 500 is in metres around the new fix, filled with the map colour resource.
                circle = map.addCircle(new CircleOptions()
                        .center(latLng)
                        .radius(500)
                        .strokeColor(Color.BLUE)
                        .fillColor(getResources().getColor(R.color.map))
                        .strokeWidth(0.5f));
                map.invalidate();
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": "
                        + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @OnClick(R.id.pub_rgt_img_left_layout) //点击退出
    void comebackClick() {
        // Closing the screen also runs onPause, which stops location updates.
        finish();
    }
}
