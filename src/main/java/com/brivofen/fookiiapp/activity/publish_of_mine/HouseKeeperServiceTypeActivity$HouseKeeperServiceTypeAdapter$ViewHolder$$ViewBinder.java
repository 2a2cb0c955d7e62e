/*
 * Fills a service-type row holder's check image and name text from the row view passed as source;
 * unbind clears both.
 */
package com.brivofen.fookiiapp.activity.publish_of_mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class HouseKeeperServiceTypeActivity$HouseKeeperServiceTypeAdapter$ViewHolder$$ViewBinder<T extends HouseKeeperServiceTypeActivity.HouseKeeperServiceTypeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Both ids must exist in the item layout, or binding fails while getView is creating the row.
    view = finder.findRequiredView(source, R.id.house_keeper_service_type_item_img, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.house_keeper_service_type_item_img, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.house_keeper_service_type_item_txt, "field 'textView'");
    target.textView = finder.castView(view, R.id.house_keeper_service_type_item_txt, "field 'textView'");
  }

  @Override
  public void unbind(T target) {
    target.imageView = null;
    target.textView = null;
  }
}
