/*
 * Receives a request's outcome; FriendDataRequest calls it on the main thread with the parsed
 * model or the exception.
 */
package com.calsazo.education.request;

public interface DataCallback {

	void onDataReceived(Object data);

	void onDataFailed(Object data);
}
