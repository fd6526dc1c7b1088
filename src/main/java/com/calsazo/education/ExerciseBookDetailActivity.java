/*
 * Full-screen picture viewer: start passes an image URL in the "url" extra, and onCreate hands
 * that URL to an ImageDetailFragment placed in the window's content area.
 */
package com.calsazo.education;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.calsazo.education.fragment.ImageDetailFragment;

public class ExerciseBookDetailActivity extends FragmentActivity {

	public static void start(Context context, String imageUrl, boolean flag) {
		context.startActivity(new Intent(context, ExerciseBookDetailActivity.class).putExtra("url", imageUrl));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment fills android.R.id.content, so no layout file is inflated here.
		getSupportFragmentManager().beginTransaction()
				.add(android.R.id.content, ImageDetailFragment.newInstance(getIntent().getStringExtra("url"))).commit();
	}
}
