/*
 * Gson shape of one exercise page: the total count as a String and this page's items.
 */
package com.calsazo.education.model;

import java.util.ArrayList;

public class FriendExerciseModel {

	public String status;
	public Result result;

	public static class Result {
		public String totalcount;
		public ArrayList<ExerciseItem> data;
	}
}
