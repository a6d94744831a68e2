/* Stand-in for the Baidu map SDK (not served here): something drawn on a BaiduMap. */
package com.baidu.mapapi.map;

import android.graphics.Canvas;

public abstract class Overlay {

    abstract void draw(Canvas canvas);

    /** Whether the view point (x, y) falls on this overlay. */
    abstract boolean contains(float x, float y);
}
