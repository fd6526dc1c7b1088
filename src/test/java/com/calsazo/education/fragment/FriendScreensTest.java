/*
 * Robolectric tests of the friend profile, learn list, followed-teacher and picture screens, run
 * against FriendServer started at the configured server URL. Helpers sign in by writing the uid
 * preference, start activities with string extras, and wait for background requests by sleeping
 * and idling the main looper until a condition holds. Pulls are simulated by calling the list's
 * stored refresh listener directly.
 */
package com.calsazo.education.fragment;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.*;

import com.calsazo.education.*;
import com.calsazo.education.activity.FriendDetailNewActivity;
import com.calsazo.education.event.*;
import com.handmark.pulltorefresh.library.*;

import de.greenrobot.event.EventBus;
import github.chenupt.dragtoplayout.DragTopLayout;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import seni.enis.fzrq.R;
import server.FriendServer;

@RunWith(RobolectricTestRunner.class)
public class FriendScreensTest {

	/**
	 * Read from the same string resource the request code puts in front of every query.
	 */
	static final String SERVER = app().getString(R.string.server_url);

	static android.app.Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Writes the preference AccountUtils reads; an empty uid counts as signed out.
	 */
	static void signIn(String uid) throws Exception {
		FriendServer.start(SERVER);
		app().getSharedPreferences("account", Context.MODE_PRIVATE).edit().putString("uid", uid).commit();
	}

	static <T extends Activity> T start(Class<T> type, String key, Object value) {
		// Every value becomes a string extra, and currentTab is always 1, so profiles open on the
		// learn page.
		return Robolectric.buildActivity(type, new Intent().putExtra(key, "" + value).putExtra("currentTab", 1)).setup().get();
	}

	static FriendDetailNewActivity profile(String friendId) throws Exception {
		FriendDetailNewActivity activity = start(FriendDetailNewActivity.class, "friendId", friendId);
		// The name text stays empty until the detail reply has been applied.
		waitFor(() -> text(activity, R.id.friend_name).length() > 0);
		return activity;
	}

