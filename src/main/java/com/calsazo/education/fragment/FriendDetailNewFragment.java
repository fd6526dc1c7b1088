/*
 * Shows a friend's profile header above a three-tab pager inside a DragTopLayout, and handles the
 * support (popularity) action and removing the friend. createContentView binds the views and reads
 * friendId and the starting tab from the hosting FriendDetailNewActivity. It registers on the
 * default EventBus, and when no network is found it shows an error panel in place of the drag
 * layout. loadData, the support tap and removeFriend all share one lazily created
 * FriendDataRequest whose callback is this fragment. onDataReceived dispatches on the reply's
 * model type, and it hands the received detail back to the activity, where FriendLearnFragment
 * reads it.
 */
package com.calsazo.education.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.calsazo.education.activity.FriendDetailNewActivity;
import com.calsazo.education.adapter.FriendPagerAdapter;
import com.calsazo.education.event.ActionBarStyleEvent;
import com.calsazo.education.event.DragStateEvent;
import com.calsazo.education.event.RemoveFriendEvent;
import com.calsazo.education.model.FriendDetailModel;
import com.calsazo.education.model.RemoveFriendRelationModel;
import com.calsazo.education.model.SupportAction;
import com.calsazo.education.request.DataCallback;
import com.calsazo.education.request.FriendDataRequest;
import com.calsazo.education.util.AvatarUtils;
import com.calsazo.education.util.SelfCheckUtils;
import com.calsazo.education.util.StringUtils;
import com.calsazo.education.widget.ActionPopupMenu;
import com.calsazo.education.widget.ConfirmDialog;
import com.calsazo.education.widget.FrameFragment;
import com.calsazo.education.widget.TabPageViewLearnCircle;
import com.calsazo.network.NetworkUtils;

import de.greenrobot.event.EventBus;
import github.chenupt.dragtoplayout.DragTopLayout;

import java.util.ArrayList;

import seni.enis.fzrq.R;

