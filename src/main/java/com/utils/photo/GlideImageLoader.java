/*
 * Loads a picture from a path into an ImageView through Glide, resized to the width and height the
 * gallery asks for.
 */
package com.utils.photo;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.support.galleryfinal.ImageLoader;

/**
 * GalleryFinal's image loader over Glide.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(path).override(width, height).into(imageView);
    }
}
