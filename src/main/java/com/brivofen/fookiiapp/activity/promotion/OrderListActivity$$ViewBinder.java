/*
 * Connects OrderListActivity to its layout. bind looks up each required view in source, stores the
 * ones kept as fields on the target, and attaches click listeners that forward to leftClick,
 * rightClick, comebackClick and gobackClick. unbind clears the stored fields, so those fields are
 * usable only between a bind and the following unbind.
 */
package com.brivofen.fookiiapp.activity.promotion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source. The quoted description names the
    // field or method being bound, so the failure message points at it.
    view = finder.findRequiredView(source, R.id.property_info_left_radiobtn, "field 'leftBtn' and method 'leftClick'");
    target.leftBtn = finder.castView(view, R.id.property_info_left_radiobtn, "field 'leftBtn'");
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap does not run the handler twice. The handler always runs on the target instance
    // passed to bind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.leftClick();
      }
    });
    view = finder.findRequiredView(source, R.id.property_info_right_btn, "field 'rightBtn' and method 'rightClick'");
    target.rightBtn = finder.castView(view, R.id.property_info_right_btn, "field 'rightBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rightClick();
      }
    });
    view = finder.findRequiredView(source, R.id.property_info_list_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.property_info_list_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.ziizaa_property_info_relay, "field 'ziizaainforelay'");
    target.ziizaainforelay = finder.castView(view, R.id.ziizaa_property_info_relay, "field 'ziizaainforelay'");
    view = finder.findRequiredView(source, R.id.pub_right_img_titlebar_layout, "field 'pubtitlebarlayout'");
    target.pubtitlebarlayout = finder.castView(view, R.id.pub_right_img_titlebar_layout, "field 'pubtitlebarlayout'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    // These two views are only click targets and no field keeps them, so unbind has nothing of
    // theirs to clear.
    view = finder.findRequiredView(source, R.id.property_info_comeback, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'gobackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gobackClick();
      }
    });
  }

  /**
   * Only the six fields are nulled; the click listeners stay on the views and still reach the
   * target.
   */
  @Override public void unbind(T target) {
    target.leftBtn = null;
    target.rightBtn = null;
    target.viewPager = null;
    target.ziizaainforelay = null;
    target.pubtitlebarlayout = null;
    target.titleText = null;
  }
}
