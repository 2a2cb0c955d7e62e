/*
 * Attaches the checkbox, name text and delete button of an ApproveHouseListAdapter.ViewHolder to
 * its fields, and detaches them again in unbind.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class ApproveHouseListAdapter$ViewHolder$$ViewBinder<T extends ApproveHouseListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field gets the view with that id inside source; findRequiredView fails with the quoted
   * field name if the row layout lacks the id, and castView converts the view to the field's
   * declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ziizaa_house_list_item_checkbox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.ziizaa_house_list_item_checkbox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.ziizaa_house_list_item_name_txt, "field 'houseNameTxt'");
    target.houseNameTxt = finder.castView(view, R.id.ziizaa_house_list_item_name_txt, "field 'houseNameTxt'");
    view = finder.findRequiredView(source, R.id.ziizaa_house_list_item_delete_image, "field 'deleteHouseBtn'");
    target.deleteHouseBtn = finder.castView(view, R.id.ziizaa_house_list_item_delete_image, "field 'deleteHouseBtn'");
  }

  /**
   * Nulls every bound field so the holder stops referencing the row views.
   */
  @Override public void unbind(T target) {
    target.checkBox = null;
    target.houseNameTxt = null;
    target.deleteHouseBtn = null;
  }
}
