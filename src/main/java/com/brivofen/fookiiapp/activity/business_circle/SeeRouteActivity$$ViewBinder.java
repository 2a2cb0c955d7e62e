/*
 * Binds SeeRouteActivity's title text and map view fields to their layout ids. It also makes the
 * left header layout call comebackClick through a debounced click listener.
 */
package com.brivofen.fookiiapp.activity.business_circle;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class SeeRouteActivity$$ViewBinder<T extends SeeRouteActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.see_route_mapview, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.see_route_mapview, "field 'mapView'");
    // The back layout has only a handler and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.comebackClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.mapView = null;
  }
}
