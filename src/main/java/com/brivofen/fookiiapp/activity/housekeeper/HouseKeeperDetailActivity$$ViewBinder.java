/*
 * Wires HouseKeeperDetailActivity's annotated fields and click handlers to views in an inflated
 * layout. bind looks up each view id in source through the ButterKnife Finder, casts it to the
 * field's type and stores it on target. It also attaches debounced click listeners that forward to
 * the activity's comebackClick and clickMobile. unbind later clears the same fields so the
 * activity stops holding the view references. bind must run after the layout exists, because every
 * lookup is required.
 */
package com.brivofen.fookiiapp.activity.housekeeper;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class HouseKeeperDetailActivity$$ViewBinder<T extends HouseKeeperDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes bind fail at
   * once instead of leaving a field null. The quoted text names the field or method that needed
   * the view, so the failure points straight at the broken binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back layout is both a field and a click target, so this one lookup feeds both the cast
    // below and the listener after it.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "field 'comebackLayout' and method 'comebackClick'");
    target.comebackLayout = finder.castView(view, R.id.pub_rgt_txt_left_layout, "field 'comebackLayout'");
    // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the main
    // thread, so a fast double tap calls comebackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.housekeeper_detail_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.housekeeper_detail_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.housekeeper_detail_img, "field 'housekeeperimg'");
    target.housekeeperimg = finder.castView(view, R.id.housekeeper_detail_img, "field 'housekeeperimg'");
    view = finder.findRequiredView(source, R.id.housekeeper_detail_name, "field 'housekeeperName'");
    target.housekeeperName = finder.castView(view, R.id.housekeeper_detail_name, "field 'housekeeperName'");
    view = finder.findRequiredView(source, R.id.housekeepe_type, "field 'housekeeperType'");
    target.housekeeperType = finder.castView(view, R.id.housekeepe_type, "field 'housekeeperType'");
    view = finder.findRequiredView(source, R.id.housekeepe_Id_age_gender, "field 'housekeeperIdgenderage'");
    target.housekeeperIdgenderage = finder.castView(view, R.id.housekeepe_Id_age_gender, "field 'housekeeperIdgenderage'");
    view = finder.findRequiredView(source, R.id.housekeeper_detail_subject, "field 'housekeepersubject'");
    target.housekeepersubject = finder.castView(view, R.id.housekeeper_detail_subject, "field 'housekeepersubject'");
    view = finder.findRequiredView(source, R.id.housekeeper_detail_servicecity, "field 'housekeeperServicecity'");
    target.housekeeperServicecity = finder.castView(view, R.id.housekeeper_detail_servicecity, "field 'housekeeperServicecity'");
    view = finder.findRequiredView(source, R.id.housekeeper_detail_servicezone, "field 'housekeeperServiceZone'");
    target.housekeeperServiceZone = finder.castView(view, R.id.housekeeper_detail_servicezone, "field 'housekeeperServiceZone'");
    view = finder.findRequiredView(source, R.id.housekeeper_detail_address, "field 'housekeeperaddress'");
    target.housekeeperaddress = finder.castView(view, R.id.housekeeper_detail_address, "field 'housekeeperaddress'");
    view = finder.findRequiredView(source, R.id.housekeeper_detail_nativeplace, "field 'housekeeperNativ'");
    target.housekeeperNativ = finder.castView(view, R.id.housekeeper_detail_nativeplace, "field 'housekeeperNativ'");
    view = finder.findRequiredView(source, R.id.housekeeper_detail_describe, "field 'housekeeperdescribe'");
    target.housekeeperdescribe = finder.castView(view, R.id.housekeeper_detail_describe, "field 'housekeeperdescribe'");
    view = finder.findRequiredView(source, R.id.housekeeper_detail_nametwo, "field 'housekeeperNametwo'");
    target.housekeeperNametwo = finder.castView(view, R.id.housekeeper_detail_nametwo, "field 'housekeeperNametwo'");
    view = finder.findRequiredView(source, R.id.housekeeper_detail_phone, "field 'housekeeperPhone'");
    target.housekeeperPhone = finder.castView(view, R.id.housekeeper_detail_phone, "field 'housekeeperPhone'");
    view = finder.findRequiredView(source, R.id.housekeeper_detail_verify, "field 'housekeeperDetailVerify'");
    target.housekeeperDetailVerify = finder.castView(view, R.id.housekeeper_detail_verify, "field 'housekeeperDetailVerify'");
    // The call button has no field on the activity; it is looked up only to attach the listener,
    // which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.housekeeper_detail_call, "method 'clickMobile'");
    // This listener is debounced like the back button, so a burst of taps triggers clickMobile
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickMobile();
      }
    });
  }

  /**
   * Nulls each field that bind assigned; the click listeners stay on the views themselves and are
   * not removed here.
   */
  @Override public void unbind(T target) {
    target.comebackLayout = null;
    target.titleText = null;
    target.loadingProgressLayout = null;
    target.housekeeperimg = null;
    target.housekeeperName = null;
    target.housekeeperType = null;
    target.housekeeperIdgenderage = null;
    target.housekeepersubject = null;
    target.housekeeperServicecity = null;
    target.housekeeperServiceZone = null;
    target.housekeeperaddress = null;
    target.housekeeperNativ = null;
    target.housekeeperdescribe = null;
    target.housekeeperNametwo = null;
    target.housekeeperPhone = null;
    target.housekeeperDetailVerify = null;
  }
}
