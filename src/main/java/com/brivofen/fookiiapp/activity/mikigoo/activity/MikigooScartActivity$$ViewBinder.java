/*
 * Connects the shopping cart screen's layout views to its fields and click handlers. bind looks up
 * each view by id in source and casts it into the matching field of target. For each clickable
 * view it also installs a debouncing listener that calls the target's handler method. unbind
 * clears the same nine fields, so it is meant to follow bind on the same target. The to-main-page
 * button gets only a listener and no field, so unbind has nothing to clear for it.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.CustomExpandableListView;

public class MikigooScartActivity$$ViewBinder<T extends MikigooScartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the handler so a missing view produces a
    // precise error. The view is looked up once and reused for the cast and the listener.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "field 'comebackLayout' and method 'clickComebackBtn'");
    target.comebackLayout = finder.castView(view, R.id.pub_rgt_txt_left_layout, "field 'comebackLayout'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so the handler does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickComebackBtn();
      }
    });
    target.titleText = finder.castView(finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleText'"), R.id.pub_rgt_txt_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_right_txt, "field 'rightTitleText' and method 'clickRightBtn'");
    target.rightTitleText = finder.castView(view, R.id.pub_rgt_txt_right_txt, "field 'rightTitleText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickRightBtn();
      }
    });
    target.bodyLayout = finder.castView(finder.findRequiredView(source, R.id.ecom_shopping_carrier_body_layout, "field 'bodyLayout'"), R.id.ecom_shopping_carrier_body_layout, "field 'bodyLayout'");
    target.mExpandableListView = finder.castView(finder.findRequiredView(source, R.id.ecom_shopping_carrier_expandable_listview, "field 'mExpandableListView'"), R.id.ecom_shopping_carrier_expandable_listview, "field 'mExpandableListView'");
    // A click listener is used here rather than a checked-change listener, so clickAllCheckBox
    // runs only on user taps and reads the state after the toggle.
    view = finder.findRequiredView(source, R.id.ecom_shopping_carrier_fee_checkbox, "field 'allCheck' and method 'clickAllCheckBox'");
    target.allCheck = finder.castView(view, R.id.ecom_shopping_carrier_fee_checkbox, "field 'allCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickAllCheckBox();
      }
    });
    target.totalPriceTxt = finder.castView(finder.findRequiredView(source, R.id.ecom_shopping_carrier_fee_totalprice, "field 'totalPriceTxt'"), R.id.ecom_shopping_carrier_fee_totalprice, "field 'totalPriceTxt'");
    view = finder.findRequiredView(source, R.id.ecom_shopping_carrier_fee_balance_button, "field 'totalButton' and method 'clickBalanceBtn'");
    target.totalButton = finder.castView(view, R.id.ecom_shopping_carrier_fee_balance_button, "field 'totalButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBalanceBtn();
      }
    });
    target.noDataLayout = finder.castView(finder.findRequiredView(source, R.id.ecom_shopping_scart_null_layout, "field 'noDataLayout'"), R.id.ecom_shopping_scart_null_layout, "field 'noDataLayout'");
    // This button has a handler but no field, so it is found and given a listener without a cast.
    view = finder.findRequiredView(source, R.id.shopping_carrier_tomainPage_button, "method 'clickToMainPageBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickToMainPageBtn();
      }
    });
  }

  /**
   * Only the field references are nulled; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.comebackLayout = null;
    target.titleText = null;
    target.rightTitleText = null;
    target.bodyLayout = null;
    target.mExpandableListView = null;
    target.allCheck = null;
    target.totalPriceTxt = null;
    target.totalButton = null;
    target.noDataLayout = null;
  }
}
