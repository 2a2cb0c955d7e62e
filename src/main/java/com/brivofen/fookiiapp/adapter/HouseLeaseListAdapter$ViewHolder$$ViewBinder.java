/*
 * Connects the image, title, type and price views of a rental row to the matching ViewHolder
 * fields, looking each one up by id and casting it, and unbind nulls them again.
 */
package com.brivofen.fookiiapp.adapter;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class HouseLeaseListAdapter$ViewHolder$$ViewBinder<T extends HouseLeaseListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.houseImg = finder.castView(finder.findRequiredView(source, R.id.house_lease_img, "field 'houseImg'"), R.id.house_lease_img, "field 'houseImg'");
    target.houseallname = finder.castView(finder.findRequiredView(source, R.id.house_lease_allname, "field 'houseallname'"), R.id.house_lease_allname, "field 'houseallname'");
    target.houseType = finder.castView(finder.findRequiredView(source, R.id.house_lease_type, "field 'houseType'"), R.id.house_lease_type, "field 'houseType'");
    target.housePrise = finder.castView(finder.findRequiredView(source, R.id.house_lease_prise, "field 'housePrise'"), R.id.house_lease_prise, "field 'housePrise'");
  }

  /**
   * Clearing the fields releases the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.houseImg = null;
    target.houseallname = null;
    target.houseType = null;
    target.housePrise = null;
  }
}
