/*
 * Feeds an ExpandableListView of contact groups: each Group supplies a header row with its name
 * and count, and its Friends list supplies the child rows. Rows are inflated once and rebound on
 * every call, and their views are looked up again each time. Taps and long presses are not handled
 * here; they are posted on HermesEventBus with the positions or the group id. Child rows show the
 * avatar in color or gray by online state, a display name, a cleaned-up last-message preview with
 * animated emoji spans, and a formatted contact time. The group list is held by reference and can
 * be swapped through setData.
 */
package pelvevio.zpchat.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.text.ParseException;
import java.util.List;
import java.util.regex.Matcher;

import xiaofei.library.hermeseventbus.HermesEventBus;

import pelvevio.zpchat.R;
import pelvevio.zpchat.em.AnimatedGifDrawable;
import pelvevio.zpchat.em.AnimatedImageSpan;
import pelvevio.zpchat.em.FaceManager;
import pelvevio.zpchat.evnt.ChildClickEvent;
import pelvevio.zpchat.evnt.LongClickEvent;
import pelvevio.zpchat.model.Friends;
import pelvevio.zpchat.model.Group;
import pelvevio.zpchat.util.CommonUtils;
import pelvevio.zpchat.util.DateUtil;
import pelvevio.zpchat.util.ImageLoader;
import pelvevio.zpchat.util.RegularUtil;

public class ExpandeAdapter extends BaseExpandableListAdapter {

	private LayoutInflater mInflater = null;
	private Context mContext;
	/**
	 * Held by reference and read live by every count and row lookup, so changes the owner makes to
	 * this list show up on the next refresh.
	 */
	private List<Group> groupList = null;

	public ExpandeAdapter(Context context, List<Group> groupList) {
		this.mContext = context;
		this.mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.groupList = groupList;
	}

	/**
	 * Only swaps the reference; rows change after the caller invokes notifyDataSetChanged.
	 */
	public void setData(List<Group> groupList) {
		this.groupList = groupList;
	}

	/**
	 * 获取分组的数量
	 */
	public int getGroupCount() {
		return this.groupList.size();
	}

	/**
	 * 获取某个分组下的联系人数量
	 */
	public int getChildrenCount(int groupPosition) {
		// Uses the Group's own count rather than the size of its friends list; getChild indexes
		// that list, so the count must not exceed its size or binding a child throws
		// IndexOutOfBoundsException.
		return this.groupList.get(groupPosition).getCount();
	}

	public List<Group> getGroup(int groupPosition) {
		return groupList;
	}

	/**
	 * 获取分组下的某个联系人
	 */
	public Friends getChild(int groupPosition, int childPosition) {
		return groupList.get(groupPosition).getFriends().get(childPosition);
	}

	/**
	 * 获取分组的ID
	 */
	public long getGroupId(int groupPosition) {
		// IDs are plain positions, which matches hasStableIds returning false: they shift whenever
		// rows are inserted or removed.
		return groupPosition;
	}

	/**
	 * 获取分组下的联系人的ID
	 */
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * 获取分组View
	 * 
	 * @param groupPosition
	 *            分组的位置
	 * @param isExpanded
	 *            分组被展开时为true未展开为false
	 * @param convertView
	 *            分组View
	 * @param parent
	 *            父对象
	 */
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (null == convertView) {
			// load the list view of the group
			convertView = mInflater.inflate(R.layout.group_item_layout, null);
		}
		// A new holder is made on each bind and is never stored on the view, so findViewById runs
		// every time and the holder only groups local references.
		GroupViewHolder holder = new GroupViewHolder();
		holder.mGroupName = (TextView) convertView.findViewById(R.id.group_name);
		holder.mGroupName.setText(this.groupList.get(groupPosition).getClassname());
		holder.mGroupCount = (TextView) convertView.findViewById(R.id.group_count);
		holder.mGroupCount.setText(this.groupList.get(groupPosition).getCount() + "");

