/*
 * Picks the placeholder avatar from a gender code: "1" gives ic_boy, "2" ic_girl, and anything
 * else, null included, ic_gray.
 */
package com.calsazo.education.util;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import seni.enis.fzrq.R;

public class AvatarUtils {

	public static DisplayImageOptions getAvatarOptions(String gender) {
		int avatar = "1".equals(gender) ? R.drawable.ic_boy : "2".equals(gender) ? R.drawable.ic_girl : R.drawable.ic_gray;
		// The same drawable serves while loading, for an empty URL and on failure.
		return new DisplayImageOptions.Builder().showImageOnLoading(avatar).showImageForEmptyUri(avatar)
				.showImageOnFail(avatar).build();
	}
}
