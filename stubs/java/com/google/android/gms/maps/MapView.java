// Stand-in for Google Maps SDK's com.google.android.gms.maps.MapView (the maps SDK needs the Play services app).
// It hosts one stand-in GoogleMap, draws it, saves its camera, and turns taps and drags into marker clicks and
// camera moves.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class MapView extends FrameLayout {
  private static final String CAMERA_KEY = "com.google.android.gms.maps.MapView.camera";
  private final GoogleMap map = new GoogleMap(this);
  private final int touchSlop;
  private float downX, downY, lastX, lastY;
  private boolean dragging;

  public MapView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWillNotDraw(false);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  public void onCreate(Bundle savedInstanceState) {
    double[] camera = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(CAMERA_KEY);
    if (camera != null) {
      map.moveTo(new CameraPosition(new LatLng(camera[0], camera[1]), (float) camera[2]),
          GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }
  }

  public void getMapAsync(OnMapReadyCallback callback) {
    new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
  }

  /**
   * These lifecycle calls do nothing in this stub, whereas the Maps SDK's MapView needs onStart,
   * onResume, onPause, onStop and onLowMemory forwarded to it to run its map.
   */
  public void onStart() {}

  public void onResume() {}

  public void onPause() {}

  public void onStop() {}

  public void onDestroy() {
    map.release();
  }

  public void onLowMemory() {}

  public void onSaveInstanceState(Bundle outState) {
    CameraPosition camera = map.getCameraPosition();
    outState.putDoubleArray(CAMERA_KEY, new double[] {camera.target.latitude, camera.target.longitude, camera.zoom});
  }

  @Override
  protected void onDraw(Canvas canvas) {
    map.draw(canvas);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = lastX = event.getX();
        downY = lastY = event.getY();
        dragging = false;
        return true;
      case MotionEvent.ACTION_MOVE:
        if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
          dragging = true;
          map.onDragStarted();
        }
        if (dragging) {
          map.onDrag(event.getX() - lastX, event.getY() - lastY);
          lastX = event.getX();
          lastY = event.getY();
        }
        return true;
      case MotionEvent.ACTION_UP:
        if (!dragging) map.onTap(event.getX(), event.getY());
        return true;
      // Extra pointers and other actions go to FrameLayout, so this stub has no pinch zoom, unlike
      // the Maps SDK's view.
      default:
        return super.onTouchEvent(event);
    }
  }
}
