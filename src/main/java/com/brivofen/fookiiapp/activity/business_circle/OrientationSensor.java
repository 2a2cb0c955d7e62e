/*
 * Reports heading changes from the device's orientation sensor to a single listener. start fetches
 * the sensor service and registers this object at UI rate; onSensorChanged forwards values[0] when
 * it moved by more than one degree; stop unregisters. start must run before stop, since only start
 * assigns sensorManager, and the listener must be set before events arrive.
 */
package com.brivofen.fookiiapp.activity.business_circle;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 传感器感应
 */

public class OrientationSensor implements SensorEventListener {
    /*
    Sensor[3] TYPE_orientation:

    values[0]: 沿着 Z 轴旋转， 0 表示正北方向，90表示正东方向
    values[1]：沿着 X 轴旋转， 0 表示水平状态，设备顶部朝上 ，负值表示设备底部朝上，90 表示垂直状态
    values[2]：沿着 Y 轴旋转 ，0 表示水平状态，设备左边朝上 ，负值表示设备右边朝上，90 表示垂直状态
    accuracy：精度
    */
    private Context context;
    private SensorManager sensorManager; //管理传感器的服务
    private Sensor sensor;//传感器
    private float lastOrientation;//上次旋转的角度
    private OrientationListener orientationListener;

    public OrientationSensor(Context context) {
        this.context = context;
    }

    /**
     * 方向传感器定义回调接口
     */
    public interface OrientationListener {
        /**
         * 返回传感器参数
         * @param x    X 轴的旋转角度
         */
        void onOrientationChanged(float x);
    }

    /**
     * 注册监听器
     */
    public void start(){
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            // 获取方向传感器
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        }
        // On a device without an orientation sensor nothing is registered and no callbacks follow.
        if (sensor != null) {
            // 注册监听器
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    /**
     * 移出监听器
     */
    public void stop(){
        sensorManager.unregisterListener(this);
    }

    public void setOnOrientationListener(OrientationListener listener){
        this.orientationListener = listener;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float x = event.values[SensorManager.DATA_X];
            // lastOrientation is updated on every event, reported or not. For example, from 10.0 a
            // reading of 10.8 is not reported but 11.5 is; a drift of under one degree per event
            // is never reported.
            if(Math.abs(x - lastOrientation) > 1.0){
                orientationListener.onOrientationChanged(x);
            }
            lastOrientation = x;
        }
    }
}
