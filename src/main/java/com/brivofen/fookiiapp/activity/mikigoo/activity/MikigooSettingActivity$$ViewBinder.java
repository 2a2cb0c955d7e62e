/*
 * Connects MikigooSettingActivity to its inflated layout. bind looks up seven TextViews by
 * resource id and stores them in the activity's fields. It then attaches debounced click listeners
 * to eleven views, each forwarding to one of the activity's click methods, and unbind clears the
 * stored fields. Every lookup goes through findRequiredView, so a layout missing any of these ids
 * fails during bind, and the error message quotes the field or method name. The target's annotated
 * fields and @OnClick methods must keep these exact names and package-level visibility for this
 * class to compile.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class MikigooSettingActivity$$ViewBinder<T extends MikigooSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused as a scratch reference for each click target. Only the local variable changes, and
    // each view keeps the listener set on it.
    View view;
    // castView casts the found view to the field's declared type, so an id that points at
    // something other than a TextView fails here rather than at first use.
    target.title = finder.castView(finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'title'"), R.id.pub_rgt_img_center_title, "field 'title'");

    // The five count fields are bound in the same order as the state_1 to state_5 click targets
    // below, and the activity fills them in loadUserInfo.
    target.num_1 = finder.castView(finder.findRequiredView(source, R.id.number_1, "field 'num_1'"), R.id.number_1, "field 'num_1'");

    target.num_2 = finder.castView(finder.findRequiredView(source, R.id.number_2, "field 'num_2'"), R.id.number_2, "field 'num_2'");

    target.num_3 = finder.castView(finder.findRequiredView(source, R.id.number_3, "field 'num_3'"), R.id.number_3, "field 'num_3'");

    target.num_4 = finder.castView(finder.findRequiredView(source, R.id.number_4, "field 'num_4'"), R.id.number_4, "field 'num_4'");

    target.num_5 = finder.castView(finder.findRequiredView(source, R.id.number_5, "field 'num_5'"), R.id.number_5, "field 'num_5'");

    target.ecomSpecialText = finder.castView(finder.findRequiredView(source, R.id.ecom_special_content_text1, "field 'ecomSpecialText'"), R.id.ecom_special_content_text1, "field 'ecomSpecialText'");

    view = finder.findRequiredView(source, R.id.state_1, "method 'clickStateNum1'");
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a quick
    // double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickStateNum1();
      }
    });
    view = finder.findRequiredView(source, R.id.state_2, "method 'clickStateNum2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickStateNum2();
      }
    });
    view = finder.findRequiredView(source, R.id.state_3, "method 'clickStateNum3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickStateNum3();
      }
    });
    view = finder.findRequiredView(source, R.id.state_4, "method 'clickStateNum4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickStateNum4();
      }
    });
    view = finder.findRequiredView(source, R.id.state_5, "method 'clickStateNum5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickStateNum5();
      }
    });
    view = finder.findRequiredView(source, R.id.person_info_dingdan_layout, "method 'clickAllOrderBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickAllOrderBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'clickComebackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickComebackBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.person_info_shoucan_layout, "method 'clickCollectionBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCollectionBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.person_info_online_layout, "method 'clickServiceOnlineBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickServiceOnlineBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.person_info_problem_layout, "method 'clickProblemBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickProblemBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.ecom_special_content_layout, "method 'clickSpecialContentBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSpecialContentBtn();
      }
    });
  }

  /**
   * Only the seven fields are cleared here; the click listeners set in bind stay on their views
   * and still reference the target.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.num_1 = null;
    target.num_2 = null;
    target.num_3 = null;
    target.num_4 = null;
    target.num_5 = null;
    target.ecomSpecialText = null;
  }
}
