/*
 * Binds WelcomeActivity's mImageView to the main_loading_image view when ButterKnife.bind runs,
 * and sets the field back to null on unbind.
 */
package com.brivofen.fookiiapp.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class WelcomeActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.WelcomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field in the error raised if the layout lacks this
        // view.
        view = finder.findRequiredView(source, R.id.main_loading_image, "field 'mImageView'");
        target.mImageView = (ImageView) finder.castView(view, R.id.main_loading_image, "field 'mImageView'");
    }

    @Override
    public void unbind(T target) {
        target.mImageView = null;
    }
}
