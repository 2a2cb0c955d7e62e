/*
 * Binds the logistics tracking screen's back layout, title, expandable list and loading layout to
 * the activity, and routes taps on the back layout to comebackClick. unbind nulls the four fields
 * once the screen is done with them. Required lookups fail with the quoted description when an id
 * is absent.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.CustomExpandableListView;
import com.view.LoadingProgressLayout;

public class MikigooLogisticsTrackingActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooLogisticsTrackingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click method, so the same view is cast into
    // backLayout and also receives the listener.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "field 'backLayout' and method 'comebackClick'");
    target.backLayout = finder.castView(view, R.id.pub_rgt_txt_left_layout, "field 'backLayout'");
    // Debouncing keeps a rapid double tap from calling comebackClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.logistics_tracking_exlistview, "field 'mExpandableListView'");
    target.mExpandableListView = finder.castView(view, R.id.logistics_tracking_exlistview, "field 'mExpandableListView'");
    view = finder.findRequiredView(source, R.id.mikigoo_logistics_tracking_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.mikigoo_logistics_tracking_loading_layout, "field 'loadingProgressLayout'");
  }

  @Override
  public void unbind(T target) {
    target.backLayout = null;
    target.titleTxt = null;
    target.mExpandableListView = null;
    target.loadingProgressLayout = null;
  }
}
