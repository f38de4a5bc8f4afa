// Stand-in for the Places SDK's com.google.android.libraries.places.api.model.Place: a name and, when known,
// its coordinates.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
  public enum Field { LAT_LNG, NAME }

  private final String name;
  private final LatLng latLng;

  public Place(String name, LatLng latLng) {
    this.name = name;
    this.latLng = latLng;
  }

  public String getName() {
    return name;
  }

  public LatLng getLatLng() {
    return latLng;
  }

  @Override
  public String toString() {
    return "Place{name=" + name + ", latLng=" + latLng + "}";
  }
}