public class FriendDetailNewFragment extends FrameFragment implements View.OnClickListener, AdapterView.OnItemClickListener,
		DataCallback {

	// 加好友后的好友界面

	private String[] tabTitles = {"动态", "学习", "逛逛"};
	private TabPageViewLearnCircle tabPageView;

	public LinearLayout dragContentView;

	// 布局
	private FriendPagerAdapter pagerAdapter;
	private DragTopLayout dragLayout;

	// 头部菜单
	public RelativeLayout actionBar;
	private ImageButton goBack, share, more;
	private TextView titleView;

	private ImageView friendBackground, friendPhoto;
	private ImageView friendGender;
	private ImageView addPopularity;

	private TextView friendName;
	private TextView schoolGrade, popularity;

	// 网络异常界面
	private RelativeLayout netErrorMessage;
	private TextView noFriendHint;

	/**
	 * Copied once from the activity in createContentView; the detail, support and removal requests
	 * all use it.
	 */
	String friendId;
	/**
	 * Placeholder shown by the solid action-bar style until onDataReceived replaces it with the
	 * friend's login name.
	 */
	private String friendTitle = "好友主页";
	/**
	 * Server flag kept as a string; only "true" lets a tap send a support request, and it is null
	 * until the detail arrives, so earlier taps do nothing.
	 */
	private String canSupport;

	/**
	 * Parsed from the detail so that a successful support can redraw the popularity text as
	 * supportsCount + 1 without reloading.
	 */
	private int supportsCount;
	private int friendsCount;
	private int initialTab;

	private FriendDataRequest dataRequest;
	private FriendDetailModel friendDetail;
	private FriendDetailNewActivity activity;

	@Override
	protected final View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
		View convertView = inflater.inflate(R.layout.friend_detail_new_fragment, null);

		activity  = (FriendDetailNewActivity)getActivity();

		// The host must be FriendDetailNewActivity, or the cast above throws ClassCastException.
		friendId = activity.friendId;
		initialTab = activity.currentTab;

		// Registration lasts until onDestroy; in between, ActionBarStyleEvent and DragStateEvent
		// reach the onEventMainThread methods on the main thread.
		EventBus.getDefault().register(this);

		pagerAdapter = new FriendPagerAdapter(activity.getSupportFragmentManager(), activity);
		tabPageView = new TabPageViewLearnCircle(activity, tabTitles, pagerAdapter);

		dragContentView = (LinearLayout)convertView.findViewById(R.id.drag_content_view);
		dragContentView.addView(tabPageView.getView());

		dragLayout = (DragTopLayout) convertView.findViewById(R.id.drag_layout);

		actionBar = (RelativeLayout) convertView.findViewById(R.id.action_bar);
		// Starts in the image-background style, the same background updateActionBarStyle(false)
		// sets.
		actionBar.setBackgroundResource(R.drawable.friend_top_background);
		titleView = (TextView) convertView.findViewById(R.id.title);
		netErrorMessage = (RelativeLayout)convertView.findViewById(R.id.net_error_message);
		noFriendHint = (TextView)convertView.findViewById(R.id.no_friend_hint);

		tabPageView.setCurrentTab(initialTab);

		// 控件
		friendBackground = (ImageView) convertView.findViewById(R.id.friend_background);
		friendPhoto = (ImageView) convertView.findViewById(R.id.friend_photo);
		friendName = (TextView) convertView.findViewById(R.id.friend_name);
		friendGender = (ImageView) convertView.findViewById(R.id.friend_gender);
		schoolGrade = (TextView) convertView.findViewById(R.id.school_grade);
		popularity = (TextView) convertView.findViewById(R.id.popularity);
		addPopularity = (ImageView) convertView.findViewById(R.id.add_popularity);
		goBack = (ImageButton) convertView.findViewById(R.id.go_back);
		share = (ImageButton) convertView.findViewById(R.id.share);
		more = (ImageButton)convertView.findViewById(R.id.more);
		goBack.setOnClickListener(this);
		addPopularity.setOnClickListener(this);
		more.setOnClickListener(this);

		share.setVisibility(View.GONE);

		// On the user's own profile the more menu is hidden, so removal is never offered for
		// oneself.
		if (SelfCheckUtils.isSelf(friendId, activity)) {
			more.setVisibility(View.GONE);
		}

		// Checked once, when the view is built; offline, the drag layout is hidden, the bar
		// switches to its solid titled style and the more menu is hidden.
		if (!NetworkUtils.isNetworkAvailable(getActivity())) {
			netErrorMessage.setVisibility(View.VISIBLE);
			dragLayout.setVisibility(View.GONE);
			updateActionBarStyle(true);
			noFriendHint.setText("网络不给力，请稍后重试");
			more.setVisibility(View.GONE);
		} else {
			netErrorMessage.setVisibility(View.GONE);
			dragLayout.setVisibility(View.VISIBLE);

		}

		return convertView;
	}

	/**
	 * True gives a solid colour, the visible title and the dark buttons; false restores the image
	 * background and hides the title. Text is set only on true, so a name loaded later shows at
	 * the next true call.
	 */
	private void updateActionBarStyle(boolean show) {
		if (show) {
			actionBar.setBackgroundResource(R.color.main_yellow);
			titleView.setText(friendTitle);
			titleView.setVisibility(View.VISIBLE);
			goBack.setBackgroundResource(R.drawable.selector_back);
			more.setBackgroundResource(R.drawable.selector_actionbar_more);
		} else {
			actionBar.setBackgroundResource(R.drawable.friend_top_background);
			titleView.setVisibility(View.GONE);
			goBack.setBackgroundResource(R.drawable.friend_teacher_selector_back);
			more.setBackgroundResource(R.drawable.friend_teacher_selector_more);
		}
	}

	/**
	 * Lets other components switch the bar style; the event's isShowTitle value passes straight to
	 * updateActionBarStyle.
	 */
	public void onEventMainThread(ActionBarStyleEvent event) {
		updateActionBarStyle(event.isShowTitle());
	}

	@Override
	protected final void loadData() {
		// Created on first use with this fragment as callback; onClick and removeFriend reuse or
		// create the same instance.
		if (dataRequest == null) {
			dataRequest = new FriendDataRequest(getActivity(), 0);
			dataRequest.setCallback(FriendDetailNewFragment.this);
		}
		dataRequest.loadFriendDetail(friendId);
	}

	@Override
	public final void onStopLoading() {
	}

	public void onEventMainThread(DragStateEvent event) {
		// Passes the event's state to the DragTopLayout as its touch mode.
		dragLayout.setTouchMode(event.state);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Matches the register call in createContentView; without it the bus keeps a reference to
		// the destroyed fragment and still delivers events to it.
		EventBus.getDefault().unregister(this);
	}

	// ------------------------------------------------------------------
	@Override
	public final void onDataReceived(Object data) {
		if (data instanceof FriendDetailModel) {
			friendDetail = (FriendDetailModel) data;
			// The header is filled only when user_count, user_info and support are all present;
			// otherwise it keeps its layout defaults.
			if (friendDetail != null && friendDetail.result != null
					&& friendDetail.result.user_count != null
					&& friendDetail.result.user_info != null
					&& friendDetail.result.support != null) {
				friendTitle = friendDetail.result.user_info.loginname;
				friendName.setText(friendTitle);
				String school = friendDetail.result.user_info.edu_school;
				String grade = friendDetail.result.user_info.edu_grade;
				canSupport = friendDetail.result.support.can_support;
				// Both counts must be decimal integer strings; parseInt throws
				// NumberFormatException otherwise, before any view below is updated.
				supportsCount = Integer.parseInt(friendDetail.result.user_count.supports_count);
				friendsCount = Integer.parseInt(friendDetail.result.user_count.friends_count);

				if (StringUtils.isEmpty(school))
					school = "未知学校";
				if (StringUtils.isEmpty(grade))
					grade = "未知年级";
				// An empty value is replaced by its placeholder; for example, an empty school with
				// grade G shows the unknown-school text, a space, then G.
				schoolGrade.setText(school + " " + grade);

				String gender = friendDetail.result.user_info.gender;
				// Codes "1" and "2" choose between two icon sets; any other value, null included,
				// hides the gender icon and uses the gray avatar background.
				if ("1".equals(gender)) {
					friendGender.setBackgroundResource(R.drawable.boy_transparent);
					friendPhoto.setBackgroundResource(R.drawable.ic_boy);
				} else if ("2".equals(gender)) {
					friendGender.setBackgroundResource(R.drawable.girl_transparent);
					friendPhoto.setBackgroundResource(R.drawable.ic_girl);
				} else {
					// 性别未知
					friendGender.setVisibility(View.GONE);
					friendPhoto.setBackgroundResource(R.drawable.ic_gray);
				}
				// "true" picks one of two add icons depending on whether this is the user's own
				// profile, "false" picks the finished icon, and any other value leaves the icon as
				// it is.
				if ("true".equals(canSupport)) {
					if (SelfCheckUtils.isSelf(friendId, getActivity())) {
						addPopularity.setBackgroundResource(R.drawable.add_popularity_for_me);
					} else {
						addPopularity.setBackgroundResource(R.drawable.add_popularity_for_him);
					}
				} else if ("false".equals(canSupport)) {
					addPopularity.setBackgroundResource(R.drawable.add_popularity_finished);
				}

				// Loads the avatar over the background set above, with options chosen by gender.
				ImageLoader.getInstance().displayImage(
						friendDetail.result.user_info.profile_image_url, friendPhoto, AvatarUtils.getAvatarOptions(gender), null);
			}
			// Needs only user_count, so the popularity line is set even when the header check
			// above failed; the raw count strings fill the school_grade format.
			if (friendDetail != null && friendDetail.result != null
					&& friendDetail.result.user_count != null) {
				popularity.setText(activity.getString(R.string.school_grade,
						friendDetail.result.user_count.friends_count, friendDetail.result.user_count.supports_count));
			}
			// Stored even when the header check failed, since FriendLearnFragment reads this field
			// and checks its status itself.
			activity.friendDetail = friendDetail;
		} else if (data instanceof SupportAction) {
			// A successful support marks the button finished and unclickable, and it raises the
			// shown count locally; for example, 5 supports are shown as 6.
			addPopularity.setBackgroundResource(R.drawable.add_popularity_finished);
			addPopularity.setClickable(false);
			popularity.setText(activity.getString(R.string.school_grade,
					friendsCount, supportsCount + 1));
		} else if (data instanceof RemoveFriendRelationModel) {
			// The toast is skipped if the activity is already finishing; the activity then
			// finishes and RemoveFriendEvent tells other subscribers about the removal.
			if (!activity.isFinishing()) {
				Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
			}
			activity.finish();
			EventBus.getDefault().post(new RemoveFriendEvent());
		}
	}

	@Override
	public final void onDataFailed(Object data) {

	}

	// -------------------------------

	@Override
	public void onClick(View v) {
		if (goBack == v) {
			activity.finish();
		} else if (addPopularity == v) {
			// Support is sent only when the loaded detail allowed it; the request is created here
			// if loadData has not run yet.
			if ("true".equals(canSupport)) {
				if (dataRequest == null) {
					dataRequest = new FriendDataRequest(getActivity(), 0);
					dataRequest.setCallback(FriendDetailNewFragment.this);
				}
				dataRequest.supportFriend(friendId);
			}
		} else if (more == v) {
			// A new menu is built and shown on each click; MenuDismissListener forgets the closed one.
			if (popupMenu == null) {
				// The menu holds one entry, the remove action, so onItemClick does not need to
				// check the position.
				ArrayList<String> nameList = new ArrayList<String>();
				nameList.add("解除好友");
				ArrayList<Integer> resList = new ArrayList<Integer>();// 右边icon资源，正常可不需要
				popupMenu = ActionPopupMenu.create(activity, this, nameList, resList, 0, more, R.drawable.bg_pull, true);
				popupMenu.setOnDismissListener(new MenuDismissListener(this));
			}
		}
	}

	// 下拉出 ActionBar 后条目点击
	ActionPopupMenu popupMenu = null;

	/**
	 * Any item opens the confirm dialog; the removal itself is left to
	 * RemoveFriendConfirmListener, which is given this fragment.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ConfirmDialog dialog = new ConfirmDialog(activity, "取消", "确定", "", new RemoveFriendConfirmListener(this));
		dialog.show();
	}

	/**
	 * The reply arrives in onDataReceived as RemoveFriendRelationModel, which closes the activity.
	 * The parameter hides the field of the same name.
	 */
	public final void removeFriend(String friendId) {

		if (dataRequest == null) {
			dataRequest = new FriendDataRequest(activity, 0);
			dataRequest.setCallback(FriendDetailNewFragment.this);
		}
		dataRequest.removeFriend(friendId);
	}
}
