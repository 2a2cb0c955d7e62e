/*
 * Connects the order-detail activity's view fields and two click handlers to the views found in
 * `source`, and clears those fields again. `bind` looks up each required view by resource id
 * through the `Finder`, casts it to the field's declared type and stores it on `target`. It then
 * attaches debouncing click listeners that forward to `comebackOnClick` and `comfirmOnClick`.
 * `bind` must run before the activity reads any of these fields; the activity's
 * `ButterKnife.bind(this)` call is what triggers it. `unbind` nulls the same seventeen fields.
 */
package com.brivofen.fookiiapp.activity.property_store;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

/**
 * The type bound `T extends PropertyOrderDetailActivity` plus the shared package let this class
 * assign the activity's package-private fields directly.
 */
public class PropertyOrderDetailActivity$$ViewBinder<T extends PropertyOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * `findRequiredView` fails with an error naming the quoted field or method when the id is
     * absent from `source`. `castView` fails when the found view is not of the field's type, so a
     * layout and a field type that disagree are caught at bind time rather than on first use.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.titleText = finder.castView((View) finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'"), R.id.pub_rgt_img_center_title, "field 'titleText'");
        target.paymentStatusImg = finder.castView((View) finder.findRequiredView(source, R.id.property_order_detail_fee_status_img, "field 'paymentStatusImg'"), R.id.property_order_detail_fee_status_img, "field 'paymentStatusImg'");
        target.paymentStatusTxt = finder.castView((View) finder.findRequiredView(source, R.id.property_order_detail_fee_status_txt, "field 'paymentStatusTxt'"), R.id.property_order_detail_fee_status_txt, "field 'paymentStatusTxt'");
        target.orderNumberTxt = finder.castView((View) finder.findRequiredView(source, R.id.property_order_detail_fee_number, "field 'orderNumberTxt'"), R.id.property_order_detail_fee_number, "field 'orderNumberTxt'");
        target.usernameTxt = finder.castView((View) finder.findRequiredView(source, R.id.property_order_detail_receiver_name, "field 'usernameTxt'"), R.id.property_order_detail_receiver_name, "field 'usernameTxt'");
        target.mobileTxt = finder.castView((View) finder.findRequiredView(source, R.id.property_order_detail_receiver_mobile, "field 'mobileTxt'"), R.id.property_order_detail_receiver_mobile, "field 'mobileTxt'");
        target.addressTxt = finder.castView((View) finder.findRequiredView(source, R.id.property_order_detail_receiver_address_info, "field 'addressTxt'"), R.id.property_order_detail_receiver_address_info, "field 'addressTxt'");
        target.carriageTxt = finder.castView((View) finder.findRequiredView(source, R.id.property_order_detail_carriage_price, "field 'carriageTxt'"), R.id.property_order_detail_carriage_price, "field 'carriageTxt'");
        target.minFeeTxt = finder.castView((View) finder.findRequiredView(source, R.id.property_order_detail_carriage_tip_txt, "field 'minFeeTxt'"), R.id.property_order_detail_carriage_tip_txt, "field 'minFeeTxt'");
        target.totalPrice = finder.castView((View) finder.findRequiredView(source, R.id.property_order_detail_fee, "field 'totalPrice'"), R.id.property_order_detail_fee, "field 'totalPrice'");
        target.payTypeTxt = finder.castView((View) finder.findRequiredView(source, R.id.property_order_detail_payment_method, "field 'payTypeTxt'"), R.id.property_order_detail_payment_method, "field 'payTypeTxt'");
        target.deliverGoodsTxt = finder.castView((View) finder.findRequiredView(source, R.id.property_order_detail_select_time, "field 'deliverGoodsTxt'"), R.id.property_order_detail_select_time, "field 'deliverGoodsTxt'");
        target.buyerMsgTxt = finder.castView((View) finder.findRequiredView(source, R.id.property_order_detail_buyer_message, "field 'buyerMsgTxt'"), R.id.property_order_detail_buyer_message, "field 'buyerMsgTxt'");
        target.confirmGoodsLayout = finder.castView((View) finder.findRequiredView(source, R.id.property_order_detail_comfirm_goods_layout, "field 'confirmGoodsLayout'"), R.id.property_order_detail_comfirm_goods_layout, "field 'confirmGoodsLayout'");
        // The list is stored as the activity's own `CustomListView` type, so the layout must
        // declare that view class for this id.
        target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.property_order_detail_listview, "field 'mListView'"), R.id.property_order_detail_listview, "field 'mListView'");
        target.loadingProgressLayout = finder.castView((View) finder.findRequiredView(source, R.id.property_store_order_detail_loading_layout, "field 'loadingProgressLayout'"), R.id.property_store_order_detail_loading_layout, "field 'loadingProgressLayout'");
        target.scrollView = finder.castView((View) finder.findRequiredView(source, R.id.property_order_detail_scrollview, "field 'scrollView'"), R.id.property_order_detail_scrollview, "field 'scrollView'");
        ((View) finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackOnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // `DebouncingOnClickListener` ignores a click that arrives before its re-enable post
            // has run, and that shared flag covers both listeners here, so a rapid second tap on
            // either view is dropped.
            @Override public void doClick(View view) {
                target.comebackOnClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.property_order_detail_comfirm_goods_btn, "method 'comfirmOnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // Tapping the confirm-goods button reaches the activity only through `comfirmOnClick`,
            // which does any further filtering itself.
            @Override public void doClick(View view) {
                target.comfirmOnClick(view);
            }
        });
    }

    /**
     * Only the fields are cleared; the two click listeners set in `bind` stay attached to their
     * views, and the activity must not touch these fields after this call.
     */
    @Override public void unbind(T target) {
        target.titleText = null;
        target.paymentStatusImg = null;
        target.paymentStatusTxt = null;
        target.orderNumberTxt = null;
        target.usernameTxt = null;
        target.mobileTxt = null;
        target.addressTxt = null;
        target.carriageTxt = null;
        target.minFeeTxt = null;
        target.totalPrice = null;
        target.payTypeTxt = null;
        target.deliverGoodsTxt = null;
        target.buyerMsgTxt = null;
        target.confirmGoodsLayout = null;
        target.mListView = null;
        target.loadingProgressLayout = null;
        target.scrollView = null;
    }
}
