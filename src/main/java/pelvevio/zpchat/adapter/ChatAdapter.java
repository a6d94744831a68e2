/*
 * Turns a list of ChatMessage items into chat rows: getItemViewType sends messages from the
 * current user to the right layout and all others to the left, and DataViewHolder.onBindData then
 * shows one container per msgtype (2 house listing, 5 hx, 6 personal card, 7 red card, 8 activity
 * card, anything else text), parsing the JSON content with Gson for the cards. Text messages are
 * broken into link bubbles, images and plain text, with emoji codes replaced by animated spans
 * from convertNormalStringToSpannableString. The adapter-wide field showtTime carries the last
 * shown timestamp from one bind to the next, so which rows show a time depends on the order in
 * which rows are bound. Tapping the failure marker on an outgoing text calls reStartService and
 * then posts a SendMessageEvent on HermesEventBus to resend it.
 */
package pelvevio.zpchat.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.text.ParseException;
import java.util.List;
import java.util.regex.Matcher;

import xiaofei.library.hermeseventbus.HermesEventBus;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.activity.chatroom.WebActivity;
import pelvevio.zpchat.activity.send.BindHouseActivity;
import pelvevio.zpchat.activity.util.ImageLookActivity;
import pelvevio.zpchat.base.BaseAdapter;
import pelvevio.zpchat.em.AnimatedGifDrawable;
import pelvevio.zpchat.em.AnimatedImageSpan;
import pelvevio.zpchat.em.FaceManager;
import pelvevio.zpchat.evnt.SendMessageEvent;
import pelvevio.zpchat.model.ChatMessage;
import pelvevio.zpchat.model.HouseBean;
import pelvevio.zpchat.model.HouseModelData;
import pelvevio.zpchat.model.PersonalCardData;
import pelvevio.zpchat.model.chat.HouseActivityCardData;
import pelvevio.zpchat.model.chat.HouseRedCardData;
import pelvevio.zpchat.service.ChatService;
import pelvevio.zpchat.util.DateUtil;
import pelvevio.zpchat.util.GlideUtil;
import pelvevio.zpchat.util.PhoneUtil;
import pelvevio.zpchat.util.RegularUtil;
import pelvevio.zpchat.util.StringUtil;
import pelvevio.zpchat.util.ToastUtil;
import pelvevio.zpchat.util.service_util.ServiceIsRunUtil;
import pelvevio.zpchat.util.text_view.SelectCopyEditText;

/**
 * Keeps its own references to the list and the Activity besides handing them to BaseAdapter, so
 * mDatas is the very list object passed to the constructor.
 */
public class ChatAdapter extends BaseAdapter<ChatMessage> {


    /**
     * Read by position in getItemViewType to choose the side; onBindData gets its message
     * separately, as its msg argument.
     */
    private List<ChatMessage> mDatas;
    private Context mContext;
    /**
     * Avatar of the other party, fixed for the adapter's lifetime; it is used for left-side text,
     * red card and activity card rows, while right-side rows load the logged-in user's photo
     * instead.
     */
    private String contactsPhoto;
    /**
     * Last timestamp shown as a time header. It lives on the adapter, not on a holder, so it
     * carries over between binds of different rows and is not reset anywhere here; it starts null,
     * which makes the first bound row show its time.
     */
    private String showtTime;
    /**
     * May stay null; every use checks it first, so without a listener image long-presses are still
     * consumed (their handlers return true) but nothing else happens.
     */
    private OnViewLongClickListener onListener;

    /**
     * Receives the long-pressed view, an image or a plain text bubble, together with the position
     * that was passed to onBindData when that row was bound.
     */
    public interface OnViewLongClickListener {
        void onViewLongClick(View view, int pos);
    }

    /**
     * The handlers read this field when the press happens, not when the row is bound, so a
     * listener set after rows are already on screen still receives presses.
     */
    public void setOnViewLongClickListener(OnViewLongClickListener onListener) {
        this.onListener = onListener;
    }

    /**
     * The Activity doubles as mContext for resources, service calls and activity starts;
     * contactsPhoto is captured once and not changed later.
     */
    public ChatAdapter(Activity mContext, List<ChatMessage> mDatas, String contactsPhoto) {
        super(mContext, mDatas);
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.contactsPhoto = contactsPhoto;
    }

