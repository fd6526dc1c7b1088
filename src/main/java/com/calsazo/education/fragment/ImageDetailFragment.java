/*
 * Shows one image, given by URL, full size with PhotoViewAttacher handling gestures and a progress
 * bar for loading. The URL goes from newInstance through the "url" argument into onCreate.
 * onCreateView builds the views and hooks PhotoTapListener to the attacher. Loading starts in
 * onActivityCreated, after both of those steps, with ImageLoadListener receiving the load
 * callbacks.
 */
package com.calsazo.education.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.calsazo.education.EDUApplication;
import com.calsazo.education.util.photoview.PhotoViewAttacher;

import seni.enis.fzrq.R;

public class ImageDetailFragment extends Fragment {

	private String imageUrl;
	private ImageView imageView;
	ProgressBar loadingBar;
	PhotoViewAttacher photoViewAttacher;

	public static ImageDetailFragment newInstance(String imageUrl) {
		final ImageDetailFragment fragment = new ImageDetailFragment();
		final Bundle args = new Bundle();
		args.putString("url", imageUrl);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments the URL stays null and is passed to the loader as is.
		imageUrl = getArguments() != null ? getArguments().getString("url") : null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
		imageView = (ImageView) v.findViewById(R.id.image);
		// Built after the ImageView is found, so gestures act on the image.
		photoViewAttacher = new PhotoViewAttacher(imageView);
		photoViewAttacher.setOnPhotoTapListener(new PhotoTapListener(this));
		loadingBar = (ProgressBar) v.findViewById(R.id.loading);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// 加载并显示图片
		ImageLoader.getInstance().displayImage(imageUrl, imageView, EDUApplication.imageOptions, new ImageLoadListener(this));
	}

}
