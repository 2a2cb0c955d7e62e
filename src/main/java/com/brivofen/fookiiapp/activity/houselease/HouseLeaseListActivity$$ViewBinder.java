/*
 * Connects HouseLeaseListActivity's six view fields and its handler methods to the views of a
 * layout. bind looks each view up by id in source, stores it on the target, and attaches listeners
 * that call back into the target. unbind clears those fields again. bind must run before the
 * target touches any of these fields, and after unbind they are all null.
 */
package com.brivofen.fookiiapp.activity.houselease;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class HouseLeaseListActivity$$ViewBinder<T extends HouseLeaseListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails if the id is absent from source, and its message carries the
   * quoted field and method names, so every one of these views must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zj_search_rgt_txt_comeback, "field 'backLayout' and method 'comebackClick'");
    target.backLayout = finder.castView(view, R.id.zj_search_rgt_txt_comeback, "field 'backLayout'");
    // Clicks go through DebouncingOnClickListener, which ignores rapid repeat clicks, so a fast
    // double tap calls comebackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.zj_search_rgt_txt_edit, "field 'searchEdit', method 'searchEditAction', and method 'searchEditWatcher'");
    target.searchEdit = finder.castView(view, R.id.zj_search_rgt_txt_edit, "field 'searchEdit'");
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The target's boolean result is passed straight back, so the target decides whether the
        // editor action is consumed.
        return target.searchEditAction(p0, p1, p2);
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only onTextChanged is forwarded, and the before and after callbacks stay empty.
      // searchEditWatcher therefore runs once per text change and gets none of the text or range
      // arguments.
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.searchEditWatcher();
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.zj_search_rgt_txt_delete, "field 'delImg' and method 'deleteImgClick'");
    target.delImg = finder.castView(view, R.id.zj_search_rgt_txt_delete, "field 'delImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteImgClick();
      }
    });
    view = finder.findRequiredView(source, R.id.zj_search_right_txt_function, "field 'cityText' and method 'steptoCityselect'");
    target.cityText = finder.castView(view, R.id.zj_search_right_txt_function, "field 'cityText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.steptoCityselect();
      }
    });
    // The loading layout gets a field but no listener.
    view = finder.findRequiredView(source, R.id.house_lease_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.house_lease_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.house_lease_company_list, "field 'listView' and method 'itemClick'");
    target.listView = finder.castView(view, R.id.house_lease_company_list, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.itemClick(p0, p1, p2, p3);
      }
    });
  }

  /**
   * Only the six fields are set to null here; the listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.backLayout = null;
    target.searchEdit = null;
    target.delImg = null;
    target.cityText = null;
    target.loadingProgressLayout = null;
    target.listView = null;
  }
}
