/*
 * Binds the fee detail screen's title, list and loading layout onto the activity's fields and
 * sends back-button clicks to comebackClick. bind fails on any missing id, and unbind nulls the
 * three fields.
 */
package com.brivofen.fookiiapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class PropertyFeeDetailActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.PropertyFeeDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup is followed by a cast to the field's type. The back button is only given
   * a debounced click listener and is not stored.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.propertycost_detail_list_mylistview, "field 'myListView'");
    target.myListView = finder.castView(view, R.id.propertycost_detail_list_mylistview, "field 'myListView'");
    view = finder.findRequiredView(source, R.id.property_fee_detail_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.property_fee_detail_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.comebackClick();
        }
      });
  }

  /**
   * Only the three stored fields are cleared; the back button keeps its listener.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.myListView = null;
    target.loadingProgressLayout = null;
  }
}
