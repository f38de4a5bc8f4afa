// Stand-in for Play services' com.google.android.gms.location.FusedLocationProviderClient (it needs the Play
// services app). It hands on to Android's own LocationManager: the last fix is the newest last-known location of
// the providers, and updates come from every provider but the passive one, so a location set on the device
// reaches the app.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
  private final LocationManager locationManager;
  private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

  FusedLocationProviderClient(Context context) {
    locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
  }

  public Task<Location> getLastLocation() {
    try {
      Location newest = null;
      for (String provider : locationManager.getProviders(true)) {
        Location location = locationManager.getLastKnownLocation(provider);
        if (location != null && (newest == null || location.getTime() > newest.getTime())) newest = location;
      }
      return Tasks.forResult(newest);
    } catch (SecurityException e) {
      return Tasks.forException(e);
    }
  }

  public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
    try {
      removeLocationUpdates(callback);
      LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
      for (String provider : locationManager.getAllProviders()) {
        if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
          locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, looper);
        }
      }
      listeners.put(callback, listener);
      return Tasks.forResult(null);
    } catch (SecurityException e) {
      return Tasks.forException(e);
    }
  }

  public Task<Void> removeLocationUpdates(LocationCallback callback) {
    LocationListener listener = listeners.remove(callback);
    if (listener != null) locationManager.removeUpdates(listener);
    return Tasks.forResult(null);
  }
}
