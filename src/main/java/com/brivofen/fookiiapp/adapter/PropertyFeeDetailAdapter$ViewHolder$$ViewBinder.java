/*
 * Binds the eleven view fields of PropertyFeeDetailAdapter.ViewHolder to one fee row, and clears
 * them in unbind. bind finds each view by id inside source, casts it to the field's type and
 * stores it on target, failing with the quoted field name if an id is missing or the type does not
 * match. Fields are tied to ids here, not by their names: lateFeeMoneyTxt takes the _paid view,
 * practicalTxt the _get view, and schdTxt and bchdTxt the _prev and _now views.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PropertyFeeDetailAdapter$ViewHolder$$ViewBinder<T extends PropertyFeeDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * All eleven ids are required in the row layout. Each pair of lines finds one view and assigns
   * it before the next field is looked up.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pu_cost_query_detail_fee_name, "field 'feeNameTxt'");
    target.feeNameTxt = finder.castView(view, R.id.pu_cost_query_detail_fee_name, "field 'feeNameTxt'");
    view = finder.findRequiredView(source, R.id.pu_cost_detail_fee_price, "field 'priceTxt'");
    target.priceTxt = finder.castView(view, R.id.pu_cost_detail_fee_price, "field 'priceTxt'");
    view = finder.findRequiredView(source, R.id.pu_cost_detail_fee_this, "field 'amountTxt'");
    target.amountTxt = finder.castView(view, R.id.pu_cost_detail_fee_this, "field 'amountTxt'");
    view = finder.findRequiredView(source, R.id.pu_cost_detail_fee_paid, "field 'lateFeeMoneyTxt'");
    target.lateFeeMoneyTxt = finder.castView(view, R.id.pu_cost_detail_fee_paid, "field 'lateFeeMoneyTxt'");
    view = finder.findRequiredView(source, R.id.pu_cost_detail_fee_get, "field 'practicalTxt'");
    target.practicalTxt = finder.castView(view, R.id.pu_cost_detail_fee_get, "field 'practicalTxt'");
    view = finder.findRequiredView(source, R.id.pu_cost_detail_fee_prev, "field 'schdTxt'");
    target.schdTxt = finder.castView(view, R.id.pu_cost_detail_fee_prev, "field 'schdTxt'");
    view = finder.findRequiredView(source, R.id.pu_cost_detail_fee_now, "field 'bchdTxt'");
    target.bchdTxt = finder.castView(view, R.id.pu_cost_detail_fee_now, "field 'bchdTxt'");
    view = finder.findRequiredView(source, R.id.pu_cost_detail_fee_status, "field 'paidConditionTxt'");
    target.paidConditionTxt = finder.castView(view, R.id.pu_cost_detail_fee_status, "field 'paidConditionTxt'");
    // The three layouts are cast to RelativeLayout, so the containers with these ids must be
    // RelativeLayouts or castView throws.
    view = finder.findRequiredView(source, R.id.pu_cost_detail_fee_this_layout, "field 'amountLayout'");
    target.amountLayout = finder.castView(view, R.id.pu_cost_detail_fee_this_layout, "field 'amountLayout'");
    view = finder.findRequiredView(source, R.id.pu_cost_detail_fee_prev_layout, "field 'schdLayout'");
    target.schdLayout = finder.castView(view, R.id.pu_cost_detail_fee_prev_layout, "field 'schdLayout'");
    view = finder.findRequiredView(source, R.id.pu_cost_detail_fee_now_layout, "field 'bchdLayout'");
    target.bchdLayout = finder.castView(view, R.id.pu_cost_detail_fee_now_layout, "field 'bchdLayout'");
  }

  /**
   * Nulls all eleven fields set by bind so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.feeNameTxt = null;
    target.priceTxt = null;
    target.amountTxt = null;
    target.lateFeeMoneyTxt = null;
    target.practicalTxt = null;
    target.schdTxt = null;
    target.bchdTxt = null;
    target.paidConditionTxt = null;
    target.amountLayout = null;
    target.schdLayout = null;
    target.bchdLayout = null;
  }
}
