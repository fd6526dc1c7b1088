/*
 * Fetches and parses friend data over HTTP. Each public method builds a path with a query, and the
 * shared get method appends the signed-in user id, downloads on one background thread shared by
 * all requests, parses the JSON with Gson into the given model class, and posts the result or
 * failure back to the main thread. The callback must be set before a load, because get takes the
 * current one as a parameter on each call.
 */
package com.calsazo.education.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.calsazo.education.account.AccountUtils;
import com.calsazo.education.model.FriendDetailModel;
import com.calsazo.education.model.FriendExerciseModel;
import com.calsazo.education.model.RemoveFriendRelationModel;
import com.calsazo.education.model.SupportAction;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import seni.enis.fzrq.R;

public class FriendDataRequest {

	/**
	 * Static and single-threaded, so requests from every instance run one after another in the
	 * order they were submitted.
	 */
	private static final Executor worker = Executors.newSingleThreadExecutor();
	private final Context context;
	private DataCallback callback;

	public FriendDataRequest(Context context, int requestCode) {
		this.context = context;
	}

	public void setCallback(DataCallback callback) {
		this.callback = callback;
	}

	public void loadFriendDetail(String friendId) {
		get(context, callback, "friend/detail?fid=" + friendId, FriendDetailModel.class);
	}

	public void supportFriend(String friendId) {
		get(context, callback, "friend/support?fid=" + friendId, SupportAction.class);
	}

	public void removeFriend(String friendId) {
		get(context, callback, "friend/remove?fid=" + friendId, RemoveFriendRelationModel.class);
	}

	public void loadExercises(String friendId, String pageNumber, String pageSize) {
		get(context, callback, "friend/exercises?fid=" + friendId + "&page=" + pageNumber + "&size=" + pageSize,
				FriendExerciseModel.class);
	}

	static void get(Context context, DataCallback callback, String query, Class<?> type) {
		// For query "friend/detail?fid=2" and uid "1" this is the server_url resource followed by
		// "friend/detail?fid=2&uid=1"; each query already holds a "?", so "&" keeps a single query
		// string.
		String url = context.getString(R.string.server_url) + query + "&uid=" + AccountUtils.getUserId(context);
		// Created on the calling thread and bound to the main looper, so both callbacks run where
		// views may be touched.
		Handler main = new Handler(Looper.getMainLooper());
		worker.execute(() -> {
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				// A non-200 reply becomes an IOException and takes the same path as a network
				// failure.
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					throw new IOException(url + " answered " + connection.getResponseCode());
				}
				// The reply is decoded as UTF-8, and try-with-resources closes the reader after
				// parsing.
				try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
					Object data = new Gson().fromJson(in, type);
					main.post(() -> callback.onDataReceived(data));
				}
			} catch (IOException e) {
				// The failure callback receives the exception itself as its argument.
				main.post(() -> callback.onDataFailed(e));
			}
		});
	}
}
