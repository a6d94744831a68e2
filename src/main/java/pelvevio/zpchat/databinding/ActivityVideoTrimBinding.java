package pelvevio.zpchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.news.news.android.widget.VideoTrimmerView;

/**
 * Binding for R.layout.activity_video_trim; its only id-bearing view is the trimmer.
 */
public abstract class ActivityVideoTrimBinding extends ViewDataBinding {
  @NonNull
  public final VideoTrimmerView trimmerView;

  protected ActivityVideoTrimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoTrimmerView trimmerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trimmerView = trimmerView;
  }

  /**
   * Inflates with the default binding component; when attachToRoot is false, root only supplies
   * layout params.
   */
  @NonNull
  public static ActivityVideoTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityVideoTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoTrimBinding>inflateInternal(inflater, R.layout.activity_video_trim, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view gets no container layout params.
   */
  @NonNull
  public static ActivityVideoTrimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityVideoTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoTrimBinding>inflateInternal(inflater, R.layout.activity_video_trim, null, false, component);
  }

  /**
   * The view must be the root of an activity_video_trim layout.
   */
  public static ActivityVideoTrimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityVideoTrimBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns an existing binding for the view if present, otherwise creates one for this layout
    // id.
    return (ActivityVideoTrimBinding)bind(component, view, R.layout.activity_video_trim);
  }
}
