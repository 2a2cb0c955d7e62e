/*
 * Connects PropertyInfoListActivity to its layout. The two radio buttons, the view pager and the
 * title-bar layout are stored in the activity's fields. Debounced click listeners send taps on the
 * left button to leftClick, on the right button to rightClick and on the back view to
 * comebackClick. The radio-button listeners also run when the activity's page-change listener
 * calls performClick. unbind clears the four fields only.
 */
package com.brivofen.fookiiapp.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class PropertyInfoListActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.PropertyInfoListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing id reports both uses.
    view = finder.findRequiredView(source, R.id.property_info_left_radiobtn, "field 'leftBtn' and method 'leftClick'");
    target.leftBtn = finder.castView(view, R.id.property_info_left_radiobtn, "field 'leftBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.leftClick();
      }
    });
    // The right button is bound the same way as the left one, which keeps the two buttons
    // symmetric for the pager's two positions.
    view = finder.findRequiredView(source, R.id.property_info_right_btn, "field 'rightBtn' and method 'rightClick'");
    target.rightBtn = finder.castView(view, R.id.property_info_right_btn, "field 'rightBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.rightClick();
      }
    });
    view = finder.findRequiredView(source, R.id.property_info_list_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.property_info_list_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.pub_right_img_titlebar_layout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.pub_right_img_titlebar_layout, "field 'linearLayout'");
    // The back view is looked up only to attach the listener. No field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.property_info_comeback, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.comebackClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.leftBtn = null;
    target.rightBtn = null;
    target.viewPager = null;
    target.linearLayout = null;
  }
}
