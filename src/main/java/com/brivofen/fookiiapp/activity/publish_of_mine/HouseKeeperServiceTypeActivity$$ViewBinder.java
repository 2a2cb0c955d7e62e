/*
 * Binds the service-type screen's title TextView and ListView to their fields. It also sends taps
 * on the back layout and the confirm button to the activity's handlers.
 */
package com.brivofen.fookiiapp.activity.publish_of_mine;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class HouseKeeperServiceTypeActivity$$ViewBinder<T extends HouseKeeperServiceTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.house_keeper_service_type_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.house_keeper_service_type_listview, "field 'mListView'");
    // This view only receives a click listener; no field holds it, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'clickComebackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickComebackBtn();
      }
    });
    // Debounced, so a quick double tap posts the selection once rather than twice.
    view = finder.findRequiredView(source, R.id.house_keeper_service_type_btn, "method 'clickSelectServiceTypeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSelectServiceTypeBtn();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleTxt = null;
    target.mListView = null;
  }
}
