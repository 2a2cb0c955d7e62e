/*
 * Binds the inventory screen's eleven views and three click handlers onto an InventoryActivity,
 * and clears those view fields again in unbind. bind finds each view by resource id in source,
 * casts it to the field's declared type and stores it on target. The three clickable views get
 * listeners that forward to the activity's handler methods. The string passed with each lookup
 * names the field or method, so a failed lookup can say which binding was missing.
 */
package com.brivofen.fookiiapp.activity.property_store;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.CustomListView;
import com.view.LoadingProgressLayout;

public class InventoryActivity$$ViewBinder<T extends InventoryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout without one of these ids fails here instead of
   * leaving a null field. Each lookup stands alone, so their order does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found View to the type of the field it is assigned to: TextView,
    // EditText, CustomListView or LoadingProgressLayout.
    view = (View) finder.findRequiredView(source, R.id.inventory_receiver_address_info, "field 'receiverAddressInfo'");
    target.receiverAddressInfo = finder.castView(view, R.id.inventory_receiver_address_info, "field 'receiverAddressInfo'");
    view = (View) finder.findRequiredView(source, R.id.inventory_total_price, "field 'totalPriceText'");
    target.totalPriceText = finder.castView(view, R.id.inventory_total_price, "field 'totalPriceText'");
    view = (View) finder.findRequiredView(source, R.id.inventory_goods_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.inventory_goods_list, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.inventory_receiver_name, "field 'receiverNameTxt'");
    target.receiverNameTxt = finder.castView(view, R.id.inventory_receiver_name, "field 'receiverNameTxt'");
    view = (View) finder.findRequiredView(source, R.id.inventory_receiver_mobile, "field 'telEd'");
    target.telEd = finder.castView(view, R.id.inventory_receiver_mobile, "field 'telEd'");
    view = (View) finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    view = (View) finder.findRequiredView(source, R.id.inventory_select_time, "field 'selectTimeTxt'");
    target.selectTimeTxt = finder.castView(view, R.id.inventory_select_time, "field 'selectTimeTxt'");
    view = (View) finder.findRequiredView(source, R.id.inventory_buy_msg, "field 'buyMsg'");
    target.buyMsg = finder.castView(view, R.id.inventory_buy_msg, "field 'buyMsg'");
    view = (View) finder.findRequiredView(source, R.id.inventory_carriage_tip_txt, "field 'carriageTipTxt'");
    target.carriageTipTxt = finder.castView(view, R.id.inventory_carriage_tip_txt, "field 'carriageTipTxt'");
    view = (View) finder.findRequiredView(source, R.id.inventory_carriage_price, "field 'carriageTxt'");
    target.carriageTxt = finder.castView(view, R.id.inventory_carriage_price, "field 'carriageTxt'");
    view = (View) finder.findRequiredView(source, R.id.property_store_inventory_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.property_store_inventory_loading_layout, "field 'loadingProgressLayout'");
    // Click targets are looked up but never stored. Each listener is a DebouncingOnClickListener,
    // which drops clicks that come too close together before forwarding to the target method.
    view = (View) finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.comebackClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.inventory_select_time_btn, "method 'selectTimeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.selectTimeClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.inventory_commit_button, "method 'commitBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.commitBtnClick(v);
      }
    });
  }

  /**
   * Only the view fields are set to null; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.receiverAddressInfo = null;
    target.totalPriceText = null;
    target.listView = null;
    target.receiverNameTxt = null;
    target.telEd = null;
    target.titleText = null;
    target.selectTimeTxt = null;
    target.buyMsg = null;
    target.carriageTipTxt = null;
    target.carriageTxt = null;
    target.loadingProgressLayout = null;
  }
}
