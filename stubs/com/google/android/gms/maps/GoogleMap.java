// Stands in for Google Maps' GoogleMap: keeps markers and camera, turns a long press on its view into a LatLng (Web Mercator).
package com.google.android.gms.maps;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    final View mView;
    final List<Marker> mMarkers = new ArrayList<Marker>();
    private LatLng mTarget = new LatLng(0, 0);
    private float mZoom = 2;
    private boolean mMyLocationEnabled;
    private OnMapLongClickListener mLongClickListener;

    GoogleMap(Context context) {
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                if (mLongClickListener != null) mLongClickListener.onMapLongClick(fromScreen(e.getX(), e.getY()));
            }
        });
        mView = new View(context) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                detector.onTouchEvent(event);
                return true;
            }
        };
    }

    /** The point under a view pixel, with the camera target at the view's centre. */
    private LatLng fromScreen(float x, float y) {
        double world = 256 * Math.pow(2, mZoom) * mView.getResources().getDisplayMetrics().density;
        double siny = Math.sin(Math.toRadians(mTarget.latitude));
        double cx = (mTarget.longitude + 180) / 360 * world + x - mView.getWidth() / 2.0;
        double cy = (0.5 - Math.log((1 + siny) / (1 - siny)) / (4 * Math.PI)) * world + y - mView.getHeight() / 2.0;
        double lon = cx / world * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * cy / world))));
        return new LatLng(lat, lon);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(mMarkers, options);
        mMarkers.add(marker);
        return marker;
    }

    public void animateCamera(CameraUpdate update) {
        // The camera jumps to the new target and zoom at once; the real map moves there over an
        // animation.
        mTarget = update.target;
        mZoom = update.zoom;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // This stub only stores a flag: the real map shows the location layer and throws
        // SecurityException without location permission.
        mMyLocationEnabled = enabled;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        mLongClickListener = listener;
    }
}
