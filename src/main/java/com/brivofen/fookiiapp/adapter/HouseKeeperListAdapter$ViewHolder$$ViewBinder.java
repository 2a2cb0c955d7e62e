/*
 * Connects the four views of a housekeeper row to the matching ViewHolder fields and detaches them
 * again. bind looks each view up by id in the source and casts it to the field's type, and unbind
 * sets the same fields back to null.
 */
package com.brivofen.fookiiapp.adapter;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class HouseKeeperListAdapter$ViewHolder$$ViewBinder<T extends HouseKeeperListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails when the id is absent from the inflated row, and the quoted field
    // name is what that error reports.
    target.houseImg = finder.castView(finder.findRequiredView(source, R.id.housekeeper_img, "field 'houseImg'"), R.id.housekeeper_img, "field 'houseImg'");
    target.housekeeperName = finder.castView(finder.findRequiredView(source, R.id.housekeeper_name, "field 'housekeeperName'"), R.id.housekeeper_name, "field 'housekeeperName'");
    target.housekeeperGenderAgeService = finder.castView(finder.findRequiredView(source, R.id.housekeeper_gender_age_service, "field 'housekeeperGenderAgeService'"), R.id.housekeeper_gender_age_service, "field 'housekeeperGenderAgeService'");
    target.housekeeperServiceAddress = finder.castView(finder.findRequiredView(source, R.id.housekeeper_service_address, "field 'housekeeperServiceAddress'"), R.id.housekeeper_service_address, "field 'housekeeperServiceAddress'");
  }

  /**
   * Nulling the fields drops the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.houseImg = null;
    target.housekeeperName = null;
    target.housekeeperGenderAgeService = null;
    target.housekeeperServiceAddress = null;
  }
}
