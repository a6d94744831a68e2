/*
 * Runs as a foreground service that keeps a hidden WebView on a bundled chat hub page and relays
 * between that page and the rest of the app over HermesEventBus. onCreate registers on the bus,
 * loads the page with the stored uid, exposes this object to JavaScript as "android", creates the
 * notification channel and starts in the foreground. Page callbacks become bus events, and
 * incoming messages also raise a notification; bus H5Event types 8 to 11 become JavaScript calls
 * on the page. A LoginEvent of type 5 rebuilds the WebView, and onDestroy tears it down and
 * announces the stop.
 */
package pelvevio.zpchat.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.activity.MainActivityHome;
import pelvevio.zpchat.config.UrlApi;
import pelvevio.zpchat.dao.SPHelper;
import pelvevio.zpchat.dao.SharePreferenceUtil;
import pelvevio.zpchat.event.UnreadEvent;
import pelvevio.zpchat.evnt.H5Event;
import pelvevio.zpchat.evnt.LoginEvent;
import pelvevio.zpchat.evnt.RushAnswerEvent;
import pelvevio.zpchat.model.ChatMessage;
import pelvevio.zpchat.model.SendMsgInfo;
import pelvevio.zpchat.util.SoundUtil;

public class ChatService extends Service {
    private NotificationManager manager;
    /**
     * Notification built once for devices below API 26; it stays null on newer ones, where
     * notifucationBuilder is used instead.
     */
    private Notification notificationCompat;
    /**
     * Builder bound to the chat channel, set only on API 26 and above; each build() call yields a
     * new notification from the shared remoteViews.
     */
    private Notification.Builder notifucationBuilder;
    /**
     * Uid of the current user, put into the hub page URL and sent as the first argument of
     * friendApply and handleApply.
     */
    private String passUid;
    /**
     * Custom layout shared by both notification paths; notifyReceiveMessage rewrites its time and
     * message text before each post.
     */
    private RemoteViews remoteViews;
    /**
     * WebView never attached to a layout here, used only to run the hub page script; it is
     * replaced on a type 5 LoginEvent.
     */
    private WebView webView;
    /**
     * Ids and labels for the channel group and channel, used only on API 26 and above; importance
     * 5 is passed straight to NotificationChannel.
     */
    private String groupId = "groupId";
    private CharSequence groupName = "消息通知";
    private String chatChannelId = "chatChannelId";
    private String chatChannelName = "通知栏消息";
    private int chatChannelImportance = 5;

