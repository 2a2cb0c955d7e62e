/*
 * Attaches MikigooOrderSearchActivity's list, search box, delete icon and loading layout to the
 * inflated layout, and wires two click handlers. The delete icon is both stored in a field and
 * given a listener that calls deleteSearchKey. The back view only gets a listener calling
 * comebackClick. unbind clears the four fields but leaves both listeners attached.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

public class MikigooOrderSearchActivity$$ViewBinder<T extends MikigooOrderSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_expandable_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.main_expandable_list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.zj_search_rgt_txt_edit, "field 'searchEdit'");
    target.searchEdit = finder.castView(view, R.id.zj_search_rgt_txt_edit, "field 'searchEdit'");
    // The delete view is looked up once and reused for both the cast and the listener, which is
    // why its description names the field and the method.
    view = finder.findRequiredView(source, R.id.zj_search_rgt_txt_delete, "field 'searchResultDelete' and method 'deleteSearchKey'");
    target.searchResultDelete = finder.castView(view, R.id.zj_search_rgt_txt_delete, "field 'searchResultDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteSearchKey();
      }
    });
    view = finder.findRequiredView(source, R.id.mikigoo_order_search_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.mikigoo_order_search_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.zj_search_rgt_txt_comeback, "method 'comebackClick'");
    // Debounced, so a rapid second tap does not call comebackClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.searchEdit = null;
    target.searchResultDelete = null;
    target.loadingProgressLayout = null;
  }
}
