/*
 * Lets the user pick a home location on a map and saves it to preferences under "home_position" as
 * a "latitude-longitude" string. The starting point comes from the intent extra "cur_location".
 * The map arrives asynchronously through onMapReady, which installs a long-press handler that
 * moves the single home marker and replaces mCurLatLng. The title-bar save button writes whatever
 * mCurLatLng holds at that moment and closes the screen.
 */
package com.melverix.position;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melverix.launcher.R;
import com.melverix.util.CommonUtils;
import com.melverix.util.PreferenceUtils;

public class SetHomePositionActivity extends AppCompatActivity implements OnMapReadyCallback {
    @BindView(R.id.ll_root_container)
    LinearLayout mRootView;

    GoogleMap mMap;
    Marker mHomeMark;
    /**
     * Position that save will store: it starts as the intent extra and is replaced on each
     * long-press. It is null when the extra is absent, and then save writes nothing.
     */
    LatLng mCurLatLng;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_home_position);
        ButterKnife.bind(this);

        initView();
        // initData runs before the map is ready, so its showCurPositon call draws nothing yet;
        // onMapReady repeats it once mMap is set.
        initData();

        CommonUtils.setViewBackgroundColorRes(this, mRootView, "common_bg_color");
    }

    @OnClick(R.id.iv_titlebar_back)
    void goBack() {
        finish();
    }

    @OnClick(R.id.tv_titlebar_right)
    void saveHomePosition() {
        if ( null != mCurLatLng ) {
            // For example, latitude 31.2 and longitude 121.5 are stored as "31.2-121.5".
            String homePositon = mCurLatLng.latitude + "-" + mCurLatLng.longitude;
            PreferenceUtils.putString(this,"home_position",homePositon);
        }

        // The screen closes whether or not anything was saved.
        finish();
    }

    void initView() {
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    void initData() {
        Intent intent = getIntent();
        mCurLatLng = intent.getParcelableExtra("cur_location");
        showCurPositon();
    }

    void showCurPositon() {
        // This does nothing until both the map and a position exist, which is why it is called
        // from both initData and onMapReady.
        if ( null != mMap && null != mCurLatLng ) {
            mHomeMark = mMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_home_position))
                    .title(getResources().getString(R.string.long_click_set_home_position))
                    .position(mCurLatLng));

            mHomeMark.showInfoWindow();
            // The camera centres on the position at zoom level 16.
            CameraUpdate center = CameraUpdateFactory.newLatLngZoom(mCurLatLng, 16);
            mMap.animateCamera(center);
        }
    }

    private void enableMyLocation() {
        // The my-location layer is turned on only if fine-location permission was already granted;
        // no permission request is made here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            if (null != mMap)
                mMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setOnMapLongClickListener(new GoogleMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng latLng) {
                if ( null != mHomeMark ) {
                    // The previous marker is removed first, so only one home marker is ever on the
                    // map.
                    mHomeMark.remove();
                }

                mHomeMark = mMap.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_home_position))
                        .title(getResources().getString(R.string.long_click_set_home_position))
                        .position(latLng));

                mHomeMark.showInfoWindow();

                // The long-pressed point becomes the value that saveHomePosition stores.
                mCurLatLng = latLng;
            }
        });

        enableMyLocation();
        showCurPositon();
    }
}
