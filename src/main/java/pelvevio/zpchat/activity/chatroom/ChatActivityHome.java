/*
 * Runs the chat screen for one contact: it loads the message history page by page, lists the
 * messages in a RecyclerView, and lets the user compose text, emoji, image, card and coupon
 * messages. Every outgoing message is posted as an H5Event of type 8 over HermesEventBus. A plain
 * text message is also added to the list at once, marked as sending, and a delayed handler message
 * marks it failed unless an H5Event of type 4 replaces it first. The TextWatcher on the input
 * redraws emoji codes as animated spans through convertNormalStringToSpannableString whenever an
 * edit touches a code. The bottom panel (emoji grid or image menu) takes the keyboard's place at
 * the measured keyboard height, and onLayoutChange collapses it again when the keyboard opens.
 */
package pelvevio.zpchat.activity.chatroom;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.activity.send.SendHouseActivityHome;
import pelvevio.zpchat.activity.send.SendHxHouseListActivity;
import pelvevio.zpchat.adapter.ChatAdapter;
import pelvevio.zpchat.adapter.EmojiRvAdapter;
import pelvevio.zpchat.adapter.chat.ChatListRvAdapter;
import pelvevio.zpchat.base.BaseAdapter;
import pelvevio.zpchat.base.HomeBaseRecyclerViewActivity;
import pelvevio.zpchat.dao.SPHelper;
import pelvevio.zpchat.dao.SharePreferenceUtil;
import pelvevio.zpchat.dialog.HouseActivityCardDialog;
import pelvevio.zpchat.dialog.HouseRedCardDialog;
import pelvevio.zpchat.dialog.LockUiDialog;
import pelvevio.zpchat.em.AnimatedGifDrawable;
import pelvevio.zpchat.em.AnimatedImageSpan;
import pelvevio.zpchat.em.FaceManager;
import pelvevio.zpchat.event.UnreadEvent;
import pelvevio.zpchat.evnt.H5Event;
import pelvevio.zpchat.evnt.LoginOutEvent;
import pelvevio.zpchat.evnt.SendMessageEvent;
import pelvevio.zpchat.model.ChatMessage;
import pelvevio.zpchat.model.EmojiInfo;
import pelvevio.zpchat.model.Emoticon;
import pelvevio.zpchat.model.Page;
import pelvevio.zpchat.model.PersonalCardData;
import pelvevio.zpchat.model.PostChatImageResponseInfo;
import pelvevio.zpchat.model.SendMsgInfo;
import pelvevio.zpchat.model.chat.ContactHistoryData;
import pelvevio.zpchat.model.chat.HouseActivityCardData;
import pelvevio.zpchat.model.chat.HouseRedCardData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.FriendRequestPresenter;
import pelvevio.zpchat.network.presenter.GetChatMsgPresenter;
import pelvevio.zpchat.network.presenter.PersonalCardPresenter;
import pelvevio.zpchat.network.presenter.chat.ChatActivityHomePresenter;
import pelvevio.zpchat.network.view.ChatActivityHomeView;
import pelvevio.zpchat.network.view.PersonalCardView;
import pelvevio.zpchat.service.ChatService;
import pelvevio.zpchat.util.BitmapUtil;
import pelvevio.zpchat.util.CommonUtils;
import pelvevio.zpchat.util.DateUtil;
import pelvevio.zpchat.util.KeyboardUtil;
import pelvevio.zpchat.util.RegularUtil;
import pelvevio.zpchat.util.StringUtil;
import pelvevio.zpchat.util.ToastUtil;
import pelvevio.zpchat.util.animator_util.SlideAnimetorUtil;
import pelvevio.zpchat.util.service_util.ServiceIsRunUtil;
import pelvevio.zpchat.v7.RecyclerViewWrap;
import pelvevio.zpchat.widget.dialog.AddFriendDialog;

/**
 * Acts as the view for four presenters: chat history, friend requests, the personal card, and
 * contact history and cards. It also listens for root layout changes to detect the soft keyboard.
 */
