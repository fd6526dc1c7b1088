package com.calsazo.education.model;

public class ExerciseItem {

	/**
	 * The address of the exercise's picture.
	 */
	public String id;
	public String title;
}
