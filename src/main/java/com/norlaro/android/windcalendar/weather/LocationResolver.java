package com.norlaro.android.windcalendar.weather;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.norlaro.android.windcalendar.weather.city.AreaInfos;
import com.norlaro.android.windcalendar.weather.city.CityIndex;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Locates the user and maps the location to a city code from the local city list.
 */
public class LocationResolver {

    private static int timeoutMillis = 60000;
    private static LocationResolver instance;
    private static Context context;
    private static CityCallback callback;
    private static Geocoder geocoder;

    private Location lastLocation = null;
    private LocationManager gpsManager;
    private LocationManager networkManager;

    private final LocationListener locationListener = new LocationListener() {

        public void onLocationChanged(Location location) {
            LocationResolver.this.resolveCity(location);
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Registers the GPS and network providers with the same listener, so whichever reports first
     * triggers resolveCity. Updates come at most every 2000 ms or after 2 m of movement. init must
     * run first, since context is read here.
     */
    private LocationResolver() {
        gpsManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        gpsManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);//获取上次的定位结果
        gpsManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                2000, 2, locationListener);

        networkManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        gpsManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);//获取上次的定位结果
        networkManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                2000, 2, locationListener);
    }

    /**
     * Lazily creates the single instance, and constructing it starts location updates. Call init
     * before the first call here.
     */
    public static LocationResolver getInstance() {
        if (instance == null) {
            instance = new LocationResolver();
        }
        return instance;
    }

    /**
     * Stores the context and callback shared by every instance and builds the Geocoder used by
     * reverseGeocode.
     */
    public static void init(Context context, CityCallback callback) {
        LocationResolver.context = context;
        LocationResolver.callback = callback;
        geocoder = new Geocoder(context);
    }

    /**
     * Stops the location updates and drops the instance and its callback, so the next getInstance
     * starts them again. The owner calls it when it is destroyed.
     */
    public void release() {
        gpsManager.removeUpdates(locationListener);
        networkManager.removeUpdates(locationListener);
        instance = null;
        callback = null;
    }

    /**
     * This method resolves the specified location to a city code and passes it to the callback.
     *
     * @param loc
     *            the GPS location
     */
    final void resolveCity(Location loc) {
        lastLocation = loc;
        String city = reverseGeocode(loc);
        int count = 0;

        String cityCode = "";
        CityIndex mIndex = new CityIndex(context);
        ArrayList<ArrayList<ArrayList<AreaInfos>>> mArrayList = mIndex.getAreaInfos();
        int pCount = mArrayList.size();
        // count becomes 1 on the first match, which stops the province and city loops, and break
        // ends the area loop. So the first equal name in province, city, area order wins. If
        // nothing matches, cityCode stays empty and the callback still fires.
        for(int i=0;count==0&&i<pCount;i++){
            ArrayList<ArrayList<AreaInfos>> mDAreaInfos = mArrayList.get(i);
            int cCount = mDAreaInfos.size();
            for(int j=0;count==0&&j<cCount;j++) {
                ArrayList<AreaInfos> mAreaInfos = mDAreaInfos.get(j);
                for (AreaInfos mMInfos : mAreaInfos) {
                    if (city.equals(mMInfos.getArea_name())) {
                        cityCode = mMInfos.getArea_code();
                        count++;
                        break;
                    }
                }
            }
        }
        callback.onCityResolved(city, cityCode);
    }

    /**
     * Asks the Geocoder for at most one address and joins the sub-localities, or the locality
     * where an address has none. An IOException is logged and leaves the list null, so an empty
     * string is returned.
     */
    private String reverseGeocode(Location location) {
        if (location == null) {
            return null;
        }
        String city = "";
        List<Address> listAddress = null;
        try {
            listAddress = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (listAddress != null && listAddress.size() > 0) {
            for (int i = 0; i < listAddress.size(); ++i) {
                Address address = listAddress.get(i);
                String area = address.getSubLocality() != null ? address.getSubLocality() : address.getLocality();
                if (area != null) {
                    city += area;
                }
            }
        }
        // Only a non-empty result has its final character removed.
        if (city.length() != 0) {
            city = city.substring(0, city.length() - 1);
        }
        return city;
    }
}
