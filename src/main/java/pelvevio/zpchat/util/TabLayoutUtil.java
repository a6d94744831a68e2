package pelvevio.zpchat.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout 指示器宽度
 */
public class TabLayoutUtil {

    /**
     * Gives every tab an equal share of the width with leftDip / rightDip margins, so the indicator
     * under each tab is the tab width minus those margins. Call after the tabs are added.
     */
    public static void setIndicatorWidth(TabLayout tabLayout, int leftDip, int rightDip) {
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        int left = DensityUtil.dip2px(tabLayout.getContext(), leftDip);
        int right = DensityUtil.dip2px(tabLayout.getContext(), rightDip);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tab = tabStrip.getChildAt(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }
}
