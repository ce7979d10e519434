// Stands in for Google Maps' MapFragment: a plain view (no tiles drawn) whose map keeps markers, camera and listeners.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MapFragment extends Fragment {
    private GoogleMap mMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMap = new GoogleMap(inflater.getContext());
        return mMap.mView;
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        // As with the real map, the callback comes later on the main thread, once the map exists.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // If called before onCreateView, this stub drops the callback; the real fragment
                // delivers it later.
                if (mMap != null) callback.onMapReady(mMap);
            }
        });
    }
}
