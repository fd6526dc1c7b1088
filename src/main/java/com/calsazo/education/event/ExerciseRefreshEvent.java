/*
 * Field-less EventBus signal, posted when the exercise list is pulled down.
 */
package com.calsazo.education.event;

public class ExerciseRefreshEvent {
}
