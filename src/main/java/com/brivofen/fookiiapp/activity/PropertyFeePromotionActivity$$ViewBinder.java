/*
 * Looks up the required web view, casts it and stores it in mWebView when bind runs, and clears
 * that reference in unbind so the activity no longer holds the view.
 */
package com.brivofen.fookiiapp.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.tencent.smtt.sdk.WebView;

public class PropertyFeePromotionActivity$$ViewBinder<T extends PropertyFeePromotionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zj_property_fee_promotion_webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.zj_property_fee_promotion_webview, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
  }
}
