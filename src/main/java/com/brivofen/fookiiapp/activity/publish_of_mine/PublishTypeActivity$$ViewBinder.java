/*
 * Binds PublishTypeActivity's grid and title views by id, throwing if either is absent, and sends
 * debounced clicks on the back layout to clickComebackBtn. unbind nulls the two fields again and
 * leaves the listener in place.
 */
package com.brivofen.fookiiapp.activity.publish_of_mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class PublishTypeActivity$$ViewBinder<T extends PublishTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.publish_type_grid, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.publish_type_grid, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'clickComebackBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickComebackBtn();
        }
      });
  }

  @Override public void unbind(T target) {
    target.gridView = null;
    target.titleTxt = null;
  }
}
