/*
 * The app's data-binding mapper (written by hand: there is no data-binding compiler here). It maps
 * the two binding layouts to their binding classes; the root view of each inflated layout carries
 * the tag "layout/<name>_0" that the generated bindings expect.
 */
package pelvevio.zpchat;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pelvevio.zpchat.databinding.ActivityVideoSelectBindingImpl;
import pelvevio.zpchat.databinding.ActivityVideoTrimBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String TAG_ACTIVITY_VIDEO_SELECT = "layout/activity_video_select_0";
    private static final String TAG_ACTIVITY_VIDEO_TRIM = "layout/activity_video_trim_0";

    /**
     * Returns null for a layout that is not one of the two, so other mappers may be asked.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.activity_video_select && layoutId != R.layout.activity_video_trim) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.activity_video_select) {
            if (TAG_ACTIVITY_VIDEO_SELECT.equals(tag)) {
                return new ActivityVideoSelectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_video_select is invalid. Received: " + tag);
        }
        if (TAG_ACTIVITY_VIDEO_TRIM.equals(tag)) {
            return new ActivityVideoTrimBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_trim is invalid. Received: " + tag);
    }

    /**
     * Neither layout has a merge root, so there are no multi-root bindings.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * The layout id for a root tag, or 0 when the tag is not one of the two.
     */
    @Override
    public int getLayoutId(String tag) {
        if (TAG_ACTIVITY_VIDEO_SELECT.equals(tag)) {
            return R.layout.activity_video_select;
        }
        if (TAG_ACTIVITY_VIDEO_TRIM.equals(tag)) {
            return R.layout.activity_video_trim;
        }
        return 0;
    }

    /**
     * The bindings declare no variables, so the only BR id is 0, "_all".
     */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
