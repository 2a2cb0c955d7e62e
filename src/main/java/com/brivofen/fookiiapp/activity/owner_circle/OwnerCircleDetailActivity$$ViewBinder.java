/*
 * Connects OwnerCircleDetailActivity's annotated fields and click methods to the views of its
 * inflated layout, and clears those fields again. bind looks up each required view by resource id
 * through the Finder and casts it into the matching target field. For four views it also attaches
 * a debouncing click listener that forwards to one of the target's handler methods. unbind nulls
 * only the fields and leaves the listeners attached to the views.
 */
package com.brivofen.fookiiapp.activity.owner_circle;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

/**
 * Generic over T, so the same binder serves OwnerCircleDetailActivity and any subclass of it;
 * ButterKnife.bind(this) in the activity is what reaches bind.
 */
public class OwnerCircleDetailActivity$$ViewBinder<T extends OwnerCircleDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the whole binding if the id is absent from source; the quoted text
    // only names the field in that failure's message.
    view = finder.findRequiredView(source, R.id.owner_circle_detail_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.owner_circle_detail_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.ownercircle_service_time_layout, "field 'timeLayout'");
    target.timeLayout = finder.castView(view, R.id.ownercircle_service_time_layout, "field 'timeLayout'");
    view = finder.findRequiredView(source, R.id.ownercircle_service_addimg_layout, "field 'addImgLayout'");
    target.addImgLayout = finder.castView(view, R.id.ownercircle_service_addimg_layout, "field 'addImgLayout'");
    view = finder.findRequiredView(source, R.id.ownercircle_name_text, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.ownercircle_name_text, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.ownercircle_tel_text, "field 'telTv'");
    target.telTv = finder.castView(view, R.id.ownercircle_tel_text, "field 'telTv'");
    view = finder.findRequiredView(source, R.id.ownercircle_address_text, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.ownercircle_address_text, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.ownercircle_introduce_content, "field 'introduceTv'");
    target.introduceTv = finder.castView(view, R.id.ownercircle_introduce_content, "field 'introduceTv'");
    view = finder.findRequiredView(source, R.id.ownercircle_service_time, "field 'serviceTimeTv'");
    target.serviceTimeTv = finder.castView(view, R.id.ownercircle_service_time, "field 'serviceTimeTv'");
    // This view is both stored in expandImg and wired to clickIntroBtn, which is why its
    // description names a field and a method.
    view = finder.findRequiredView(source, R.id.ownercircle_introduce_img, "field 'expandImg' and method 'clickIntroBtn'");
    target.expandImg = finder.castView(view, R.id.ownercircle_introduce_img, "field 'expandImg'");
    // DebouncingOnClickListener suppresses repeated clicks delivered in quick succession, so one
    // burst of taps reaches clickIntroBtn only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIntroBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.ownercircle_jubao_text, "field 'jubaoTv' and method 'clickJubaoBtn'");
    target.jubaoTv = finder.castView(view, R.id.ownercircle_jubao_text, "field 'jubaoTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJubaoBtn();
      }
    });
    // The back layout has no field; it is looked up only to attach the listener that calls
    // clickComebackBtn.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'clickComebackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComebackBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.ownercircle_tel_img, "method 'clickTelBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTelBtn();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity no longer holds these views, and any later access to these fields
    // throws a NullPointerException.
    target.loadingProgressLayout = null;
    target.titleTv = null;
    target.timeLayout = null;
    target.addImgLayout = null;
    target.nameTv = null;
    target.telTv = null;
    target.addressTv = null;
    target.introduceTv = null;
    target.serviceTimeTv = null;
    target.expandImg = null;
    target.jubaoTv = null;
  }
}
