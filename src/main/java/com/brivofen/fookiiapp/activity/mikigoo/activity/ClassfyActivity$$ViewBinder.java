/*
 * Connects ClassfyActivity's fields and back button to the views in its content layout. bind looks
 * up each required view by id, casts it to the field's type and stores it on the target. It then
 * gives the back layout a debounced click listener that calls comebackClick. unbind clears the
 * three view fields, but the click listener stays on its view.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;

public class ClassfyActivity$$ViewBinder<T extends ClassfyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field being filled, so a missing or wrongly typed view can
    // be reported against that field.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'mTitleTxt'");
    target.mTitleTxt = (TextView) finder.castView(view, R.id.pub_rgt_img_center_title, "field 'mTitleTxt'");
    view = finder.findRequiredView(source, R.id.ecom_classfy_exlistview, "field 'expandableListView'");
    target.expandableListView = (ExpandableListView) finder.castView(view, R.id.ecom_classfy_exlistview, "field 'expandableListView'");
    view = finder.findRequiredView(source, R.id.mikigoo_classfy_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = (LoadingProgressLayout) finder.castView(view, R.id.mikigoo_classfy_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    // The debouncing listener filters out rapid repeat taps, so the activity is not asked to
    // finish several times from one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
  }

  /**
   * Only the fields are cleared here, so the target stops holding its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTitleTxt = null;
    target.expandableListView = null;
    target.loadingProgressLayout = null;
  }
}
