package pelvevio.zpchat.util.animator_util;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * 左右滑入/滑出动画
 */
public class SlideAnimetorUtil {

    /**
     * 滑入：fromLeft 为 true 时从左侧进入，否则从右侧
     */
    public static Animation makeInAnimation(Context context, boolean fromLeft) {
        return AnimationUtils.makeInAnimation(context, fromLeft);
    }

    /**
     * 滑出：toRight 为 true 时向右侧退出，否则向左侧
     */
    public static Animation makeOutAnimation(Context context, boolean toRight) {
        return AnimationUtils.makeOutAnimation(context, toRight);
    }
}
