/*
 * Connects the activity's views to its fields and click handlers. bind looks up each required view
 * in source by id and casts it into the matching field on target. For clickable views it also
 * installs a debouncing listener that forwards to the activity's method. unbind clears the seven
 * view fields again. bind must run before the activity reads any of these fields.
 */
package com.brivofen.fookiiapp.activity.owner_circle;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class OwnerCircleMainActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.owner_circle.OwnerCircleMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted description names
    // the field or method in that error.
    view = finder.findRequiredView(source, R.id.zj_search_rgt_txt_edit, "field 'searchEdit'");
    target.searchEdit = finder.castView(view, R.id.zj_search_rgt_txt_edit, "field 'searchEdit'");
    view = finder.findRequiredView(source, R.id.zj_search_rgt_txt_delete, "field 'delImg' and method 'clickSearchEditDeleteBtn'");
    target.delImg = finder.castView(view, R.id.zj_search_rgt_txt_delete, "field 'delImg'");
    // DebouncingOnClickListener ignores a second click until its re-enable has been posted back to
    // the main thread, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearchEditDeleteBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.zj_search_right_txt_function, "field 'rightTxt' and method 'clickSearchRightBtn'");
    target.rightTxt = finder.castView(view, R.id.zj_search_right_txt_function, "field 'rightTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearchRightBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.ownercircle_category_text, "field 'categoryTv' and method 'clickCategoryBtn'");
    target.categoryTv = finder.castView(view, R.id.ownercircle_category_text, "field 'categoryTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the only handler that receives the clicked view, and it passes that view through
        // to clickCategoryBtn.
        target.clickCategoryBtn(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fookiiapp_ownercircle_main_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.fookiiapp_ownercircle_main_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.owner_circle_main_laoding_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.owner_circle_main_laoding_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.ownercircle_main_type_layout, "field 'typeLayout'");
    target.typeLayout = finder.castView(view, R.id.ownercircle_main_type_layout, "field 'typeLayout'");
    // The back button is bound for its click only, so no field is assigned and unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.zj_search_rgt_txt_comeback, "method 'clickSearchBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearchBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.ownercircle_publish_text, "method 'clickPublishBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPublishBtn();
      }
    });
  }

  /**
   * Only the fields are nulled here; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.searchEdit = null;
    target.delImg = null;
    target.rightTxt = null;
    target.categoryTv = null;
    target.mListView = null;
    target.loadingProgressLayout = null;
    target.typeLayout = null;
  }
}
