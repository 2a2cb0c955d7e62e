/*
 * One shared instance that routes network, file and resource images through Glide into an
 * ImageView. withDefault adds the same resource as placeholder and error image when one is given.
 * The shorter overloads take the context from the ImageView, so Glide ties the request to that
 * view's context.
 */
package com.utils.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Shows images through Glide. A non-zero defaultImg is shown while loading and when the load
 * fails.
 */
public class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getImageLoader() {
        return instance;
    }

    public void showNetImage(String url, ImageView imageView) {
        // defaultImg 0 means there is no placeholder or error image.
        showNetImage(imageView.getContext(), url, imageView, 0);
    }

    public void showNetImage(String url, ImageView imageView, int defaultImg) {
        showNetImage(imageView.getContext(), url, imageView, defaultImg);
    }

    public void showNetImage(Context context, String url, ImageView imageView, int defaultImg) {
        withDefault(Glide.with(context).load(url), defaultImg).into(imageView);
    }

    public void showPersonInfoLogo(String url, ImageView imageView) {
        // The same as a network image with no default.
        showNetImage(url, imageView);
    }

    public void showSdCardImage(File file, ImageView imageView, int defaultImg) {
        withDefault(Glide.with(imageView.getContext()).load(file), defaultImg).into(imageView);
    }

    public void showDrawableImage(int resId, ImageView imageView) {
        // Resource loads get no default image.
        Glide.with(imageView.getContext()).load(resId).into(imageView);
    }

    private static <T> DrawableRequestBuilder<T> withDefault(DrawableRequestBuilder<T> request, int defaultImg) {
        // 0 means no default, since Android never gives a resource the id 0.
        return defaultImg == 0 ? request : request.placeholder(defaultImg).error(defaultImg);
    }
}
