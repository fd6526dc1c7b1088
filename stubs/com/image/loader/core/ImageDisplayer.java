package com.image.loader.core;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Stand-in for the app's image loader: hands each call on to Universal Image Loader.
 */
public class ImageDisplayer {

	private static final ImageDisplayer instance = new ImageDisplayer();

	public static ImageDisplayer getInstance() {
		return instance;
	}

	public void displayImage(String uri, ImageView view, DisplayImageOptions options, ImageLoadingListener listener) {
		ImageLoader.getInstance().displayImage(uri, view, options, listener);
	}
}
