/* Stand-in for the Baidu map SDK (not served here): a marker on a BaiduMap, drawn with its image's
   bottom centre on its position; it carries the caller's extra info. */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    private final BaiduMap map;
    private final LatLng position;
    private Bitmap icon;
    private Bundle extraInfo;

    Marker(BaiduMap map, LatLng position, Bitmap icon) {
        this.map = map;
        this.position = position;
        this.icon = icon;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon.getBitmap(map.getContext());
        map.redraw();
    }

    /** Draws this marker above the others. */
    public void setToTop() {
        map.bringToTop(this);
    }

    @Override
    void draw(Canvas canvas) {
        PointF point = map.toScreen(position);
        canvas.drawBitmap(icon, point.x - icon.getWidth() / 2f, point.y - icon.getHeight(), null);
    }

    @Override
    boolean contains(float x, float y) {
        PointF point = map.toScreen(position);
        float left = point.x - icon.getWidth() / 2f;
        float top = point.y - icon.getHeight();
        return x >= left && x < left + icon.getWidth() && y >= top && y < point.y;
    }
}