public class ChatActivityHome extends HomeBaseRecyclerViewActivity implements
        GetChatMsgPresenter.GetChatMsgView, FriendRequestPresenter.FriendRequestView, View.OnLayoutChangeListener, PersonalCardView,ChatActivityHomeView {

    /**
     * Handler message code for the send-timeout check. It has the same value as SET_MSG_READ, but
     * that one is a request loadType, so the two travel through different channels and never meet.
     */
    private static final int WHAT_SEND_MESSAGE = 3;
    /**
     * Request loadType for marking the conversation read. getParams and getUrl branch on it to
     * build the from/to map and choose the read-marking endpoint.
     */
    private static final int SET_MSG_READ = 3;
    /**
     * Request loadType for a friend application. getParams, getUrl and the loading UI methods
     * branch on it.
     */
    private static final int ADD_FRIEND = 2;
    /**
     * Checked in permissionListener.onSucceed. Only grants for this code open the image picker.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Request code of the image picker activity, matched in onActivityResult.
     */
    private static final int REQUEST_IMAGE_SELECT = 401;

    @BindView(R.id.bottom_send_tv)
    TextView tvBottomSend;
    @BindView(R.id.chat_et)
    EditText textEdt;
    @BindView(R.id.chat_emoji_iv)
    ImageView emojiIv;
    @BindView(R.id.chat_emoji_rv)
    RecyclerView emojiRv;
    @BindView(R.id.menu_ll)
    LinearLayout llMenu;
    @BindView(R.id.chat_cue_tv)
    TextView topCueTv;
    @BindView(R.id.chat_bottom_rl)
    RelativeLayout bottomLayout;
    @BindView(R.id.chat_bottom_multi_rl)
    RelativeLayout bottomMultiRl;
    @BindView(R.id.chat_image_iv)
    ImageView imageClickIv;
    @BindView(R.id.chat_send_image_rl)
    RelativeLayout sendImageRl;
    @BindView(R.id.chat_send_image_content_iv)
    ImageView sendImageContentIv;
    @BindView(R.id.chat_base_ll)
    LinearLayout baseLl;
    @BindView(R.id.add_friend_img)
    ImageView addFriendIv;
    @BindView(R.id.chat_tip_tv)
    TextView tipTv;

    /**
     * Root view of the screen. onResume adds the layout-change listener to it, and
     * initKeyboardHeight measures the keyboard from its first child.
     */
    @BindView(R.id.root_layout)
    RelativeLayout activityRootView;


    private FaceManager faceManager;
    private ChatAdapter chatAdapter;
    private GetChatMsgPresenter getChatMsgPresenter;
    private FriendRequestPresenter friendRequestPresenter;
    /**
     * Text messages already posted but not yet echoed back or resent. They are matched to entries
     * in datas by content and by send time.
     */
    private List<ChatMessage> sendingChatMessageList;
    /**
     * Set by beforeTextChanged when an insertion touches an emoji code boundary, and read in
     * afterTextChanged to rebuild the spans. It is reset at the start of every edit.
     */
    public boolean isEtUpdate;
    /**
     * 底部功能区视图类型
     */
    private static final int BOTTOM_VIEW_TYPE_EMOJI = 1;
    private static final int BOTTOM_VIEW_TYPE_IMAGE = 2;
    /**
     * Height in pixels given to the bottom panel. It is loaded from preferences, falls back to
     * 700, and is replaced once the keyboard has been measured.
     */
    private int keyboardHeight;
    /**
     * Filled from intent extras in initData. contactsId and contactsKey address the other party in
     * every request and every sent message.
     */
    private String contactsId, contactsKey, contactsName, contactsPhoto, answerTime;


    private TextView title_name_tv;

    private LockUiDialog dialog;// ui锁定
    private Dialog dialog_uname;// 修改昵称
    private EditText dialog_et_uname;
    private TextView dialog_tv_uname_confirm;
    /**
     * Backing list of chatAdapter, oldest message first: history pages are inserted at index 0,
     * and new or sent messages are appended.
     */
    private List<ChatMessage> datas = new ArrayList<>();
    private List<Emoticon> emoticonList;
    private List<EmojiInfo> emojiInfos;


    private int photoType;
    private File tempImageFile;
    private String photoPath;
    /**
     * Set on the main thread in onActivityResult and read by postImage on a worker thread. They
     * are the hex MD5 of the picked file and its Base64 bitmap.
     */
    private String md5, bitmapString;
    private String emoticonImgUrl;

    /**
     * Created as a field, so it is bound to the looper of the thread that builds the activity,
     * which is the main thread. All its messages therefore run on the UI thread.
     */
    public EtUpdateHandler handler = new EtUpdateHandler();
    private static final int WHAT_LOAD_IMAGE = 2;
    /**
     * Delay in milliseconds before the list is scrolled and redrawn after a message arrives.
     */
    private static final int DELAYED_LOAD_IMAGE = 300;
    private static final int WHAT_RECONNECTING = 4;
    private static final int WHAT_RECONNECTED = 5;
    private static final int WHAT_DISRECONNECTED = 6;
    /**
     * While true, the global layout listener added in onSuccessGetChatMsg keeps scrolling the list
     * to the bottom. WHAT_INIT clears it 500 ms after onResume, and onStop clears it as well.
     */
    private boolean isFirstLoad = true;

    /**
     * Copy of the input text as of the last afterTextChanged. Inside beforeTextChanged it
     * therefore still holds the text from before the current edit.
     */
    private String etContent = "";

    /**
     * Raised by onTextChanged when a single edit removes more than 13 characters, which is taken
     * as the deletion of a whole emoji code.
     */
    private boolean isDeleteEmoji;
    /**
     * Position of the edit that started an emoji update. The cursor is restored to etStart + 1
     * after the spans are rebuilt.
     */
    private int etStart;// 编辑时开始到位置
    private int screenHeight = 0;// 当前屏幕的高度
    /**
     * A bottom shift larger than this many pixels is treated as the keyboard opening.
     * initKeyboardHeight sets it to a third of the screen height, so it stays 0 unless a
     * measurement ran.
     */
    private int keyHeight = 0;// 判定键盘弹出的高度阈值
    private String addMsg;
    private String passUid;
    private boolean isFriend;

    private int statusBarHeight;
    /**
     * Visible frame height from the last global layout. The keyboard measurement runs only when
     * this changes.
     */
    private int usableHeightPrevious;
    /**
     * Generation counter for send timeouts. Each timeout message carries its value in arg1, and
     * only a message whose arg1 equals the current value marks messages failed.
     */
    private int handlerTime = 0;



    /**
     * 6000 ms: how long a sent text message may stay unconfirmed before it is marked failed.
     */
    private static final int DELAYED_SEND_FAILED = 1000 * 6; // 消息发送失败时间（ms）

    // 是否正在发送图片
    private boolean sendingImage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before anything reads the bound views, including tipTv in
        // initNetworkStatus.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);

        // The personal card is fetched at start so that sendPersonalCard has data by the time the
        // card button is tapped. If the fetch fails, personalCardData stays null.
        personalCardPresenter = new PersonalCardPresenter(this);
        personalCardPresenter.getPersonalCard();

        mPresenter = new ChatActivityHomePresenter(this);

        initNetworkStatus();
        // initData must come before initView, because initView reads answerTime, isFriend,
        // contactsName, contactsPhoto and emojiInfos.
        initData();
        initView();
        // Starts ChatService only if it is not already running. From API 26 a background start
        // must use startForegroundService.
        if (!ServiceIsRunUtil.isServiceRunning(this, ChatService.class.getName())) {
            if (Build.VERSION.SDK_INT >= 26) {
                startForegroundService(new Intent(this, ChatService.class));
            } else {
                startService(new Intent(this, ChatService.class));
            }
        }
    }

    //网络
    private void initNetworkStatus() {
        // The application-wide reconnect flag sets the tip first. A missing active network then
        // overrides it with the no-network text, whatever the flag says.
        if (ZPApplication.isReconnected) {
            tipTv.setText("");
        } else {
            tipTv.setText("（无网络）");
        }

        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (networkInfo == null) {
            tipTv.setText("（无网络）");
        }
    }
    //测量键盘高度
    private void initKeyboardHeight() {
        // The listener compares the visible window frame with the root height. When more than a
        // quarter of the root is hidden, that hidden part is taken as the keyboard and saved to
        // preferences, so later screens skip this measurement.
        mChildOfContent = activityRootView.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mChildOfContent.getWindowVisibleDisplayFrame(r);
                int usableHeightNow = (r.bottom - r.top);

                if (usableHeightNow != usableHeightPrevious) {
                    int height = mChildOfContent.getRootView().getHeight();
                    int heightDifference = height - usableHeightNow;
                    // Example: root height 2000 and visible height 1200 give a difference of 800,
                    // which exceeds 500. With screenHeight 1920 and a status bar of 60,
                    // keyboardHeight = 1920 - 1200 - 60 = 660.
                    if (heightDifference > (height / 4)) {
                        keyboardHeight = screenHeight - (height - heightDifference) - statusBarHeight;
                        SharePreferenceUtil.setInt(ChatActivityHome.this, "KeyboardHeight", keyboardHeight);
                    }

                    // The layout is requested again only when the visible height changed, and the
                    // new height is remembered, so one keyboard state produces one measurement.
                    mChildOfContent.requestLayout();
                    usableHeightPrevious = usableHeightNow;
                }
            }
        });

        // Assigned after the listener is registered. This is fine because the listener only runs
        // on a later layout pass.
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();

        // Looks up the platform dimen for the status bar height. If it is not found,
        // statusBarHeight stays 0 and the keyboard height includes the bar.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {

            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        keyHeight = screenHeight / 3;
    }

    private View mChildOfContent;

    @Override
    protected void onResume() {
        super.onResume();
        // The layout-change listener is added on every resume. It drives onLayoutChange, which
        // collapses the bottom panel when the keyboard appears.
        activityRootView.addOnLayoutChangeListener(this);
        // Clears isFirstLoad after 500 ms, which ends the repeated scroll-to-bottom after the
        // first history load.
        handler.sendEmptyMessageDelayed(EtUpdateHandler.WHAT_INIT, 500);
    }

    private void initData() {

        // A stored value below 10 means the keyboard has never been measured. The panel then uses
        // 700 px until initKeyboardHeight measures a real keyboard, and only in that case is the
        // measurement listener installed.
        keyboardHeight = SharePreferenceUtil.getInt(this, "KeyboardHeight", 0);
        if (keyboardHeight < 10) {
            keyboardHeight = 700;
            initKeyboardHeight();
        }
        passUid = SharePreferenceUtil.getSPString(this, "LoginKey", "");
        answerTime = getIntent().getStringExtra("time");
        contactsId = getIntent().getStringExtra("contactsId");
        contactsKey = getIntent().getStringExtra("contactsKey");
        contactsName = getIntent().getStringExtra("contactsName");
        contactsPhoto = getIntent().getStringExtra("contactsPhoto");
        // Defaults to true, so without the extra the add-friend icon stays hidden.
        isFriend = getIntent().getBooleanExtra("isFriend", true);
        faceManager = FaceManager.getInstance();

        // Restores the emoticon list from the string kept in preferences under this key.
        String stringToben = SharePreferenceUtil.getSPString(context, "list<Emoticon>", "");
        emoticonList = SharePreferenceUtil.GetStringToben(stringToben);

        emojiInfos = EmojiInfo.getEmojiInfos();

        sendingChatMessageList = new ArrayList<>();
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {


        title_name_tv = (TextView) fv(R.id.title_name_tv);
        recyclerview = (RecyclerViewWrap) fv(R.id.rv_chatList);


        // The cue banner about a transferred consultation appears only when the "time" extra is
        // present.
        if (StringUtil.isEmpty(answerTime)) {
            topCueTv.setVisibility(View.GONE);
        } else {
            topCueTv.setVisibility(View.VISIBLE);
            topCueTv.setText("该用户于" + answerTime + "分咨询未得到及时回复，目前已转接到您对TA进行服务。");
        }


        // The add-friend icon appears only for a non-friend whose contactsId is non-blank.
        // Visitors without an id cannot be added.
        if (isFriend) {
            addFriendIv.setVisibility(View.GONE);
        } else {

            if (contactsId == null || "".equals(contactsId.trim())) {
                addFriendIv.setVisibility(View.GONE);
            } else {
                addFriendIv.setVisibility(View.VISIBLE);
            }

        }

        textEdt.addTextChangedListener(new TextWatcher() {

            private Runnable menuAnimRunnable;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // The flag is reset on every edit, so spans are rebuilt only for an edit that this
                // callback flags itself.
                isEtUpdate = false;

                // Only edits that insert characters (after > 0) are checked. Deletions are handled
                // by the length test in onTextChanged.
                if (after > 0) {
                    // Inserting right after a code ending in "::]" flags a rebuild. Example: with
                    // start 14, characters 11 to 13 of the previous text are compared. The start >
                    // 4 guard keeps start - 3 from going negative.
                    if (start > 4) {
                        String lastStr = etContent.substring(start - 3, start);

                        if (lastStr.equals("::]")) {
                            isEtUpdate = true;
                            etStart = start;
                            return;
                        }
                    }
                    // Inserting right before a code that begins "[::emoji{" also flags a rebuild.
                    // The length guard prevents substring from running past the old text.
                    if (start + 9 <= etContent.length()) {
                        String emStr = etContent.substring(start, start + 9);
                        if (emStr.equals("[::emoji{")) {
                            isEtUpdate = true;
                            etStart = start;
                        }
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 监听删除表情
                if (before > 13 && count == 0) {
                    isDeleteEmoji = true;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {


                etContent = s.toString();

                if (isEtUpdate) {
                    // The watcher is removed around setText, because setText would otherwise call
                    // this watcher again and rebuild the spans forever.
                    textEdt.removeTextChangedListener(this);
                    textEdt.setText(convertNormalStringToSpannableString(etContent, textEdt));
                    textEdt.addTextChangedListener(this);
                    // The cursor goes one past the edit start, but only when that position still
                    // exists in the new text.
                    if (etStart + 1 <= etContent.length()) {
                        textEdt.setSelection(etStart + 1);
                    }

                    isEtUpdate = false;
                }

                if (isDeleteEmoji) {
                    textEdt.removeTextChangedListener(this);
                    textEdt.setText(convertNormalStringToSpannableString(etContent, textEdt));
                    textEdt.addTextChangedListener(this);
                    // After an emoji deletion the cursor moves to the end of the text, since the
                    // exact deletion point is not kept.
                    textEdt.setSelection(etContent.length());
                    isDeleteEmoji = false;
                }

                // Debounces the menu/send-button swap: each edit cancels the pending runnable, so
                // only the state 100 ms after the last edit is animated. Empty text shows the
                // menu, and any text shows the send button.
                if (menuAnimRunnable != null) {
                    ZPApplication.getHandler().removeCallbacks(menuAnimRunnable);
                }
                menuAnimRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (etContent.length() == 0) {
                            llMenu.setVisibility(View.VISIBLE);
                            llMenu.setAnimation(SlideAnimetorUtil.makeInAnimation(ChatActivityHome.this, true));
                            tvBottomSend.setAnimation(SlideAnimetorUtil.makeOutAnimation(ChatActivityHome.this, true));
                            tvBottomSend.setVisibility(View.GONE);
                        } else {
                            tvBottomSend.setVisibility(View.VISIBLE);
                            tvBottomSend.setAnimation(SlideAnimetorUtil.makeInAnimation(ChatActivityHome.this, false));
                            llMenu.setAnimation(SlideAnimetorUtil.makeOutAnimation(ChatActivityHome.this, false));
                            llMenu.setVisibility(View.GONE);
                        }
                    }
                };
                ZPApplication.getHandler().postDelayed(menuAnimRunnable, 100L);
            }
        });


        title_name_tv.setText(contactsName);

        // Rename dialog built once. Its cancel button only dismisses it.
        dialog_uname = createDialog(R.layout.dialog_uname, R.style.LoadingDialog, true);
        dialog_et_uname = (EditText) dialog_uname.findViewById(R.id.dialog_et_uname);
        dialog_tv_uname_confirm = (TextView) dialog_uname.findViewById(R.id.dialog_tv_uname_confirm);
        dialog_uname.findViewById(R.id.dialog_cancel_tv).setOnClickListener(v -> dialog_uname.dismiss());
        EmojiRvAdapter emojiRvAdapter = new EmojiRvAdapter(emojiInfos);
        // The emoji grid shows 12 emoji per row.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 12);
        emojiRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Renders the tapped emoji's code into a span and inserts it at the cursor, or
                // appends it when the cursor is at the end. Example: cursor at 5 and a code of
                // length L put the cursor at 5 + L.
                SpannableString spannableString = convertNormalStringToSpannableString(emojiInfos.get(position).getEmCode(), textEdt);
                int selectionEnd = textEdt.getSelectionEnd();
                Editable ed = textEdt.getText();
                if (selectionEnd < ed.length()) {
                    //添加表情
                    ed.insert(selectionEnd, spannableString);
                } else {
                    ed.append(spannableString);
                }
                textEdt.setText(ed);
                textEdt.setSelection(selectionEnd + spannableString.length());
                isEtUpdate = true;
            }
        });
        emojiRv.setLayoutManager(gridLayoutManager);
        emojiRv.setAdapter(emojiRvAdapter);

        chatAdapter = new ChatAdapter(context, datas, contactsPhoto);
        // 触摸列表时隐藏底部功能区
        recyclerview.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                hideEmotionView(false);
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });
        setRecyclerView(recyclerview, chatAdapter);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // A scroll by more than 10 px toward older messages (negative dy) hides the
                // keyboard and the panel. Small jitters do not.
                if (dy < -10) {
                    KeyboardUtil.hideKeyboard(textEdt);  //强制隐藏键盘
                    hideEmotionView(false);
                }
            }
        });

        textEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the input closes the panel, shows the keyboard and scrolls to the
                // newest message.
                if (hasFocus) {
                    hideEmotionView(true);
                    recyclerview.scrollToBottom();
                }
            }
        });

        chatAdapter.setOnViewLongClickListener(new ChatAdapter.OnViewLongClickListener() {
            @Override
            public void onViewLongClick(View view, int position) {
                // Only messages of type 1 get the long-press forward popup. All other message
                // types ignore the long press.
                if(datas.get(position).getMsgtype() != 1){
                    return;
                }
                showLongClickPopup(view,position);
            }
        });


        // First history page (loadType 1, pageIndex 1), followed by marking the conversation read.
        getChatMsg(1, 1);
        request(SET_MSG_READ, 1);
    }

    //展示长按弹出框
    private void showLongClickPopup(View view, int position) {

        // The popup is focusable and outside-touchable, so a tap outside dismisses it.
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_chat_long_click, null, false);
        PopupWindow mPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setOutsideTouchable(true);// 设置外部可触摸
        mPopWindow.setTouchable(true);
        mPopWindow.setFocusable(true);

        // The message is captured now, so forwarding sends this message even if datas changes
        // before the tap.
        ChatMessage chatMessage = datas.get(position);
        popupView
                .findViewById(R.id.tv_share_send)
                .setOnClickListener(v -> {
                    mPopWindow.dismiss();
                    showPostingDialog();
                    //请求转发联系人
                    mPresenter.getContactHistory(SPHelper.getString(getContext(), "key_pass_uid"), "", "", 1, 20, chatMessage);
                });
        mPopWindow.showAsDropDown(view, 10, 25);

    }

    /**
     * Pull-to-refresh is enabled and calls onRefresh for older pages. Load-more starts off and is
     * switched on by onSuccessGetChatMsg while pages remain.
     */
    private void setRecyclerView(RecyclerViewWrap recyclerView, BaseAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        this.setRefreshLister(recyclerView);
        recyclerView.setRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setIAdapter(adapter);
    }

    /**
     * 隐藏表情选择界面
     */
    private void hideEmotionView(boolean force) {
        // Switching back to ADJUST_RESIZE lets the keyboard shrink the layout again after the
        // panel used ADJUST_NOTHING.
        getWindow().
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        bottomLayout.setVisibility(View.GONE);

        // With force, the input gets the keyboard and the list scrolls to the newest message.
        // Without it, the keyboard is hidden as well.
        if (force) {
            recyclerview.scrollToBottom();
            chatAdapter.notifyDataSetChanged();
            KeyboardUtil.showKeyboard(textEdt);
        } else {
            KeyboardUtil.hideKeyboard(textEdt);
        }
    }

    /**
     * 显示底部功能区
     */
    private void showBottomView(int viewType) {
        // ADJUST_NOTHING stops the window from resizing while the keyboard closes, so the panel,
        // sized to keyboardHeight, takes its place without the composer jumping.
        getWindow().setSoftInputMode
                (WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        if (KeyboardUtil.isKeyboardShowing(this)) {
            KeyboardUtil.hideKeyboard(textEdt);
        }
        bottomLayout.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams bottomLayoutParams = (LinearLayout.LayoutParams) bottomLayout.getLayoutParams();
        bottomLayoutParams.height = keyboardHeight;
        bottomLayout.setLayoutParams(bottomLayoutParams);
        // Selects which content fills the panel: the emoji grid or the image menu. Any other value
        // leaves the current content visible.
        switch (viewType) {
            case BOTTOM_VIEW_TYPE_EMOJI:
                emojiRv.setVisibility(View.VISIBLE);
                bottomMultiRl.setVisibility(View.GONE);
                break;
            case BOTTOM_VIEW_TYPE_IMAGE:
                emojiRv.setVisibility(View.GONE);
                bottomMultiRl.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        recyclerview.scrollToBottom();
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Pull-to-refresh loads the next older page (pageIndex 2), which onSuccessGetChatMsg
        // prepends.
        getChatMsg(1, 2);
    }


    @Override
    public void onFooterErrorClick(View v) {
        getChatMsgPresenter.reqDataReTry();
    }

    @Override
    public void onFooterEmptyClick(View v) {

    }

    @Override
    public void onFooterEndClick(View v) {

    }

    @Override
    public Map<String, String> getParams(int loadType, int pageIndex, Bundle bundle) {
        Map<String, String> map = new HashMap<>();

        if (loadType == ADD_FRIEND) {
            map.put("applyid", contactsId);
            map.put("msg", addMsg);
            map.put("myid", SharePreferenceUtil.getLoginKey(context));
        } else if (loadType == SET_MSG_READ) {
            map.put("fromid", SharePreferenceUtil.getLoginKey(context));
            map.put("fromkey", "");
            map.put("fromfingerprint", "");
            map.put("toid", contactsId);
            map.put("tokey", contactsKey);
            map.put("tofingerprint", "");
        } else {
            map.put("fromid", SharePreferenceUtil.getLoginKey(context));
            map.put("fromkey", "");
            map.put("fromfingerprint", "");
            map.put("toid", contactsId);
            map.put("tokey", contactsKey);
            map.put("tofingerprint", "");

            // pageIndex 1 restarts at page 1. Otherwise the page already advanced by
            // onSuccessGetChatMsg is sent. The size of 10 matches the last-page test there.
            if (pageIndex == 1) {
                page = 1;
            }
            map.put("index", page + "");
            map.put("size", "10");

        }

        return map;
    }

    @Override
    public void showLoadingUI(int loadType, int pageIndex) {
        // History loads use the full loader for the first page and the refresh spinner for older
        // pages. A friend request uses a lock dialog that is created on first use and reused.
        if (loadType == 1) {
            if (pageIndex == 1) {
                setViewVisible(loadview_ll, true);
            } else if (pageIndex == 2) {
                recyclerview.setRefreshing(true);
            }

        } else if (loadType == ADD_FRIEND) {
            if (dialog == null) {
                dialog = new LockUiDialog(context, R.style.LoadingDialog);
                dialog.setContentText("修改姓名");
            }
            dialog.show();
        }
    }

    @Override
    public void hideLoadingUI(int loadType, int pageIndex, boolean success) {
        // Mirrors showLoadingUI. The ADD_FRIEND branch relies on the dialog that showLoadingUI
        // created for the same loadType.
        if (loadType == 1) {
            if (pageIndex == 1) {
                setViewVisible(loadview_ll);
            } else if (pageIndex == 2) {
                recyclerview.setRefreshing(false);
            }
        } else if (loadType == ADD_FRIEND) {
            dialog.dismiss();
        }
    }

    /**
     * 发送好友相关请求
     *
     * @param loadType 2申请好友 3设置消息已读
     */
    public void request(int loadType, int action) {
        // The presenter is created on first use and reused. loadType picks the branch in getParams
        // and getUrl.
        if (friendRequestPresenter == null) {
            friendRequestPresenter = new FriendRequestPresenter(this, true);
        }
        friendRequestPresenter.reqData(loadType, action, true);
    }

    /**
     * 获取聊天记录
     *
     * @param pageIndex 1初始化加载 2下拉加载更多
     */
    public void getChatMsg(int loadType, int pageIndex) {
        // Created on first use and reused. onFooterErrorClick retries through this same instance.
        if (getChatMsgPresenter == null) {
            getChatMsgPresenter = new GetChatMsgPresenter(this, true);
        }
        getChatMsgPresenter.reqData(loadType, pageIndex, false);
    }

    @Override
    public void onSuccessGetChatMsg(int loadType, int pageIndex, List<ChatMessage> list, Page page, Boolean success, String msg) {
        // Any load other than an older page replaces the list and takes the page index from the
        // server's Page. Older pages keep the current list.
        if (pageIndex != 2) {
            datas.clear();
            this.page = page.getIndex();
        }

        int size = 0;
        if (!isEmpty(list)) {
            // A non-empty page advances page and is inserted at the front, because it holds older
            // messages. Example: the first load has page 1 and 10 messages, so page becomes 2 and
            // the next pull requests index 2.
            this.page++;
            datas.addAll(0, list);
            size = list.size();
        }

        // Fewer than 10 messages means no older page exists, so load-more is switched off.
        is_last_page = size < 10 ? true : false;
        recyclerview.setLoadMoreEnabled(!is_last_page);

        // Footer choice: empty list shows the empty footer, fewer than 3 messages show no footer,
        // the last page shows the end footer, and otherwise the loading footer.
        if (datas.isEmpty()) {
            addFooterView(1, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, "暂无消息");
        } else if (datas.size() < 3) {
            if (recyclerview.getFooterViewCount() > 0) {
                recyclerview.getFooterContainer().removeAllViews();
            }
        } else if (is_last_page) {
            addFooterView(4, LinearLayout.LayoutParams.MATCH_PARENT, 0, "没有更多消息了");
        } else {
            addFooterView(2, LinearLayout.LayoutParams.MATCH_PARENT, 0, null);
        }
        chatAdapter.notifyDataSetChanged();
        // A new listener is added on each load. While isFirstLoad holds, every layout scrolls to
        // the bottom. Once it is false, each listener removes itself on its next call.
        recyclerview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isFirstLoad) {
                    recyclerview.scrollToBottomFast();
                } else {
                    recyclerview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen ends the first-load autoscroll, so later layouts keep the user's
        // scroll position.
        isFirstLoad = false;
    }

    private void add_friend() {
        AddFriendDialog dialog = new AddFriendDialog(this);
        dialog.setOnclickListener(new AddFriendDialog.DialogOnclickListener() {

            @Override
            public void onYesOnClick() {
                // The friend application goes out as H5Event type 9 with addMsg as its content,
                // not through the ADD_FRIEND request.
                H5Event h5Event = new H5Event(9);
                SendMsgInfo sendMsgInfo = new SendMsgInfo(contactsId);
                sendMsgInfo.setContent(addMsg);
                h5Event.setSendMsgInfo(sendMsgInfo);
                HermesEventBus.getDefault().post(h5Event);
            }
        });

        dialog.show();
        dialog.setContentMsg(contactsName);
    }

    @Override
    public void onSuccessFriendRequest(int loadType, int pageIndex, Boolean success, String msg, Boolean content) {
        // A successful read-marking posts UnreadEvent(2) and sets result 1 for the caller. Any
        // other request shows the server's message.
        if (loadType == SET_MSG_READ) {
            HermesEventBus.getDefault().post(new UnreadEvent(2));
            setResult(1);
        } else {
            toast(msg);
        }
    }

    @Override
    public void getPersonalCardSuccess(Response<PersonalCardData> response) {
        // Kept for sendPersonalCard. The error callback leaves it null, so the card button then
        // shows a failure toast.
        personalCardData = response.getContent();
    }

    @Override
    public void getPersonalCardError(String errorMessage) {
    }

    @Override
    public void getContactHistorySuccess(ContactHistoryData data, ChatMessage chatMessage) {
        dismissPostingDialog();
        // An empty or missing contact list ends the flow with a toast, after the posting dialog is
        // closed.
        if (data.getContent() == null || data.getContent().size() <= 0) {
            ToastUtil.showShort(getContext(), "没有可选联系人");
            return;
        }
        Dialog dialog_dialog_fullscreen = new Dialog(getContext(), R.style.DialogFullscreen);
        dialog_dialog_fullscreen.setContentView(R.layout.dialog_chat_list);
        TextView title_tv = dialog_dialog_fullscreen.findViewById(R.id.title_tv);
        title_tv.setText("选择转发人");
        RecyclerView recycler_content = dialog_dialog_fullscreen.findViewById(R.id.recycler_content);
        ImageView img_dialog_fullscreen_close = dialog_dialog_fullscreen.findViewById(R.id.img_dialog_fullscreen_close);
        img_dialog_fullscreen_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_dialog_fullscreen.dismiss();
            }
        });
        // Takes the current contact out of the candidates, so a message cannot be forwarded into
        // the chat it came from.
        List<ContactHistoryData.ContentBean> content = data.getContent();
        for (int i = 0; i < content.size(); i++) {
            if (content.get(i).getId().equals(contactsId)) {
                content.remove(i);
            }
        }
        ChatListRvAdapter chatListRvAdapter = new ChatListRvAdapter(content);
        recycler_content.setLayoutManager(new LinearLayoutManager(this));
        recycler_content.setAdapter(chatListRvAdapter);
        chatListRvAdapter.setOnItemClickListener((adapter, v, position) -> {
            ContactHistoryData.ContentBean contentBean = data.getContent().get(position);
            new AlertDialog.Builder(this)
                    .setMessage("转发至“" + contentBean.getName() + "”？")
                    .setPositiveButton("发送", (dialog, which) -> {
                        // A forward re-sends the original content and message type to the chosen
                        // contact with a new timestamp, as an H5Event of type 8.
                        String time = DateUtil.getCurrentTime();

                        H5Event h5Event = new H5Event(8);

                        SendMsgInfo sendMsgInfo = new SendMsgInfo(contentBean.getId(), contentBean.getKey(),
                                chatMessage.getContent(), time);
                        sendMsgInfo.setMsgType(chatMessage.getMsgtype());
                        h5Event.setSendMsgInfo(sendMsgInfo);
                        HermesEventBus.getDefault().post(h5Event);

                        // Both dialogs close 100 ms after the event is posted.
                        ZPApplication.getHandler().postDelayed(() -> {
                            dialog.dismiss();
                            dialog_dialog_fullscreen.dismiss();
                        }, 100);
                    })
                    .setNegativeButton("取消操作", (dialog, which) -> {
                        dialog.dismiss();
                    }).create().show();
        });
        dialog_dialog_fullscreen.show();
    }

    @Override
    public void getContactHistoryError(String errorMessage) {
        dismissPostingDialog();
        ToastUtil.showShort(getContext(), errorMessage);
    }

    @Override
    public void getRedCardDataSuccess(Response<HouseRedCardData> houseRedCardData) {
        dismissPostingDialog();
        // A null response, null content or empty model list each end with the "no coupons" toast.
        if (houseRedCardData == null || houseRedCardData.getContent() == null) {
            ToastUtil.showShort(this, "暂无优惠券");
            return;
        }
        HouseRedCardData content = houseRedCardData.getContent();
        if (content.getModelList() == null || content.getModelList().size() <= 0) {
            ToastUtil.showShort(this, "暂无优惠券");
            return;
        }
        List<HouseRedCardData.ModelListBean> mDatas = content.getModelList();
        HouseRedCardDialog houseRedCardDialog = new HouseRedCardDialog(this, "请选择购房红包", mDatas);
        houseRedCardDialog.show();
        // Picking a coupon closes the list and asks for confirmation. Only the positive button
        // sends it.
        houseRedCardDialog.setRecyclerItemListener((dialog, position) -> {
            HouseRedCardData.ModelListBean modelListBean = mDatas.get(position);
            houseRedCardDialog.dismiss();
            new AlertDialog.Builder(this)
                    .setTitle("操作提示")
                    .setMessage("是否发送" + modelListBean.getHouseName() + " " + modelListBean.getAmount() + " " + modelListBean.getRedType())
                    .setNegativeButton("取消操作", null)
                    .setPositiveButton("确定发送", (dialog1, which) -> {
                        dialog1.dismiss();
                        sendRedCard(modelListBean);
                    }).show();
        });
    }

    /**
     * Sends the chosen coupon as message type 8, using the bean's toString as content.
     */
    private void sendRedCard(HouseRedCardData.ModelListBean modelListBean) {
        H5Event h5Event;
        String time;
        h5Event = new H5Event(8);
        time = DateUtil.getCurrentTime();
        SendMsgInfo sendMsgInfo = new SendMsgInfo(contactsId, contactsKey,
                modelListBean.toString(), time);
        sendMsgInfo.setMsgType(8);
        h5Event.setSendMsgInfo(sendMsgInfo);
        HermesEventBus.getDefault().post(h5Event);
    }

    @Override
    public void getRedCardDataError(String errorMessage) {
        dismissPostingDialog();
        ToastUtil.showShort(this, errorMessage);
    }

    @Override
    public void getHouseActivityCardSuccess(Response<HouseActivityCardData> data) {
        dismissPostingDialog();
        // A null response, null content or empty list each end with the "no red packets" toast.
        if (data == null || data.getContent() == null) {
            ToastUtil.showShort(this, "暂无红包");
            return;
        }
        HouseActivityCardData content = data.getContent();
        if (content.getModelList() == null || content.getModelList().size() <= 0) {
            ToastUtil.showShort(this, "暂无红包");
            return;
        }
        List<HouseActivityCardData.ModelListBean> mDatas = content.getModelList();
        HouseActivityCardDialog houseRedCardDialog = new HouseActivityCardDialog(this, "请选择出行补贴", "1、如客户是本地的则发送金额较小的补贴。\n2、如客户是外地（如北海、玉林等地）则 发送金额较大的补贴。", mDatas);
        houseRedCardDialog.show();
        houseRedCardDialog.setRecyclerItemListener((dialog, position) -> {
            HouseActivityCardData.ModelListBean modelListBean = mDatas.get(position);
            houseRedCardDialog.dismiss();
            new AlertDialog.Builder(this)
                    .setTitle("操作提示")
                    .setMessage("是否发送" + modelListBean.getTag() + " " + modelListBean.getTitle())
                    .setNegativeButton("取消操作", null)
                    .setPositiveButton("确定发送", (dialog1, which) -> {
                        dialog1.dismiss();
                        sendActivityCard(modelListBean);
                    }).show();
        });
    }

    /**
     * Sends the chosen allowance card as message type 7, using the bean's toString as content.
     */
    private void sendActivityCard(HouseActivityCardData.ModelListBean modelListBean) {
        H5Event h5Event = null;
        h5Event = new H5Event(8);
        String time = DateUtil.getCurrentTime();
        SendMsgInfo sendMsgInfo = new SendMsgInfo(contactsId, contactsKey,
                modelListBean.toString(), time);
        sendMsgInfo.setMsgType(7);
        h5Event.setSendMsgInfo(sendMsgInfo);
        HermesEventBus.getDefault().post(h5Event);
    }

    @Override
    public void getHouseActivityCardError(String errorMessage) {
        dismissPostingDialog();
        ToastUtil.showShort(this, errorMessage);
    }


    @Override
    public String getUrl(int loadType) {
        String url = "";

        if (loadType == ADD_FRIEND) {
            url = "http://api.chat.example/api/im/FriendApply";
        } else if (loadType == SET_MSG_READ) {
            url = "http://api.chat.example/api/im/SetMsgRead";
        } else {
            url = "http://api.chat.example/api/im/GetChatHistory";
        }

        return url;
    }

    @OnClick({R.id.chat_back_rl, R.id.chat_emoji_iv, R.id.chat_et, R.id.bottom_send_tv, R.id.chat_image_iv,
            R.id.album_ll, R.id.camera_ll, R.id.chat_send_image_cancel_tv, R.id.feedback_tv, R.id.chat_send_image_send_tv,
            R.id.add_friend_img, R.id.house_ll, R.id.hx_ll, R.id.custom_analysis_tv,R.id.card_ll,R.id.card_ll3,R.id.card_ll4
    })
    public void onViewClicked(View view) {


        switch (view.getId()) {
            case R.id.chat_back_rl:
                KeyboardUtil.hideKeyboard(textEdt);
                this.finish();
                break;
            case R.id.card_ll:
                sendPersonalCard();
                break;
            case R.id.card_ll3:
                // Fetches the first 20 allowance cards for the current site. The posting dialog
                // stays up until the success or error callback closes it.
                mPresenter.getHouseActivityCard(1,20,ZPApplication.websiteId);
                showPostingDialog();
                break;
            case R.id.card_ll4:
                // Fetches the first 20 coupons for the current site. getRedCardDataSuccess shows
                // them.
                mPresenter.getRedCardData(1,20,ZPApplication.websiteId);
                showPostingDialog();
                break;
            case R.id.bottom_send_tv:
                //发送消息
                String auProgress = SPHelper.getString(getContext(), "key_zygw_au_progress");
                String state = SPHelper.getString(getContext(), "key_zygw_state");
                // Sending is blocked when the stored audit progress or account state is non-empty
                // and not "0". The stored message is shown instead.
                if((StringUtil.isNotEmpty(auProgress) && !auProgress.equals("0")) || (StringUtil.isNotEmpty(state) && !state.equals("0"))){
                    Toast.makeText(context, SPHelper.getString(getContext(), "key_zygw_au_msg"), Toast.LENGTH_LONG).show();
                    return;
                }
                sendMessage();
                break;
            case R.id.chat_et:
                hideEmotionView(true);
                break;
            case R.id.chat_emoji_iv:
                // The emoji and image panels check only the account state, not the audit progress.
                String state2 = SPHelper.getString(getContext(), "key_zygw_state");
                if(StringUtil.isNotEmpty(state2) && !state2.equals("0")){
                    Toast.makeText(context, SPHelper.getString(getContext(), "key_zygw_au_msg"), Toast.LENGTH_LONG).show();
                    return;
                }
                showBottomView(BOTTOM_VIEW_TYPE_EMOJI);
                break;
            case R.id.feedback_tv:
                // The feedback target key prefers contactsId and falls back to contactsKey. When
                // both are empty, no key is passed.
                Intent intent = new Intent(this, FeedbackActivity.class);
                if(StringUtil.isNotEmpty(contactsName)){
                    intent.putExtra("target_name", contactsName);
                }
                if(StringUtil.isNotEmpty(contactsId)){
                    intent.putExtra("target_key", contactsId);
                }else if(StringUtil.isNotEmpty(contactsKey)) {
                    intent.putExtra("target_key", contactsKey);
                }
                startActivity(intent);
                break;
            case R.id.chat_image_iv:
                String state3 = SPHelper.getString(getContext(), "key_zygw_state");
                if(StringUtil.isNotEmpty(state3) && !state3.equals("0")){
                    Toast.makeText(context, SPHelper.getString(getContext(), "key_zygw_au_msg"), Toast.LENGTH_LONG).show();
                    return;
                }
                showBottomView(BOTTOM_VIEW_TYPE_IMAGE);
                break;
            case R.id.chat_send_image_cancel_tv:
                sendImageRl.setVisibility(View.GONE);
                break;
            case R.id.chat_send_image_send_tv:
                hideEmotionView(false);
                // Uploads run on a new thread because postImage does blocking network I/O. The
                // sendingImage flag stops a second upload while one is running.
                if (!sendingImage)
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            postImage();
                        }
                    }).start();
                break;
            case R.id.album_ll:
                // photoType is 1 for the album and 2 for the camera. Both request the same
                // permissions, and a grant opens the same picker.
                photoType = 1;
                AndPermission.with(this)
                        .requestCode(PERMISSION_REQUEST_CODE)
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .callback(permissionListener)
                        .start();
                break;
            case R.id.camera_ll:
                photoType = 2;
                AndPermission.with(this)
                        .requestCode(PERMISSION_REQUEST_CODE)
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .callback(permissionListener)
                        .start();
                break;
            case R.id.add_friend_img:
                // An empty contactsId marks a visitor, who cannot be added as a friend.
                if (!CommonUtils.isEmpty(contactsId))
                    add_friend();
                else
                    toast("不能添加游客为好友");
                break;
            case R.id.hx_ll:
                Intent intent1 = new Intent(ChatActivityHome.this, SendHxHouseListActivity.class);
                intent1.putExtra("id", contactsId);
                intent1.putExtra("key", contactsKey);
                startActivity(intent1);
                break;
            case R.id.house_ll:
                Intent intent2 = new Intent(ChatActivityHome.this, SendHouseActivityHome.class);
                intent2.putExtra("id", contactsId);
                intent2.putExtra("key", contactsKey);
                startActivity(intent2);
                break;
            case R.id.custom_analysis_tv:
                // The analysis page is addressed by contactsId, else by contactsKey, plus the
                // stored pass uid. When both are empty, the URL stays "".
                String url = "";
                if(StringUtil.isNotEmpty(contactsId)){
                    url = "http://web.chat.example/h5/UserBehaviorAnalysc?p=" + contactsId
                            + "&u=" + SPHelper.getString(this, "key_pass_uid");
                }else if(StringUtil.isNotEmpty(contactsKey)) {
                    url = "http://web.chat.example/h5/UserBehaviorAnalysc?p=" + contactsKey
                            + "&u=" + SPHelper.getString(this, "key_pass_uid");
                }

                Intent webIntent = new Intent(this, WebActivity.class);
                webIntent.putExtra("url", url);
                startActivity(webIntent);
                break;
        }
    }

    private PersonalCardData personalCardData;
    private PersonalCardPresenter personalCardPresenter;
    private ChatActivityHomePresenter mPresenter;

    //发送个人名片
    private void sendPersonalCard() {
        if(personalCardData != null){
            String time;
            time = DateUtil.getCurrentTime();;
            String message = personalCardData.toString();
            H5Event h5Event = new H5Event(8);
            SendMsgInfo sendMsgInfo = new SendMsgInfo(contactsId, contactsKey,
                    message, time);
            sendMsgInfo.setMsgType(6);
            h5Event.setSendMsgInfo(sendMsgInfo);
            HermesEventBus.getDefault().post(h5Event);
        }else {
            ToastUtil.showShort(this, "获取名片信息失败");
        }
    }

    //文字消息发送处理
    private void sendMessage() {
        // Shows the message at once, marked as sending, and schedules the 6-second timeout
        // carrying the current handlerTime. The H5Event type 4 echo or the timeout then settles
        // it.
        String time;
        time = DateUtil.getCurrentTime();
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setContent(etContent.trim());
        chatMessage.setSendtime(time);
        chatMessage.setIsme(true);
        chatMessage.setSending(true);
        datas.add(chatMessage);
        sendingChatMessageList.add(chatMessage);
        Message ms = new Message();
        ms.what = WHAT_SEND_MESSAGE;
        ms.arg1 = handlerTime;
        handler.sendMessageDelayed(ms, DELAYED_SEND_FAILED);
        recyclerview.scrollToBottom();
        chatAdapter.notifyDataSetChanged();

        H5Event h5Event = new H5Event(8);
        // Posts the untrimmed input, while the list entry above shows the trimmed text.
        SendMsgInfo sendMsgInfo = new SendMsgInfo(contactsId, contactsKey, etContent, time);
        h5Event.setSendMsgInfo(sendMsgInfo);
        HermesEventBus.getDefault().post(h5Event);
        // Clearing the input fires the TextWatcher, which swaps the send button back to the menu.
        etContent = "";
        textEdt.setText(etContent);
    }

    // 上传图片
    private void postImage() {
        // Runs on a worker thread. The flag blocks further uploads until the response is handled
        // or an error occurs.
        sendingImage = true;
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        try {
            URL url = new URL(pelvevio.zpchat.config.UrlApi.toServer("http://api.chat.example/api/im/ImgUpload"));
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(7000);
            connection.setRequestMethod("POST");

            // JSON body with one image entry: the file's MD5 and the bitmap as a PNG data URL.
            String data = "{\"imagedata\":" + "\"[{'MD5':'" + md5 + "','data':'data:image/png;base64," + bitmapString + "'}]\"}";

            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Content-Length", "" + data.length());
            connection.setDoOutput(true);
            OutputStream outputStream = connection.getOutputStream();
            try {
                outputStream.write(data.getBytes());
            } finally {
                outputStream.close();
            }
            int response = connection.getResponseCode();
            // Only HTTP 200 is read. Any other status clears the flag and reports failure.
            if (response == HttpURLConnection.HTTP_OK) {
                InputStream inptStream = connection.getInputStream();
                StringBuffer sb_html = new StringBuffer();
                reader = new BufferedReader(new InputStreamReader(inptStream, "UTF-8"));
                String temp;
                while ((temp = reader.readLine()) != null) {
                    sb_html.append(temp);
                    sb_html.append("\r\n");
                }
                reader.close();
                final String result = sb_html.toString();
                // The response is parsed on the UI thread. On success the preview and panel are
                // hidden, and an image message naming the file by its MD5 is sent as H5Event type
                // 8.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        PostChatImageResponseInfo postChatImageResponseInfo = gson.fromJson(result, PostChatImageResponseInfo.class);
                        // 上传图片成功
                        boolean success = postChatImageResponseInfo.isSuccess();
                        if (success) {
                            sendImageRl.setVisibility(View.GONE);
                            bottomLayout.setVisibility(View.GONE);

                            String sendMessage = "";

                            sendMessage = "[::image[147,58]{MD5:URI-0;TYPE-png;" + md5 + "}::]";
                            H5Event h5Event = new H5Event(8);
                            SendMsgInfo sendMsgInfo = new SendMsgInfo(contactsId, contactsKey,
                                    sendMessage, DateUtil.getCurrentTime());
                            h5Event.setSendMsgInfo(sendMsgInfo);
                            HermesEventBus.getDefault().post(h5Event);
                        } else {
                            sendingImage = false;
                            toast("发送图片失败");
                        }
                    }
                });
                // Cleared as soon as the UI runnable is queued, before it runs, so a new upload
                // can start right away.
                sendingImage = false;
            }else {
                sendingImage = false;
                toast("发送图片失败");
            }
        } catch (Exception e) {
            // 上传图片失败
            e.printStackTrace();
            toast("获取图片失败");
            sendingImage = false;
        } finally {
            // The reader and connection are released on every path, including after an exception.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // 打开图片选择
            if(requestCode == PERMISSION_REQUEST_CODE){
                // Limits the picker to one image, since only the first result is used.
                ZPApplication.imagePicker.setSelectLimit(1);
                Intent intent = new Intent(ChatActivityHome.this, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_IMAGE_SELECT);
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
            if (AndPermission.hasAlwaysDeniedPermission(ChatActivityHome.this, deniedPermissions)) {
                // 用默认的提示语。
                AndPermission.defaultSettingDialog(ChatActivityHome.this, 1000).show();
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result (picker cancelled) is ignored. Otherwise the first item's file is hashed,
        // previewed, Base64-encoded and uploaded at once unless an upload is already running.
        if(requestCode == REQUEST_IMAGE_SELECT){
            if(data == null){
                return;
            }
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null && images.size() > 0) {
                try {
                    String path = images.get(0).path;

                    File file = new File(path);
                    md5 = getFileMD5(file);
                    Bitmap bitmap = BitmapUtil.fileToBitmap(file);
                    sendImageContentIv.setImageBitmap(bitmap);
                    bitmapString = BitmapUtil.bitmapToBase64String(bitmap);
                    if (!sendingImage)
                        new Thread(()->{
                            postImage();
                        }).start();

                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 获取图片绝对路径
    private String getPath(Uri uri) {
        // Looks up the file path for a content URI from the MediaStore DATA column of the first
        // row.
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    //取文件的MD5值
    public static String getFileMD5(File file) {
        // Returns null for a path that is not a regular file, or when hashing throws.
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream inputStream = null;
        byte buffer[] = new byte[1024];

        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            inputStream = new FileInputStream(file);
            // Reads the file in 1024-byte chunks, updating the digest with only the bytes read
            // each time.
            while ((len = inputStream.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bytesToHexString(digest.digest());
    }

    //把byte[]数组转换为十六进制字符串
    public static String bytesToHexString(byte b[]) {
        // Returns null for a null or empty array. The 16 MD5 bytes give a 32-character lowercase
        // hex string.
        StringBuilder stringBuilder = new StringBuilder("");
        if ((b == null) || (b.length <= 0)) {
            return null;
        }
        for (int i = 0; i < b.length; i++) {
            // Masking maps the signed byte to 0..255, and a single digit is padded to two.
            // Example: 0x0A gives "a", then "0a"; -1 gives 255, then "ff".
            int v = b[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    private SpannableString convertNormalStringToSpannableString(String message, TextView tv) {

        // Each match of the emoji pattern shorter than 18 characters whose code FaceManager knows
        // (id other than -1) is replaced by an animated span. Any other text is left as it is.
        SpannableString spannableString = SpannableString.valueOf(message);
        Matcher matcher = RegularUtil.PATTERN_EMOJI.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group(0);
            int start = matcher.start();
            int end = matcher.end();

            if (end - start < 18) {
                int resId = faceManager.getFaceId(key);

                if (-1 != resId) {
                    AnimatedImageSpan imageSpan;

                    // The GIF drawable invalidates the given TextView on each frame, which makes
                    // the span animate.
                    imageSpan = new AnimatedImageSpan(new AnimatedGifDrawable(
                            context.getResources().openRawResource(resId),
                            new AnimatedGifDrawable.UpdateListener() {
                                @Override
                                public void update() {
                                    tv.postInvalidate();
                                }
                            }));


                    // The WeakReference hands back the same span at once. From then on the
                    // spannable holds it.
                    spannableString.setSpan(new WeakReference<>(imageSpan).get(),
                            start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                }

            }
        }

        return spannableString;
    }


    @Override
    protected void onPause() {
        // Marks the conversation read on every pause, so leaving the chat also clears its unread
        // count.
        request(SET_MSG_READ, 1);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtil.hideKeyboard(textEdt);
    }

    @SuppressLint("HandlerLeak")
    class EtUpdateHandler extends Handler {

        /**
         * Value 10 keeps it apart from the other message codes used with this handler (2 to 6).
         */
        public static final int WHAT_INIT = 10;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_LOAD_IMAGE:
                    recyclerview.scrollToBottom();
                    chatAdapter.notifyDataSetChanged();
                    break;
                case WHAT_RECONNECTING:
                case WHAT_DISRECONNECTED:
                    tipTv.setText("(连接断开,重连中)");
                    break;
                case WHAT_RECONNECTED:
                    tipTv.setText("");
                    break;
                case WHAT_INIT:
                    isFirstLoad = false;
                    break;
                case WHAT_SEND_MESSAGE:

                    // Marks as failed every displayed message that matches a pending one by
                    // content and send time, but only when this timeout's arg1 equals handlerTime.
                    for (int i = 0; i < datas.size(); i++) {
                        for (int j = 0; j < sendingChatMessageList.size(); j++) {
                            if (datas.get(i).getContent().equals(sendingChatMessageList.get(j).getContent()) &&
                                    datas.get(i).getSendtime().equals(sendingChatMessageList.get(j).getSendtime()) && handlerTime == msg.arg1) {
                                datas.get(i).setSendFailed(true);
                                chatAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    // Example: two sends at handlerTime 0 both carry arg1 0. The first timeout
                    // matches, marks all still-pending messages and raises the counter to 1. The
                    // second then carries 0, which differs from 1, and changes nothing.
                    handlerTime++;
                    break;

            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendMessageEvent event) {
        // Resend: removes the pending and displayed copies matching the event's message and time,
        // then sends the text again with a new timestamp.
        for (int i = 0; i < sendingChatMessageList.size(); i++) {
            if (sendingChatMessageList.get(i).getContent().equals(event.getMessage()) &&
                    sendingChatMessageList.get(i).getSendtime().equals(event.getTime())) {
                sendingChatMessageList.remove(i);
            }
        }
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getContent().equals((event.getMessage())) &&
                    datas.get(i).getSendtime().equals(event.getTime())) {
                datas.remove(i);
            }
        }
        etContent = event.getMessage();
        sendMessage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginOutEvent event) {
        finish();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        // A bottom edge that moved up by more than keyHeight means the keyboard opened. The panel
        // then collapses to height 0 while the input keeps the keyboard. Example: keyHeight 640
        // and a bottom going from 1800 to 1000 (a shift of 800) trigger it.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
            hideEmotionView(true);
            //键盘弹出时隐藏底部功能区
            LinearLayout.LayoutParams bottomLayoutParams = (LinearLayout.LayoutParams) bottomLayout.getLayoutParams();
            // The height set to 0 here is restored to keyboardHeight the next time showBottomView
            // opens the panel.
            bottomLayoutParams.height = 0;
            bottomLayout.setLayoutParams(bottomLayoutParams);

            bottomLayout.setVisibility(View.GONE);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
            //键盘收起，无需处理
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(H5Event event) {

        // Type 1 is an incoming message, 4 the echo of a sent one, 5 and 6 connection state, and 7
        // a refresh. Other types are ignored.
        switch (event.getType()) {
            case 1:
                ChatMessage chatMessage = event.getChatMessage();


                if (chatMessage == null) {
                    return;
                }
                //匹配聊天内容
                String matchId = contactsId;
                // With no contactsId, incoming messages are matched against id "1". Messages for
                // other chats are dropped.
                if (matchId == null) {
                    matchId = "1";
                }
                if (chatMessage != null && (chatMessage.getId() + "").equals(matchId)) {

                    handler.sendEmptyMessageDelayed(WHAT_LOAD_IMAGE, DELAYED_LOAD_IMAGE);
                    emoticonImgUrl = "";
                    if (!chatMessage.getIsme()) {
                        chatMessage.setIsme(false);
                    } else {
                        chatMessage.setIsme(true);
                    }
                    datas.add(chatMessage);


                    recyclerview.scrollToBottom();
                    chatAdapter.notifyDataSetChanged();

                }
                break;
            case 4:
                // The echo replaces the local copy still marked as sending that has the same
                // content, and the matching pending entry is removed. The server's copy is then
                // appended, so the timeout no longer finds a match for it.
                ChatMessage chatMsg = event.getChatMessage();
                if (chatMsg != null && ("" + chatMsg.getId()).equals(contactsId)) {
                    if (chatMsg != null) {
                        for (int i = 0; i < datas.size(); i++) {
                            if (chatMsg.getContent().equals(datas.get(i).getContent())) {
                                for (int j = 0; j < sendingChatMessageList.size(); j++) {
                                    if (datas.get(i).getContent().equals(sendingChatMessageList.get(j).getContent()) && datas.get(i).isSending()) {
                                        datas.remove(i);
                                        sendingChatMessageList.remove(j);
                                    }
                                }
                            }
                        }
                        datas.add(chatMsg);
                    }

                }
                handler.sendEmptyMessageDelayed(WHAT_LOAD_IMAGE, DELAYED_LOAD_IMAGE);
                recyclerview.scrollToBottom();
                chatAdapter.notifyDataSetChanged();
                break;
            case 5:
                // Connection events are relayed through the handler, which updates the tip text.
                handler.sendEmptyMessage(WHAT_RECONNECTING);
                break;
            case 6:
                handler.sendEmptyMessage(WHAT_RECONNECTED);
                break;
            case 7:
                handler.sendEmptyMessageDelayed(WHAT_LOAD_IMAGE, DELAYED_LOAD_IMAGE);
                break;
        }
    }


}
