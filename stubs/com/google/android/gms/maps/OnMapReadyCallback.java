// Stands in for Google Maps' OnMapReadyCallback (Play services Maps cannot be had here).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
