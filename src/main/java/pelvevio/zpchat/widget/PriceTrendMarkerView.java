/*
 * Chart marker that shows the highlighted entry's Y value as a whole number followed by a
 * per-square-metre price unit, drawn centred above the touched point.
 */
package pelvevio.zpchat.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import pelvevio.zpchat.R;

public class PriceTrendMarkerView extends MarkerView {
    private TextView textView;

    public PriceTrendMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        textView = findViewById(R.id.marker_view_tv);

    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The int cast truncates toward zero, so a Y of 12345.9 shows as 12345.
        textView.setText((int) e.getY()+"元/㎡");
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Moves the marker left by half its width and up by its full height plus 8 px, so a 100 by
        // 40 marker sits at (-50, -48) from the point.
        return new MPPointF(-(getWidth() / 2), -getHeight() - 8);
    }
}
