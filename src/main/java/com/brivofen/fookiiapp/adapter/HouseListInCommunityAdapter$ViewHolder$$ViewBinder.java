/*
 * Connects the single name TextView of a house row to its ViewHolder field by id, and unbind nulls
 * it.
 */
package com.brivofen.fookiiapp.adapter;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class HouseListInCommunityAdapter$ViewHolder$$ViewBinder<T extends HouseListInCommunityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.nameTxt = finder.castView(finder.findRequiredView(source, R.id.location_city_item_name_text, "field 'nameTxt'"), R.id.location_city_item_name_text, "field 'nameTxt'");
  }

  @Override public void unbind(T target) {
    target.nameTxt = null;
  }
}
