/*
 * Combines a location client with the accelerometer and magnetometer to keep one MyLocationData
 * current and push it to a LocationCallback. Location reports reach LocationReceiver, which stores
 * accepted fixes here and calls updateLocationData. Sensor events update the azimuth and call
 * updateLocationData too, so the callback fires on both kinds of input. start, resume, pause and
 * stop drive the client, and sensors are only listened to after setSensorsEnabled(true).
 */
package com.jalvato.xiche.lib.tool;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.MyLocationData;

import com.jalvato.net.Logger;

import java.util.List;

public class LocationTracker implements SensorEventListener {
    /**
     * Static, so the SDK is initialized once per process, by the first tracker.
     */
    private static boolean initPending = true;
    private SensorManager sensorManager;
    private Sensor accelSensor, magnetSensor;
    private boolean sensorsEnabled = false;
    private int scanSpan = 0;
    /**
     * Package-private so LocationReceiver can read and write them.
     */
    LocationCallback callback;
    BDLocation lastLocation = null;
    MyLocationData locationData = null;
    LocationClient client = null;
    private BDLocationListener listener = new LocationReceiver(this);
    /**
     * The sensor arrays hold zeros until the matching sensor first reports; onSensorChanged then
     * replaces them with the event's own value arrays.
     */
    float[] accelValues = new float[3];
    float[] magnetValues = new float[3];
    float[] orientation = new float[3];
    float[] rotationMatrix = new float[9];
    private float azimuth;
    private Context context;

    /**
     * Registers LocationReceiver and applies options but does not start the client; start or
     * resume do that. The application context is used for the SDK and the client.
     */
    public LocationTracker(Context context) {
        this.context = context;
        if (initPending) {
            SDKInitializer.initialize(context.getApplicationContext());
            initPending = false;
        }
        client = new LocationClient(context.getApplicationContext());
        client.registerLocationListener(listener);

        configureClient();
    }

