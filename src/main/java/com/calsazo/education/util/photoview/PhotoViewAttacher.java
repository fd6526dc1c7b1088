/*
 * Thin subclass of the library's PhotoViewAttacher that only forwards the ImageView to it.
 */
package com.calsazo.education.util.photoview;

import android.widget.ImageView;

public class PhotoViewAttacher extends uk.co.senab.photoview.PhotoViewAttacher {

	public PhotoViewAttacher(ImageView imageView) {
		super(imageView);
	}
}
