/*
 * Binds the four views of one review row (user name, content text, time and rating bar) onto a
 * MikigooAppraiseActivity.ViewHolder. Each view is looked up as required, so a row layout missing
 * any of these ids fails at bind time. unbind nulls the same four fields.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class MikigooAppraiseActivity$ViewHolder$$ViewBinder<T extends MikigooAppraiseActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @SuppressWarnings("unchecked")
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ecom_apprise_username_text, "field 'username'");
    target.username = finder.<TextView>castView(view, R.id.ecom_apprise_username_text, "field 'username'");
    view = finder.findRequiredView(source, R.id.ecom_apprise_content_text, "field 'msg'");
    target.msg = finder.<TextView>castView(view, R.id.ecom_apprise_content_text, "field 'msg'");
    view = finder.findRequiredView(source, R.id.ecom_apprise_time_text, "field 'date'");
    target.date = finder.<TextView>castView(view, R.id.ecom_apprise_time_text, "field 'date'");
    view = finder.findRequiredView(source, R.id.ecom_apprise_ratingbar, "field 'ratingBar'");
    target.ratingBar = finder.<RatingBar>castView(view, R.id.ecom_apprise_ratingbar, "field 'ratingBar'");
  }

  @Override public void unbind(T target) {
    target.username = null;
    target.msg = null;
    target.date = null;
    target.ratingBar = null;
  }
}
