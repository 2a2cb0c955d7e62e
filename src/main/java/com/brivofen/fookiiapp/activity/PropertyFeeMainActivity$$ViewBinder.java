/*
 * Wires the property-fee main screen's views to the fields and handlers of
 * PropertyFeeMainActivity. bind looks up each view by id in the source, casts it into the matching
 * target field, and attaches click or item-click listeners that forward to the target's methods.
 * unbind clears the stored fields. Every lookup is required, so the layout must hold every listed
 * id, and bind must run before any of those fields are read.
 */
package com.brivofen.fookiiapp.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

/**
 * Typed on the activity class, so subclasses bind through the same code; fields are assigned
 * directly, which works because they are package-visible and the binder shares the package.
 */
public class PropertyFeeMainActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.PropertyFeeMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error quoting the description string when an id is absent, and
   * castView converts to the field's declared type. The local view is reused, so each listener
   * must be attached right after its own lookup, before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_right_layout, "field 'rightLayout' and method 'rightBtnClick'");
    target.rightLayout = finder.castView(view, R.id.pub_rgt_img_right_layout, "field 'rightLayout'");
    // The debouncing listener drops a click that comes right after one already handled, so a quick
    // double tap calls rightBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.rightBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pub_rgt_img_right_img, "field 'rightImage'");
    target.rightImage = finder.castView(view, R.id.pub_rgt_img_right_img, "field 'rightImage'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    // The cast to AdapterView is needed because setOnItemClickListener is declared there, not on
    // View.
    view = finder.findRequiredView(source, R.id.property_fee_main_initlistview, "field 'listView' and method 'listItemClick'");
    target.listView = finder.castView(view, R.id.property_fee_main_initlistview, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          // Only parent and position are passed on; the row view and row id are dropped, so
          // listItemClick works from position alone.
          target.listItemClick(parent, position);
        }
      });
    view = finder.findRequiredView(source, R.id.property_fee_main_select_price, "field 'selectPriceTxt'");
    target.selectPriceTxt = finder.castView(view, R.id.property_fee_main_select_price, "field 'selectPriceTxt'");
    // A click listener, not a checked-change listener, so only user taps reach
    // selectFeeCheckClick; setChecked calls made by the activity do not trigger it.
    view = finder.findRequiredView(source, R.id.property_fee_main_all_checkbox, "field 'allCheckBox' and method 'selectFeeCheckClick'");
    target.allCheckBox = finder.castView(view, R.id.property_fee_main_all_checkbox, "field 'allCheckBox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.selectFeeCheckClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.property_fee_promote_layout, "field 'promoteLayout'");
    target.promoteLayout = finder.castView(view, R.id.property_fee_promote_layout, "field 'promoteLayout'");
    view = finder.findRequiredView(source, R.id.property_fee_practical_price_txt, "field 'practicalTxt'");
    target.practicalTxt = finder.castView(view, R.id.property_fee_practical_price_txt, "field 'practicalTxt'");
    view = finder.findRequiredView(source, R.id.property_fee_promote_price_txt, "field 'promoteTxt'");
    target.promoteTxt = finder.castView(view, R.id.property_fee_promote_price_txt, "field 'promoteTxt'");
    view = finder.findRequiredView(source, R.id.property_error_layout, "field 'errorLayout'");
    target.errorLayout = finder.castView(view, R.id.property_error_layout, "field 'errorLayout'");
    view = finder.findRequiredView(source, R.id.property_fee_error_progress_layout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.property_fee_error_progress_layout, "field 'progressLayout'");
    view = finder.findRequiredView(source, R.id.property_fee_error_tip_layout, "field 'noContentLayout'");
    target.noContentLayout = finder.castView(view, R.id.property_fee_error_tip_layout, "field 'noContentLayout'");
    view = finder.findRequiredView(source, R.id.property_fee_main_no_net_img, "field 'noNetImg'");
    target.noNetImg = finder.castView(view, R.id.property_fee_main_no_net_img, "field 'noNetImg'");
    view = finder.findRequiredView(source, R.id.property_fee_main_scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.property_fee_main_scrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.property_fee_pay_style_rdbtn, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.property_fee_pay_style_rdbtn, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.property_fee_alipay_rdbtn, "field 'alipayRadioBtn'");
    target.alipayRadioBtn = finder.castView(view, R.id.property_fee_alipay_rdbtn, "field 'alipayRadioBtn'");
    view = finder.findRequiredView(source, R.id.property_fee_union_rdbtn, "field 'unionRadioBtn'");
    target.unionRadioBtn = finder.castView(view, R.id.property_fee_union_rdbtn, "field 'unionRadioBtn'");
    view = finder.findRequiredView(source, R.id.property_fee_wx_rdbtn, "field 'wxRadioBtn'");
    target.wxRadioBtn = finder.castView(view, R.id.property_fee_wx_rdbtn, "field 'wxRadioBtn'");
    view = finder.findRequiredView(source, R.id.property_fee_main_refresh_ptr_layout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, R.id.property_fee_main_refresh_ptr_layout, "field 'ptrFrameLayout'");
    // The back, error-tip and pay views from here on have method bindings only, so no target field
    // holds them and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.comebackClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.property_fee_error_tip_btn, "method 'stepToFindRecorder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.stepToFindRecorder();
      }
    });
    view = finder.findRequiredView(source, R.id.property_fee_main_pay_button, "method 'payFeeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.payFeeBtnClick(clicked);
      }
    });
  }

  /**
   * Resets the nineteen view fields to null so the target stops referencing the views; listeners
   * attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.rightLayout = null;
    target.rightImage = null;
    target.titleText = null;
    target.listView = null;
    target.selectPriceTxt = null;
    target.allCheckBox = null;
    target.promoteLayout = null;
    target.practicalTxt = null;
    target.promoteTxt = null;
    target.errorLayout = null;
    target.progressLayout = null;
    target.noContentLayout = null;
    target.noNetImg = null;
    target.scrollView = null;
    target.radioGroup = null;
    target.alipayRadioBtn = null;
    target.unionRadioBtn = null;
    target.wxRadioBtn = null;
    target.ptrFrameLayout = null;
  }
}
