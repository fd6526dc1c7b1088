/*
 * EventBus message saying whether the title bar should show; ExerciseListListener posts true once
 * the list leaves its top.
 */
package com.calsazo.education.event;

public class ActionBarStyleEvent {

	private final boolean showTitle;

	public ActionBarStyleEvent(boolean showTitle) {
		this.showTitle = showTitle;
	}

	public boolean isShowTitle() {
		return showTitle;
	}
}
