/*
 * Connects CityListActivity to its layout. bind looks up each required view by id, stores it in
 * the matching activity field and attaches listeners that forward clicks to the activity's handler
 * methods. unbind later sets those fields back to null. The quoted descriptions are used only in
 * the error ButterKnife raises when a view is missing or has the wrong type.
 */
package com.brivofen.fookiiapp.activity.houseinfo;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class CityListActivity$$ViewBinder<T extends CityListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "field 'comebackLayout' and method 'comebackClick'");
    target.comebackLayout = finder.castView(view, R.id.pub_rgt_txt_left_layout, "field 'comebackLayout'");
    // DebouncingOnClickListener drops a click that arrives while the previous one is still
    // pending, so a quick double tap on the back area calls comebackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.location_city_search_edit, "field 'searchEdit'");
    target.searchEdit = finder.castView(view, R.id.location_city_search_edit, "field 'searchEdit'");
    view = finder.findRequiredView(source, R.id.location_city_listview, "field 'listView' and method 'onItemClick'");
    target.listView = finder.castView(view, R.id.location_city_listview, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.location_city_name_text, "field 'locCityTxt' and method 'locationCityClick'");
    target.locCityTxt = finder.castView(view, R.id.location_city_name_text, "field 'locCityTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.locationCityClick();
      }
    });
    view = finder.findRequiredView(source, R.id.location_city_linearlayout, "field 'cityLayout'");
    target.cityLayout = finder.castView(view, R.id.location_city_linearlayout, "field 'cityLayout'");
    view = finder.findRequiredView(source, R.id.location_city_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.location_city_loading_layout, "field 'loadingProgressLayout'");
    // The search button is bound only to a method, so there is no field for it here and nothing to
    // clear in unbind.
    view = finder.findRequiredView(source, R.id.location_city_search_btn, "method 'searchBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.searchBtnClick();
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.comebackLayout = null;
    target.titleText = null;
    target.searchEdit = null;
    target.listView = null;
    target.locCityTxt = null;
    target.cityLayout = null;
    target.loadingProgressLayout = null;
  }
}
