/*
 * Sets up app-wide image loading: the ImageLoader singleton gets its default configuration when
 * the process starts, and one shared set of simple display options is exposed for callers.
 */
package com.calsazo.education;

import android.app.Application;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class EDUApplication extends Application {

	public static final DisplayImageOptions imageOptions = DisplayImageOptions.createSimple();

	@Override
	public void onCreate() {
		super.onCreate();
		// Application.onCreate runs before any activity, so later ImageLoader calls find the
		// singleton initialised.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
