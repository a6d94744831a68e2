/* Stand-in for MagicIndicator (not served here): a row of title views from a CommonNavigatorAdapter with a
 * line under the current page that follows the pager's scrolling. In adjust mode the titles share the width;
 * otherwise they keep their own widths and the row scrolls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private TitleContainer titleContainer;
    private HorizontalScrollView scrollView;

    public CommonNavigator(Context context) {
        super(context);
    }

    /** True: the titles share the navigator's width equally and nothing scrolls. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    /** Builds the title row from the adapter, with the first page selected. */
    public void onAttachToMagicIndicator() {
        removeAllViews();
        titleContainer = new TitleContainer(getContext());
        if (adjustMode) {
            addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView titleView = adapter.getTitleView(getContext(), i);
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleContainer.addView(titleView, lp);
        }
        onPageSelected(0);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        titleContainer.scrollPosition = position;
        titleContainer.scrollOffset = positionOffset;
        titleContainer.invalidate();
    }

    public void onPageSelected(int position) {
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            titleContainer.getChildAt(i).setSelected(i == position);
        }
        titleContainer.selectedIndex = position;
        titleContainer.scrollPosition = position;
        titleContainer.scrollOffset = 0f;
        titleContainer.invalidate();
        if (scrollView != null && position < titleContainer.getChildCount()) {
            // brings the selected title to the middle of the strip
            TextView selected = (TextView) titleContainer.getChildAt(position);
            scrollView.smoothScrollTo(selected.getLeft() + selected.getWidth() / 2 - scrollView.getWidth() / 2, 0);
        }
    }

    /** The title row; draws the line under the current page, in the selected title's text colour. */
    private static class TitleContainer extends LinearLayout {
        int selectedIndex;
        int scrollPosition;
        float scrollOffset;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float lineHeight;

        TitleContainer(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
            lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            if (scrollPosition >= getChildCount()) {
                return;
            }
            TextView current = (TextView) getChildAt(scrollPosition);
            float left = current.getLeft();
            float right = current.getRight();
            if (scrollPosition + 1 < getChildCount()) {
                TextView next = (TextView) getChildAt(scrollPosition + 1);
                left += (next.getLeft() - left) * scrollOffset;
                right += (next.getRight() - right) * scrollOffset;
            }
            TextView selected = (TextView) getChildAt(selectedIndex);
            paint.setColor(selected.getCurrentTextColor());
            canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
        }
    }
}
