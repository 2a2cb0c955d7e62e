/*
 * Wires the record screen's two tab radio buttons, pager, title-bar layout and back control from
 * the layout into the activity. Each clickable view gets a debouncing listener that calls the
 * matching activity method, so rapid repeat taps are dropped. Every lookup is required, so a
 * missing id fails binding at once.
 */
package com.brivofen.fookiiapp.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class PropertyFeeRecordActivity$$ViewBinder<T extends PropertyFeeRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.property_info_left_radiobtn, "field 'leftBtn' and method 'leftClick'");
    target.leftBtn = finder.castView(view, R.id.property_info_left_radiobtn, "field 'leftBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.leftClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.property_info_right_btn, "field 'rightBtn' and method 'rightClick'");
    target.rightBtn = finder.castView(view, R.id.property_info_right_btn, "field 'rightBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rightClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.property_info_list_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.property_info_list_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.pub_right_img_titlebar_layout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.pub_right_img_titlebar_layout, "field 'linearLayout'");
    // The back control is only given a click handler and no field, so unbind has nothing of its to
    // clear.
    view = finder.findRequiredView(source, R.id.property_info_comeback, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick(p0);
      }
    });
  }

  /**
   * Only the four fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.leftBtn = null;
    target.rightBtn = null;
    target.viewPager = null;
    target.linearLayout = null;
  }
}