	static void waitFor(BooleanSupplier done) throws Exception {
		// Up to 500 rounds of 20 ms, about 10 seconds; idling runs the callbacks the worker thread
		// posted to the main looper.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Fails the test when the condition still does not hold after the last round.
		assertTrue(done.getAsBoolean());
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static int drawn(Activity activity, int id) {
		// Gives the resource id the view's background drawable was created from.
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	static int shown(Activity activity, int id) {
		return activity.findViewById(id).getVisibility();
	}

	static void pull(PullToRefreshBase list, boolean up) throws Exception {
		// Reflection reaches the private listener field so a pull can be triggered without touch
		// gestures.
		Field field = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
		field.setAccessible(true);
		PullToRefreshBase.OnRefreshListener2 listener = (PullToRefreshBase.OnRefreshListener2) field.get(list);
		if (up) listener.onPullUpToRefresh(list); else listener.onPullDownToRefresh(list);
	}

	static ListAdapter rows(PullToRefreshListView list) {
		// The list wraps its adapter with header and footer views; this returns the app's own
		// adapter.
		return ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter();
	}

	/**
	 * Friend 2 shows full details with the girl drawables, friend 3 gets the fallback school and
	 * grade text, no gender icon and the gray avatar, and friend 1 is the user's own profile with
	 * the menu hidden and the own-support drawable.
	 */
	@Test
	public void profileShowsTheFriendFallbacksAndOwnProfile() throws Exception {
		signIn("1");
		FriendDetailNewActivity a = profile("2");
		assertEquals("小红第一中学 初三好友 1 · 人气 12", text(a, R.id.friend_name) + text(a, R.id.school_grade) + text(a, R.id.popularity));
		assertEquals(R.drawable.girl_transparent, drawn(a, R.id.friend_gender));
		assertEquals(R.drawable.add_popularity_for_him, drawn(a, R.id.add_popularity));
		assertEquals(R.drawable.ic_girl, shadowOf(((ImageView) a.findViewById(R.id.friend_photo)).getDrawable()).getCreatedFromResId());
		a = profile("3");
		assertEquals("未知学校 未知年级", text(a, R.id.school_grade));
		assertEquals(GONE, shown(a, R.id.friend_gender));
		assertEquals(R.drawable.ic_gray, drawn(a, R.id.friend_photo));
		a = profile("1");
		assertEquals(GONE, shown(a, R.id.more));
		assertEquals(R.drawable.add_popularity_for_me, drawn(a, R.id.add_popularity));
	}

	/**
	 * With no active network the profile shows the error text, hides the drag layout and the menu,
	 * and keeps the title bar visible.
	 */
	@Test
	public void offlineShowsTheErrorPanelUnderTheTitledBar() throws Exception {
		signIn("1");
		// A null active network makes NetworkUtils report offline.
		shadowOf(app().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
		FriendDetailNewActivity a = start(FriendDetailNewActivity.class, "friendId", 2);
		assertEquals("网络不给力，请稍后重试", text(a, R.id.no_friend_hint));
		assertEquals(GONE, shown(a, R.id.drag_layout));
		assertEquals(GONE, shown(a, R.id.more));
		assertEquals(VISIBLE, shown(a, R.id.title));
	}

	/**
	 * One support raises the popularity count and makes the button unclickable, and a reopened
	 * profile shows the finished drawable.
	 */
	@Test
	public void supportCountsUpOnceAndLocksTheButton() throws Exception {
		signIn("2");
		FriendDetailNewActivity a = profile("1");
		a.findViewById(R.id.add_popularity).performClick();
		waitFor(() -> text(a, R.id.popularity).endsWith("人气 4"));
		assertFalse(a.findViewById(R.id.add_popularity).isClickable());
		assertEquals(R.drawable.add_popularity_finished, drawn(profile("1"), R.id.add_popularity));
	}

	/**
	 * Set by onEvent once EventBus delivers a RemoveFriendEvent to this object.
	 */
	boolean removed;

	/**
	 * EventBus finds this subscriber by the onEvent method name and its event parameter type.
	 */
	public void onEvent(RemoveFriendEvent event) {
		removed = true;
	}

	/**
	 * Opens and dismisses the menu once, reopens it, picks the first item, confirms, and expects
	 * the event, a finishing activity and a toast.
	 */
	@Test
	public void removeFriendThroughMenuAndConfirmDialog() throws Exception {
		signIn("3");
		FriendDetailNewActivity a = profile("1");
		a.findViewById(R.id.more).performClick();
		// Dismissing runs MenuDismissListener, so the second click opens a fresh menu.
		shadowOf(app()).getLatestPopupWindow().dismiss();
		a.findViewById(R.id.more).performClick();
		PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ListView menu = (ListView) popup.getContentView();
		assertEquals("解除好友", menu.getItemAtPosition(0));
		menu.performItemClick(null, 0, 0);
		// Registered only after the item click, so just the confirmed removal can set the flag.
		EventBus.getDefault().register(this);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> removed);
		EventBus.getDefault().unregister(this);
		assertTrue(a.isFinishing());
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Page 1 is current from the extra, and clicking the third title tab moves to page 2. A scroll
	 * whose first visible item is 3 is not at the top, so drag touch mode turns off and the title
	 * shows; posting false hides it.
	 */
	@Test
	public void tabsAndLearnListScrollDriveTheHeader() throws Exception {
		signIn("1");
		FriendDetailNewActivity a = profile("2");
		ViewPager pager = a.findViewById(R.id.tab_pager);
		assertEquals(1, pager.getCurrentItem());
		((ViewGroup) ((ViewGroup) pager.getParent()).getChildAt(0)).getChildAt(2).performClick();
		assertEquals(2, pager.getCurrentItem());
		PullToRefreshListView list = a.findViewById(R.id.exercise_list);
		list.onScroll(list.getRefreshableView(), 3, 2, 14);
		assertFalse(((DragTopLayout) a.findViewById(R.id.drag_layout)).touchMode);
		assertEquals(VISIBLE, shown(a, R.id.title));
		EventBus.getDefault().post(new ActionBarStyleEvent(false));
		assertEquals(GONE, shown(a, R.id.title));
	}

	/**
	 * Friend 2's list has 12 rows, 2 header rows and 10 exercises; a pull-up adds 2 more and a
	 * pull-down returns to 12. Row clicks open the teachers screen with the friend's id, the first
	 * exercise's picture, the user's own teacher screen, or the sign-in toast once signed out.
	 */
	@Test
	public void learnTabPagesAndOpensTeachersLoginOrPicture() throws Exception {
		signIn("1");
		PullToRefreshListView exercises = profile("2").findViewById(R.id.exercise_list);
		ListView list = exercises.getRefreshableView(), own = ((PullToRefreshListView) profile("1").findViewById(R.id.exercise_list)).getRefreshableView();
		waitFor(() -> rows(exercises).getCount() == 12 && own.getCount() > 3);
		pull(exercises, true);
		waitFor(() -> rows(exercises).getCount() == 14);
		pull(exercises, false);
		waitFor(() -> rows(exercises).getCount() == 12);
		ShadowApplication app = shadowOf(app());
		list.performItemClick(null, 1, 0);
		assertEquals("2", app.getNextStartedActivity().getStringExtra("studentId"));
		list.performItemClick(null, 3, 0);
		assertEquals(SERVER + "img/2-1.png", app.getNextStartedActivity().getStringExtra("url"));
		own.performItemClick(null, 1, 0);
		assertEquals(MyTeacherActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
		// An empty uid makes isLoggedIn false.
		signIn("");
		list.performItemClick(null, 1, 0);
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		// The pull-down on friend 9's list must still end the refreshing state.
		PullToRefreshListView none = start(FriendDetailNewActivity.class, "friendId", 9).findViewById(R.id.exercise_list);
		none.setRefreshing(false);
		pull(none, false);
		waitFor(() -> !none.isRefreshing());
	}

	/**
	 * The first page holds 10 teachers; a pull-up asks from offset 10 and adds 2, so item 10
	 * follows item 9, and a pull-down goes back to 10 rows.
	 */
	@Test
	public void followedTeachersContinueAfterThoseShown() throws Exception {
		signIn("1");
		FriendFollowedTeacherActivity a = start(FriendFollowedTeacherActivity.class, "studentId", 2);
		PullToRefreshListView list = (PullToRefreshListView) ((ViewGroup) a.getSupportFragmentManager()
				.findFragmentById(R.id.rl_friend_followed_teacher).getView()).getChildAt(0);
		waitFor(() -> rows(list).getCount() == 10);
		pull(list, true);
		waitFor(() -> rows(list).getCount() == 12);
		assertEquals("王老师吴老师徐老师", "" + rows(list).getItem(0) + rows(list).getItem(9) + rows(list).getItem(10));
		pull(list, false);
		waitFor(() -> rows(list).getCount() == 10);
	}

	/**
	 * The loading bar shows while the picture loads and hides after it is drawn; a tap finishes
	 * the activity, and a URL with no picture still hides the bar through the failure callback.
	 */
	@Test
	public void imageDetailShowsThePictureAndClosesOnTap() throws Exception {
		signIn("1");
		ExerciseBookDetailActivity a = start(ExerciseBookDetailActivity.class, "url", SERVER + "img/2-1.png");
		ImageDetailFragment image = (ImageDetailFragment) a.getSupportFragmentManager().findFragmentById(android.R.id.content);
		assertEquals(VISIBLE, image.loadingBar.getVisibility());
		waitFor(() -> image.loadingBar.getVisibility() == GONE);
		assertNotNull(((ImageView) a.findViewById(R.id.image)).getDrawable());
		image.photoViewAttacher.getOnPhotoTapListener().onPhotoTap(null, 0, 0);
		assertTrue(a.isFinishing());
		ImageDetailFragment bad = (ImageDetailFragment) start(ExerciseBookDetailActivity.class, "url", SERVER + "none")
				.getSupportFragmentManager().findFragmentById(android.R.id.content);
		waitFor(() -> bad.loadingBar.getVisibility() == GONE);
	}
}
