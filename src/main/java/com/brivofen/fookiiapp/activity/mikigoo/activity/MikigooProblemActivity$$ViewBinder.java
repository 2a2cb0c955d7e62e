/*
 * Binds the problem screen's four views into MikigooProblemActivity and attaches a debounced click
 * listener to the back layout that calls clickComebackBtn. unbind nulls the four fields. A missing
 * id or a wrong view type makes bind throw with the quoted field description.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;

public class MikigooProblemActivity$$ViewBinder<T extends MikigooProblemActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back layout is stored in comebackLayout and also used as the click target, so one
        // lookup serves both.
        view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "field 'comebackLayout' and method 'clickComebackBtn'");
        target.comebackLayout = finder.castView(view, R.id.pub_rgt_img_left_layout, "field 'comebackLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.clickComebackBtn();
          }
        });
        view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
        target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
        view = finder.findRequiredView(source, R.id.setting_problem_layout_webview, "field 'webView'");
        target.webView = finder.castView(view, R.id.setting_problem_layout_webview, "field 'webView'");
        view = finder.findRequiredView(source, R.id.mikigoo_setting_problem_loading_layout, "field 'loadingProgressLayout'");
        target.loadingProgressLayout = finder.castView(view, R.id.mikigoo_setting_problem_loading_layout, "field 'loadingProgressLayout'");
      }

  /**
   * Only the field references are cleared; the back listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.comebackLayout = null;
    target.titleTxt = null;
    target.webView = null;
    target.loadingProgressLayout = null;
  }
}
