/*
 * Connects PropertyInfoDetailActivity to its layout. bind looks up the title text, web view and
 * loading layout by id and stores them in the activity's fields. It then attaches a debounced
 * click listener to the left title-bar area that passes the tapped view to comebackOnClick. unbind
 * clears the three fields but leaves the click listener on its view.
 */
package com.brivofen.fookiiapp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;

public class PropertyInfoDetailActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.PropertyInfoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not in the layout, so every
    // id used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.property_info_detail_webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.property_info_detail_webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.property_info_detail_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.property_info_detail_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.comebackOnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.mWebView = null;
    target.loadingProgressLayout = null;
  }
}
