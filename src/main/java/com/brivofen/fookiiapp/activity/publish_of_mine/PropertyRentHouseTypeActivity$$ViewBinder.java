/*
 * Binds the rent-type screen's title TextView and routes the back layout and both rent-type
 * layouts to the activity's handlers.
 */
package com.brivofen.fookiiapp.activity.publish_of_mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class PropertyRentHouseTypeActivity$$ViewBinder<T extends PropertyRentHouseTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    // Listener-only views must still be found, so a layout without the back layout fails here.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'clickComebackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickComebackBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.publish_joint_rent_type_layout, "method 'clickJointRentTypeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickJointRentTypeBtn(v);
      }
    });
    // Both rent-type layouts share one handler, which tells them apart by the id of the tapped
    // view.
    view = finder.findRequiredView(source, R.id.publish_entire_rent_type_layout, "method 'clickJointRentTypeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickJointRentTypeBtn(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only titleTxt is a field; the three click targets are reachable only through their
    // listeners.
    target.titleTxt = null;
  }
}
