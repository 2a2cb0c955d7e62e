/*
 * Binds SpashDetailActivity's title, web view and progress bar fields to views in its layout, and
 * sends clicks on the back layout to comebackClick. The back layout is looked up only to attach
 * its listener, so it has no field and unbind leaves it alone.
 */
package com.brivofen.fookiiapp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class SpashDetailActivity$$ViewBinder<T extends SpashDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.home_page_detail_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.home_page_detail_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.webview_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.webview_progress, "field 'progressBar'");
    // This lookup is still required: a layout without this id makes bind fail, even though no
    // field receives the view.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.comebackClick();
      }
    });
  }

  /**
   * Only the three fields are cleared. The back layout keeps its click listener.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.webView = null;
    target.progressBar = null;
  }
}
