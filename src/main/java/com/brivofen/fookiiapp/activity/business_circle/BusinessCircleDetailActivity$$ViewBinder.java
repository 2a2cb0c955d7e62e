/*
 * Connects the detail screen's views and taps to BusinessCircleDetailActivity. bind looks up each
 * layout id in the source, casts the view to the field's type and stores it on the target. It also
 * attaches click listeners that call the target's back, call and map handlers. unbind later clears
 * the view fields so the activity stops holding them. bind must run before any code reads these
 * fields.
 */
package com.brivofen.fookiiapp.activity.business_circle;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;

public class BusinessCircleDetailActivity$$ViewBinder<T extends BusinessCircleDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is missing from the layout, and castView throws when the
    // view is not the field's type. The quoted text names the field in that error message.
    target.businessDetailImg = finder.castView((View) finder.findRequiredView(source, R.id.business_detail_img, "field 'businessDetailImg'"), R.id.business_detail_img, "field 'businessDetailImg'");
    target.businessDetailNameTxt = finder.castView((View) finder.findRequiredView(source, R.id.business_detail_name, "field 'businessDetailNameTxt'"), R.id.business_detail_name, "field 'businessDetailNameTxt'");
    target.businessDetailTelTxt = finder.castView((View) finder.findRequiredView(source, R.id.business_detail_tel, "field 'businessDetailTelTxt'"), R.id.business_detail_tel, "field 'businessDetailTelTxt'");
    target.businessDetailAddressTxt = finder.castView((View) finder.findRequiredView(source, R.id.business_detail_address, "field 'businessDetailAddressTxt'"), R.id.business_detail_address, "field 'businessDetailAddressTxt'");
    target.businessDetailTimeTxt = finder.castView((View) finder.findRequiredView(source, R.id.business_detail_time, "field 'businessDetailTimeTxt'"), R.id.business_detail_time, "field 'businessDetailTimeTxt'");
    target.businessDetailProductTxt = finder.castView((View) finder.findRequiredView(source, R.id.business_detail_product, "field 'businessDetailProductTxt'"), R.id.business_detail_product, "field 'businessDetailProductTxt'");
    // Reused for each view that needs a listener, because the listener is set on the found view
    // rather than through the field.
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "field 'comebackLayout' and method 'comebackClick'");
    target.comebackLayout = finder.castView(view, R.id.pub_rgt_txt_left_layout, "field 'comebackLayout'");
    // ButterKnife's debouncing listener is used, so taps that arrive together do not each run
    // comebackClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.comebackClick();
      }
    });
    target.titleText = finder.castView((View) finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleText'"), R.id.pub_rgt_txt_center_title, "field 'titleText'");
    target.webView = finder.castView((View) finder.findRequiredView(source, R.id.business_detail_webview, "field 'webView'"), R.id.business_detail_webview, "field 'webView'");
    target.loadingProgressLayout = finder.castView((View) finder.findRequiredView(source, R.id.business_circle_detail_loading_layout, "field 'loadingProgressLayout'"), R.id.business_circle_detail_loading_layout, "field 'loadingProgressLayout'");
    // This view and the address view below get only click handlers and no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.business_detail_call, "method 'clickMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMobile();
      }
    });
    view = finder.findRequiredView(source, R.id.business_detail_see_address, "method 'stepToAddressMap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stepToAddressMap();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled here; the click listeners set in bind stay on their views.
    target.businessDetailImg = null;
    target.businessDetailNameTxt = null;
    target.businessDetailTelTxt = null;
    target.businessDetailAddressTxt = null;
    target.businessDetailTimeTxt = null;
    target.businessDetailProductTxt = null;
    target.comebackLayout = null;
    target.titleText = null;
    target.webView = null;
    target.loadingProgressLayout = null;
  }
}
