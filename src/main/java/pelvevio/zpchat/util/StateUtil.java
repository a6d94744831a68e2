package pelvevio.zpchat.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

/**
 * 楼盘销售状态标签
 */
public class StateUtil {

    /**
     * 显示状态文字，并按状态着色：在售绿色、待售橙色、售罄及其他灰色。空状态隐藏标签。
     */
    public static void setUpStateTv(String state, TextView tv) {
        if (StringUtil.isEmpty(state)) {
            tv.setVisibility(View.GONE);
            return;
        }
        tv.setVisibility(View.VISIBLE);
        tv.setText(state);
        int color;
        if (state.contains("在售")) {
            color = Color.parseColor("#2BB673");
        } else if (state.contains("待售")) {
            color = Color.parseColor("#FF8A00");
        } else {
            color = Color.parseColor("#999999");
        }
        tv.setTextColor(color);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(4 * tv.getResources().getDisplayMetrics().density);
        background.setStroke(Math.max(1, (int) tv.getResources().getDisplayMetrics().density), color);
        tv.setBackground(background);
    }
}