    /**
     * Builds a multi-line dump of a report for the platform log and Logger. GPS fixes add speed,
     * satellites, altitude, direction and address, network fixes add address and operator, and
     * other known types add only a description.
     */
    void logLocation(BDLocation location) {
        StringBuilder sb = new StringBuilder(256);
        sb.append("time : ");
        sb.append(location.getTime());
        sb.append("\nerror code : ");
        sb.append(location.getLocType());
        sb.append("\nlatitude : ");
        sb.append(location.getLatitude());
        sb.append("\nlontitude : ");
        sb.append(location.getLongitude());
        sb.append("\nradius : ");
        sb.append(location.getRadius());
        if (location.getLocType() == BDLocation.TypeGpsLocation) {
            sb.append("\nspeed : ");
            sb.append(location.getSpeed());
            sb.append("\nsatellite : ");
            sb.append(location.getSatelliteNumber());
            sb.append("\nheight : ");
            sb.append(location.getAltitude());
            sb.append("\ndirection : ");
            sb.append(location.getDirection());
            sb.append("\naddr : ");
            sb.append(location.getAddrStr());
            sb.append("\ndescribe : ");
            sb.append("gps定位成功");
        } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
            sb.append("\naddr : ");
            sb.append(location.getAddrStr());
            //运营商信息
            sb.append("\noperationers : ");
            sb.append(location.getOperators());
            sb.append("\ndescribe : ");
            sb.append("网络定位成功");
        } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
            sb.append("\ndescribe : ");
            sb.append("离线定位成功，离线定位结果也是有效的");
        } else if (location.getLocType() == BDLocation.TypeServerError) {
            sb.append("\ndescribe : ");
            sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
        } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
            sb.append("\ndescribe : ");
            sb.append("网络不通导致定位失败，请检查网络是否通畅");
        } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
            sb.append("\ndescribe : ");
            sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
        }
        sb.append("\nlocationdescribe : ");
        sb.append(location.getLocationDescribe());//位置语义化信息
        List<Poi> list = location.getPoiList();// POI数据
        if (list != null) {
            sb.append("\npoilist size = : ");
            sb.append(list.size());
            for (Poi p : list) {
                sb.append("\npoi= : ");
                sb.append(p.getId()).append(" ").append(p.getName()).append(" ").append(p.getRank());
            }
        }
        Log.i("BaiduLocationApiDem", sb.toString());
        Logger.debug(sb.toString());
    }

    /**
     * Before the first accepted fix, lastLocation is null and locationData stays null. A reported
     * direction of 0 or -1 is replaced by the compass azimuth; for example, a network fix with
     * direction -1 and azimuth 87.5 yields 87.5.
     */
    final void updateLocationData() {
        if (lastLocation != null) {
            float d = lastLocation.getDirection();
            locationData = new MyLocationData
                    .Builder()
                    .accuracy(lastLocation.getRadius())
                    .direction(d == 0 || d == -1 ? azimuth : d)
                    .speed(lastLocation.getSpeed())
                    .satellitesNum(lastLocation.getSatelliteNumber())
                    .latitude(lastLocation.getLatitude())
                    .longitude(lastLocation.getLongitude())
                    .build();
        }
    }

    /**
     * Builds fresh options on each call, from the constructor and from setScanSpan, taking the
     * scan span from the field.
     */
    private void configureClient() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(scanSpan);
        option.setOpenGps(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);

        client.setLocOption(option);
    }

    /**
     * Starts the client only if needed but always requests a location, so calling it on a running
     * tracker asks for a new fix.
     */
    public void start() {
        if (! client.isStarted()) {
            client.start();
        }
        client.requestLocation();
    }

    /**
     * The new options are applied while the client is stopped, and the client is left running even
     * if it was stopped before.
     */
    public void setScanSpan(int scanSpan) {
        client.stop();
        this.scanSpan = scanSpan;

        configureClient();
        client.start();
    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    /**
     * Does nothing when the value is unchanged. Enabling looks up both sensors and registers for
     * each at game rate; disabling unregisters and drops the references.
     */
    public void setSensorsEnabled(boolean sensorsEnabled) {
        if (this.sensorsEnabled != sensorsEnabled) {
            this.sensorsEnabled = sensorsEnabled;
            if (this.sensorsEnabled) {
                sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
                accelSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                magnetSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

                sensorManager.registerListener(this, accelSensor, SensorManager.SENSOR_DELAY_GAME);
                sensorManager.registerListener(this, magnetSensor, SensorManager.SENSOR_DELAY_GAME);
            } else {
                sensorManager.unregisterListener(this);
                sensorManager = null;
                accelSensor = null;
                magnetSensor = null;
            }
        }
    }

    /**
     * Re-registers the sensors only if they are enabled, and starts the client whatever its state.
     */
    public void resume() {
        if (sensorsEnabled) {
            sensorManager.registerListener(this, accelSensor, SensorManager.SENSOR_DELAY_GAME);
            sensorManager.registerListener(this, magnetSensor, SensorManager.SENSOR_DELAY_GAME);
        }
        client.start();
    }

    public void pause() {
        if (sensorsEnabled) {
            sensorManager.unregisterListener(this);
        }
        if (client.isStarted()) {
            client.stop();
        }
    }

    /**
     * Has the same effect as pause: it unregisters the sensors but keeps sensorManager, and stops
     * a running client.
     */
    public void stop() {
        if (sensorsEnabled){
            sensorManager.unregisterListener(this);
        }
        if (client.isStarted()) {
            client.stop();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Each event from either sensor recomputes orientation from the latest pair of readings.
     * orientation[0] is the azimuth in radians, so the stored value lies between -180 and 180
     * degrees. The callback then fires on every sensor event, with null before the first fix.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            accelValues = event.values;
        }
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            magnetValues = event.values;
        }
        // The inclination matrix is not needed, so null is passed for it.
        SensorManager.getRotationMatrix(rotationMatrix, null, accelValues, magnetValues);
        SensorManager.getOrientation(rotationMatrix, orientation);
        azimuth = (float)Math.toDegrees(orientation[0]);
        updateLocationData();
        if (callback != null) {
            callback.onLocation(locationData);
        }
    }
}
