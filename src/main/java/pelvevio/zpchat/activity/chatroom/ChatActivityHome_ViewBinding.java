/*
 * Connects ChatActivityHome to its layout through ButterKnife's Utils. Each required view is
 * looked up by id under the source view, cast to its field's type and stored on the activity.
 * Every clickable view gets a DebouncingOnClickListener that forwards the tapped view to
 * target.onViewClicked. References to the clickable views are kept here so that unbind can detach
 * their listeners and null the activity's fields. The layout must already be in place when the
 * binding is built, because any missing id throws right away.
 */
package pelvevio.zpchat.activity.chatroom;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvevio.zpchat.R;

/**
 * Binds the ChatActivityHome views and its click targets; unbind must run only once.
 */
public class ChatActivityHome_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null in unbind, and that null is how a repeated unbind is
   * detected.
   */
  private ChatActivityHome target;

  /**
   * Each of these fields holds a view whose click listener this binding set. Views bound only as
   * activity fields need no such reference, because they have no listener to remove.
   */
  private View tvBottomSendView;

  private View textEdtView;

  private View emojiIvView;

  private View imageClickIvView;

  private View addFriendIvView;

  private View chatBackRlView;

  private View albumLlView;

  private View cameraLlView;

  private View chatSendImageCancelTvView;

  private View feedbackTvView;

  private View chatSendImageSendTvView;

  private View houseLlView;

  private View hxLlView;

  private View customAnalysisTvView;

  private View cardLlView;

  private View cardLl3View;

  private View cardLl4View;

  @UiThread
  public ChatActivityHome_ViewBinding(ChatActivityHome target) {
    // With no source given, the search starts at the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivityHome_ViewBinding(final ChatActivityHome target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source, and its message uses the
    // quoted description. castView throws when the view is not of the expected class.
    view = Utils.findRequiredView(source, R.id.bottom_send_tv, "field 'tvBottomSend' and method 'onViewClicked'");
    target.tvBottomSend = Utils.castView(view, R.id.bottom_send_tv, "field 'tvBottomSend'", TextView.class);
    tvBottomSendView = view;
    // The debouncing listener ignores further clicks until the first one has been handled on the
    // main thread, so a quick double tap on send reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target calls the same onViewClicked with the tapped view, so the view's id
        // is the only thing that tells the targets apart.
        target.onViewClicked(p0);
      }
    });
    // The input field is both an activity field and a click target, so a tap on it also goes
    // through onViewClicked.
    view = Utils.findRequiredView(source, R.id.chat_et, "field 'textEdt' and method 'onViewClicked'");
    target.textEdt = Utils.castView(view, R.id.chat_et, "field 'textEdt'", EditText.class);
    textEdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_emoji_iv, "field 'emojiIv' and method 'onViewClicked'");
    target.emojiIv = Utils.castView(view, R.id.chat_emoji_iv, "field 'emojiIv'", ImageView.class);
    emojiIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for views that need a field but no
    // listener, so no reference to them is kept here.
    target.emojiRv = Utils.findRequiredViewAsType(source, R.id.chat_emoji_rv, "field 'emojiRv'", RecyclerView.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.menu_ll, "field 'llMenu'", LinearLayout.class);
    target.topCueTv = Utils.findRequiredViewAsType(source, R.id.chat_cue_tv, "field 'topCueTv'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.chat_bottom_rl, "field 'bottomLayout'", RelativeLayout.class);
    target.bottomMultiRl = Utils.findRequiredViewAsType(source, R.id.chat_bottom_multi_rl, "field 'bottomMultiRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.chat_image_iv, "field 'imageClickIv' and method 'onViewClicked'");
    target.imageClickIv = Utils.castView(view, R.id.chat_image_iv, "field 'imageClickIv'", ImageView.class);
    imageClickIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sendImageRl = Utils.findRequiredViewAsType(source, R.id.chat_send_image_rl, "field 'sendImageRl'", RelativeLayout.class);
    target.sendImageContentIv = Utils.findRequiredViewAsType(source, R.id.chat_send_image_content_iv, "field 'sendImageContentIv'", ImageView.class);
    target.baseLl = Utils.findRequiredViewAsType(source, R.id.chat_base_ll, "field 'baseLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_friend_img, "field 'addFriendIv' and method 'onViewClicked'");
    target.addFriendIv = Utils.castView(view, R.id.add_friend_img, "field 'addFriendIv'", ImageView.class);
    addFriendIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.chat_tip_tv, "field 'tipTv'", TextView.class);
    target.activityRootView = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'activityRootView'", RelativeLayout.class);
    // From here on the views are click targets only. No activity field is set, only the reference
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.chat_back_rl, "method 'onViewClicked'");
    chatBackRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.album_ll, "method 'onViewClicked'");
    albumLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_ll, "method 'onViewClicked'");
    cameraLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_send_image_cancel_tv, "method 'onViewClicked'");
    chatSendImageCancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_tv, "method 'onViewClicked'");
    feedbackTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_send_image_send_tv, "method 'onViewClicked'");
    chatSendImageSendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_ll, "method 'onViewClicked'");
    houseLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hx_ll, "method 'onViewClicked'");
    hxLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_analysis_tv, "method 'onViewClicked'");
    customAnalysisTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_ll, "method 'onViewClicked'");
    cardLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_ll3, "method 'onViewClicked'");
    cardLl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // card_ll4 is the last of seventeen click targets. Each target added here needs its own
    // reference field and a matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.card_ll4, "method 'onViewClicked'");
    cardLl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivityHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so from here on this binding no longer refers to the
    // activity.
    this.target = null;

    // All fifteen view fields on the activity are nulled, so the activity no longer holds its
    // views after unbind.
    target.tvBottomSend = null;
    target.textEdt = null;
    target.emojiIv = null;
    target.emojiRv = null;
    target.llMenu = null;
    target.topCueTv = null;
    target.bottomLayout = null;
    target.bottomMultiRl = null;
    target.imageClickIv = null;
    target.sendImageRl = null;
    target.sendImageContentIv = null;
    target.baseLl = null;
    target.addFriendIv = null;
    target.tipTv = null;
    target.activityRootView = null;

    // Each listener holds the activity, so listeners are removed from the views themselves.
    // Otherwise a view that is kept alive elsewhere could still call into the old activity.
    tvBottomSendView.setOnClickListener(null);
    tvBottomSendView = null;
    textEdtView.setOnClickListener(null);
    textEdtView = null;
    emojiIvView.setOnClickListener(null);
    emojiIvView = null;
    imageClickIvView.setOnClickListener(null);
    imageClickIvView = null;
    addFriendIvView.setOnClickListener(null);
    addFriendIvView = null;
    chatBackRlView.setOnClickListener(null);
    chatBackRlView = null;
    albumLlView.setOnClickListener(null);
    albumLlView = null;
    cameraLlView.setOnClickListener(null);
    cameraLlView = null;
    chatSendImageCancelTvView.setOnClickListener(null);
    chatSendImageCancelTvView = null;
    feedbackTvView.setOnClickListener(null);
    feedbackTvView = null;
    chatSendImageSendTvView.setOnClickListener(null);
    chatSendImageSendTvView = null;
    houseLlView.setOnClickListener(null);
    houseLlView = null;
    hxLlView.setOnClickListener(null);
    hxLlView = null;
    customAnalysisTvView.setOnClickListener(null);
    customAnalysisTvView = null;
    cardLlView.setOnClickListener(null);
    cardLlView = null;
    cardLl3View.setOnClickListener(null);
    cardLl3View = null;
    cardLl4View.setOnClickListener(null);
    cardLl4View = null;
  }
}
