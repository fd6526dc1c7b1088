/*
 * Gson shape of the friend detail reply; every value, counts and flags included, is kept as a
 * String, with field names matching the JSON keys.
 */
package com.calsazo.education.model;

public class FriendDetailModel {

	public String status;
	public Result result;

	public static class Result {
		public UserInfo user_info;
		public UserCount user_count;
		public Support support;
		public String followCount;
	}

	public static class UserInfo {
		public String loginname, edu_school, edu_grade, gender, profile_image_url;
	}

	public static class UserCount {
		public String friends_count, supports_count;
	}

	public static class Support {
		public String can_support;
	}
}
