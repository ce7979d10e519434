/*
 * Two asynchronous sources meet here: the map arrives through onMapReady and the location through
 * onLocationChanged, in either order. Both call showMarks, which draws nothing until mMap is set.
 * onResume re-reads the saved home position every time, so a value stored while away shows on
 * return. mCurLatLng gates the title-bar action.
 */
package com.melverix.position;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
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
import com.melverix.util.FormatUtils;
import com.melverix.util.GetLocationGaode;
import com.melverix.util.PreferenceUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Where am I: the current location on the map and as text, with the home position saved by
 * SetHomePositionActivity. The title-bar action starts that screen at the current location.
 */
public class PositionActivity extends AppCompatActivity implements OnMapReadyCallback,
        GetLocationGaode.Listener, View.OnClickListener {
    // "home_position" is latitude + "-" + longitude, where either may carry its own minus sign.
    private static final Pattern HOME_POSITION = Pattern.compile("(-?[0-9.]+(?:E-?[0-9]+)?)-(-?[0-9.]+(?:E-?[0-9]+)?)");

    /**
     * Null until onMapReady; every map call checks it first.
     */
    private GoogleMap mMap;
    private Marker mCurMark;
    private Marker mHomeMark;
    /**
     * Null until the first fix arrives, which keeps the set-home action from starting without a
     * location.
     */
    private LatLng mCurLatLng;
    /**
     * Null when no home position is saved or the stored text does not match the pattern.
     */
    private LatLng mHomeLatLng;
    private TextView mCurPositionTv;
    private TextView mHomePositionTv;
    private GetLocationGaode mLocationGaode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position);
        CommonUtils.setViewBackgroundColorRes(this, findViewById(R.id.ll_root_container), "common_bg_color");
        findViewById(R.id.iv_titlebar_back).setOnClickListener(this);
        findViewById(R.id.tv_titlebar_right).setOnClickListener(this);
        mCurPositionTv = (TextView) findViewById(R.id.tv_cur_position);
        mHomePositionTv = (TextView) findViewById(R.id.tv_home_position);

        ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);

        mLocationGaode = new GetLocationGaode(this);
        mLocationGaode.registerLisener(this);
        mLocationGaode.setOnceLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The home position may have been set meanwhile.
        Matcher m = HOME_POSITION.matcher(PreferenceUtils.getString(this, "home_position", ""));
        // matches() needs the whole string to fit, so the empty default gives null. For example,
        // "39.9-116.4" parses to 39.9, 116.4, and "-33.8--70.6" parses to -33.8, -70.6, where the
        // second minus is the separator.
        mHomeLatLng = m.matches() ? new LatLng(Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2))) : null;
        mHomePositionTv.setText(mHomeLatLng == null ? getString(R.string.home_position_not_set)
                : getString(R.string.home_position) + " " + toText(mHomeLatLng));
        // Redraws the markers so a changed or removed home position shows; if the map is not ready
        // yet, onMapReady draws them later.
        showMarks();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationGaode.unRegisterListener(this);
        mLocationGaode.stopLocation();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_titlebar_back) {
            finish();
        } else if (mCurLatLng == null) {
            CommonUtils.showCustomToast(this, getString(R.string.location_error));
        } else {
            // LatLng is Parcelable, so the current position travels in the cur_location extra.
            startActivity(new Intent(this, SetHomePositionActivity.class).putExtra("cur_location", mCurLatLng));
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        mCurLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        mCurPositionTv.setText(getString(R.string.my_position) + " " + toText(mCurLatLng));
        showMarks();
        // Before the map is ready, the camera move is left to onMapReady, which checks mCurLatLng.
        if (mMap != null) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mCurLatLng, 16));
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        showMarks();
        // Covers a fix that arrived before the map did.
        if (mCurLatLng != null) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mCurLatLng, 16));
        }
    }

    private void showMarks() {
        if (mMap == null) {
            return;
        }
        // Old markers are removed before new ones are added, so repeated calls never stack
        // duplicate markers.
        if (mCurMark != null) {
            mCurMark.remove();
            mCurMark = null;
        }
        if (mHomeMark != null) {
            mHomeMark.remove();
            mHomeMark = null;
        }
        if (mCurLatLng != null) {
            mCurMark = mMap.addMarker(new MarkerOptions().position(mCurLatLng).title(getString(R.string.my_position)));
        }
        if (mHomeLatLng != null) {
            mHomeMark = mMap.addMarker(new MarkerOptions().position(mHomeLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_home_position))
                    .title(getString(R.string.home_position)));
        }
    }

    private static String toText(LatLng latLng) {
        // Both coordinates go through get6decimalLocation and are joined by a comma, the form used
        // for both the current and home texts.
        return FormatUtils.get6decimalLocation(latLng.latitude) + "," + FormatUtils.get6decimalLocation(latLng.longitude);
    }
}
