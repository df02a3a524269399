// Stand-in for AMap location's AMapLocationClient (a vendor location service): reads Android's LocationManager and Geocoder instead.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};

    private static boolean privacyAgreed;

    private final LocationManager locationManager;
    private final Geocoder geocoder;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener locationListener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private LocationListener updatesListener;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    /**
     * As with the SDK, a client can only be made once the user agreed to the privacy terms.
     */
    public AMapLocationClient(Context context) throws Exception {
        if (!privacyAgreed) {
            throw new Exception("AMap location: the privacy terms were not agreed");
        }
        Context appContext = context.getApplicationContext();
        locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(appContext, Locale.CHINA);
    }

    public void setLocationListener(AMapLocationListener listener) {
        locationListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Reports the newest last known fix of the GPS, network and passive providers. Without one, or
     * when more than one fix is wanted, it listens to the enabled providers and reports each new fix.
     * When no fix can be had (no permission, no provider enabled) it reports a location without
     * coordinates and with a nonzero error code, as the SDK reports a failed fix. Reports arrive on
     * the main thread.
     */
    public void startLocation() {
        stopLocation();
        Location last = null;
        try {
            for (String provider : PROVIDERS) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            if (last != null) {
                postReport(last);
                if (option.isOnceLocation()) {
                    return;
                }
            }
            updatesListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (option.isOnceLocation()) {
                        stopLocation();
                    }
                    report(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            boolean listening = false;
            for (String provider : PROVIDERS) {
                if (!LocationManager.PASSIVE_PROVIDER.equals(provider) && locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, option.getInterval(), 0, updatesListener, Looper.getMainLooper());
                    listening = true;
                }
            }
            if (!listening) {
                updatesListener = null;
                if (last == null) {
                    postReport(null);
                }
            }
        } catch (SecurityException e) {
            stopLocation();
            postReport(null);
        }
    }

    public void stopLocation() {
        if (updatesListener != null) {
            locationManager.removeUpdates(updatesListener);
            updatesListener = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        locationListener = null;
    }

    private void postReport(final Location location) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                report(location);
            }
        });
    }

    private void report(Location location) {
        AMapLocation aMapLocation;
        if (location == null) {
            aMapLocation = new AMapLocation("lbs");
            aMapLocation.setErrorCode(12);
        } else {
            aMapLocation = new AMapLocation(location);
            if (option.isNeedAddress()) {
                fillAddress(aMapLocation);
            }
        }
        if (locationListener != null) {
            locationListener.onLocationChanged(aMapLocation);
        }
    }

    /**
     * Takes the address fields from the Geocoder when it answers; otherwise they stay empty. The
     * Geocoder knows no city code, so that stays empty.
     */
    private void fillAddress(AMapLocation aMapLocation) {
        try {
            List<Address> addresses = geocoder.getFromLocation(aMapLocation.getLatitude(), aMapLocation.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                return;
            }
            Address address = addresses.get(0);
            aMapLocation.setProvince(textOf(address.getAdminArea()));
            aMapLocation.setCity(textOf(address.getLocality()));
            aMapLocation.setDistrict(textOf(address.getSubLocality()));
            aMapLocation.setAddress(textOf(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static String textOf(String text) {
        return text == null ? "" : text;
    }
}
