// Stand-in for the Google Maps SDK's GoogleMap: a plain map without a renderer. It keeps the
// markers and polylines added to it, the camera, the padding, the my-location flag and the
// my-location button listener; its view (made by SupportMapFragment) is a plain background with a
// "My Location" button shown while my-location is enabled.
package com.google.android.gms.maps;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    /**
     * Zoom range of the map: every camera move is held inside it.
     */
    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;
    /**
     * At zoom z the whole world is TILE_SIZE * 2^z dp wide (Web Mercator).
     */
    private static final double TILE_SIZE = 256;

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    private final List<Marker> mMarkers = new ArrayList<>();
    private final List<Polyline> mPolylines = new ArrayList<>();
    /**
     * Left, top, right, bottom, in pixels.
     */
    private final int[] mPadding = new int[4];
    private CameraPosition mCameraPosition = new CameraPosition.Builder()
            .target(new LatLng(0, 0))
            .zoom(MIN_ZOOM)
            .build();
    private boolean mMyLocationEnabled;
    private OnMyLocationButtonClickListener mOnMyLocationButtonClickListener;
    private View mView;
    private View mMyLocationButton;

    GoogleMap() {
    }

    /**
     * The map's view: a light background and the my-location button in the top right corner.
     */
    View createView(Context context) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(0xFFEDEAE2);
        ImageButton button = new ImageButton(context);
        button.setImageResource(android.R.drawable.ic_menu_mylocation);
        button.setContentDescription("My Location");
        button.setVisibility(mMyLocationEnabled ? View.VISIBLE : View.GONE);
        button.setOnClickListener(v -> {
            if (mOnMyLocationButtonClickListener != null) {
                // The return value is ignored: when the listener returns false, the SDK centres
                // the camera on the user's location, but this stub never moves it.
                mOnMyLocationButtonClickListener.onMyLocationButtonClick();
            }
        });
        view.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        mView = view;
        mMyLocationButton = button;
        return view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, mMarkers);
        mMarkers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, mPolylines);
        mPolylines.add(polyline);
        return polyline;
    }

    /**
     * Removes all markers and polylines.
     */
    public void clear() {
        mMarkers.clear();
        mPolylines.clear();
    }

    /**
     * Moves the camera at once: without a renderer there is nothing to animate.
     */
    public void animateCamera(CameraUpdate update) {
        CameraPosition position = update.cameraPositionOn(this);
        mCameraPosition = new CameraPosition.Builder()
                .target(position.target)
                .zoom(Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.zoom)))
                .build();
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        mPadding[0] = left;
        mPadding[1] = top;
        mPadding[2] = right;
        mPadding[3] = bottom;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // No permission check here, while the SDK throws SecurityException when this is enabled
        // without a location permission.
        mMyLocationEnabled = enabled;
        if (mMyLocationButton != null) {
            mMyLocationButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        mOnMyLocationButtonClickListener = listener;
    }

    /**
     * Stand-in only (no such getter in the SDK): the markers on the map, oldest first.
     */
    public List<Marker> getMarkers() {
        return new ArrayList<>(mMarkers);
    }

    /**
     * Stand-in only (no such getter in the SDK): the polylines on the map, oldest first.
     */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(mPolylines);
    }

    /**
     * Stand-in only (no such getter in the SDK): left, top, right, bottom padding in pixels.
     */
    public int[] getPadding() {
        return mPadding.clone();
    }

    /**
     * Camera that shows the bounds in the view's size less the map padding and padding pixels on
     * each side: centred on the bounds, at the largest zoom whose Mercator span fits both ways.
     */
    CameraPosition fit(LatLngBounds bounds, int padding) {
        double south = bounds.southwest.latitude;
        double north = bounds.northeast.latitude;
        double west = bounds.southwest.longitude;
        double east = bounds.northeast.longitude;
        // For a map not yet laid out, the SDK's newLatLngBounds throws IllegalStateException; here
        // a zero-size view just gives the minimum zoom.
        float density = mView.getResources().getDisplayMetrics().density;
        // At least one pixel is left, so a view smaller than its padding gives the minimum zoom.
        double width = Math.max(1, mView.getWidth() - mPadding[0] - mPadding[2] - 2 * padding) / density;
        double height = Math.max(1, mView.getHeight() - mPadding[1] - mPadding[3] - 2 * padding) / density;
        double lngFraction = (east - west) / 360;
        double latFraction = (mercatorY(north) - mercatorY(south)) / (2 * Math.PI);
        // A zero span (one point) gives an infinite zoom, held to MAX_ZOOM by animateCamera.
        double zoom = Math.min(log2(width / TILE_SIZE / lngFraction),
                log2(height / TILE_SIZE / latFraction));
        return new CameraPosition.Builder()
                .target(new LatLng((south + north) / 2, (west + east) / 2))
                .zoom((float) zoom)
                .build();
    }

    private static double mercatorY(double latitude) {
        double rad = Math.toRadians(latitude);
        return Math.log(Math.tan(Math.PI / 4 + rad / 2));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
