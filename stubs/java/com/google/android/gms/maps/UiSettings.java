// Stand-in for Google Maps SDK's com.google.android.gms.maps.UiSettings: keeps the switches the app sets.
package com.google.android.gms.maps;

public final class UiSettings {
  /**
   * Starts false here, unlike the Maps SDK, where zoom controls are on by default.
   */
  private boolean zoomControlsEnabled;
  private boolean compassEnabled = true;
  private boolean myLocationButtonEnabled = true;

  public boolean isZoomControlsEnabled() {
    return zoomControlsEnabled;
  }

  public void setZoomControlsEnabled(boolean enabled) {
    zoomControlsEnabled = enabled;
  }

  public boolean isCompassEnabled() {
    return compassEnabled;
  }

  public void setCompassEnabled(boolean enabled) {
    compassEnabled = enabled;
  }

  public boolean isMyLocationButtonEnabled() {
    return myLocationButtonEnabled;
  }

  public void setMyLocationButtonEnabled(boolean enabled) {
    myLocationButtonEnabled = enabled;
  }
}
