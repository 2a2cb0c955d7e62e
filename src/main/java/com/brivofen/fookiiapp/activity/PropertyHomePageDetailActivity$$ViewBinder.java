/*
 * Binds the progress bar and web view of the detail screen into the activity and attaches a
 * debouncing click listener on the title-bar back area that calls comebackClick. A missing id
 * fails binding immediately; unbind clears only the two fields.
 */
package com.brivofen.fookiiapp.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.tencent.smtt.sdk.WebView;

public class PropertyHomePageDetailActivity$$ViewBinder<T extends PropertyHomePageDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.webview_progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tentcent_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.tentcent_webview, "field 'webView'");
    // comebackClick takes no view argument, so the listener drops the clicked view it receives.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.progressBar = null;
    target.webView = null;
  }
}
