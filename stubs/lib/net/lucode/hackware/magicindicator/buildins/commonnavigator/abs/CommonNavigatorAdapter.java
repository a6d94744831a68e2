/* Stand-in for MagicIndicator (not served here): supplies a CommonNavigator's titles. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.widget.TextView;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    /** The title view for this page; it is marked selected (View.setSelected) while its page is current. */
    public abstract TextView getTitleView(Context context, int index);
}
