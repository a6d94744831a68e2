/*
 * Builds a CommonNavigator whose adapter makes one colored TextView per title, sets it on the
 * indicator, and ties the indicator to the pager so that each follows the other.
 */
package pelvevio.zpchat.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import java.util.List;

/**
 * Binds a row of tab titles to a ViewPager: init scrolls when the titles are many, initOfAdjustMode
 * shares the width among them.
 */
public class MagicIndicatorUtil {

    public static void init(List<String> titles, MagicIndicator magicIndicator, ViewPager viewPager) {
        bind(titles, magicIndicator, viewPager, false);
    }

    public static void initOfAdjustMode(List<String> titles, MagicIndicator magicIndicator, ViewPager viewPager) {
        bind(titles, magicIndicator, viewPager, true);
    }

    private static void bind(final List<String> titles, MagicIndicator magicIndicator, final ViewPager viewPager, boolean adjustMode) {
        CommonNavigator navigator = new CommonNavigator(magicIndicator.getContext());
        navigator.setAdjustMode(adjustMode);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero tabs.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public TextView getTitleView(Context context, final int index) {
                TextView title = new TextView(context);
                title.setText(titles.get(index));
                title.setGravity(Gravity.CENTER);
                // Text is 15 sp with 12 dp of horizontal padding, converted to pixels through
                // DensityUtil.
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                int padding = DensityUtil.dip2px(context, 12);
                title.setPadding(padding, 0, padding, 0);
                // Android takes the first state set that matches, so the empty set, which matches
                // anything, has to come last as the unselected color.
                title.setTextColor(new ColorStateList(
                        new int[][]{{android.R.attr.state_selected}, {}},
                        new int[]{0xFFFF6A00, 0xFF333333}));
                // Tapping a title switches the pager to that page; each view keeps its own index.
                title.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return title;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Called after setNavigator so that the pager's scroll and page changes reach the
        // navigator just set.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
