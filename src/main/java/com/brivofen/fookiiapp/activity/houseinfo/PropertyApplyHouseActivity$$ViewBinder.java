/*
 * Binds the add-a-house screen's views to PropertyApplyHouseActivity and routes its clicks to that
 * activity's handlers. bind runs once per activity instance: it looks up each required view by id,
 * stores the needed ones in the activity's fields and attaches click listeners for the title bar's
 * right text, the three selection texts and the back layout. unbind later clears those fields but
 * leaves the listeners in place.
 */
package com.brivofen.fookiiapp.activity.houseinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class PropertyApplyHouseActivity$$ViewBinder<T extends PropertyApplyHouseActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call fails with an error that quotes the description string when the
     * id is absent from the layout. The layout set in onCreate must therefore contain all six ids
     * before this runs. DebouncingOnClickListener drops rapid repeated taps, so a double tap on
     * the commit text starts a single submission.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleText'");
        target.titleText = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleText'");
        // One view serves as both the commitTxt field and the trigger for commitBtnClick, so the
        // same lookup is used for the cast and the listener.
        view = finder.findRequiredView(source, R.id.pub_rgt_txt_right_txt, "field 'commitTxt' and method 'commitBtnClick'");
        target.commitTxt = finder.castView(view, R.id.pub_rgt_txt_right_txt, "field 'commitTxt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.commitBtnClick();
          }
        });
        view = finder.findRequiredView(source, R.id.zj_property_house_select_city_txt, "field 'cityTxt' and method 'stepToSelectCity'");
        target.cityTxt = finder.castView(view, R.id.zj_property_house_select_city_txt, "field 'cityTxt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.stepToSelectCity();
          }
        });
        view = finder.findRequiredView(source, R.id.zj_property_house_select_community_txt, "field 'communityTxt' and method 'stepToSelectCommunity'");
        target.communityTxt = finder.castView(view, R.id.zj_property_house_select_community_txt, "field 'communityTxt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.stepToSelectCommunity();
          }
        });
        view = finder.findRequiredView(source, R.id.zj_property_house_select_house_txt, "field 'houseTxt' and method 'stepToSelectHouse'");
        target.houseTxt = finder.castView(view, R.id.zj_property_house_select_house_txt, "field 'houseTxt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.stepToSelectHouse();
          }
        });
        view = finder.findRequiredView(source, R.id.zj_property_house_edit_name_txt, "field 'ownerNameEdit'");
        target.ownerNameEdit = finder.castView(view, R.id.zj_property_house_edit_name_txt, "field 'ownerNameEdit'");
        // The back layout only needs a click handler, so no field is assigned for it.
        view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.comebackClick();
          }
        });
      }

  /**
   * Only the field references are cleared. The click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.commitTxt = null;
    target.cityTxt = null;
    target.communityTxt = null;
    target.houseTxt = null;
    target.ownerNameEdit = null;
  }
}
