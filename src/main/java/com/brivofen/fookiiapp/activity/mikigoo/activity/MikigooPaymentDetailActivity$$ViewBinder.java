/*
 * Binds the checkout activity's views and click handlers, using the ButterKnife view binder. bind
 * looks up each required view by id in source, casts it into the matching target field and, for
 * clickable views, attaches a debounced listener that calls the target's handler method. Both
 * address layouts call stepToAddressList, the left title-bar layout calls clickComebackBtn, and
 * the commit button calls clickCommitBtn. unbind undoes only the field assignments, so it must
 * pair with a prior bind on the same target.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

/**
 * T is bounded by the activity so the generated code can assign its package-private view fields
 * and call its handler methods directly.
 */
public class MikigooPaymentDetailActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooPaymentDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local reference is reused for every lookup; each findRequiredView and castView pair
    // passes the same id, and the quoted text names the field or method so a missing view is
    // reported by what needed it.
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    // This view both fills a field and gets a click handler, so its description names both
    // bindings.
    view = finder.findRequiredView(source, R.id.setting_settle_accounts_create_address_layout, "field 'createAddressLayout' and method 'stepToAddressList'");
    target.createAddressLayout = finder.castView(view, R.id.setting_settle_accounts_create_address_layout, "field 'createAddressLayout'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap runs stepToAddressList once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.stepToAddressList();
        }
      });
    // The existing-address layout routes to the same handler as the create-address layout, so
    // tapping either one opens the address list.
    view = finder.findRequiredView(source, R.id.setting_settle_accounts_address_layout, "field 'addressLayout' and method 'stepToAddressList'");
    target.addressLayout = finder.castView(view, R.id.setting_settle_accounts_address_layout, "field 'addressLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.stepToAddressList();
        }
      });
    view = finder.findRequiredView(source, R.id.setting_settle_acccounts_name, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.setting_settle_acccounts_name, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.setting_settle_acccounts_mobile, "field 'mobileText'");
    target.mobileText = finder.castView(view, R.id.setting_settle_acccounts_mobile, "field 'mobileText'");
    view = finder.findRequiredView(source, R.id.setting_settle_acccounts_address, "field 'addressText'");
    target.addressText = finder.castView(view, R.id.setting_settle_acccounts_address, "field 'addressText'");
    view = finder.findRequiredView(source, R.id.setting_settle_acccounts_radiogroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.setting_settle_acccounts_radiogroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.setting_settle_accounts_totalprice, "field 'payMoneyText'");
    target.payMoneyText = finder.castView(view, R.id.setting_settle_accounts_totalprice, "field 'payMoneyText'");
    view = finder.findRequiredView(source, R.id.setting_settle_acccounts_exlistview, "field 'expandableListView'");
    target.expandableListView = finder.castView(view, R.id.setting_settle_acccounts_exlistview, "field 'expandableListView'");
    view = finder.findRequiredView(source, R.id.mikigoo_settle_accounts_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.mikigoo_settle_accounts_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.setting_settle_acccounts_tel, "field 'telText'");
    target.telText = finder.castView(view, R.id.setting_settle_acccounts_tel, "field 'telText'");
    view = finder.findRequiredView(source, R.id.setting_settle_acccounts_isidcard, "field 'idcardText'");
    target.idcardText = finder.castView(view, R.id.setting_settle_acccounts_isidcard, "field 'idcardText'");
    view = finder.findRequiredView(source, R.id.addressimg, "field 'addressImg'");
    target.addressImg = finder.castView(view, R.id.addressimg, "field 'addressImg'");
    // The back and commit views are looked up only to attach listeners; no field holds them, which
    // is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'clickComebackBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.clickComebackBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.setting_settle_accounts_commit_button, "method 'clickCommitBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.clickCommitBtn();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind assigned, in the same order, so the activity keeps no view
    // references afterwards; the click listeners set on the views are not removed here.
    target.titleText = null;
    target.createAddressLayout = null;
    target.addressLayout = null;
    target.nameText = null;
    target.mobileText = null;
    target.addressText = null;
    target.radioGroup = null;
    target.payMoneyText = null;
    target.expandableListView = null;
    target.loadingProgressLayout = null;
    target.telText = null;
    target.idcardText = null;
    target.addressImg = null;
  }
}
