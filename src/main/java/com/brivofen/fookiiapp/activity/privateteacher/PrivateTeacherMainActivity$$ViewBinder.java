/*
 * Connects the teacher list screen's views to PrivateTeacherMainActivity. It binds the search box,
 * clear icon, city text, result list, loading overlay and category selector to fields. It also
 * forwards their events to the activity: clicks, the list's item clicks, the keyboard action and
 * every text change. Each lookup fails with the quoted description if the id is absent from the
 * content view. unbind clears exactly the nine fields set here, which is why the activity
 * null-checks views in its callbacks.
 */
package com.brivofen.fookiiapp.activity.privateteacher;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

public class PrivateTeacherMainActivity$$ViewBinder<T extends PrivateTeacherMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The search box is found once and used three times: as the searchEdit field, as the source of
    // editor actions and as the source of text changes.
    view = finder.findRequiredView(source, R.id.zj_search_rgt_txt_edit, "field 'searchEdit', method 'searchEditAction', and method 'searchEditWatcher'");
    target.searchEdit = finder.castView(view, R.id.zj_search_rgt_txt_edit, "field 'searchEdit'");
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The activity's return value is passed straight back to the framework. Returning false,
        // as searchEditAction does, leaves the action unconsumed, so the default handling still
        // runs.
        return target.searchEditAction(v,actionId,event);
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged forwards anything. It fires on every change, including the
        // programmatic setText("") in deleteImgClick, so clearing the box also reaches the
        // presenter.
        target.searchEditWatcher();
      }
    });
    view = finder.findRequiredView(source, R.id.zj_search_rgt_txt_delete, "field 'delImg' and method 'deleteImgClick'");
    target.delImg = finder.castView(view, R.id.zj_search_rgt_txt_delete, "field 'delImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteImgClick();
      }
    });
    view = finder.findRequiredView(source, R.id.zj_search_right_txt_function, "field 'cityText' and method 'stepToHouseInfo'");
    target.cityText = finder.castView(view, R.id.zj_search_right_txt_function, "field 'cityText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stepToHouseInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.private_teacher_company_list, "field 'listView' and method 'itemClick'");
    target.listView = finder.castView(view, R.id.private_teacher_company_list, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.itemClick(parent,itemView,position,id);
      }
    });
    target.loadingProgressLayout = finder.castView(finder.findRequiredView(source, R.id.private_teacher_list_loading_layout, "field 'loadingProgressLayout'"), R.id.private_teacher_list_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.private_teacher_category_text, "field 'categoryText' and method 'categoryClick'");
    target.categoryText = finder.castView(view, R.id.private_teacher_category_text, "field 'categoryText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.categoryClick();
      }
    });
    target.categoryLayout = finder.castView(finder.findRequiredView(source, R.id.private_teacher_category_layout, "field 'categoryLayout'"), R.id.private_teacher_category_layout, "field 'categoryLayout'");
    target.frameLayout = finder.castView(finder.findRequiredView(source, R.id.private_teacher_frame_layout, "field 'frameLayout'"), R.id.private_teacher_frame_layout, "field 'frameLayout'");
    target.categoryImg = finder.castView(finder.findRequiredView(source, R.id.private_teacher_category_img, "field 'categoryImg'"), R.id.private_teacher_category_img, "field 'categoryImg'");
    // The back button is bound only to comebackClick and has no field, so unbind does not touch
    // it.
    view = finder.findRequiredView(source, R.id.zj_search_rgt_txt_comeback, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.comebackClick();
      }
    });
  }

  /**
   * After this, every field is null. Any later callback from the presenter that touches a view
   * without a null check would fail.
   */
  @Override public void unbind(T target) {
    target.searchEdit = null;
    target.delImg = null;
    target.cityText = null;
    target.listView = null;
    target.loadingProgressLayout = null;
    target.categoryText = null;
    target.categoryLayout = null;
    target.frameLayout = null;
    target.categoryImg = null;
  }
}
