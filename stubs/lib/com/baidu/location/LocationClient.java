// Stand-in for the Baidu location SDK (not served by any registry here): hands on Android's LocationManager last known location (and the Geocoder's address when asked) to the listeners.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private volatile LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /**
     * Locates on a worker thread and calls the listeners there: once, or every scan span (at
     * least 1000 ms) until stop().
     */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (started) {
                    BDLocation location = locate();
                    for (BDLocationListener listener : listeners) {
                        listener.onReceiveLocation(location);
                    }
                    if (option.scanSpan < 1000) {
                        started = false;
                        break;
                    }
                    try {
                        Thread.sleep(option.scanSpan);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }).start();
    }

    public void stop() {
        started = false;
    }

    /** The newest last known fix of the enabled providers (GPS only if asked for). */
    private BDLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location l = option.openGps || !LocationManager.GPS_PROVIDER.equals(provider) ? manager.getLastKnownLocation(provider) : null;
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        } catch (SecurityException e) {
            return new BDLocation(); // no location permission
        }
        if (best == null) {
            return new BDLocation();
        }
        Address address = null;
        if (option.isNeedAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, Locale.getDefault()).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                address = found == null || found.isEmpty() ? null : found.get(0);
            } catch (Exception e) {
                address = null; // no geocoding service reachable: the fix comes without address
            }
        }
        return new BDLocation(best, address);
    }
}
