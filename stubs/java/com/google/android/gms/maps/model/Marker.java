// Stand-in for Google Maps SDK's com.google.android.gms.maps.model.Marker: a marker the stand-in map keeps and draws.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class Marker {
  private final LatLng position;
  private final float anchorU;
  private final float anchorV;
  private BitmapDescriptor icon;
  private Object tag;
  private final Runnable onChanged;

  /** Made by the stand-in GoogleMap; onChanged redraws the map. */
  public Marker(MarkerOptions options, Runnable onChanged) {
    this.position = options.position;
    this.icon = options.icon;
    this.anchorU = options.anchorU;
    this.anchorV = options.anchorV;
    this.onChanged = onChanged;
  }

  public LatLng getPosition() {
    return position;
  }

  public void setIcon(BitmapDescriptor descriptor) {
    icon = descriptor;
    onChanged.run();
  }

  public Object getTag() {
    return tag;
  }

  public void setTag(Object tag) {
    this.tag = tag;
  }

  /** The icon's bitmap, or null for the default pin. */
  public Bitmap getIconBitmap() {
    return icon == null ? null : icon.bitmap;
  }

  public float getAnchorU() {
    return anchorU;
  }

  public float getAnchorV() {
    return anchorV;
  }
}
