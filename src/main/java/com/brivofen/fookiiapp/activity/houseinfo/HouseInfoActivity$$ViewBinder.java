/*
 * Connects HouseInfoActivity's view fields and click handlers to the views of a layout. bind looks
 * up each required view by id in source, casts it to the field's type and stores it on target. It
 * then attaches listeners that forward item clicks and button clicks to target's methods. unbind
 * clears those same view fields afterwards. The quoted descriptions only name the field or method
 * in the error raised when a view is missing or has the wrong type.
 */
package com.brivofen.fookiiapp.activity.houseinfo;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class HouseInfoActivity$$ViewBinder<T extends HouseInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife's findRequiredView throws instead of returning null, so every field set here is
   * non-null once bind returns, as long as the id exists in source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.ziizaa_house_info_community_name, "field 'communityNameTxt'");
    target.communityNameTxt = finder.castView(view, R.id.ziizaa_house_info_community_name, "field 'communityNameTxt'");
    view = finder.findRequiredView(source, R.id.ziizaa_house_info_community_address, "field 'addressTxt'");
    target.addressTxt = finder.castView(view, R.id.ziizaa_house_info_community_address, "field 'addressTxt'");
    view = finder.findRequiredView(source, R.id.ziizaa_house_info_recorder_txt, "field 'recorderTxt'");
    target.recorderTxt = finder.castView(view, R.id.ziizaa_house_info_recorder_txt, "field 'recorderTxt'");
    // This one view feeds both a field and the item-click handler, so its description names both.
    view = finder.findRequiredView(source, R.id.ziizaa_house_info_listview, "field 'mListView' and method 'itemClick'");
    target.mListView = finder.castView(view, R.id.ziizaa_house_info_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          target.itemClick(parent, itemView, position, id);
        }
      });
    view = finder.findRequiredView(source, R.id.ziizaa_house_info_recorder_listview, "field 'recordListView'");
    target.recordListView = finder.castView(view, R.id.ziizaa_house_info_recorder_listview, "field 'recordListView'");
    view = finder.findRequiredView(source, R.id.ziizaa_house_info_no_content_layout, "field 'noContentLayout'");
    target.noContentLayout = finder.castView(view, R.id.ziizaa_house_info_no_content_layout, "field 'noContentLayout'");
    view = finder.findRequiredView(source, R.id.ziizaa_house_info_scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.ziizaa_house_info_scrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.property_house_info_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.property_house_info_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.property_house_info_ptr_frame_layout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, R.id.property_house_info_ptr_frame_layout, "field 'ptrFrameLayout'");
    // The back area has no field; only its click is bound, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.comebackClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ziizaa_house_info_add_btn, "method 'addHouseClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.addHouseClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ziizaa_house_info_step_to_select_house_layout, "method 'stepToCommunityList'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          // stepToCommunityList takes no arguments, so the clicked view v is not passed on.
          target.stepToCommunityList();
        }
      });
  }

  /**
   * Only the ten view fields are nulled; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.communityNameTxt = null;
    target.addressTxt = null;
    target.recorderTxt = null;
    target.mListView = null;
    target.recordListView = null;
    target.noContentLayout = null;
    target.scrollView = null;
    target.loadingProgressLayout = null;
    target.ptrFrameLayout = null;
  }
}
