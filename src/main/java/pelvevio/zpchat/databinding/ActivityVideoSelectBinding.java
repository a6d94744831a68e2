/*
 * Exposes the eight id-bearing views of the video-selection layout as public final fields, and
 * offers static factories that either inflate R.layout.activity_video_select or attach to a view
 * already inflated from it. Each non-deprecated factory fills in DataBindingUtil's default
 * component and delegates to its deprecated twin. That twin passes the layout id to
 * ViewDataBinding's inflateInternal or bind, and the data binding library picks the concrete
 * subclass from that id.
 */
package pelvevio.zpchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pelvevio.zpchat.R;

/**
 * Abstract so the library can supply the implementation; every field below is assigned once in the
 * constructor and marked non-null, so callers can use them without checks once a binding exists.
 */
public abstract class ActivityVideoSelectBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cameraPreviewLy;

  @NonNull
  public final ImageView mBtnBack;

  @NonNull
  public final TextView mOpenCameraPermission;

  @NonNull
  public final LinearLayout openCameraPermissionLy;

  /**
   * Typed as a plain View, so callers must cast it to reach anything beyond View methods.
   */
  @NonNull
  public final View realCameraPreviewLy;

  @NonNull
  public final TextView recordingVideoTv;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final GridView videoGridview;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the view arguments
   * arrive in the order the subclass pulls them out of its bindings array.
   */
  protected ActivityVideoSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cameraPreviewLy, ImageView mBtnBack, TextView mOpenCameraPermission,
      LinearLayout openCameraPermissionLy, View realCameraPreviewLy, TextView recordingVideoTv,
      RelativeLayout titleLayout, GridView videoGridview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPreviewLy = cameraPreviewLy;
    this.mBtnBack = mBtnBack;
    this.mOpenCameraPermission = mOpenCameraPermission;
    this.openCameraPermissionLy = openCameraPermissionLy;
    this.realCameraPreviewLy = realCameraPreviewLy;
    this.recordingVideoTv = recordingVideoTv;
    this.titleLayout = titleLayout;
    this.videoGridview = videoGridview;
  }

  @NonNull
  public static ActivityVideoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated hierarchy is added to root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityVideoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoSelectBinding>inflateInternal(inflater, R.layout.activity_video_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view receives no layout parameters from a container until it
    // is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityVideoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoSelectBinding>inflateInternal(inflater, R.layout.activity_video_select, null, false, component);
  }

  /**
   * For a hierarchy inflated elsewhere, such as by setContentView; the layout id tells the library
   * which binding to build.
   */
  public static ActivityVideoSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityVideoSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns a ViewDataBinding, hence the cast to this layout's type.
    return (ActivityVideoSelectBinding)bind(component, view, R.layout.activity_video_select);
  }
}
