/* Stand-in for the Baidu map SDK (not served here): the map of a MapView, kept in memory. It holds
   the overlays and the map status; the area shown (MapStatus.bound) follows from the centre, the
   zoom level and the view's size in the Web Mercator projection (256 px tiles). Like the real map,
   a status change is reported to the OnMapStatusChangeListener after the call, on the main thread,
   and only when the status really changes. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMapStatusChangeListener {

        /** Reason of a change made by the app through setMapStatus. */
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {

        boolean onMarkerClick(Marker marker);
    }

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private final List<MapStatus> unreportedChanges = new ArrayList<>();
    private MapStatus mapStatus;
    private OnMapStatusChangeListener onMapStatusChangeListener;
    private OnMarkerClickListener onMarkerClickListener;
    private boolean paused;
    private boolean destroyed;

    private final Runnable reportChanges = new Runnable() {
        @Override
        public void run() {
            while (!paused && !destroyed && !unreportedChanges.isEmpty()) {
                MapStatus status = unreportedChanges.remove(0);
                if (onMapStatusChangeListener != null) {
                    onMapStatusChangeListener.onMapStatusChangeStart(status);
                    onMapStatusChangeListener.onMapStatusChangeStart(status,
                            OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
                    onMapStatusChangeListener.onMapStatusChange(status);
                    onMapStatusChangeListener.onMapStatusChangeFinish(status);
                }
            }
        }
    };

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
        // The SDK's starting view: Beijing at zoom level 12.
        LatLng target = new LatLng(39.915, 116.404);
        mapStatus = new MapStatus(target, 12, boundOf(target, 12));
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay(this);
        overlays.add(overlay);
        redraw();
        return overlay;
    }

    /** Removes every overlay. */
    public void clear() {
        overlays.clear();
        redraw();
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        LatLng target = update.status.target;
        float zoom = update.status.zoom;
        if (target.latitude == mapStatus.target.latitude && target.longitude == mapStatus.target.longitude
                && zoom == mapStatus.zoom) {
            return;
        }
        mapStatus = new MapStatus(target, zoom, boundOf(target, zoom));
        redraw();
        unreportedChanges.add(mapStatus);
        if (!paused) {
            handler.post(reportChanges);
        }
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        onMapStatusChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    Context getContext() {
        return mapView.getContext();
    }

    void redraw() {
        mapView.invalidate();
    }

    void bringToTop(Overlay overlay) {
        if (overlays.remove(overlay)) {
            overlays.add(overlay);
            redraw();
        }
    }

    void draw(Canvas canvas) {
        for (Overlay overlay : overlays) {
            overlay.draw(canvas);
        }
    }

    /** A tap on the view at (x, y) clicks the topmost marker there. */
    void tap(float x, float y) {
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = overlays.get(i);
            if (overlay.contains(x, y)) {
                if (overlay instanceof Marker && onMarkerClickListener != null) {
                    onMarkerClickListener.onMarkerClick((Marker) overlay);
                }
                return;
            }
        }
    }

    /** The view was resized, so the shown area changed. */
    void onViewSizeChanged() {
        mapStatus = new MapStatus(mapStatus.target, mapStatus.zoom, boundOf(mapStatus.target, mapStatus.zoom));
    }

    void pause() {
        paused = true;
    }

    /** Changes made while paused are reported now. */
    void resume() {
        paused = false;
        if (!unreportedChanges.isEmpty()) {
            handler.post(reportChanges);
        }
    }

    void destroy() {
        destroyed = true;
        handler.removeCallbacks(reportChanges);
        unreportedChanges.clear();
        overlays.clear();
        onMapStatusChangeListener = null;
        onMarkerClickListener = null;
    }

    PointF toScreen(LatLng position) {
        double worldSize = worldSize(mapStatus.zoom);
        double dx = (mercatorX(position.longitude) - mercatorX(mapStatus.target.longitude)) * worldSize;
        double dy = (mercatorY(position.latitude) - mercatorY(mapStatus.target.latitude)) * worldSize;
        return new PointF((float) (mapView.getWidth() / 2.0 + dx), (float) (mapView.getHeight() / 2.0 + dy));
    }

    private LatLngBounds boundOf(LatLng target, float zoom) {
        double worldSize = worldSize(zoom);
        double halfWidth = mapView.getWidth() / 2.0 / worldSize;
        double halfHeight = mapView.getHeight() / 2.0 / worldSize;
        double x = mercatorX(target.longitude);
        double y = mercatorY(target.latitude);
        LatLng northeast = new LatLng(latitudeOf(y - halfHeight), longitudeOf(x + halfWidth));
        LatLng southwest = new LatLng(latitudeOf(y + halfHeight), longitudeOf(x - halfWidth));
        return new LatLngBounds(northeast, southwest);
    }

    /** Width of the whole world in pixels at this zoom level. */
    private static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    /** Longitude to a world x from 0 (180° W) to 1 (180° E). */
    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Latitude to a world y from 0 (north edge) to 1 (south edge). */
    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double longitudeOf(double x) {
        return x * 360 - 180;
    }

    private static double latitudeOf(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
