/*
 * Binds the collection screen's views to the activity's fields and click handlers. bind looks up
 * each required view in the source by id, casts it into the target's field, and attaches debounced
 * listeners that call the target's handler methods. unbind clears those fields again.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class MikigooCollectionActivity$$ViewBinder<T extends MikigooCollectionActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so every id used here must exist in the layout
    // that is already inflated when bind runs.
    view = finder.findRequiredView(source, R.id.ecom_collection_loading_view, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.ecom_collection_loading_view, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'title'");
    target.title = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ecom_collection_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.ecom_collection_listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.ecom_collection_allcheck, "field 'allCheck' and method 'clickAllCheckBtn'");
    target.allCheck = finder.castView(view, R.id.ecom_collection_allcheck, "field 'allCheck'");
    // The listener goes on the view found two lines up, so the same checkbox fills allCheck and
    // also triggers clickAllCheckBtn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickAllCheckBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.ecom_collection_del, "field 'delTv' and method 'clickCollectionDelBtn'");
    target.delTv = finder.castView(view, R.id.ecom_collection_del, "field 'delTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickCollectionDelBtn();
      }
    });
    // The back layout gets only a click handler and no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'clickComebackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickComebackBtn();
      }
    });
  }

  /**
   * Only the five bound fields are reset; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.loadingProgressLayout = null;
    target.title = null;
    target.mListView = null;
    target.allCheck = null;
    target.delTv = null;
  }
}
