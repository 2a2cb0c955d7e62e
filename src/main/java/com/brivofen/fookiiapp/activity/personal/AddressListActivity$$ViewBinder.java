/*
 * Generated ButterKnife binder for AddressListActivity. bind finds each required view by id, casts
 * it into the matching field, and attaches debounced listeners that call addNewAddress and
 * comebackClick. unbind nulls the four fields but leaves the listeners on the views.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class AddressListActivity$$ViewBinder<T extends AddressListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.property_receiver_address_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.property_receiver_address_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.property_receiver_address_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.property_receiver_address_loading_layout, "field 'loadingProgressLayout'");
    // The add button is both stored as addAddressBtn and wired to addNewAddress.
    view = finder.findRequiredView(source, R.id.property_receiver_address_add_new_btn, "field 'addAddressBtn' and method 'addNewAddress'");
    target.addAddressBtn = finder.castView(view, R.id.property_receiver_address_add_new_btn, "field 'addAddressBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addNewAddress();
      }
    });
    // The back layout is bound for its click only, so it has no field to clear in unbind.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.mListView = null;
    target.loadingProgressLayout = null;
    target.addAddressBtn = null;
  }
}
