/*
 * Connects CommunityListActivity to its layout. bind finds each required view by id, stores it in
 * the activity field and attaches click listeners that forward to the activity's handlers, and
 * unbind nulls the fields again. Here the centre title and the right-hand title text are
 * themselves clickable: they open the city list and the bind-code screen.
 */
package com.brivofen.fookiiapp.activity.houseinfo;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class CommunityListActivity$$ViewBinder<T extends CommunityListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleText' and method 'stepToCityList'");
    target.titleText = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    // Setting a click listener makes the title clickable. setupCityFromIntent later clears that
    // flag, so in apply_house mode taps on the title do not reach stepToCityList.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.stepToCityList();
      }
    });
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_right_txt, "field 'titleRightText' and method 'stepToBindCode'");
    target.titleRightText = finder.castView(view, R.id.pub_rgt_txt_right_txt, "field 'titleRightText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.stepToBindCode();
      }
    });
    view = finder.findRequiredView(source, R.id.location_city_search_edit, "field 'searchEdit'");
    target.searchEdit = finder.castView(view, R.id.location_city_search_edit, "field 'searchEdit'");
    view = finder.findRequiredView(source, R.id.location_city_listview, "field 'listView' and method 'onItemClick'");
    target.listView = finder.castView(view, R.id.location_city_listview, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.location_city_linearlayout, "field 'cityLayout'");
    target.cityLayout = finder.castView(view, R.id.location_city_linearlayout, "field 'cityLayout'");
    view = finder.findRequiredView(source, R.id.location_city_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.location_city_loading_layout, "field 'loadingProgressLayout'");
    // The back area and the search button get only method bindings, so unbind has no fields to
    // clear for them.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.location_city_search_btn, "method 'searchBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.searchBtnClick();
      }
    });
  }

  /**
   * Clearing the fields leaves the listeners set in bind on the views.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.titleRightText = null;
    target.searchEdit = null;
    target.listView = null;
    target.cityLayout = null;
    target.loadingProgressLayout = null;
  }
}
