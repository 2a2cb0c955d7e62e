/*
 * Binds the logistics detail screen's back layout, title, list and loading layout to the
 * activity's fields by resource id, and clears those four fields in unbind. The back layout also
 * gets a click listener that calls comebackClick, which ends the activity.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.CustomListView;
import com.view.LoadingProgressLayout;

public class MikigooGoodsLogisticsdetailsActivity$$ViewBinder<T extends MikigooGoodsLogisticsdetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing, so the activity's
    // layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "field 'backLayout' and method 'comebackClick'");
    target.backLayout = finder.castView(view, R.id.pub_rgt_txt_left_layout, "field 'backLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.logistics_tracking_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.logistics_tracking_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.logistics_tracking_detail_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.logistics_tracking_detail_loading_layout, "field 'loadingProgressLayout'");
  }

  /**
   * Nulling the fields drops the references, but the click listener stays set on the back layout
   * view.
   */
  @Override public void unbind(T target) {
    target.backLayout = null;
    target.titleTxt = null;
    target.listView = null;
    target.loadingProgressLayout = null;
  }
}
