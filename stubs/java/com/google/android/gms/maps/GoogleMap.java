// Stand-in for Google Maps SDK's com.google.android.gms.maps.GoogleMap (the maps SDK needs the Play services app).
// It keeps the camera, padding and markers, projects them with Web Mercator onto its MapView, reports taps on
// markers and drags of the camera, and feeds its my-location layer from the LocationSource it is given.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.location.Location;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
  public interface OnCameraMoveStartedListener {
    int REASON_GESTURE = 1;
    int REASON_API_ANIMATION = 2;
    int REASON_DEVELOPER_ANIMATION = 3;

    void onCameraMoveStarted(int reason);
  }

  public interface OnCameraMoveListener {
    void onCameraMove();
  }

  public interface OnMarkerClickListener {
    boolean onMarkerClick(Marker marker);
  }

  public interface CancelableCallback {
    void onFinish();

    void onCancel();
  }

  private static final float DEFAULT_PIN_DP = 24f;
  private final MapView view;
  private final UiSettings uiSettings = new UiSettings();
  private final List<Marker> markers = new ArrayList<>();
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
  private int paddingLeft, paddingTop, paddingRight, paddingBottom;
  private OnCameraMoveStartedListener cameraMoveStartedListener;
  private OnCameraMoveListener cameraMoveListener;
  private OnMarkerClickListener markerClickListener;
  private boolean indoorEnabled = true;
  private boolean myLocationEnabled;
  private LocationSource locationSource;
  private boolean locationSourceActive;
  private Location myLocation;

  GoogleMap(MapView view) {
    this.view = view;
  }

  public UiSettings getUiSettings() {
    return uiSettings;
  }

  public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
    cameraMoveStartedListener = listener;
  }

  public void setOnCameraMoveListener(OnCameraMoveListener listener) {
    cameraMoveListener = listener;
  }

  public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    markerClickListener = listener;
  }

  /**
   * Returns true whatever the map supports; Play services returns whether indoor maps could be
   * enabled.
   */
  public boolean setIndoorEnabled(boolean enabled) {
    indoorEnabled = enabled;
    return true;
  }

  public void setPadding(int left, int top, int right, int bottom) {
    paddingLeft = left;
    paddingTop = top;
    paddingRight = right;
    paddingBottom = bottom;
    view.invalidate();
  }

  public Marker addMarker(MarkerOptions options) {
    Marker marker = new Marker(options, view::invalidate);
    markers.add(marker);
    view.invalidate();
    return marker;
  }

  public void clear() {
    markers.clear();
    view.invalidate();
  }

  /** The markers on the map, oldest first. */
  public List<Marker> getMarkers() {
    // Play services' GoogleMap has no getMarkers; here a copy of the list is returned, so changing
    // it leaves the map alone.
    return new ArrayList<>(markers);
  }

  public CameraPosition getCameraPosition() {
    return camera;
  }

  public void moveCamera(CameraUpdate update) {
    moveTo(update.position, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
  }

  /**
   * Moves at once and calls onFinish before returning, ignoring durationMs; Play services animates
   * and calls back when the move ends, or calls onCancel if it is interrupted.
   */
  public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
    moveTo(update.position, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    if (callback != null) callback.onFinish();
  }

  public boolean isMyLocationEnabled() {
    return myLocationEnabled;
  }

  /**
   * No location permission is checked here; Play services throws SecurityException unless a
   * location permission is granted.
   */
  public void setMyLocationEnabled(boolean enabled) {
    myLocationEnabled = enabled;
    updateLocationSource();
  }

  public void setLocationSource(LocationSource source) {
    release();
    // A null source leaves the my-location layer without fixes, whereas Play services then uses
    // its own location provider.
    locationSource = source;
    updateLocationSource();
  }

  /** The last fix of the my-location layer, or null. */
  public Location getMyLocation() {
    return myLocation;
  }

  private void updateLocationSource() {
    boolean shouldBeActive = myLocationEnabled && locationSource != null;
    if (shouldBeActive && !locationSourceActive) {
      locationSourceActive = true;
      locationSource.activate(location -> {
        myLocation = location;
        view.invalidate();
      });
    } else if (!shouldBeActive && locationSourceActive) {
      locationSourceActive = false;
      locationSource.deactivate();
      myLocation = null;
    }
  }

  /** Stops the location source, if active. */
  void release() {
    if (locationSourceActive) {
      locationSourceActive = false;
      locationSource.deactivate();
    }
  }

  void moveTo(CameraPosition position, int reason) {
    if (cameraMoveStartedListener != null) cameraMoveStartedListener.onCameraMoveStarted(reason);
    camera = position;
    if (cameraMoveListener != null) cameraMoveListener.onCameraMove();
    view.invalidate();
  }

  private double worldSize() {
    return 256 * Math.pow(2, camera.zoom) * view.getResources().getDisplayMetrics().density;
  }

  private double worldX(LatLng p) {
    return (p.longitude + 180) / 360 * worldSize();
  }

  private double worldY(LatLng p) {
    double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(p.latitude))));
    return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize();
  }

  private float centreX() {
    return paddingLeft + (view.getWidth() - paddingLeft - paddingRight) / 2f;
  }

  private float centreY() {
    return paddingTop + (view.getHeight() - paddingTop - paddingBottom) / 2f;
  }

  /** Where a point lies on the view, in pixels. */
  public PointF toScreenLocation(LatLng p) {
    // Play services offers this through getProjection() and returns an integer Point; here it sits
    // on the map and keeps fractions.
    return new PointF(
        (float) (worldX(p) - worldX(camera.target)) + centreX(),
        (float) (worldY(p) - worldY(camera.target)) + centreY());
  }

  /** The point under a pixel of the view. */
  public LatLng fromScreenLocation(PointF point) {
    double size = worldSize();
    double x = worldX(camera.target) + point.x - centreX();
    double y = worldY(camera.target) + point.y - centreY();
    double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
    return new LatLng(latitude, x / size * 360 - 180);
  }

  void onDragStarted() {
    if (cameraMoveStartedListener != null) {
      cameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
    }
  }

  void onDrag(float dx, float dy) {
    camera = new CameraPosition(fromScreenLocation(new PointF(centreX() - dx, centreY() - dy)), camera.zoom);
    if (cameraMoveListener != null) cameraMoveListener.onCameraMove();
    view.invalidate();
  }

  /** A tap on the view: the topmost marker under it is reported, then the camera moves to it unless consumed. */
  boolean onTap(float x, float y) {
    float density = view.getResources().getDisplayMetrics().density;
    for (int i = markers.size() - 1; i >= 0; i--) {
      Marker marker = markers.get(i);
      PointF p = toScreenLocation(marker.getPosition());
      Bitmap icon = marker.getIconBitmap();
      float w = Math.max(icon == null ? 0 : icon.getWidth(), DEFAULT_PIN_DP * density);
      float h = Math.max(icon == null ? 0 : icon.getHeight(), DEFAULT_PIN_DP * density);
      float left = p.x - marker.getAnchorU() * w;
      float top = p.y - marker.getAnchorV() * h;
      if (x >= left && x <= left + w && y >= top && y <= top + h) {
        if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
          moveTo(new CameraPosition(marker.getPosition(), camera.zoom), OnCameraMoveStartedListener.REASON_API_ANIMATION);
        }
        return true;
      }
    }
    return false;
  }

  void draw(Canvas canvas) {
    float density = view.getResources().getDisplayMetrics().density;
    // A flat colour stands in for map tiles, and a marker without an icon is drawn as a red circle
    // rather than the default pin.
    canvas.drawColor(Color.rgb(232, 240, 224));
    for (Marker marker : markers) {
      PointF p = toScreenLocation(marker.getPosition());
      Bitmap icon = marker.getIconBitmap();
      if (icon != null) {
        canvas.drawBitmap(icon, p.x - marker.getAnchorU() * icon.getWidth(), p.y - marker.getAnchorV() * icon.getHeight(), null);
      } else {
        paint.setColor(Color.rgb(200, 40, 40));
        canvas.drawCircle(p.x, p.y - DEFAULT_PIN_DP * density / 2, DEFAULT_PIN_DP * density / 2, paint);
      }
    }
    if (myLocationEnabled && myLocation != null) {
      PointF p = toScreenLocation(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()));
      paint.setColor(Color.rgb(30, 100, 230));
      canvas.drawCircle(p.x, p.y, 8 * density, paint);
    }
  }
}
