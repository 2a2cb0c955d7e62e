/*
 * Implemented by the app to draw one picture file into a view at the given width and height.
 */
package com.support.galleryfinal;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Draws a picture file into an image view; given to GalleryFinal through CoreConfig.
 */
public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
