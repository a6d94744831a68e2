/* Stand-in for MPAndroidChart (not served here): a line chart of the first data set (its label as the
 * legend), scaled to the view; a tap highlights the nearest point and shows the chart's marker over it. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/**
 * Draws only the first data set, as straight segments in one fixed colour scaled between its first
 * and last x and its lowest and highest y, with the set's label as plain text at the top left; the
 * MPAndroidChart LineChart draws every data set, along with axes, grid lines, a description and a
 * legend.
 */
public class LineChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private MarkerView marker;
    private Entry highlighted;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#E93B3D"));
        paint.setStrokeWidth(3);
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public MarkerView getMarker() {
        return marker;
    }

    private List<Entry> entries() {
        return data == null || data.getDataSets().isEmpty() ? null : data.getDataSets().get(0).getValues();
    }

    private float xOf(Entry e, List<Entry> entries) {
        float first = entries.get(0).getX();
        float span = entries.get(entries.size() - 1).getX() - first;
        return getPaddingLeft() + (span == 0 ? 0.5f : (e.getX() - first) / span) * (getWidth() - getPaddingLeft() - getPaddingRight());
    }

    private float yOf(Entry e, List<Entry> entries) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (Entry p : entries) {
            min = Math.min(min, p.getY());
            max = Math.max(max, p.getY());
        }
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        return getPaddingTop() + (max == min ? 0.5f : (max - e.getY()) / (max - min)) * height;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<Entry> entries = entries();
        if (entries == null || entries.isEmpty()) {
            return;
        }
        canvas.drawText(data.getDataSets().get(0).getLabel(), getPaddingLeft(), getPaddingTop() + paint.getTextSize(), paint);
        for (int i = 1; i < entries.size(); i++) {
            canvas.drawLine(xOf(entries.get(i - 1), entries), yOf(entries.get(i - 1), entries),
                    xOf(entries.get(i), entries), yOf(entries.get(i), entries), paint);
        }
        if (highlighted != null && marker != null) {
            MPPointF offset = marker.getOffset();
            canvas.save();
            canvas.translate(xOf(highlighted, entries) + offset.x, yOf(highlighted, entries) + offset.y);
            marker.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        List<Entry> entries = entries();
        if (entries == null || entries.isEmpty()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Entry nearest = entries.get(0);
            for (Entry e : entries) {
                if (Math.abs(xOf(e, entries) - event.getX()) < Math.abs(xOf(nearest, entries) - event.getX())) {
                    nearest = e;
                }
            }
            highlighted = nearest;
            if (marker != null) {
                marker.refreshContent(nearest, new Highlight());
            }
            invalidate();
        }
        return true;
    }
}
