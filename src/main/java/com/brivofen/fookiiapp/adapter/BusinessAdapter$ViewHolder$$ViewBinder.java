/*
 * Attaches the logo image, name and address views of a BusinessAdapter.ViewHolder to its fields,
 * and detaches them in unbind.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class BusinessAdapter$ViewHolder$$ViewBinder<T extends BusinessAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each field's view by id inside source; findRequiredView fails with the quoted field
   * name when the id is absent, and castView gives the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.business_img, "field 'businessImg'");
    target.businessImg = finder.castView(view, R.id.business_img, "field 'businessImg'");
    view = finder.findRequiredView(source, R.id.business_name, "field 'businessName'");
    target.businessName = finder.castView(view, R.id.business_name, "field 'businessName'");
    view = finder.findRequiredView(source, R.id.business_address, "field 'businessAddress'");
    target.businessAddress = finder.castView(view, R.id.business_address, "field 'businessAddress'");
  }

  /**
   * Drops all three view references so the holder no longer keeps the row alive.
   */
  @Override public void unbind(T target) {
    target.businessImg = null;
    target.businessName = null;
    target.businessAddress = null;
  }
}
