// Stands in for Google Maps' Marker: one marker on the map, removable, with its info window state.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> mOwner;
    private final LatLng mPosition;
    private final String mTitle;
    private boolean mInfoWindowShown;

    public Marker(List<Marker> owner, MarkerOptions options) {
        mOwner = owner;
        mPosition = options.position;
        mTitle = options.title;
    }

    public void remove() {
        mOwner.remove(this);
    }

    public void showInfoWindow() {
        // This stub only sets a flag; the real marker opens its info window on the map.
        mInfoWindowShown = true;
    }
}
