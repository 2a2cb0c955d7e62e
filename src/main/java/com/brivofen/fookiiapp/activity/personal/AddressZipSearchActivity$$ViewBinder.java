/*
 * Binds AddressZipSearchActivity's title text, progress bar and X5 web view from the layout, and
 * wires the top-left layout's click to comebackOnClick. bind must run before the activity touches
 * those fields, and unbind sets them back to null.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.tencent.smtt.sdk.WebView;

public class AddressZipSearchActivity$$ViewBinder<T extends AddressZipSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws on the first id missing from the inflated layout, so every id here
   * must exist in it. The description string names the member in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.webview_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.webview_progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tentcent_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.tentcent_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackOnClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackOnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.progressBar = null;
    target.webView = null;
  }
}
