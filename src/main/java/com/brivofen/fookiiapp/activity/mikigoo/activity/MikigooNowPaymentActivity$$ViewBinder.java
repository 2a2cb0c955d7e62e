/*
 * Connects the payment screen's layout to its activity. bind looks up each required view by id and
 * casts it into the matching field of the target. It also wires two clicks, back and commit, to
 * activity methods through debouncing listeners. unbind clears the twelve view fields so the
 * activity no longer holds those views; the two click-only views are never stored as fields. bind
 * must run on an inflated layout before the activity reads any of these fields.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;

public class MikigooNowPaymentActivity$$ViewBinder<T extends MikigooNowPaymentActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each description string only feeds the error that findRequiredView raises when the id is
     * missing from source. A layout without one of these ids therefore fails here, at bind time,
     * rather than later through a null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.settlement_name_text, "field 'nameText'");
        // castView casts to the field's declared type, TextView here. Changing the layout element
        // to another widget type makes this cast fail during bind.
        target.nameText = finder.castView(view, R.id.settlement_name_text, "field 'nameText'");
        view = finder.findRequiredView(source, R.id.settlement_mobile_text, "field 'mobileText'");
        target.mobileText = finder.castView(view, R.id.settlement_mobile_text, "field 'mobileText'");
        view = finder.findRequiredView(source, R.id.settlement_telphone_text, "field 'telText'");
        target.telText = finder.castView(view, R.id.settlement_telphone_text, "field 'telText'");
        view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
        target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
        view = finder.findRequiredView(source, R.id.settlement_address_text, "field 'addressText'");
        target.addressText = finder.castView(view, R.id.settlement_address_text, "field 'addressText'");
        view = finder.findRequiredView(source, R.id.settlement_zipid_text, "field 'zipidText'");
        target.zipidText = finder.castView(view, R.id.settlement_zipid_text, "field 'zipidText'");
        view = finder.findRequiredView(source, R.id.send_goods_time, "field 'sendGoodsTime'");
        target.sendGoodsTime = finder.castView(view, R.id.send_goods_time, "field 'sendGoodsTime'");
        view = finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'");
        target.totalPrice = finder.castView(view, R.id.total_price, "field 'totalPrice'");
        view = finder.findRequiredView(source, R.id.settlement_pay_money_text, "field 'payMoney'");
        target.payMoney = finder.castView(view, R.id.settlement_pay_money_text, "field 'payMoney'");
        view = finder.findRequiredView(source, R.id.pay_type, "field 'payType'");
        target.payType = finder.castView(view, R.id.pay_type, "field 'payType'");
        view = finder.findRequiredView(source, R.id.now_pay_ordermsg, "field 'orderMsg'");
        target.orderMsg = finder.castView(view, R.id.now_pay_ordermsg, "field 'orderMsg'");
        view = finder.findRequiredView(source, R.id.mikigoo_now_payment_loading_layout, "field 'loadingProgressLayout'");
        // loadingProgressLayout is the only field that is not a TextView. The activity uses it to
        // show the loading view, dismiss it, and show the error view.
        target.loadingProgressLayout = finder.castView(view, R.id.mikigoo_now_payment_loading_layout, "field 'loadingProgressLayout'");
        // The back area is looked up only to attach a click listener. No field keeps it, so unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
        // DebouncingOnClickListener ignores a second click until it re-enables itself on the main
        // thread, so rapid repeated taps call comebackClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.comebackClick();
            }
        });
        // The commit button gets the same debouncing, and commitBtnClick adds its own
        // fast-double-click check on top of it.
        view = finder.findRequiredView(source, R.id.settlement_commit_button, "method 'commitBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.commitBtnClick();
            }
        });
    }

    /**
     * Nulls each of the twelve fields assigned in bind. Any field added to bind needs a matching
     * line here, or its view stays referenced after unbinding.
     */
    @Override public void unbind(T target) {
        target.nameText = null;
        target.mobileText = null;
        target.telText = null;
        target.titleTxt = null;
        target.addressText = null;
        target.zipidText = null;
        target.sendGoodsTime = null;
        target.totalPrice = null;
        target.payMoney = null;
        target.payType = null;
        target.orderMsg = null;
        target.loadingProgressLayout = null;
    }
}
