/*
 * Wires the title text, new-flag image and time text of SystemNoticeListAdapter.ViewHolder to a
 * notice row. bind finds each as a required view by layout id and casts it to its field type, and
 * the quoted field name labels any missing-view error. unbind clears all three fields so the
 * holder no longer refers to the row's views.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class SystemNoticeListAdapter$ViewHolder$$ViewBinder<T extends SystemNoticeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zj_system_notice_item_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.zj_system_notice_item_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.zj_system_notice_item_new_flag, "field 'newFlagImg'");
    target.newFlagImg = finder.castView(view, R.id.zj_system_notice_item_new_flag, "field 'newFlagImg'");
    view = finder.findRequiredView(source, R.id.zj_system_notice_item_time_txt, "field 'timeTxt'");
    target.timeTxt = finder.castView(view, R.id.zj_system_notice_item_time_txt, "field 'timeTxt'");
  }

  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.newFlagImg = null;
    target.timeTxt = null;
  }
}
