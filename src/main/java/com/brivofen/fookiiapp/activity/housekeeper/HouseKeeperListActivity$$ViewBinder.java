/*
 * Wires the housekeeper list screen's views to its activity. bind looks up each required view by
 * id in source and casts it into the matching target field. For the interactive views it also
 * attaches listeners that forward straight to the activity's handler methods: an editor-action
 * listener and a text watcher on the search box, an item-click listener on the list, and click
 * listeners on the back, delete and city views and the three category layouts. unbind must follow
 * bind, and it clears only the field references.
 */
package com.brivofen.fookiiapp.activity.housekeeper;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

/**
 * The type bound lets one binder serve HouseKeeperListActivity or any subclass, since it only
 * writes fields and calls methods that the activity declares.
 */
public class HouseKeeperListActivity$$ViewBinder<T extends HouseKeeperListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is where views are searched and target receives them. Each findRequiredView call fails
   * for an absent id, and its description string names the field and methods that needed it. A
   * layout missing any of these ids therefore stops binding at that id, and every later field
   * stays unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zj_search_rgt_txt_comeback, "field 'backLayout' and method 'comebackClick'");
    target.backLayout = finder.castView(view, R.id.zj_search_rgt_txt_comeback, "field 'backLayout'");
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // fast double tap on back runs comebackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.zj_search_rgt_txt_edit, "field 'searchEdit', method 'searchEditAction', and method 'searchEditWatcher'");
    target.searchEdit = finder.castView(view, R.id.zj_search_rgt_txt_edit, "field 'searchEdit'");
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.searchEditAction(p0, p1, p2);
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // This fires on every change to the text, whether typed or set from code, so deleteImgClick
      // clearing the box also reaches searchEditWatcher. The before and after callbacks do
      // nothing.
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.searchEditWatcher();
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.zj_search_rgt_txt_delete, "field 'delImg' and method 'deleteImgClick'");
    target.delImg = finder.castView(view, R.id.zj_search_rgt_txt_delete, "field 'delImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteImgClick();
      }
    });
    view = finder.findRequiredView(source, R.id.zj_search_right_txt_function, "field 'cityText' and method 'stepToHouseInfo'");
    target.cityText = finder.castView(view, R.id.zj_search_right_txt_function, "field 'cityText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.stepToHouseInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.hosekeeper_main_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.hosekeeper_main_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.hosekeeper_main_listview, "field 'listView' and method 'itemClick'");
    target.listView = finder.castView(view, R.id.hosekeeper_main_listview, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // All four arguments pass through unchanged, though the activity uses only parent and
        // position.
        target.itemClick(p0, p1, p2, p3);
      }
    });
    // Each of the three category layouts calls its own numbered handler. The small layouts and the
    // text and image views below are bound as fields only, with no listeners.
    view = finder.findRequiredView(source, R.id.hosekeeper_main_type_service_layout, "field 'typeLayoutService' and method 'categoryClick0'");
    target.typeLayoutService = finder.castView(view, R.id.hosekeeper_main_type_service_layout, "field 'typeLayoutService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.categoryClick0();
      }
    });
    view = finder.findRequiredView(source, R.id.hosekeeper_main_type_gender_layout, "field 'typeLayoutGender' and method 'categoryClick1'");
    target.typeLayoutGender = finder.castView(view, R.id.hosekeeper_main_type_gender_layout, "field 'typeLayoutGender'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.categoryClick1();
      }
    });
    view = finder.findRequiredView(source, R.id.hosekeeper_main_type_age_layout, "field 'typeLayoutAge' and method 'categoryClick2'");
    target.typeLayoutAge = finder.castView(view, R.id.hosekeeper_main_type_age_layout, "field 'typeLayoutAge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.categoryClick2();
      }
    });
    view = finder.findRequiredView(source, R.id.hosekeeper_main_type_servicesmall_layout, "field 'typeLayoutServicesmall'");
    target.typeLayoutServicesmall = finder.castView(view, R.id.hosekeeper_main_type_servicesmall_layout, "field 'typeLayoutServicesmall'");
    view = finder.findRequiredView(source, R.id.hosekeeper_main_type_gendersmall_layout, "field 'typeLayoutGendersmall'");
    target.typeLayoutGendersmall = finder.castView(view, R.id.hosekeeper_main_type_gendersmall_layout, "field 'typeLayoutGendersmall'");
    view = finder.findRequiredView(source, R.id.hosekeeper_main_type_agesmall_layout, "field 'typeLayoutAgesmall'");
    target.typeLayoutAgesmall = finder.castView(view, R.id.hosekeeper_main_type_agesmall_layout, "field 'typeLayoutAgesmall'");
    view = finder.findRequiredView(source, R.id.hosekeeper_main_type_service_text, "field 'serviceText'");
    target.serviceText = finder.castView(view, R.id.hosekeeper_main_type_service_text, "field 'serviceText'");
    view = finder.findRequiredView(source, R.id.hosekeeper_main_type_gender_text, "field 'genderText'");
    target.genderText = finder.castView(view, R.id.hosekeeper_main_type_gender_text, "field 'genderText'");
    view = finder.findRequiredView(source, R.id.hosekeeper_main_type_age_text, "field 'ageText'");
    target.ageText = finder.castView(view, R.id.hosekeeper_main_type_age_text, "field 'ageText'");
    view = finder.findRequiredView(source, R.id.hosekeeper_main_type_service_image, "field 'serviceImg'");
    target.serviceImg = finder.castView(view, R.id.hosekeeper_main_type_service_image, "field 'serviceImg'");
    view = finder.findRequiredView(source, R.id.hosekeeper_main_type_gender_image, "field 'genderImg'");
    target.genderImg = finder.castView(view, R.id.hosekeeper_main_type_gender_image, "field 'genderImg'");
    view = finder.findRequiredView(source, R.id.hosekeeper_main_type_age_image, "field 'ageImg'");
    target.ageImg = finder.castView(view, R.id.hosekeeper_main_type_age_image, "field 'ageImg'");
  }

  /**
   * Nulls every field set in bind so the activity no longer holds the views. The listeners added
   * in bind are not removed and still reference target.
   */
  @Override public void unbind(T target) {
    target.backLayout = null;
    target.searchEdit = null;
    target.delImg = null;
    target.cityText = null;
    target.loadingProgressLayout = null;
    target.listView = null;
    target.typeLayoutService = null;
    target.typeLayoutGender = null;
    target.typeLayoutAge = null;
    target.typeLayoutServicesmall = null;
    target.typeLayoutGendersmall = null;
    target.typeLayoutAgesmall = null;
    target.serviceText = null;
    target.genderText = null;
    target.ageText = null;
    target.serviceImg = null;
    target.genderImg = null;
    target.ageImg = null;
  }
}
