/*
 * Lists a friend's exercise entries in a pull-to-refresh list, one page of 10 at a time.
 * createContentView reads friendId from the host FriendDetailNewActivity, registers on EventBus
 * and requests page 1 at once. onDataReceived builds a new adapter when page 1 arrives and appends
 * later pages. It does so only when both the reply and the detail that FriendDetailNewFragment
 * stored on the activity report status "0". Item taps map fixed rows to the followed-teacher
 * screens and later rows to exercise entries.
 */
package com.calsazo.education.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calsazo.education.ExerciseBookDetailActivity;
import com.calsazo.education.FriendFollowedTeacherActivity;
import com.calsazo.education.MyTeacherActivity;
import com.calsazo.education.account.AccountUtils;
import com.calsazo.education.activity.FriendDetailNewActivity;
import com.calsazo.education.adapter.ExerciseAdapter;
import com.calsazo.education.event.ExerciseRefreshEvent;
import com.calsazo.education.model.ExerciseItem;
import com.calsazo.education.model.FriendDetailModel;
import com.calsazo.education.model.FriendExerciseModel;
import com.calsazo.education.request.DataCallback;
import com.calsazo.education.request.FriendDataRequest;
import com.calsazo.education.widget.FrameFragment;
import com.calsazo.util.LoginHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import seni.enis.fzrq.R;

public class FriendLearnFragment extends FrameFragment implements AdapterView.OnItemClickListener, DataCallback {

	//============================================================//
	// 好友 学习 fragment
	//============================================================//

	private PullToRefreshListView exerciseList;
	private ExerciseAdapter exerciseAdapter;
	/**
	 * Holds 1 when the next reply is a fresh first page; after each non-empty page it advances to
	 * the next page to request, for example 2 after the first.
	 */
	int pageNumber;
	String friendId;
	private FriendDataRequest dataRequest;

	private ArrayList<ExerciseItem> exerciseItems;
	public FriendDetailModel friendDetail;
	private FriendDetailNewActivity activity;

	@Override
	protected final View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {

		View convertView = inflater.inflate(R.layout.friend_learn_fragment, null);
		exerciseList = (PullToRefreshListView) convertView
				.findViewById(R.id.exercise_list);
		exerciseList.setOnItemClickListener(this);
		exerciseList.setMode(PullToRefreshBase.Mode.BOTH);

		exerciseList.setOnRefreshListener(new ExerciseListRefreshListener(this));

		exerciseList.setOnScrollListener(new ExerciseListListener(this));

		EventBus.getDefault().register(this);
		activity  = (FriendDetailNewActivity)getActivity();
		friendId = activity.friendId;

		// The first page is requested here, because loadData is empty.
		pageNumber = 1;
		loadExercises(friendId,"" + pageNumber, "10");
		return convertView;
	}

	@Override
	protected final void loadData() {

	}

	@Override
	public final void onStopLoading() {

	}

	/**
	 * Page number and size are sent as strings; the request is created on first use with this
	 * fragment as its callback.
	 */
	public final void loadExercises(String friendId, String pageNumber, String pageSize) {
		if (dataRequest == null) {
			dataRequest = new FriendDataRequest(getActivity(), 0);
			dataRequest.setCallback(FriendLearnFragment.this);
		}
		dataRequest.loadExercises(friendId, pageNumber, pageSize);
	}

	public void onEventMainThread(ExerciseRefreshEvent event) {
		// Going back to 1 makes the reply replace the adapter instead of appending to it.
		pageNumber = 1;
		loadExercises(friendId, "" + pageNumber, "10");
	}

	// -------------------------------
	@Override
	public final void onDataReceived(final Object data) {
		// Stops the refresh indicator for every reply, whatever its type.
		exerciseList.onRefreshComplete();
		if (data instanceof FriendExerciseModel) {
			// Read at reply time; if the activity has no detail yet, the reply is dropped.
			friendDetail = activity.friendDetail;
			FriendExerciseModel exerciseModel = (FriendExerciseModel) data;
			if (exerciseModel != null && "0".equals(exerciseModel.status) && friendDetail != null && "0".equals(friendDetail.status)) {
				if (1 == pageNumber) {
					// A non-empty first page builds a new adapter with the server's totalcount and
					// moves pageNumber to 2.
					if (exerciseModel != null && exerciseModel.result != null && exerciseModel.result.data != null && exerciseModel.result.data.size() > 0) {
						pageNumber++;
						exerciseAdapter = new ExerciseAdapter(activity, exerciseModel.result.totalcount);
						exerciseAdapter.setData(exerciseModel.result.data);
						exerciseAdapter.setFriendDetail(friendDetail);
						exerciseList
								.setAdapter(exerciseAdapter);
					} else if (exerciseModel != null && exerciseModel.result != null && exerciseModel.result.data == null) {
						exerciseAdapter = new ExerciseAdapter(getActivity(), exerciseModel.result.totalcount);
						exerciseList.setAdapter(exerciseAdapter);
					}
				} else {
					// An empty later page leaves pageNumber unchanged, so the next pull asks for
					// the same page again.
					if (exerciseModel != null && exerciseModel.result != null && exerciseModel.result.data != null && exerciseModel.result.data.size() > 0) {
						pageNumber += 1;
						exerciseAdapter.addData(exerciseModel.result.data);
					}
				}

				// Passes the latest detail to the adapter after every accepted reply.
				if (exerciseAdapter != null) {
					exerciseAdapter.setFriendDetail(friendDetail);
				}
			}
		}
	}

	@Override
	public final void onDataFailed(final Object data) {
		// A failure only stops the indicator; pageNumber is not changed.
		exerciseList.onRefreshComplete();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Uses the detail taken in onDataReceived, so taps expect a FriendExerciseModel reply to
		// have arrived already.
		String followCount = friendDetail.result.followCount;
		switch (position) {
			case 1:
				// 关注的老师
				if (!"0".equals(followCount)) {
					if (AccountUtils.isLoggedIn(getActivity())) {
						// On the user's own profile this opens MyTeacherActivity; otherwise it
						// opens FriendFollowedTeacherActivity with the friend id under
						// "studentId".
						if (com.calsazo.education.util.SelfCheckUtils.isSelf(friendId, getActivity())) {
							startActivity(new Intent(getActivity(), MyTeacherActivity.class));
						} else {
							Intent intent = new Intent(getActivity(), FriendFollowedTeacherActivity.class);
							intent.putExtra("studentId", friendId);
							startActivity(intent);
						}
					} else {
                        // Users who are not logged in are sent to login instead.
                        LoginHelper.toLogin(getActivity());
					}
				}
				break;
			case 2:
				break;
			default:
				// 笔记
				exerciseItems = exerciseAdapter.getData();
				// Items start at position 3, so position 5 opens the third entry; the entry's id
				// is what is passed on.
				String imageUrl = exerciseItems.get(position - 3).id;
				ExerciseBookDetailActivity.start(getActivity(), imageUrl, false);
				break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
