/*
 * Wires BusinessCircleMainActivity's annotated fields and handlers to its layout. bind looks up
 * each required view by id and casts it into the matching target field. For views that have
 * handlers, it attaches listeners that simply forward events to the target's methods. unbind
 * clears the ten fields again. The description strings passed to findRequiredView and castView
 * only name the field or method for the error raised when a view is missing or has the wrong type.
 */
package com.brivofen.fookiiapp.activity.business_circle;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class BusinessCircleMainActivity$$ViewBinder<T extends BusinessCircleMainActivity> implements ViewBinder<T> {
  /**
   * Lookups run against source, so every view must already be in the inflated layout; a missing id
   * fails here rather than later as a null field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zj_search_rgt_img_comeback, "field 'backLayout' and method 'comebackClick'");
    target.backLayout = finder.castView(view, R.id.zj_search_rgt_img_comeback, "field 'backLayout'");
    // DebouncingOnClickListener ignores repeat clicks until the main thread re-enables it, so a
    // quick double tap on back calls comebackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.comebackClick();
      }
    });
    // The search box carries one field and two handlers, so it gets both an editor-action listener
    // and a text watcher.
    view = finder.findRequiredView(source, R.id.zj_search_rgt_img_edit, "field 'searchEdit', method 'searchEditAction', and method 'searchEditWatcher'");
    target.searchEdit = finder.castView(view, R.id.zj_search_rgt_img_edit, "field 'searchEdit'");
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(
          TextView p0, int p1, KeyEvent p2
      ) {
        // The target's return value is passed straight back; searchEditAction returns false, so
        // the action is not marked as consumed.
        return target.searchEditAction(p0, p1, p2);
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged is forwarded; it fires on every edit, including programmatic ones
        // such as setText("") from deleteImgClick.
        target.searchEditWatcher();
      }
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    // The delete icon gets its own debounced listener, so repeated taps in one burst clear the box
    // once.
    view = finder.findRequiredView(source, R.id.zj_search_rgt_img_delete, "field 'delImg' and method 'deleteImgClick'");
    target.delImg = finder.castView(view, R.id.zj_search_rgt_img_delete, "field 'delImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.deleteImgClick();
      }
    });
    // Tapping the category text forwards to categoryClick through the same debounced listener
    // type.
    view = finder.findRequiredView(source, R.id.business_circle_category_text, "field 'categoryText' and method 'categoryClick'");
    target.categoryText = finder.castView(view, R.id.business_circle_category_text, "field 'categoryText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.categoryClick();
      }
    });
    // Item clicks go through a plain AdapterView.OnItemClickListener, which is not debounced.
    view = finder.findRequiredView(source, R.id.business_circle_company_list, "field 'listView' and method 'itemClick'");
    target.listView = finder.castView(view, R.id.business_circle_company_list, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(
          AdapterView<?> p0, View p1, int p2, long p3
      ) {
        // All four item-click arguments are passed through unchanged.
        target.itemClick(p0, p1, p2, p3);
      }
    });
    // The remaining five views are bound as fields only, with no listeners.
    view = finder.findRequiredView(source, R.id.business_circle_category_layout, "field 'categoryLayout'");
    target.categoryLayout = finder.castView(view, R.id.business_circle_category_layout, "field 'categoryLayout'");
    view = finder.findRequiredView(source, R.id.business_circle_main_banner, "field 'rollPagerView'");
    target.rollPagerView = finder.castView(view, R.id.business_circle_main_banner, "field 'rollPagerView'");
    view = finder.findRequiredView(source, R.id.business_circle_frame_layout, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.business_circle_frame_layout, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.business_circle_category_img, "field 'categoryImg'");
    target.categoryImg = finder.castView(view, R.id.business_circle_category_img, "field 'categoryImg'");
    view = finder.findRequiredView(source, R.id.business_circle_list_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.business_circle_list_loading_layout, "field 'loadingProgressLayout'");
  }

  /**
   * Only the field references are cleared; listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.backLayout = null;
    target.searchEdit = null;
    target.delImg = null;
    target.categoryText = null;
    target.listView = null;
    target.categoryLayout = null;
    target.rollPagerView = null;
    target.frameLayout = null;
    target.categoryImg = null;
    target.loadingProgressLayout = null;
  }
}
