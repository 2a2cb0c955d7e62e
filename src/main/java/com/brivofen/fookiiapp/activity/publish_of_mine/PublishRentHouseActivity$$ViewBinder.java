/*
 * Wires the rent-house publishing screen's views into the activity's fields and routes clicks on
 * five views to its handler methods, then clears those fields again on unbind. bind() looks up
 * each view by id in the given source, casts it to the field's declared type and stores it on the
 * target. For views that also have a handler, the click listener is attached right after the
 * lookup, while the shared local still points at that view. unbind() nulls every field that bind()
 * set but leaves the click listeners on the views.
 */
package com.brivofen.fookiiapp.activity.publish_of_mine;

import android.view.View;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class PublishRentHouseActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.publish_of_mine.PublishRentHouseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every findRequiredView call throws when the id is absent from source, and the description
   * string only names the field or method in that error, so each id here must exist in the
   * inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; a setOnClickListener below applies to whatever view this holds at
    // that moment, so a listener must follow its own lookup before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    // castView casts to the declared field type, here a TextView; a layout view of another type
    // fails at this point rather than later in the activity.
    target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_comunity_name_txt, "field 'houseNameTxt'");
    target.houseNameTxt = finder.castView(view, R.id.publish_rent_house_comunity_name_txt, "field 'houseNameTxt'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_more_layout, "field 'moreHouseLayout'");
    target.moreHouseLayout = finder.castView(view, R.id.publish_rent_house_more_layout, "field 'moreHouseLayout'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_shape_layout, "field 'houseShapeLayout'");
    target.houseShapeLayout = finder.castView(view, R.id.publish_rent_house_shape_layout, "field 'houseShapeLayout'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_bedroom_count_edit, "field 'bedroomCountEdit'");
    target.bedroomCountEdit = finder.castView(view, R.id.publish_rent_house_bedroom_count_edit, "field 'bedroomCountEdit'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_hall_count_edit, "field 'hallCountEdit'");
    target.hallCountEdit = finder.castView(view, R.id.publish_rent_house_hall_count_edit, "field 'hallCountEdit'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_bathroom_count_edit, "field 'bathroomEdit'");
    target.bathroomEdit = finder.castView(view, R.id.publish_rent_house_bathroom_count_edit, "field 'bathroomEdit'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_joint_type_layout, "field 'jointTypeLayout'");
    target.jointTypeLayout = finder.castView(view, R.id.publish_rent_house_joint_type_layout, "field 'jointTypeLayout'");
    // This view is both stored in a field and given a click handler, so the description names
    // both.
    view = finder.findRequiredView(source, R.id.publish_rent_house_joint_type_txt, "field 'jointTypeTxt' and method 'clickJointTypeBtn'");
    target.jointTypeTxt = finder.castView(view, R.id.publish_rent_house_joint_type_txt, "field 'jointTypeTxt'");
    // ButterKnife's debouncing listener ignores a second click that arrives before the first
    // click's handling has been re-enabled, which keeps a fast double tap from reaching the
    // handler twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // The handler takes no arguments, so the tapped view p0 is not forwarded.
        target.clickJointTypeBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.publish_rent_house_area_edit, "field 'areaEdit'");
    target.areaEdit = finder.castView(view, R.id.publish_rent_house_area_edit, "field 'areaEdit'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_price_edit, "field 'priceEdit'");
    target.priceEdit = finder.castView(view, R.id.publish_rent_house_price_edit, "field 'priceEdit'");
    // The eight facility check boxes bound from here on are read by the activity as "1" or "0"
    // flags.
    view = finder.findRequiredView(source, R.id.publish_rent_house_facilities_bed_check, "field 'facilitiesBedCheck'");
    target.facilitiesBedCheck = finder.castView(view, R.id.publish_rent_house_facilities_bed_check, "field 'facilitiesBedCheck'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_facilities_wifi_check, "field 'facilitiesWifiCheck'");
    target.facilitiesWifiCheck = finder.castView(view, R.id.publish_rent_house_facilities_wifi_check, "field 'facilitiesWifiCheck'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_facilities_tv_check, "field 'facilitiesTvCheck'");
    target.facilitiesTvCheck = finder.castView(view, R.id.publish_rent_house_facilities_tv_check, "field 'facilitiesTvCheck'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_facilities_washer_check, "field 'facilitiesWasherCheck'");
    target.facilitiesWasherCheck = finder.castView(view, R.id.publish_rent_house_facilities_washer_check, "field 'facilitiesWasherCheck'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_facilities_heating_check, "field 'facilitiesHeatingCheck'");
    target.facilitiesHeatingCheck = finder.castView(view, R.id.publish_rent_house_facilities_heating_check, "field 'facilitiesHeatingCheck'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_facilities_air_conditioner_check, "field 'facilitiesAirConditionerCheck'");
    target.facilitiesAirConditionerCheck = finder.castView(view, R.id.publish_rent_house_facilities_air_conditioner_check, "field 'facilitiesAirConditionerCheck'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_facilities_icebox_check, "field 'facilitiesIceboxCheck'");
    target.facilitiesIceboxCheck = finder.castView(view, R.id.publish_rent_house_facilities_icebox_check, "field 'facilitiesIceboxCheck'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_facilities_heater_check, "field 'facilitiesHeaterCheck'");
    target.facilitiesHeaterCheck = finder.castView(view, R.id.publish_rent_house_facilities_heater_check, "field 'facilitiesHeaterCheck'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_title_edit, "field 'titleEdit'");
    target.titleEdit = finder.castView(view, R.id.publish_rent_house_title_edit, "field 'titleEdit'");
    view = finder.findRequiredView(source, R.id.pubilsh_rent_house_floor_layout, "field 'floorLayout'");
    target.floorLayout = finder.castView(view, R.id.pubilsh_rent_house_floor_layout, "field 'floorLayout'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_floor_edit, "field 'floorEdit'");
    target.floorEdit = finder.castView(view, R.id.publish_rent_house_floor_edit, "field 'floorEdit'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_total_floor_edit, "field 'totalFloorEdit'");
    target.totalFloorEdit = finder.castView(view, R.id.publish_rent_house_total_floor_edit, "field 'totalFloorEdit'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_contact_name_edit, "field 'contactEdit'");
    target.contactEdit = finder.castView(view, R.id.publish_rent_house_contact_name_edit, "field 'contactEdit'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_mobile_edit, "field 'mobileEdit'");
    target.mobileEdit = finder.castView(view, R.id.publish_rent_house_mobile_edit, "field 'mobileEdit'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_add_image, "field 'addImg' and method 'clickAddPhotoBtn'");
    target.addImg = finder.castView(view, R.id.publish_rent_house_add_image, "field 'addImg'");
    // This listener also runs when the activity calls addImg.performClick(), because that fires
    // the view's click listener.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickAddPhotoBtn();
      }
    });
    // photoLayout is the container the activity appends photo views to and removes them from.
    view = finder.findRequiredView(source, R.id.publish_rent_house_photo_layout, "field 'photoLayout'");
    target.photoLayout = finder.castView(view, R.id.publish_rent_house_photo_layout, "field 'photoLayout'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_subcribe_edit, "field 'subcribeEdit'");
    target.subcribeEdit = finder.castView(view, R.id.publish_rent_house_subcribe_edit, "field 'subcribeEdit'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_commit_btn, "field 'commitBtn' and method 'clickCommitBtn'");
    target.commitBtn = finder.castView(view, R.id.publish_rent_house_commit_btn, "field 'commitBtn'");
    // Commit clicks are debounced here and checked a second time by the activity's own
    // fast-double-click guard.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickCommitBtn();
      }
    });
    // Handler-only binding: the view is looked up just so the listener can be attached, and no
    // field receives it, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'clickComebackBtn'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickComebackBtn();
      }
    });
    // This clickable area is a different view from houseNameTxt, which only displays the community
    // name.
    view = finder.findRequiredView(source, R.id.publish_rent_house_comunity_name_txt_and_more, "method 'clickMoreHouseBtn'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickMoreHouseBtn();
      }
    });
  }

  /**
   * Clears the same twenty-nine fields bind() assigned, in the same order; the two views bound
   * only for their handlers have no field and so nothing to clear here.
   */
  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.houseNameTxt = null;
    target.moreHouseLayout = null;
    target.houseShapeLayout = null;
    target.bedroomCountEdit = null;
    target.hallCountEdit = null;
    target.bathroomEdit = null;
    target.jointTypeLayout = null;
    target.jointTypeTxt = null;
    target.areaEdit = null;
    target.priceEdit = null;
    target.facilitiesBedCheck = null;
    target.facilitiesWifiCheck = null;
    target.facilitiesTvCheck = null;
    target.facilitiesWasherCheck = null;
    target.facilitiesHeatingCheck = null;
    target.facilitiesAirConditionerCheck = null;
    target.facilitiesIceboxCheck = null;
    target.facilitiesHeaterCheck = null;
    target.titleEdit = null;
    target.floorLayout = null;
    target.floorEdit = null;
    target.totalFloorEdit = null;
    target.contactEdit = null;
    target.mobileEdit = null;
    target.addImg = null;
    target.photoLayout = null;
    target.subcribeEdit = null;
    // After unbind, any activity method that reads these fields gets null.
    target.commitBtn = null;
  }
}
