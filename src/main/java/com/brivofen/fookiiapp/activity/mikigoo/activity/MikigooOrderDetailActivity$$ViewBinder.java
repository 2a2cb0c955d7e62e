/*
 * Attaches MikigooOrderDetailActivity's annotated view fields and its back-button handler to the
 * inflated layout. bind looks up each view by id in source, casts it to the field's type and
 * stores it on the target. It then hooks the back layout's click to comebackClick. unbind clears
 * the same twelve fields. bind only works once the layout is inflated, because every lookup goes
 * through those views.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.CustomListView;
import com.view.LoadingProgressLayout;

public class MikigooOrderDetailActivity$$ViewBinder<T extends MikigooOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field so the error points at it. castView then converts the view to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobileText'");
    target.mobileText = finder.castView(view, R.id.mobile, "field 'mobileText'");
    view = finder.findRequiredView(source, R.id.telphone, "field 'telphoneText'");
    target.telphoneText = finder.castView(view, R.id.telphone, "field 'telphoneText'");
    view = finder.findRequiredView(source, R.id.address, "field 'addressTxt'");
    target.addressTxt = finder.castView(view, R.id.address, "field 'addressTxt'");
    view = finder.findRequiredView(source, R.id.pay_type, "field 'payType'");
    target.payType = finder.castView(view, R.id.pay_type, "field 'payType'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.total_price, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.order_detail_num_msg, "field 'orderNumTv'");
    target.orderNumTv = finder.castView(view, R.id.order_detail_num_msg, "field 'orderNumTv'");
    view = finder.findRequiredView(source, R.id.zipcode, "field 'zipcodeTxt'");
    target.zipcodeTxt = finder.castView(view, R.id.zipcode, "field 'zipcodeTxt'");
    view = finder.findRequiredView(source, R.id.order_detail_expandableListview, "field 'listview'");
    target.listview = finder.castView(view, R.id.order_detail_expandableListview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.mikigoo_order_detail_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.mikigoo_order_detail_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.order_note, "field 'order_note'");
    target.order_note = finder.castView(view, R.id.order_note, "field 'order_note'");
    // The back layout is looked up only for its click, so it gets no field and unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a quick
    // double tap calls comebackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
  }

  /**
   * Nulls every field set in bind so the activity stops holding its views; the click listener
   * stays attached to the back layout.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.username = null;
    target.mobileText = null;
    target.telphoneText = null;
    target.addressTxt = null;
    target.payType = null;
    target.totalPrice = null;
    target.orderNumTv = null;
    target.zipcodeTxt = null;
    target.listview = null;
    target.loadingProgressLayout = null;
    target.order_note = null;
  }
}
