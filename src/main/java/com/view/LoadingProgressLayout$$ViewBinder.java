/*
 * Connects the six view fields of LoadingProgressLayout to views in its inflated layout, and later
 * clears them. ButterKnife.bind calls bind with the layout root as the source. unbind drops the
 * references again.
 */
package com.view;

import android.view.View;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class LoadingProgressLayout$$ViewBinder<T extends com.view.LoadingProgressLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found by id and cast to its declared type. The quoted field name is used only in
   * the message ButterKnife reports when a required view is absent or has the wrong type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loading_progress_linearlayout, "field 'bodyLayout'");
    target.bodyLayout = finder.castView(view, R.id.loading_progress_linearlayout, "field 'bodyLayout'");
    view = finder.findRequiredView(source, R.id.loading_data_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_data_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.loading_progress_txt, "field 'loadingTxt'");
    target.loadingTxt = finder.castView(view, R.id.loading_progress_txt, "field 'loadingTxt'");
    view = finder.findRequiredView(source, R.id.loading_no_data_layout, "field 'noContentLayout'");
    target.noContentLayout = finder.castView(view, R.id.loading_no_data_layout, "field 'noContentLayout'");
    view = finder.findRequiredView(source, R.id.loading_no_data_img, "field 'noContentImg'");
    target.noContentImg = finder.castView(view, R.id.loading_no_data_img, "field 'noContentImg'");
    view = finder.findRequiredView(source, R.id.loading_no_data_txt, "field 'noContentTxt'");
    target.noContentTxt = finder.castView(view, R.id.loading_no_data_txt, "field 'noContentTxt'");
  }

  /**
   * Sets every bound field back to null so the target no longer holds its child views.
   */
  @Override public void unbind(T target) {
    target.bodyLayout = null;
    target.loadingLayout = null;
    target.loadingTxt = null;
    target.noContentLayout = null;
    target.noContentImg = null;
    target.noContentTxt = null;
  }
}
