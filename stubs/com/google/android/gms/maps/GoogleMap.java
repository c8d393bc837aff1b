// Stand-in for Google Maps (play-services-maps), written for this project: keeps the markers and
// the camera, without drawing a map.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final List<Marker> markers = new ArrayList<>();
    private final View myLocationButton;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0f);
    private OnMarkerClickListener markerClickListener;
    private OnCameraIdleListener cameraIdleListener;

    GoogleMap(View myLocationButton) {
        this.myLocationButton = myLocationButton;
        myLocationButton.setVisibility(View.GONE);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
    }

    /** The markers on the map, oldest first; a removed marker leaves this list. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /**
     * A tap on [marker]: the click listener is asked first; unless it returns true, the camera
     * moves to the marker. A hidden or removed marker cannot be tapped. Returns whether the
     * listener consumed the tap.
     */
    public boolean clickMarker(Marker marker) {
        if (!markers.contains(marker) || !marker.isVisible()) return false;
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) return true;
        animateCamera(new CameraUpdate(marker.getPosition(), cameraPosition.zoom));
        return false;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** Moves the camera at once; the camera is then idle. */
    public void animateCamera(CameraUpdate update) {
        cameraPosition = new CameraPosition(update.target, update.zoom);
        if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
    }

    public boolean isMyLocationEnabled() {
        return myLocationButton.getVisibility() == View.VISIBLE;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // There is no location-permission check here, while Google Maps throws SecurityException
        // without it.
        myLocationButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
}