    @Override
    public BaseAdapter<ChatMessage>.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 1 marks a message from someone else (see getItemViewType) and gets the left layout; 0,
        // or any other value, gets the right layout. Both layouts are wrapped in the same
        // DataViewHolder, so its fields cover views from both.
        if (viewType == 1) {
            return new DataViewHolder(inflateView(R.layout.item_chat_left, parent));
        } else {
            return new DataViewHolder(inflateView(R.layout.item_chat_right, parent));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A message sent by the current user maps to 0 and is drawn on the right; anything else
        // maps to 1 and is drawn on the left. onBindData makes the same getIsme check to decide
        // which views to fill.
        if (mDatas.get(position).getIsme()) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * 将文本转换为可以显示表情的富文本形式
     *
     * @param oriText 需要转换的原文本
     * @return 生成的富文本
     */
    private SpannableString convertNormalStringToSpannableString(String oriText, TextView textView) {
        // Trimming happens before matching, so span offsets refer to the trimmed text and leading
        // or trailing whitespace is dropped from what the bubble shows; a null oriText throws
        // here.
        String emojiText = oriText.trim();
        SpannableString spannableString = SpannableString.valueOf(emojiText);
        // The matcher scans the same SpannableString that receives the spans; setSpan adds markup
        // without changing characters, so the offsets found stay valid while spans are attached
        // inside the loop.
        Matcher matcher = RegularUtil.PATTERN_EMOJI.matcher(spannableString);
        // 如果找到表情，则进行下一步操作
        while (matcher.find()) {
            // group(0) is the whole emoji code and serves as the lookup key; start and end bound
            // the characters the image will cover.
            String emojiStr = matcher.group(0);
            int start = matcher.start();
            int end = matcher.end();
            // 判断表情长度，超出则不进行展示
            if (end - start >= 18) {
                // Matches of 18 characters or more stay as plain text: a code covering offsets 4
                // to 10 (6 characters) is turned into an image, one covering 4 to 22 (18
                // characters) is not.
                continue;
            }
            // 获得表情对应的资源id
            int resId = FaceManager.getInstance().getFaceId(emojiStr);
            // 如果能够获得资源id，则进行下一步操作
            if (-1 != resId) {
                // 从资源id获取资源
                AnimatedGifDrawable drawable = new AnimatedGifDrawable(context.getResources().openRawResource(resId), new AnimatedGifDrawable.UpdateListener() {
                    @Override
                    public void update() {
                        // Invalidating the TextView on each frame update makes it redraw the span
                        // with the new frame; postInvalidate may be called from a thread other
                        // than the UI thread.
                        textView.postInvalidate();
                    }
                });
                // 生成表情
                AnimatedImageSpan span = new AnimatedImageSpan(drawable);
                // 将原表情符号替换为即将生成的表情图片
                WeakReference<AnimatedImageSpan> weakReference = new WeakReference<>(span);
                // The local variable span still holds a strong reference, so get() returns the
                // span itself, and the spannable then keeps it. With INCLUSIVE_INCLUSIVE, text
                // inserted at either edge of the code would join the span.
                spannableString.setSpan(weakReference.get(), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        // Codes without a face, overlong codes and text with no codes come back unchanged apart
        // from the trim.
        return spannableString;
    }

    /**
     * Stops ChatService when the utility reports it running, then starts it again 300 ms later on
     * the application handler. The retry handler in onBindData posts its resend event 1200 ms
     * after calling this, about 900 ms after the start is issued.
     */
    private void reStartService() {
        if (ServiceIsRunUtil.isServiceRunningOn12(mContext, ChatService.class.getName())) {
            Intent intent = new Intent(mContext, ChatService.class);
            mContext.stopService(intent);
        }
        // The start is posted instead of being issued right after stopService, so the start
        // request goes out 300 ms after the stop request; it runs whether or not a stop was sent.
        ZPApplication.getHandler().postDelayed(() -> {
            // From Android 8.0 (API 26) a service started from the background has to be started
            // with startForegroundService, and the service must then call startForeground within a
            // few seconds; older versions use plain startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mContext.startForegroundService(new Intent(mContext, ChatService.class));
            } else {
                mContext.startService(new Intent(mContext, ChatService.class));
            }
        }, 300);
    }

    /**
     * One holder class serves both layouts. Java runs these field initializers once per holder,
     * right after super(view) returns, so the lookups happen once and their results are reused on
     * every later bind.
     */
    class DataViewHolder extends BaseViewHolder {
        //发送房源
        LinearLayout houseLeftAllLl = fv(R.id.item_chat_left_house_ll);
        ImageView housePhotoLeftIv = fv(R.id.item_house_photo_iv);
        TextView houseNameLeftTv = fv(R.id.item_house_name_tv);
        TextView housePriceLeftTv = fv(R.id.item_house_price_tv);
        TextView houseAddressLeftTv = fv(R.id.item_house_address_tv);
        LinearLayout houseRightAllLl = fv(R.id.item_chat_right_house_ll);
        ImageView housePhotoRightIv = fv(R.id.item_house_photo_iv);
        TextView houseNameRightTv = fv(R.id.item_house_name_tv);
        TextView housePriceRightTv = fv(R.id.item_house_price_tv);
        TextView houseAddressRightTv = fv(R.id.item_house_address_tv);
        //发送文本
        LinearLayout msgLeftAllLl = fv(R.id.item_chat_left_msg_ll);
        LinearLayout msgRightAllLl = fv(R.id.item_chat_right_msg_ll);
        /**
         * Containers for the text bubbles, link views and images that onBindData builds at run
         * time; they are emptied at the start of each text bind.
         */
        LinearLayout leftContactsLinLayout = fv(R.id.chat_contacts_left_ll);
        LinearLayout rightContactsLinLayout = fv(R.id.chat_contacts_right_ll);
        TextView mTvLeftTime = fv(R.id.tv_left_time);//时间
        TextView mTvRightTime = fv(R.id.tv_right_time);//时间
        ImageView chat_contacts_head_right = fv(R.id.chat_contacts_head_right);//右头像
        ImageView chat_contacts_head_left = fv(R.id.chat_contacts_head_left);//左头像
        /**
         * Send status of the current user's own text messages: the progress bar while sending, and
         * the failure text, which doubles as the resend button.
         */
        ProgressBar sendingPb = fv(R.id.item_right_pb);//加载
        TextView sendFailedTv = fv(R.id.item_send_error_tv);
        //发送户型
        LinearLayout hxAllLl = fv(R.id.hx_all_ll);
        ImageView hxIv = fv(R.id.hx_iv);
        TextView hxNameTv = fv(R.id.hx_name_tv);
        TextView roomNumTv = fv(R.id.room_num_tv);
        TextView houseNameTv = fv(R.id.house_name_tv);
        TextView infoTv = fv(R.id.info_tv);
        TextView clickToLookTv = fv(R.id.click_to_look_tv);
        //个人名片
        LinearLayout personalAllLl = fv(R.id.personal_all_ll);
        ImageView personalAvatarIv = fv(R.id.personal_avatar_iv);
        TextView personalNameTv = fv(R.id.personal_name_tv);
        TextView personalHouseTv = fv(R.id.personal_house_tv);
        TextView personalPhoneTv = fv(R.id.personal_phone_tv);
        TextView personalToLookTv = fv(R.id.personal_to_look_tv);
        ImageView personalPhoneIv = fv(R.id.personal_phone_iv);
        //红包
        RelativeLayout rlContent = fv(R.id.rl_content);
        RelativeLayout rlRedCardRight = fv(R.id.rl_red_card_right);
        CircleImageView headRightRedCard = fv(R.id.head_red_card_right);
        ImageView imgRedCardBgRight = fv(R.id.back_img_right);
        TextView tvAmountRight = fv(R.id.tv_amount_right);
        TextView tvRedCardHouseNameRight = fv(R.id.tv_house_name_right);
        RelativeLayout rlRedCardLeft = fv(R.id.rl_red_card_left);
        CircleImageView headLeftRedCard = fv(R.id.head_red_card_left);
        ImageView imgRedCardBgLeft = fv(R.id.back_img_left);
        TextView tvAmountLeft = fv(R.id.tv_amount_left);
        TextView tvRedCardHouseNameLeft = fv(R.id.tv_house_name_left);
        //活动卡片
        ConstraintLayout consActivityCardLeft = fv(R.id.cons_layout_left);
        CircleImageView headLeftActivityCard = fv(R.id.head_activity_card_left);
        ImageView imgActivityCardBgLeft = fv(R.id.img_activity_bg_left);
        TextView tvActivityTitleLeft = fv(R.id.tv_activity_title_left);
        TextView tvActivityCardHouseNameLeft = fv(R.id.tv_activity_house_name_left);
        ConstraintLayout consActivityCardRight = fv(R.id.cons_layout_right);
        CircleImageView headRightActivityCard = fv(R.id.head_activity_card_right);
        ImageView imgActivityCardBgRight = fv(R.id.img_activity_bg_right);
        TextView tvActivityTitleRight = fv(R.id.tv_activity_title_right);
        TextView tvActivityCardHouseNameRight = fv(R.id.tv_activity_house_name_right);


        public DataViewHolder(View view) {
            super(view);
        }

        /**
         * First works out whether this row shows a time header, then branches on side and msgtype.
         * Each case sets the visibility of all six card containers on its side, because a reused
         * holder may still be showing the container of the message it displayed before.
         */
        @Override
        @SuppressLint("SetTextI18n")
        public void onBindData(ChatMessage msg, int position) {
            // Time header rule: showtTime is the anchor, and a message close to it gets no header.
            // With an anchor set, if minutesBetween gives 3 the row is hidden and the anchor kept;
            // if it gives 7 the row shows its time and becomes the anchor. Card rows run this too,
            // so they can move the anchor even though only text rows display the result.
            String sendtime = msg.getSendtime();
            try {
                // With no anchor yet (null or empty, as on the first bind), this message becomes
                // the anchor and its time is formatted for display; sendtime is parsed with the
                // yyyy-MM-dd HH:mm:ss pattern.
                if (StringUtil.isEmpty(showtTime)) {
                    showtTime = sendtime;
                    sendtime = DateUtil.getChatTime(DateUtil.stringToLong(sendtime, "yyyy-MM-dd HH:mm:ss"));
                } else {
                    // The difference is computed twice, once for each bound; any value from -5 to
                    // 5 inclusive counts as close, such as 3 or -5, while 6 does not.
                    if (DateUtil.minutesBetween(showtTime, sendtime) <= 5 && DateUtil.minutesBetween(showtTime, sendtime) >= -5) {
                        // A close message with a different sendtime string gets no header; null
                        // makes the text branches hide the time view. A message whose sendtime
                        // equals the anchor's, such as the anchor bound again, still shows its
                        // time.
                        if (!showtTime.equals(sendtime)) {
                            sendtime = null;
                        } else {
                            showtTime = sendtime;
                            sendtime = DateUtil.getChatTime(DateUtil.stringToLong(sendtime, "yyyy-MM-dd HH:mm:ss"));
                        }
                    } else {
                        // Outside the window the message starts a new group: it becomes the anchor
                        // and shows its time.
                        showtTime = sendtime;
                        sendtime = DateUtil.getChatTime(DateUtil.stringToLong(sendtime, "yyyy-MM-dd HH:mm:ss"));
                    }
                }
            } catch (ParseException e) {
                // When parsing throws, sendtime keeps its unformatted string, which the text
                // branches then display as is; showtTime may or may not have moved, depending on
                // which call threw.
                e.printStackTrace();
            }
            // Raw content: JSON for the card types, marked-up text for text messages. The text
            // branches rewrite this variable as they consume links and image tags.
            String content = msg.getContent();
            // Right side: messages the current user sent. Any msgtype other than 2, 5, 6, 7 and 8
            // falls to the text branch.
            if (msg.getIsme()) {//右边,我发送
                switch (msg.getMsgtype()) {
                    case 2://房源
                        msgRightAllLl.setVisibility(View.GONE);
                        houseRightAllLl.setVisibility(View.VISIBLE);
                        hxAllLl.setVisibility(View.GONE);
                        personalAllLl.setVisibility(View.GONE);
                        rlRedCardRight.setVisibility(View.GONE);
                        consActivityCardRight.setVisibility(View.GONE);
                        // parseHouse gives null for unparsable JSON; the house views then keep the
                        // values from an earlier bind, while the container is still shown.
                        HouseBean houseBean = parseHouse(msg.getContent());
                        if (houseBean != null) {
                            Glide.with((Activity) context).load(houseBean.getImgurl()).apply(new RequestOptions().error(R.drawable.bg_my_show)).into(housePhotoLeftIv);
                            houseNameRightTv.setText(houseBean.getTitle());
                            housePriceRightTv.setText(houseBean.getPrice());
                            houseAddressRightTv.setText(houseBean.getAddress());
                        }
                        // The listener is set even when parsing failed; the click then shows a
                        // "failed to get link" toast instead of opening WebActivity with the
                        // card's link.
                        houseRightAllLl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (houseBean == null || StringUtil.isEmpty(houseBean.getLink())) {
                                    ToastUtil.showShort(context, "获取链接失败");
                                } else {
                                    Intent intent = new Intent(context, WebActivity.class);
                                    intent.putExtra("url", houseBean.getLink());
                                    context.startActivity(intent);
                                }
                            }
                        });
                        break;
                    case 5://户型
                        msgRightAllLl.setVisibility(View.GONE);
                        houseRightAllLl.setVisibility(View.GONE);
                        hxAllLl.setVisibility(View.VISIBLE);
                        personalAllLl.setVisibility(View.GONE);
                        rlRedCardRight.setVisibility(View.GONE);
                        consActivityCardRight.setVisibility(View.GONE);
                        Gson gson1 = new Gson();
                        try {
                            // Malformed JSON throws into the empty catch below: the hx container
                            // stays visible with the texts, image and click listener left from the
                            // holder's previous bind, because the new listener is set only after a
                            // successful parse.
                            HouseModelData.ModelListBean hxBean = gson1.fromJson(msg.getContent(), HouseModelData.ModelListBean.class);
                            // When Gson yields null the views are left unfilled, but the listener
                            // below is still replaced and will toast instead of opening a page.
                            if (hxBean != null) {
                                Glide.with((Activity) context).load(hxBean.getImgurl()).apply(new RequestOptions().error(R.drawable.zwt_h)).into(hxIv);
                                hxNameTv.setText(hxBean.getName());
                                roomNumTv.setText(hxBean.getStructure());
                                houseNameTv.setText(hxBean.getHousename());
                                infoTv.setText(hxBean.getInfo());
                            }
                            hxAllLl.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (hxBean == null || StringUtil.isEmpty(hxBean.getLinkurl_3g())) {
                                        ToastUtil.showShort(context, "获取链接失败");
                                    } else {
                                        Intent intent = new Intent(context, WebActivity.class);
                                        intent.putExtra("url", hxBean.getLinkurl_3g());
                                        context.startActivity(intent);
                                    }
                                }
                            });
                        } catch (Exception e) {
                        }
                        break;
                    case 6://名片
                        msgRightAllLl.setVisibility(View.GONE);
                        houseRightAllLl.setVisibility(View.GONE);
                        hxAllLl.setVisibility(View.GONE);
                        personalAllLl.setVisibility(View.VISIBLE);
                        rlRedCardRight.setVisibility(View.GONE);
                        consActivityCardRight.setVisibility(View.GONE);
                        Gson gson2 = new Gson();
                        try {
                            // A parse error is handled as for the hx card; here a null result also
                            // leaves the old listeners, since they are set inside the null check.
                            PersonalCardData personalCardData = gson2.fromJson(msg.getContent(), PersonalCardData.class);
                            if (personalCardData != null) {
                                Glide.with((Activity) context)
                                        .load(personalCardData.getImgurl())
                                        .apply(new RequestOptions().error(R.drawable.default_avatar_gray).circleCrop())
                                        .into(personalAvatarIv);
                                personalNameTv.setText(personalCardData.getName());
                                // The house text gets the prefix 主营: ("main business:"); a null
                                // house shows as the text null after it.
                                personalHouseTv.setText("主营:" + personalCardData.getHouse());
                                personalPhoneTv.setText(personalCardData.getPhone());
                                // On this side tapping the house line opens the card's linkurl_3g
                                // page, like the "to look" text; on the left side the same line
                                // opens BindHouseActivity instead.
                                personalHouseTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (StringUtil.isEmpty(personalCardData.getLinkurl_3g())) {
                                            ToastUtil.showShort(context, "获取链接失败");
                                        } else {
                                            Intent intent = new Intent(context, WebActivity.class);
                                            intent.putExtra("url", personalCardData.getLinkurl_3g());
                                            context.startActivity(intent);
                                        }
                                    }
                                });
                                personalToLookTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (StringUtil.isEmpty(personalCardData.getLinkurl_3g())) {
                                            ToastUtil.showShort(context, "获取链接失败");
                                        } else {
                                            Intent intent = new Intent(context, WebActivity.class);
                                            intent.putExtra("url", personalCardData.getLinkurl_3g());
                                            context.startActivity(intent);
                                        }
                                    }
                                });
                                // The phone icon dials phone when it is set, otherwise phone400,
                                // and toasts "no phone information" when both are empty.
                                personalPhoneIv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (StringUtil.isEmpty(personalCardData.getPhone())) {
                                            if (StringUtil.isEmpty(personalCardData.getPhone400())) {
                                                ToastUtil.showShort(context, "暂无电话信息");
                                            } else {
                                                PhoneUtil.callPhone(context, personalCardData.getPhone400());
                                            }
                                        } else {
                                            PhoneUtil.callPhone(context, personalCardData.getPhone());
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                        }
                        break;
                    case 7://红包
                        msgRightAllLl.setVisibility(View.GONE);
                        houseRightAllLl.setVisibility(View.GONE);
                        hxAllLl.setVisibility(View.GONE);
                        personalAllLl.setVisibility(View.GONE);
                        consActivityCardRight.setVisibility(View.GONE);
                        rlRedCardRight.setVisibility(View.VISIBLE);
                        Gson gson3 = new Gson();
                        try {
                            // Case 7 reads HouseActivityCardData.ModelListBean, while case 8 reads
                            // HouseRedCardData.ModelListBean; a parse error falls into the empty
                            // catch and leaves earlier values.
                            HouseActivityCardData.ModelListBean bean = gson3.fromJson(msg.getContent(), HouseActivityCardData.ModelListBean.class);
                            if (bean != null) {
                                // The sender's own red card shows the logged-in user's photo.
                                String photo = ZPApplication.getLoginUser().getPhoto();
                                GlideUtil.loadAvatarOfPig(headRightRedCard, photo);
                                // isReceived 0 selects the unreceived background; any other value
                                // selects the _get variant.
                                if (bean.getIsReceived() == 0) {
                                    imgRedCardBgRight.setImageDrawable(mContext.getResources().getDrawable(R.drawable.receive_house_red_card));
                                } else {
                                    imgRedCardBgRight.setImageDrawable(mContext.getResources().getDrawable(R.drawable.receive_house_red_card_get));
                                }
                                // Titles of 12 or more characters are broken after the eleventh: a
                                // 15-character title becomes 11 characters, a newline, and the
                                // remaining 4. A null title is passed straight to setText.
                                String text = "";
                                if (bean.getTitle() != null && bean.getTitle().length() >= 12) {
                                    text += bean.getTitle().substring(0, 11);
                                    text += "\n" + bean.getTitle().substring(11);
                                } else {
                                    text = bean.getTitle();
                                }
                                tvAmountRight.setText(text);
                                tvRedCardHouseNameRight.setText(bean.getHouseName());
                            }
                        } catch (Exception e) {
                        }
                        break;
                    case 8://活动卡片
                        msgRightAllLl.setVisibility(View.GONE);
                        houseRightAllLl.setVisibility(View.GONE);
                        hxAllLl.setVisibility(View.GONE);
                        personalAllLl.setVisibility(View.GONE);
                        rlRedCardRight.setVisibility(View.GONE);
                        consActivityCardRight.setVisibility(View.VISIBLE);
                        Gson gson4 = new Gson();
                        try {
                            // Unlike case 7 there is no null check: a null bean makes the calls
                            // below throw after the avatar has been loaded, the catch prints the
                            // trace, and the background, amount and house name keep earlier
                            // values.
                            HouseRedCardData.ModelListBean bean = gson4.fromJson(msg.getContent(), HouseRedCardData.ModelListBean.class);
                            String photo = ZPApplication.getLoginUser().getPhoto();
                            GlideUtil.loadAvatarOfPig(headRightActivityCard, photo);
                            if (bean.getIsReceived() == 0) {
                                imgActivityCardBgRight.setImageDrawable(mContext.getResources().getDrawable(R.drawable.receive_house_activity));
                            } else {
                                imgActivityCardBgRight.setImageDrawable(mContext.getResources().getDrawable(R.drawable.receive_house_activity_get));
                            }
                            // The amount gets a ￥ prefix: "88" shows as "￥88", and a null amount
                            // shows as "￥null".
                            tvActivityTitleRight.setText("￥" + bean.getAmount());
                            tvActivityCardHouseNameRight.setText(bean.getHouseName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Text branch, the only place send status is shown and one of two that show
                    // the time header. Content goes through, in order: splitting on image tags,
                    // percent-decoding, link extraction, tagged images, http images, then leftover
                    // text.
                    default://文本
                        msgRightAllLl.setVisibility(View.VISIBLE);
                        houseRightAllLl.setVisibility(View.GONE);
                        hxAllLl.setVisibility(View.GONE);
                        personalAllLl.setVisibility(View.GONE);
                        rlRedCardRight.setVisibility(View.GONE);
                        consActivityCardRight.setVisibility(View.GONE);

                        String photo = ZPApplication.getLoginUser().getPhoto();
                        GlideUtil.loadAvatarOfPig(chat_contacts_head_right, photo);
                        // sendtime is null here when the grouping above hid it; an empty value
                        // also hides the header.
                        if (StringUtil.isEmpty(sendtime)) {
                            mTvRightTime.setVisibility(View.GONE);
                        } else {
                            mTvRightTime.setVisibility(View.VISIBLE);
                            ChatAdapter.this.setText(mTvRightTime, sendtime);
                        }
                        // The holder is reused, so the views built for the previous message are
                        // removed before new ones are added; without this, children from earlier
                        // binds would pile up.
                        rightContactsLinLayout.removeAllViews();
                        // ss and ss1 are cut from the raw content, before the decoding and link
                        // removal below, so their pieces are undecoded. toString returns the
                        // pattern's source, which split compiles again. Writing [IMG] for a
                        // PATTERN_IMAGE match, "hi[IMG]there" gives ["hi", "there"]; if split
                        // throws, the empty array stays.
                        String[] ss = new String[0];
                        try {
                            ss = content.split(RegularUtil.PATTERN_IMAGE.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // ss1 splits the same raw content on http image tags and is indexed by
                        // httpNum below.
                        String[] ss1 = new String[0];
                        try {
                            ss1 = content.split(RegularUtil.PATTERN_IMAGE_HTTP.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // A % not followed by two hex digits is escaped first so URLDecoder
                            // does not reject it: "50% off" becomes "50%25 off" and decodes back
                            // to "50% off", while an existing escape such as %2F is left for the
                            // decoder.
                            content = content.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                            // URLDecoder also turns + into a space. UTF-8 is a charset every Java
                            // platform must support, so the catch is not reached in practice.
                            content = URLDecoder.decode(content, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // The matcher keeps the string content held when it was created; the
                        // reassignments inside the loop do not change what it scans, so each
                        // marker in the decoded text is visited once.
                        Matcher matcher = RegularUtil.PATTERN_LINK.matcher(content);
                        while (matcher.find()) {
                            // group() is the whole marker, brackets included.
                            String url = matcher.group();
                            if (!StringUtil.isEmpty(url)) {
                                // Strips the marker: "[::link{X}::]" yields the url X.
                                url = url.replace("[::link{", "").replace("}::]", "");
                            }
                            if (!StringUtil.isEmpty(content)) {
                                // Puts the bare url in place of every copy of this marker in
                                // content, so the bubble below shows a readable url.
                                content = content.replace(matcher.group(), url);
                            }
                            // This bubble shows the whole current content, surrounding text and
                            // any later markers included, with emoji spans, and opens the url in
                            // WebActivity when tapped. Example: "see [::link{X}::] now" shows "see
                            // X now".
                            SelectCopyEditText text = new SelectCopyEditText(mContext);
                            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.y30));
                            text.setText(convertNormalStringToSpannableString(content, text));
                            text.setTextIsSelectable(true);
                            String finalUrl = url;
                            text.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(context, WebActivity.class);
                                    intent.putExtra("url", finalUrl);
                                    context.startActivity(intent);
                                }
                            });
                            rightContactsLinLayout.addView(text);
                            // Removes every copy of the url text so the leftover step does not
                            // show it again: "see X now" leaves "see  now".
                            content = content.replace(url, "");
                        }

                        // i counts tagged images and indexes ss: ss[0] is added before the first
                        // image, ss[1] before the second.
                        int i = 0;
                        Matcher imageMatcher = RegularUtil.PATTERN_IMAGE.matcher(content);
                        while (imageMatcher.find()) {
                            // Pieces are added only when the content actually split (more than one
                            // piece) and i is in range; empty pieces, as between two adjacent
                            // tags, are skipped.
                            if (ss.length > 1 && i < ss.length) {
                                if (!"".equals(ss[i])) {
                                    TextView text = new TextView(mContext);
                                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.y30));
                                    text.setTextColor(Color.WHITE);
                                    text.setText(convertNormalStringToSpannableString(ss[i], text));
                                    rightContactsLinLayout.addView(text);
                                }
                            }
                            i++;
                            ImageView imageView = new ImageView(mContext);
                            imageView.setPadding(10, 10, 10, 10);
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            // Without a size in the tag both stay 0 and are passed to override as
                            // they are.
                            int width = 0;
                            int height = 0;
                            // PATTERN_IMAGE_SIZE finds "width,height" inside the tag, which is
                            // split on the comma. Integer.parseInt throws NumberFormatException on
                            // a non-numeric part, and nothing in onBindData catches it.
                            Matcher imgSizeMatcher = RegularUtil.PATTERN_IMAGE_SIZE.matcher(imageMatcher.group());
                            if (imgSizeMatcher.find()) {
                                String[] sstwo = imgSizeMatcher.group().split(",");
                                width = Integer.parseInt(sstwo[0]);
                                height = Integer.parseInt(sstwo[1]);
                            }
                            String imgUrl = "";
                            // The image url is a fixed upload prefix plus the name
                            // PATTERN_IMAGE_MD5 finds; with no match imgUrl stays empty.
                            Matcher imgMD5Matcher = RegularUtil.PATTERN_IMAGE_MD5.matcher(imageMatcher.group());
                            if (imgMD5Matcher.find()) {
                                imgUrl = "http://img.example/upload/ChatImImg/" + imgMD5Matcher.group();
                                Matcher imgFormatMatcher = RegularUtil.PATTERN_IMAGE_FORMAT.matcher(imageMatcher.group());
                                if (imgFormatMatcher.find()) {
                                    // The format match loses its TYPE- prefix and gains a dot:
                                    // "TYPE-png" becomes ".png".
                                    String format = "." + imgFormatMatcher.group().replace("TYPE-", "").trim();
                                    imgUrl += format;
                                }
                            }
                            // A copy is needed because the click handler captures it and imgUrl
                            // itself is reassigned, so it is not effectively final.
                            String finalImageUrl = imgUrl;
                            // A tap opens ImageLookActivity with the url under the extra img_url.
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, ImageLookActivity.class);
                                    intent.putExtra("img_url", finalImageUrl);
                                    mContext.startActivity(intent);
                                }
                            });
                            //图片长按事件
                            imageView.setOnLongClickListener(v -> {
                                if (onListener != null) {
                                    onListener.onViewLongClick(v, position);
                                }
                                // Returning true consumes the long-press, so nothing else reacts
                                // to it, even when no listener is set.
                                return true;
                            });
                            // On this side the size is doubled: a tag with 120,80 loads at 240 by
                            // 160. The left side uses the size as written.
                            Glide.with(mContext).load(imgUrl).apply(new RequestOptions().error(R.drawable.bg_my_show).override(width * 2, height * 2)).into(imageView);
                            rightContactsLinLayout.addView(imageView);
                            // Removing the tag leaves only text, so the leftover check below can
                            // tell whether anything besides images was sent.
                            content = content.replace(imageMatcher.group(), "");
                        }
                        // Same steps for images given by http tags: size from PATTERN_IMAGE_SIZE,
                        // url from PATTERN_IMAGE_URL, and text pieces from ss1 indexed by httpNum.
                        int httpNum = 0;
                        Matcher httpMatcher = RegularUtil.PATTERN_IMAGE_HTTP.matcher(content);
                        while (httpMatcher.find()) {
                            int width = 0;
                            int height = 0;
                            Matcher httpSizeMatcher = RegularUtil.PATTERN_IMAGE_SIZE.matcher(httpMatcher.group());
                            if (httpSizeMatcher.find()) {
                                String[] sstwo = httpSizeMatcher.group().split(",");
                                width = Integer.parseInt(sstwo[0]);
                                height = Integer.parseInt(sstwo[1]);
                            }
                            // Here the size is read before the text piece is added; the child
                            // order is still text piece, then image.
                            if (ss1.length > 1 && httpNum < ss1.length) {
                                if (!"".equals(ss1[httpNum])) {
                                    TextView text = new TextView(mContext);
                                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.y30));
                                    text.setTextColor(Color.WHITE);
                                    text.setText(convertNormalStringToSpannableString(ss1[httpNum], text));
                                    rightContactsLinLayout.addView(text);
                                }
                            }
                            httpNum++;
                            ImageView httpView = new ImageView(mContext);
                            httpView.setPadding(10, 10, 10, 10);
                            httpView.setScaleType(ImageView.ScaleType.FIT_XY);
                            String imgUrl = "";
                            // The url is taken as found in the tag; without a match it stays
                            // empty.
                            Matcher imgHttpMatcher = RegularUtil.PATTERN_IMAGE_URL.matcher(httpMatcher.group());
                            if (imgHttpMatcher.find()) {
                                imgUrl = imgHttpMatcher.group();
                            }
                            String finalImageUrl = imgUrl;
                            httpView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, ImageLookActivity.class);
                                    intent.putExtra("img_url", finalImageUrl);
                                    mContext.startActivity(intent);
                                }
                            });
                            //图片长按事件
                            httpView.setOnLongClickListener(v -> {
                                if (onListener != null) {
                                    onListener.onViewLongClick(v, position);
                                }
                                return true;
                            });
                            // Doubled size, as for tagged images on this side.
                            Glide.with(mContext).load(imgUrl).apply(new RequestOptions().error(R.drawable.bg_my_show).override(width * 2, height * 2)).into(httpView);
                            rightContactsLinLayout.addView(httpView);
                            content = content.replace(httpMatcher.group(), "");
                        }

                        // Leftover text after links and images were removed. Example with
                        // "hi[IMG]there": the loop added "hi" and the image and left i at 1;
                        // "hithere" remains, 1 is less than 2, so ss[1], "there", is added.
                        if (!TextUtils.isEmpty(content.trim())) {
                            // Only the last piece, the text after the final tag, is added here; ss
                            // is checked before ss1, so when the content split on image tags, its
                            // piece is used.
                            if (ss.length > 1) {
                                // If the loop has already used up the pieces, nothing is added
                                // here.
                                if (i < ss.length) {
                                    TextView text = new TextView(mContext);
                                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.y30));
                                    text.setTextColor(Color.WHITE);
                                    text.setText(convertNormalStringToSpannableString(ss[ss.length - 1], text));
                                    rightContactsLinLayout.addView(text);
                                }
                            } else if (ss1.length > 1) {
                                if (httpNum < ss1.length) {
                                    TextView text = new TextView(mContext);
                                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.y30));
                                    text.setTextColor(Color.WHITE);
                                    text.setText(convertNormalStringToSpannableString(ss1[ss1.length - 1], text));
                                    rightContactsLinLayout.addView(text);
                                }
                            } else {
                                // When neither split produced pieces, the whole leftover text
                                // becomes one selectable bubble.
                                SelectCopyEditText text = new SelectCopyEditText(mContext);
                                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.y30));
                                text.setTextColor(Color.WHITE);
                                text.setText(convertNormalStringToSpannableString(content, text));
                                text.setTextIsSelectable(true);
                                text.setOnLongClickListener(v -> {
                                    if (onListener != null) {
                                        onListener.onViewLongClick(v, position);
                                    }
                                    // Returning false lets the default long-press handling, text
                                    // selection here, go on after the listener is told.
                                    return false;
                                });
                                rightContactsLinLayout.addView(text);
                            }
                        }

                        // Both indicators are hidden first and then set from the flags; a message
                        // both sending and failed would show the failure text, since it is checked
                        // last.
                        sendFailedTv.setVisibility(View.GONE);
                        sendingPb.setVisibility(View.GONE);
                        if (msg.isSending()) {
                            sendFailedTv.setVisibility(View.GONE);
                            sendingPb.setVisibility(View.VISIBLE);
                        }
                        if (msg.isSendFailed()) {
                            sendFailedTv.setVisibility(View.VISIBLE);
                            sendingPb.setVisibility(View.GONE);
                        }
                        // The retry listener is set on every text bind, even when the failure text
                        // is hidden.
                        sendFailedTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reStartService();
                                // The resend event is posted 1200 ms after reStartService returns,
                                // which is 900 ms after that method's delayed start.
                                ZPApplication.getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The event carries the message's original content and
                                        // sendtime, not the decoded content used for display.
                                        HermesEventBus.getDefault().post(new SendMessageEvent(msg.getContent(), msg.getSendtime()));
                                    }
                                }, 1200);
                            }
                        });
                        break;
                }
            } else {//左边，别人发给我
                // Left side: messages from the other party. The cases mirror the right side with
                // the left-side containers; differences are noted where they occur.
                switch (msg.getMsgtype()) {
                    case 2://房源
                        msgLeftAllLl.setVisibility(View.GONE);
                        houseLeftAllLl.setVisibility(View.VISIBLE);
                        hxAllLl.setVisibility(View.GONE);
                        personalAllLl.setVisibility(View.GONE);
                        rlRedCardLeft.setVisibility(View.GONE);
                        consActivityCardLeft.setVisibility(View.GONE);
                        HouseBean houseBean = parseHouse(msg.getContent());
                        if (houseBean != null) {
                            Glide.with((Activity) context).load(houseBean.getImgurl()).apply(new RequestOptions().error(R.drawable.bg_my_show)).into(housePhotoLeftIv);
                            houseNameLeftTv.setText(houseBean.getTitle());
                            housePriceLeftTv.setText(houseBean.getPrice());
                            houseAddressLeftTv.setText(houseBean.getAddress());
                        }
                        houseLeftAllLl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (houseBean == null || StringUtil.isEmpty(houseBean.getLink())) {
                                    ToastUtil.showShort(context, "获取链接失败");
                                } else {
                                    Intent intent = new Intent(context, WebActivity.class);
                                    intent.putExtra("url", houseBean.getLink());
                                    context.startActivity(intent);
                                }
                            }
                        });
                        break;
                    case 5://户型
                        msgLeftAllLl.setVisibility(View.GONE);
                        houseLeftAllLl.setVisibility(View.GONE);
                        hxAllLl.setVisibility(View.VISIBLE);
                        personalAllLl.setVisibility(View.GONE);
                        rlRedCardLeft.setVisibility(View.GONE);
                        consActivityCardLeft.setVisibility(View.GONE);
                        Gson gson1 = new Gson();
                        try {
                            HouseModelData.ModelListBean hxBean = gson1.fromJson(msg.getContent(), HouseModelData.ModelListBean.class);
                            if (hxBean != null) {
                                Glide.with((Activity) context).load(hxBean.getImgurl()).apply(new RequestOptions().error(R.drawable.zwt_h)).into(hxIv);
                                hxNameTv.setText(hxBean.getName());
                                roomNumTv.setText(hxBean.getStructure());
                                houseNameTv.setText(hxBean.getHousename());
                                infoTv.setText(hxBean.getInfo());
                            }
                            hxAllLl.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (hxBean == null || StringUtil.isEmpty(hxBean.getLinkurl_3g())) {
                                        ToastUtil.showShort(context, "获取链接失败");
                                    } else {
                                        Intent intent = new Intent(context, WebActivity.class);
                                        intent.putExtra("url", hxBean.getLinkurl_3g());
                                        context.startActivity(intent);
                                    }
                                }
                            });
                        } catch (Exception e) {
                        }
                        break;
                    case 6://名片
                        msgLeftAllLl.setVisibility(View.GONE);
                        houseLeftAllLl.setVisibility(View.GONE);
                        hxAllLl.setVisibility(View.GONE);
                        personalAllLl.setVisibility(View.VISIBLE);
                        rlRedCardLeft.setVisibility(View.GONE);
                        consActivityCardLeft.setVisibility(View.GONE);
                        Gson gson2 = new Gson();
                        try {
                            PersonalCardData personalCardData = gson2.fromJson(msg.getContent(), PersonalCardData.class);
                            if (personalCardData != null) {
                                Glide.with((Activity) context)
                                        .load(personalCardData.getImgurl())
                                        .apply(new RequestOptions().error(R.drawable.default_avatar_gray).circleCrop())
                                        .into(personalAvatarIv);
                                personalNameTv.setText(personalCardData.getName());
                                personalHouseTv.setText("主营:" + personalCardData.getHouse());
                                personalPhoneTv.setText(personalCardData.getPhone());
                                personalHouseTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // On this side tapping the house line opens
                                        // BindHouseActivity, with no data from the card, instead
                                        // of a web page.
                                        context.startActivity(new Intent(context, BindHouseActivity.class));
                                    }
                                });
                                personalToLookTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (StringUtil.isEmpty(personalCardData.getLinkurl_3g())) {
                                            ToastUtil.showShort(context, "获取链接失败");
                                        } else {
                                            Intent intent = new Intent(context, WebActivity.class);
                                            intent.putExtra("url", personalCardData.getLinkurl_3g());
                                            context.startActivity(intent);
                                        }
                                    }
                                });
                                personalPhoneIv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (StringUtil.isEmpty(personalCardData.getPhone())) {
                                            if (StringUtil.isEmpty(personalCardData.getPhone400())) {
                                                ToastUtil.showShort(context, "暂无电话信息");
                                            } else {
                                                PhoneUtil.callPhone(context, personalCardData.getPhone400());
                                            }
                                        } else {
                                            PhoneUtil.callPhone(context, personalCardData.getPhone());
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                        }
                        break;
                    case 7://红包
                        msgLeftAllLl.setVisibility(View.GONE);
                        houseLeftAllLl.setVisibility(View.GONE);
                        hxAllLl.setVisibility(View.GONE);
                        personalAllLl.setVisibility(View.GONE);
                        consActivityCardLeft.setVisibility(View.GONE);
                        rlRedCardLeft.setVisibility(View.VISIBLE);
                        Gson gson3 = new Gson();
                        try {
                            HouseActivityCardData.ModelListBean bean = gson3.fromJson(msg.getContent(), HouseActivityCardData.ModelListBean.class);
                            if (bean != null) {
                                // The other party's photo, from contactsPhoto, goes on the red
                                // card.
                                loadImage(headLeftRedCard, contactsPhoto);
                                if (bean.getIsReceived() == 0) {
                                    imgRedCardBgLeft.setImageDrawable(mContext.getResources().getDrawable(R.drawable.receive_house_red_card));
                                } else {
                                    imgRedCardBgLeft.setImageDrawable(mContext.getResources().getDrawable(R.drawable.receive_house_red_card_get));
                                }
                                String text = "";
                                // No null check on the title here: a null title throws into the
                                // empty catch after the avatar and background are updated, so the
                                // amount and house name views keep earlier values.
                                if (bean.getTitle().length() >= 12) {
                                    text += bean.getTitle().substring(0, 11);
                                    text += "\n" + bean.getTitle().substring(11);
                                } else {
                                    text = bean.getTitle();
                                }
                                tvAmountLeft.setText(text);
                                tvRedCardHouseNameLeft.setText(bean.getHouseName());
                            }
                        } catch (Exception e) {
                        }
                        break;
                    case 8://活动卡片
                        msgLeftAllLl.setVisibility(View.GONE);
                        houseLeftAllLl.setVisibility(View.GONE);
                        hxAllLl.setVisibility(View.GONE);
                        personalAllLl.setVisibility(View.GONE);
                        rlRedCardLeft.setVisibility(View.GONE);
                        consActivityCardLeft.setVisibility(View.VISIBLE);
                        Gson gson4 = new Gson();
                        try {
                            HouseRedCardData.ModelListBean bean = gson4.fromJson(msg.getContent(), HouseRedCardData.ModelListBean.class);
                            // As on the right, a null bean throws after the avatar is loaded, and
                            // the trace is printed.
                            loadImage(headLeftActivityCard, contactsPhoto);
                            if (bean.getIsReceived() == 0) {
                                imgActivityCardBgLeft.setImageDrawable(mContext.getResources().getDrawable(R.drawable.receive_house_activity));
                            } else {
                                imgActivityCardBgLeft.setImageDrawable(mContext.getResources().getDrawable(R.drawable.receive_house_activity_get));
                            }
                            tvActivityTitleLeft.setText("￥" + bean.getAmount());
                            tvActivityCardHouseNameLeft.setText(bean.getHouseName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Left text branch. Differences from the right: text keeps the default color,
                    // link bubbles are plain TextViews, text pieces between http images are
                    // selectable, and image sizes are used without doubling.
                    default://文本
                        msgLeftAllLl.setVisibility(View.VISIBLE);
                        houseLeftAllLl.setVisibility(View.GONE);
                        hxAllLl.setVisibility(View.GONE);
                        personalAllLl.setVisibility(View.GONE);
                        rlRedCardLeft.setVisibility(View.GONE);
                        consActivityCardLeft.setVisibility(View.GONE);

                        loadImage(chat_contacts_head_left, contactsPhoto);
                        if (StringUtil.isEmpty(sendtime)) {
                            mTvLeftTime.setVisibility(View.GONE);
                        } else {
                            mTvLeftTime.setVisibility(View.VISIBLE);
                            ChatAdapter.this.setText(mTvLeftTime, sendtime);
                        }
                        leftContactsLinLayout.removeAllViews();
                        String[] sss = new String[0];
                        try {
                            sss = content.split(RegularUtil.PATTERN_IMAGE.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String[] sss1 = new String[0];
                        try {
                            sss1 = content.split(RegularUtil.PATTERN_IMAGE_HTTP.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            content = content.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                            content = URLDecoder.decode(content, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        Matcher matcher1 = RegularUtil.PATTERN_LINK.matcher(content);
                        while (matcher1.find()) {
                            String url = matcher1.group();
                            if (!StringUtil.isEmpty(url)) {
                                url = url.replace("[::link{", "").replace("}::]", "");
                            }
                            if (!StringUtil.isEmpty(content)) {
                                content = content.replace(matcher1.group(), url);
                            }
                            // A plain TextView: tapping it opens the url, but it is not
                            // selectable, unlike the right side's link bubble.
                            TextView text = new TextView(mContext);
                            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.y30));
                            text.setText(convertNormalStringToSpannableString(content, text));
                            String finalUrl = url;
                            text.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(context, WebActivity.class);
                                    intent.putExtra("url", finalUrl);
                                    context.startActivity(intent);
                                }
                            });
                            leftContactsLinLayout.addView(text);
                            content = content.replace(url, "");
                        }
                        // k plays the role i has on the right, indexing sss.
                        int k = 0;
                        Matcher imageMatcher1 = RegularUtil.PATTERN_IMAGE.matcher(content);
                        while (imageMatcher1.find()) {
                            if (sss.length > 1 && k < sss.length) {
                                if (!"".equals(sss[k])) {
                                    TextView text = new TextView(mContext);
                                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.y30));
                                    text.setText(convertNormalStringToSpannableString(sss[k], text));
                                    leftContactsLinLayout.addView(text);
                                }
                            }
                            k++;
                            ImageView imageView = new ImageView(mContext);
                            imageView.setPadding(10, 10, 10, 10);
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            int width = 0;
                            int height = 0;
                            Matcher imgSizeMatcher = RegularUtil.PATTERN_IMAGE_SIZE.matcher(imageMatcher1.group());
                            if (imgSizeMatcher.find()) {
                                String[] sstwo = imgSizeMatcher.group().split(",");
                                width = Integer.parseInt(sstwo[0]);
                                height = Integer.parseInt(sstwo[1]);
                            }
                            String imgUrl = "";
                            Matcher imgMD5Matcher = RegularUtil.PATTERN_IMAGE_MD5.matcher(imageMatcher1.group());
                            if (imgMD5Matcher.find()) {
                                imgUrl = "http://img.example/upload/ChatImImg/" + imgMD5Matcher.group();
                                Matcher imgFormatMatcher = RegularUtil.PATTERN_IMAGE_FORMAT.matcher(imageMatcher1.group());
                                if (imgFormatMatcher.find()) {
                                    String format = "." + imgFormatMatcher.group().replace("TYPE-", "").trim();
                                    imgUrl += format;
                                }
                            }
                            String finalImageUrl = imgUrl;
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, ImageLookActivity.class);
                                    intent.putExtra("img_url", finalImageUrl);
                                    mContext.startActivity(intent);
                                }
                            });
                            //图片长按事件
                            imageView.setOnLongClickListener(v -> {
                                if (onListener != null) {
                                    onListener.onViewLongClick(v, position);
                                }
                                return true;
                            });
                            // Size used as written: a tag with 120,80 loads at 120 by 80.
                            Glide.with(mContext).load(imgUrl).apply(new RequestOptions().error(R.drawable.bg_my_show).override(width, height)).into(imageView);
                            leftContactsLinLayout.addView(imageView);
                            content = content.replace(imageMatcher1.group(), "");
                        }
                        int n = 0;
                        Matcher httpMatcher1 = RegularUtil.PATTERN_IMAGE_HTTP.matcher(content);
                        while (httpMatcher1.find()) {
                            int width = 0;
                            int height = 0;
                            Matcher httpSizeMatcher = RegularUtil.PATTERN_IMAGE_SIZE.matcher(httpMatcher1.group());
                            if (httpSizeMatcher.find()) {
                                String[] sstwo = httpSizeMatcher.group().split(",");
                                width = Integer.parseInt(sstwo[0]);
                                height = Integer.parseInt(sstwo[1]);
                            }
                            if (sss1.length > 1 && n < sss1.length) {
                                if (!"".equals(sss1[n])) {
                                    // Text pieces between http images are selectable here, while
                                    // the pieces between tagged images above are plain TextViews.
                                    SelectCopyEditText text = new SelectCopyEditText(mContext);
                                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.y30));
                                    text.setText(convertNormalStringToSpannableString(sss1[n], text));
                                    text.setTextIsSelectable(true);
                                    leftContactsLinLayout.addView(text);
                                }
                            }
                            n++;
                            ImageView httpView = new ImageView(mContext);
                            httpView.setPadding(10, 10, 10, 10);
                            httpView.setScaleType(ImageView.ScaleType.FIT_XY);
                            String imgUrl = "";
                            Matcher imgHttpMatcher = RegularUtil.PATTERN_IMAGE_URL.matcher(httpMatcher1.group());
                            if (imgHttpMatcher.find()) {
                                imgUrl = imgHttpMatcher.group();
                            }
                            String finalImageUrl = imgUrl;
                            httpView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, ImageLookActivity.class);
                                    intent.putExtra("img_url", finalImageUrl);
                                    mContext.startActivity(intent);
                                }
                            });
                            //图片长按事件
                            httpView.setOnLongClickListener(v -> {
                                if (onListener != null) {
                                    onListener.onViewLongClick(v, position);
                                }
                                return true;
                            });
                            // Size used as written, as for tagged images on this side.
                            Glide.with(mContext).load(imgUrl).apply(new RequestOptions().error(R.drawable.bg_my_show).override(width, height)).into(httpView);
                            leftContactsLinLayout.addView(httpView);
                            content = content.replace(httpMatcher1.group(), "");
                        }

                        // This handles leftover text the same way as on the right, except the
                        // pieces are added as selectable text.
                        if (!TextUtils.isEmpty(content.trim())) {
                            if (sss.length > 1) {
                                if (k < sss.length) {
                                    SelectCopyEditText text = new SelectCopyEditText(mContext);
                                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.y30));
                                    text.setText(convertNormalStringToSpannableString(sss[sss.length - 1], text));
                                    text.setTextIsSelectable(true);
                                    leftContactsLinLayout.addView(text);
                                }
                            } else if (sss1.length > 1) {
                                if (n < sss1.length) {
                                    SelectCopyEditText text = new SelectCopyEditText(mContext);
                                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.y30));
                                    text.setText(convertNormalStringToSpannableString(sss1[sss1.length - 1], text));
                                    text.setTextIsSelectable(true);
                                    leftContactsLinLayout.addView(text);
                                }
                            } else {
                                SelectCopyEditText text = new SelectCopyEditText(mContext);
                                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.y30));
                                text.setText(convertNormalStringToSpannableString(content, text));
                                text.setTextIsSelectable(true);
                                text.setOnLongClickListener(v -> {
                                    if (onListener != null) {
                                        onListener.onViewLongClick(v, position);
                                    }
                                    return false;
                                });
                                leftContactsLinLayout.addView(text);
                            }
                        }
                        break;
                }
            }
        }
    }

    /** The house card stored as JSON in a message's content, or null when it does not parse. */
    private static HouseBean parseHouse(String content) {
        // Any exception, malformed JSON included, is printed and turned into null; Gson itself
        // also returns null for null or empty content, so callers see null in both cases.
        try {
            return new Gson().fromJson(content, HouseBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