		// The listener is replaced on every bind, so a recycled header always reports the class id
		// of the group it currently shows.
		holder.mGroupName.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				HermesEventBus.getDefault().post(new LongClickEvent(groupList.get(groupPosition).getClassid() + ""));
				// Returning false leaves the long press unconsumed, so the list's own long-click
				// handling can still run after the event is posted.
				return false;
			}
		});
		return convertView;
	}

	/**
	 * 获取联系人View
	 * 
	 * @param groupPosition
	 *            分组的位置
	 * @param childPosition
	 *            分组下的联系人的位置
	 * @param isLastChild
	 *            是否为分组中的最后一项
	 * @param convertView
	 *            联系人的View
	 * @param parent
	 *            父对象
	 */
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

		if (null == convertView) {
			convertView = mInflater.inflate(R.layout.child_item_layout, null);
		}
		ChildViewHolder holder = new ChildViewHolder();
		holder.child_contacts = (LinearLayout) convertView.findViewById(R.id.child_content_ll);
		// Tapping the row content posts event code 11 and tapping the delete area posts code 12;
		// both carry the group and child positions, so the subscriber can look the friend up again
		// through getChild.
		holder.child_contacts.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ChildClickEvent childClickEvent = new ChildClickEvent(11);
				childClickEvent.setGroupPosition(groupPosition);
				childClickEvent.setChildPosition(childPosition);
				HermesEventBus.getDefault().post(childClickEvent);
			}
		});
		holder.item_contacts_delete = (LinearLayout) convertView.findViewById(R.id.item_contacts_delete);
		holder.item_contacts_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ChildClickEvent childClickEvent = new ChildClickEvent(12);
				childClickEvent.setGroupPosition(groupPosition);
				childClickEvent.setChildPosition(childPosition);
				HermesEventBus.getDefault().post(childClickEvent);

			}
		});

		holder.mIcon = (ImageView) convertView.findViewById(R.id.img_friends_head);
		ImageLoader.loadImage(holder.mIcon, getChild(groupPosition, childPosition).getPhoto());

		// The filter is set on every bind, so a recycled row never keeps the previous friend's
		// gray or color state; saturation 1 leaves the avatar unchanged.
		ColorMatrix matrix = new ColorMatrix();
		if (getChild(groupPosition, childPosition).getOnline()) {
			matrix.setSaturation(1);
		} else {
			matrix.setSaturation(0); // 图片失灰
		}
		ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
		holder.mIcon.setColorFilter(filter);
		holder.mChildName = (TextView) convertView.findViewById(R.id.img_friends_name);

		// The friend name from getFriendname is shown when it is not empty; otherwise getName is
		// used.
		if (CommonUtils.isEmpty(getChild(groupPosition, childPosition).getFriendname())) {
			holder.mChildName.setText(getChild(groupPosition, childPosition).getName());
		} else {
			holder.mChildName.setText(getChild(groupPosition, childPosition).getFriendname());
		}

		holder.mDetail = (TextView) convertView.findViewById(R.id.img_friends_message);
		String msg = getChild(groupPosition, childPosition).getLastMsg();
		// When the last message is null, the preview text and time are cleared, so a recycled
		// row does not keep the previous friend's text.
		if (msg != null) {
			try {
				// A percent sign not followed by two hex digits is escaped first, because
				// URLDecoder throws IllegalArgumentException on a malformed escape; "50% off"
				// becomes "50%25 off" and decodes back to "50% off". Plus signs also decode to
				// spaces.
				msg = msg.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
				msg = URLDecoder.decode(msg, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			Matcher matcher;// 将数据显示在界面上
			matcher = RegularUtil.PATTERN_LINK.matcher(msg);
			// Each match replaces the whole preview with the text inside its link markup, so with
			// several links only the last one's text remains; the matcher keeps scanning the
			// string it was created on, so reassigning msg does not disturb the loop.
			while (matcher.find()) {
				msg = matcher.group().replace("[::link{", "").replace("}::]", "");
			}
			matcher = RegularUtil.PATTERN_IMAGE.matcher(msg);
			// Only the first image match is searched for; every occurrence of that exact text
			// becomes the placeholder, while differing image tokens stay. The http pattern then
			// runs on the already rewritten text.
			if (matcher.find()) {
				msg = msg.replace(matcher.group(), "[图片]");
			}
			matcher = RegularUtil.PATTERN_IMAGE_HTTP.matcher(msg);
			if (matcher.find()) {
				msg = msg.replace(matcher.group(), "[图片]");
			}
			holder.mDetail.setText(convertNormalStringToSpannableString(msg, holder.mDetail));

			holder.time = (TextView) convertView.findViewById(R.id.img_friends_time);
			String time = getChild(groupPosition, childPosition).getContactTime();
			// The stored time must follow yyyy/MM/dd HH:mm:ss; if parsing fails the raw string is
			// shown unchanged.
			try {
				long cTime = DateUtil.stringToLong(time, "yyyy/MM/dd HH:mm:ss");
				time = DateUtil.getChatTime(cTime);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			holder.time.setText(time);
		} else {
			holder.mDetail.setText("");
			holder.time = (TextView) convertView.findViewById(R.id.img_friends_time);
			holder.time.setText("");
		}
		return convertView;
	}

	/** 会改变状态的是否有相同的id结果是否一致 **/
	public boolean hasStableIds() {
		return false;
	}

	/** 获取子View是否可以被选择 **/
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * 将文本转化为可显示表情的文本
	 */
	private SpannableString convertNormalStringToSpannableString(String message, final TextView textView) {
		// Matching runs on the trimmed text, so the start and end offsets used for spans line up
		// with what the TextView shows.
		SpannableString value = SpannableString.valueOf(message.trim());

		Matcher localMatcher = RegularUtil.PATTERN_EMOJI.matcher(value);
		while (localMatcher.find()) {
			String str2 = localMatcher.group(0);
			int k = localMatcher.start();
			int m = localMatcher.end();
			// Only tokens shorter than 18 characters are looked up; a match spanning 20 characters
			// stays as plain text.
			if (m - k < 18) {
				int face = FaceManager.getInstance().getFaceId(str2);
				// getFaceId returns -1 for tokens without a face resource, and those tokens stay
				// as text.
				if (-1 != face) {
					WeakReference weakReference = new WeakReference(new AnimatedImageSpan(
							new AnimatedGifDrawable(mContext.getResources().openRawResource(face), new AnimatedGifDrawable.UpdateListener() {
								@Override
								public void update() {
									// Each new GIF frame asks the TextView to redraw, and
									// postInvalidate works from any thread; this is what makes the
									// emoji animate.
									textView.postInvalidate();
								}
							})));
					value.setSpan((AnimatedImageSpan) weakReference.get(), k, m, 18);
				}
			}
		}
		return value;
	}

	/**
	 * 得到圆角图片
	 */
	private Drawable getRoundCornerDrawable(int sourceId, float roundPx) {
		// Renders a drawable resource into a square bitmap sized by the x100 dimension, then masks
		// it with a rounded rectangle of radius roundPx to produce a BitmapDrawable with rounded
		// corners.
		Drawable drawable = mContext.getResources().getDrawable(sourceId);
		int dimensionPixelSize = mContext.getResources().getDimensionPixelSize(R.dimen.x100);
		// A source that is not opaque needs an alpha channel and gets ARGB_8888; opaque sources
		// use the smaller RGB_565.
		Bitmap bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
				: Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
		drawable.draw(canvas);

		int w = bitmap.getWidth(), h = bitmap.getHeight();

		Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas2 = new Canvas(output);

		final int color = 0xff424242;
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, w, h);
		final RectF rectF = new RectF(rect);

		paint.setColor(color);
		paint.setAntiAlias(true);
		// The output starts fully transparent, so the corners outside the rounded rectangle stay
		// see-through.
		canvas2.drawARGB(0, 0, 0, 0);

		canvas2.drawRoundRect(rectF, roundPx, roundPx, paint);

		// With SRC_IN the bitmap is kept only where the rounded rectangle was painted, so the mask
		// color matters only for its full opacity; with roundPx 10, each corner is cut along a
		// 10-pixel radius.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas2.drawBitmap(bitmap, rect, rect, paint);

		return new BitmapDrawable(output);
	}

	/** 分组内容类 **/
	private class GroupViewHolder {
		TextView mGroupName;
		TextView mGroupCount;
	}

	/** 分组下面的内容类 **/
	private class ChildViewHolder {
		ImageView mIcon;
		LinearLayout child_contacts;
		LinearLayout item_contacts_delete;
		TextView mChildName;
		TextView mDetail;
		TextView time;
	}
}