    @Override // android.app.Service
    @Nullable
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so clients can only start and stop this service.
        return null;
    }

    @Override // android.app.Service
    @SuppressLint({"JavascriptInterface"})
    public void onCreate() {
        super.onCreate();
        Log.e("TG", "onCreate: ChatService");
        HermesEventBus.getDefault().register(this);
        // Empty when no login key is stored, in which case the page is still loaded with an empty
        // id.
        passUid = SharePreferenceUtil.getSPString(this, "LoginKey", "");
        webView = new WebView(this);
        webView.loadUrl("file:///android_asset/ChatHubs.html?id=" + passUid + "&hub=" + UrlApi.toServer("http://api.chat.example/api/chathub/"));
        webView.getSettings().setJavaScriptEnabled(true);
        // Methods below marked @JavascriptInterface become callable from the page as
        // android.<method>, and they run on a WebView background thread rather than the main
        // thread.
        webView.addJavascriptInterface(this, "android");
        manager = (NotificationManager) getSystemService("notification");
        // Creates the group and channel first so that on API 26 and above the foreground
        // notification posted below has its channel.
        createGroup();
        initNotification();
        // Uses the same API 26 split as initNotification, because only one of notifucationBuilder
        // and notificationCompat is ever set.
        startForeground(1, Build.VERSION.SDK_INT >= 26 ? notifucationBuilder.build() : notificationCompat);
    }

    @Override // android.app.Service
    @SuppressLint({"WrongConstant"})
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Passes a fixed flags value of 1 instead of the received flags; the restart mode returned
        // is whatever the base Service returns.
        return super.onStartCommand(intent, 1, startId);
    }

    @Override // android.app.Service
    public void onDestroy() {
        Intent intent = new Intent("pelvevio.zpchat.broadcast.msg");
        // setPackage limits the broadcast to receivers inside this app's package.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
        // Type 12 tells bus subscribers that this service is going away.
        HermesEventBus.getDefault().post(new H5Event(12));
        if (webView != null) {
            // Detaches the bridge before destroying the view so the page can no longer call into
            // this service.
            webView.removeJavascriptInterface("android");
            webView.destroy();
        }
        super.onDestroy();
        HermesEventBus.getDefault().unregister(this);
    }

    @JavascriptInterface
    public void onon() {
        Log.e("TG", "receiveMessage: onon");
    }

    /**
     * Called by the page for each incoming chat message. It updates and posts a notification and
     * plays a tip sound, then packs the fields into a ChatMessage, posts it as H5Event type 1 and
     * follows with UnreadEvent(1). A null key is not passed on, so the ChatMessage keeps its
     * default key.
     */
    @JavascriptInterface
    public void receiveMessage(String content, String sendTime, boolean isMe, int id, String key, int msgType) {
        Log.e("TG", "receiveMessage: " + content);
        notifyReceiveMessage(sendTime, content);
        SoundUtil.tip(this);
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setContent(content);
        chatMessage.setSendtime(sendTime);
        chatMessage.setIsme(isMe);
        chatMessage.setId(id);
        chatMessage.setMsgtype(msgType);
        if (key != null) {
            chatMessage.setKey(key);
        }
        H5Event h5Event = new H5Event(1);
        h5Event.setChatMessage(chatMessage);
        HermesEventBus.getDefault().post(h5Event);
        HermesEventBus.getDefault().post(new UnreadEvent(1));
    }

    /**
     * Prepares the chat notification once, along one of two paths chosen by API level, both using
     * remoteViews as content. On 26 and above it keeps a builder on chatChannelId whose tap opens
     * MainActivityHome with change_page "1" through a TaskStackBuilder, which places the parent
     * stack under it, and returns early, leaving notificationCompat null. Below 26 it builds
     * notificationCompat with a plain activity PendingIntent and the large icon, leaving
     * notifucationBuilder null.
     */
    private void initNotification() {
        remoteViews = new RemoteViews(getPackageName(), R.layout.notification_chat);
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        if (Build.VERSION.SDK_INT >= 26) {
            notifucationBuilder = new Notification.Builder(this, chatChannelId);
            notifucationBuilder.setSmallIcon(R.mipmap.ic_launcher).setContent(remoteViews).setBadgeIconType(1).setNumber(1).setAutoCancel(true);
            Intent intent = new Intent(this, MainActivityHome.class);
            intent.putExtra("change_page", "1");
            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
            taskStackBuilder.addParentStack(MainActivityHome.class);
            taskStackBuilder.addNextIntent(intent);
            PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(0, 134217728);
            notifucationBuilder.setContentIntent(pendingIntent);
            return;
        }
        Intent intent2 = new Intent(this, MainActivityHome.class);
        intent2.putExtra("change_page", "1");
        PendingIntent activity = PendingIntent.getActivity(this, 0, intent2, 16);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this).setContent(remoteViews).setSmallIcon(R.mipmap.ic_launcher).setLargeIcon(largeIcon).setNumber(13).setContentIntent(activity);
        builder.setAutoCancel(true);
        notificationCompat = builder.build();
    }

    /**
     * Writes the time and text into the shared remoteViews, then posts. On API 26 and above the id
     * is the current time in milliseconds cast to int, which keeps the low 32 bits, so messages
     * usually get separate notifications and ids can be negative: 2,147,483,648 ms casts to
     * -2,147,483,648. Below 26 the id is always 0 and the notification built in initNotification
     * is posted again, so each message replaces the previous one.
     */
    private void notifyReceiveMessage(String time, String msg) {
        remoteViews.setTextViewText(R.id.notification_time_tv, time);
        remoteViews.setTextViewText(R.id.notification_msg_tv, msg);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.notify((int) System.currentTimeMillis(), notifucationBuilder.build());
        } else {
            manager.notify(0, notificationCompat);
        }
    }

    /**
     * Called by the page to report a sent message; unlike receiveMessage it sets key even when
     * null, shows no notification and posts only H5Event type 4.
     */
    @JavascriptInterface
    public void sendCallback(int id, String key, String content, String sendTime, boolean isMe, int msgType) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setContent(content);
        chatMessage.setId(id);
        chatMessage.setSendtime(sendTime);
        chatMessage.setIsme(isMe);
        chatMessage.setKey(key);
        chatMessage.setMsgtype(msgType);
        H5Event h5Event = new H5Event(4);
        h5Event.setChatMessage(chatMessage);
        HermesEventBus.getDefault().post(h5Event);
    }

    @JavascriptInterface
    public void sendError(int code, String codeMsg, String content) {
        Log.e("TG", "codeMsg: " + codeMsg);
        Log.e("TG", "content: " + content);
    }

    @JavascriptInterface
    public void rushAnswerResult(int code, String msg) {
        Log.e("TG", "rushAnswerResult: " + code + " - " + msg);
        RushAnswerEvent rushAnswerEvent = new RushAnswerEvent(code, msg);
        HermesEventBus.getDefault().post(rushAnswerEvent);
    }

    @JavascriptInterface
    public void postImageSuccess() {
        // Maps the page's postImageSuccess call to H5Event type 7.
        HermesEventBus.getDefault().post(new H5Event(7));
    }

    @JavascriptInterface
    public void receiveApply() {
        Log.e("TG", "receiveApply: ");
        // Maps the page's receiveApply call to H5Event type 2.
        HermesEventBus.getDefault().post(new H5Event(2));
    }

    @JavascriptInterface
    public void friendApplyResult() {
        // Only logs; posts nothing.
        Log.e("TG", "friendApplyResult: ");
    }

    @JavascriptInterface
    public void applyResult(int result) {
        Log.e("TG", "applyResult: ");
        // Only a result of 0 posts H5Event type 3; other values post nothing, and the result
        // itself is never logged.
        if (result == 0) {
            HermesEventBus.getDefault().post(new H5Event(3));
        }
    }

    /**
     * Clears the static ZPApplication.isReconnected flag before posting type 5, so subscribers
     * handling that event read false; reconnected below sets it true before posting type 6.
     */
    @JavascriptInterface
    public void reconnecting() {
        ZPApplication.isReconnected = false;
        HermesEventBus.getDefault().post(new H5Event(5));
    }

    @JavascriptInterface
    public void reconnected() {
        ZPApplication.isReconnected = true;
        HermesEventBus.getDefault().post(new H5Event(6));
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String jsEscape(Object value) {
        // Backslashes are doubled first so that the backslashes added for quotes and line breaks
        // are not doubled again; input a'b\c gives a\'b\\c. A null value becomes the text null
        // through String.valueOf.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Runs on the main thread because the WebView may only be driven from there. It turns outgoing
     * H5Event types into JavaScript calls on the hub page: 8 sends a message, 9 calls friendApply,
     * 10 handleApply and 11 rushAnswer. Any other type, including those this service posts itself,
     * falls to default and does nothing. A missing SendMsgInfo, or msgId 0 for type 11, sends
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(H5Event h5Event) {
        String url;
        switch (h5Event.getType()) {
            case 8:
                SendMsgInfo sendMsgInfo = h5Event.getSendMsgInfo();
                if (sendMsgInfo != null) {
                    if (sendMsgInfo != null) {
                        String id = sendMsgInfo.getId();
                        String key = sendMsgInfo.getKey();
                        if (id == null) {
                            id = "";
                        }
                        String content = sendMsgInfo.getContent();
                        String time = sendMsgInfo.getTime();
                        int msgType = sendMsgInfo.getMsgType();
                        // These message types also pass msgType as a sixth argument. The other
                        // types send only five arguments. Both substitute "" for a null id.
                        if (msgType == 2 || msgType == 5 || msgType == 6 || msgType == 7 || msgType == 8) {
                            // For msgType 2 with id 42, key k, content hi and time t this builds
                            // javascript:sendMsg('42','k',' ','hi','t','2'); the third argument is
                            // always a single space and msgType goes in as plain digits.
                            url = "javascript:sendMsg('" + jsEscape(id) + "','" + jsEscape(sendMsgInfo.getKey()) + "',' ','" + jsEscape(sendMsgInfo.getContent()) + "','" + jsEscape(sendMsgInfo.getTime()) + "','" + sendMsgInfo.getMsgType() + "')";
                        } else {
                            url = "javascript:sendMsg('" + jsEscape(id) + "','" + jsEscape(key) + "',' ','" + jsEscape(content) + "','" + jsEscape(time) + "')";
                        }
                        // Loading a javascript: URL runs the script in the already loaded page
                        // instead of navigating away.
                        webView.loadUrl(url);
                        return;
                    }
                    return;
                }
                return;
            case 9:
                SendMsgInfo sendMsgInfo2 = h5Event.getSendMsgInfo();
                if (sendMsgInfo2 != null) {
                    // Calls friendApply with this user's uid, the target id and the content; a
                    // null id or content becomes the text null through jsEscape.
                    webView.loadUrl("javascript:friendApply('" + jsEscape(passUid) + "','" + jsEscape(sendMsgInfo2.getId()) + "' ,'" + jsEscape(sendMsgInfo2.getContent()) + "')");
                    return;
                }
                return;
            case 10:
                SendMsgInfo sendMsgInfo3 = h5Event.getSendMsgInfo();
                if (sendMsgInfo3 != null) {
                    // Calls handleApply with uid, id, message id and agree value, each escaped and
                    // sent as a quoted string.
                    webView.loadUrl("javascript:handleApply('" + jsEscape(passUid) + "','" + jsEscape(sendMsgInfo3.getId()) + "' ,'" + jsEscape(sendMsgInfo3.getMsgId()) + "','" + jsEscape(sendMsgInfo3.getAgree()) + "')");
                    return;
                }
                return;
            case 11:
                // A msgId of 0 counts as unset and nothing is sent; otherwise the id goes in
                // unescaped, e.g. rushAnswer('17').
                if (h5Event.getMsgId() != 0) {
                    webView.loadUrl("javascript:rushAnswer('" + h5Event.getMsgId() + "')");
                    Log.e("TG", "javascript:rushAnswer('" + h5Event.getMsgId() + "')");
                }
                return;
            default:
                return;
        }
    }

    /**
     * Acts only on type 5 and ignores other LoginEvent types; since it runs on the main thread,
     * the replacement WebView is created there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent loginEvent) {
        if (loginEvent.getType() == 5) {
            // The old WebView is destroyed and replaced. The uid is read here from SPHelper,
            // whereas onCreate reads it from SharePreferenceUtil.
            if (webView != null) {
                webView.removeJavascriptInterface("android");
                webView.destroy();
            }
            webView = new WebView(this);
            passUid = SPHelper.getString(this, "key_pass_uid");
            webView.loadUrl("file:///android_asset/ChatHubs.html?id=" + passUid + "&hub=" + UrlApi.toServer("http://api.chat.example/api/chathub/"));
            webView.getSettings().setJavaScriptEnabled(true);
            // Re-attaches the bridge on the new WebView so page callbacks keep reaching this
            // service.
            webView.addJavascriptInterface(this, "android");
        }
    }

    /**
     * Creates one channel in the given group on API 26 and above, and does nothing below 26. A
     * channel with the same id that already exists is left as it is, not reconfigured. The group
     * must exist first, which createGroup ensures. The channel turns on lights, vibration with the
     * given pattern, badges and do-not-disturb bypass.
     */
    public void createNotificationChannel(String channelId, String channelName, int importance, String channelGroupId) {
        if (Build.VERSION.SDK_INT >= 26) {
            if (manager.getNotificationChannel(channelId) != null) {
                return;
            }
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setLightColor(-65536);
            notificationChannel.setLockscreenVisibility(0);
            notificationChannel.setShowBadge(true);
            notificationChannel.setBypassDnd(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400});
            notificationChannel.setGroup(channelGroupId);
            manager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Deletes the chat channel on API 26 and above; the view argument is not used.
     */
    public void delNotification(View view) {
        if (Build.VERSION.SDK_INT >= 26) {
            manager.deleteNotificationChannel(chatChannelId);
        }
    }

    /**
     * Opens the system settings screen for this app's chat channel, named by the channel id and
     * package extras; the view argument is not used.
     */
    public void setting(View view) {
        Intent intent = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
        intent.putExtra("android.provider.extra.CHANNEL_ID", chatChannelId);
        intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        startActivity(intent);
    }

    /**
     * Creates the group before its channel so that setGroup in createNotificationChannel refers to
     * an existing group; below API 26 neither is created.
     */
    public void createGroup() {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannelGroup notificationChannelGroup = new NotificationChannelGroup(groupId, groupName);
            manager.createNotificationChannelGroup(notificationChannelGroup);
            createNotificationChannel(chatChannelId, chatChannelName, chatChannelImportance, groupId);
        }
    }

    /**
     * Deletes the chat group by groupId on API 26 and above; the view argument is not used.
     */
    public void delNotificationGroup(View view) {
        if (Build.VERSION.SDK_INT >= 26) {
            manager.deleteNotificationChannelGroup(groupId);
        }
    }
}
