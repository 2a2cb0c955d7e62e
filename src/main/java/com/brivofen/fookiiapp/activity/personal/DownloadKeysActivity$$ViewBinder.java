/*
 * Binds DownloadKeysActivity's key list, the right-hand refresh layout and icon, the title and the
 * loading layout. It wires the right layout to rightBtnClick and the left layout to finishView
 * through debounced listeners. unbind sets the five fields to null but leaves the listeners on
 * their views.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

public class DownloadKeysActivity$$ViewBinder<T extends DownloadKeysActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * rightLayout is looked up once and used both as a field and as the click source. Each lookup
   * throws if its id is missing, naming the member from the description string.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.keys_list_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.keys_list_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_right_layout, "field 'rightLayout' and method 'rightBtnClick'");
    target.rightLayout = finder.castView(view, R.id.pub_rgt_img_right_layout, "field 'rightLayout'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rightBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pub_rgt_img_right_img, "field 'rightImage'");
    target.rightImage = finder.castView(view, R.id.pub_rgt_img_right_img, "field 'rightImage'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.keys_list_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.keys_list_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'finishView'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.finishView();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.rightLayout = null;
    target.rightImage = null;
    target.titleText = null;
    target.loadingProgressLayout = null;
  }
}
