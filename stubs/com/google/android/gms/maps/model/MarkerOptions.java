// Stand-in for Google Maps (play-services-maps), written for this project.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    LatLng position;
    /**
     * Only the position reaches this stub's Marker; Google Maps also applies icon, flat and
     * anchor.
     */
    BitmapDescriptor icon;
    boolean flat;
    float anchorU = 0.5f;
    float anchorV = 1f;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }
}
