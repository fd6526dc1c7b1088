/*
 * EventBus message whose state is true while the exercise list sits at its very top.
 */
package com.calsazo.education.event;

public class DragStateEvent {

	public final boolean state;

	public DragStateEvent(boolean state) {
		this.state = state;
	}
}
