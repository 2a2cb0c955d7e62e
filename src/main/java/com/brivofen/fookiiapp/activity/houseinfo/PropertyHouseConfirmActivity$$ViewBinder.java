/*
 * Binds PropertyHouseConfirmActivity's title, tip text, list and title-bar views to its fields. It
 * also wires the back layout to comebackClick and the right text to rightbtnClick. unbind later
 * clears all five fields.
 */
package com.brivofen.fookiiapp.activity.houseinfo;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class PropertyHouseConfirmActivity$$ViewBinder<T extends PropertyHouseConfirmActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup fails, quoting its description, if the id is missing from the layout. Clicks go
     * through a debouncing listener that drops rapid repeats.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
        target.titleTxt = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
        view = finder.findRequiredView(source, R.id.zj_property_house_confirm_tip_txt, "field 'confirmTipTxt'");
        target.confirmTipTxt = finder.castView(view, R.id.zj_property_house_confirm_tip_txt, "field 'confirmTipTxt'");
        view = finder.findRequiredView(source, R.id.zj_property_house_confirm_listview, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.zj_property_house_confirm_listview, "field 'mListView'");
        // The back layout is both a field, so its visibility can be set, and a click target.
        view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "field 'comebackLayout' and method 'comebackClick'");
        target.comebackLayout = finder.castView(view, R.id.pub_rgt_txt_left_layout, "field 'comebackLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.comebackClick();
          }
        });
        view = finder.findRequiredView(source, R.id.pub_rgt_txt_right_txt, "field 'rightTxt' and method 'rightbtnClick'");
        target.rightTxt = finder.castView(view, R.id.pub_rgt_txt_right_txt, "field 'rightTxt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.rightbtnClick();
          }
        });
      }

  /**
   * The field references are cleared, but the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.confirmTipTxt = null;
    target.mListView = null;
    target.comebackLayout = null;
    target.rightTxt = null;
  }
}
