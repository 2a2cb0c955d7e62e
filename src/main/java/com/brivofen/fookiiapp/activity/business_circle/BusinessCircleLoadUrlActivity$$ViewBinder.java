/*
 * Attaches the link screen's progress bar, WebView and loading layout to
 * BusinessCircleLoadUrlActivity, and sends taps on the left title-bar layout to comebackClick.
 * unbind clears the three fields. A missing or wrongly typed view makes bind throw, and the error
 * message names the field.
 */
package com.brivofen.fookiiapp.activity.business_circle;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.tencent.smtt.sdk.WebView;
import com.view.LoadingProgressLayout;

public class BusinessCircleLoadUrlActivity$$ViewBinder<T extends BusinessCircleLoadUrlActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.progressBar = finder.castView((View) finder.findRequiredView(source, R.id.webview_progress, "field 'progressBar'"), R.id.webview_progress, "field 'progressBar'");
    target.webView = finder.castView((View) finder.findRequiredView(source, R.id.tentcent_webview, "field 'webView'"), R.id.tentcent_webview, "field 'webView'");
    target.loadingLayout = finder.castView((View) finder.findRequiredView(source, R.id.property_home_page_detail_loading_layout, "field 'loadingLayout'"), R.id.property_home_page_detail_loading_layout, "field 'loadingLayout'");
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    // The listener is debounced, so quick repeated taps on back do not each run comebackClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.comebackClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The back button's click listener is not removed here; only the fields are cleared.
    target.progressBar = null;
    target.webView = null;
    target.loadingLayout = null;
  }
}
