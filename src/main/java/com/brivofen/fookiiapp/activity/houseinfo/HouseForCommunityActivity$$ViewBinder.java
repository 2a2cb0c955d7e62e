/*
 * Wires HouseForCommunityActivity to its layout. bind looks up each required view by resource id
 * through the finder, casts it into the matching field of the target, and attaches listeners that
 * forward clicks, text edits and list item clicks to the target's handler methods. unbind nulls
 * the six view fields that bind assigned. A missing required view makes the finder fail during
 * bind, using the quoted description to name the field or method involved.
 */
package com.brivofen.fookiiapp.activity.houseinfo;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

public class HouseForCommunityActivity$$ViewBinder<T extends HouseForCommunityActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup, so each listener must be attached right
   * after its own findRequiredView call and before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    // This view is both stored as titleRightText and given a click handler, so one lookup serves
    // the field and the method.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_right_txt, "field 'titleRightText' and method 'stepToBindCode'");
    target.titleRightText = finder.castView(view, R.id.pub_rgt_txt_right_txt, "field 'titleRightText'");
    // ButterKnife's debouncing listener ignores a further click until the current one has been
    // handled, so a quick double tap opens the bind-code page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.stepToBindCode();
      }
    });
    view = finder.findRequiredView(source, R.id.location_city_search_edit, "field 'searchEdit' and method 'textChange'");
    target.searchEdit = finder.castView(view, R.id.location_city_search_edit, "field 'searchEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only onTextChanged forwards to the activity. The other two callbacks are empty, and
      // textChange reads the edit text itself rather than the CharSequence passed here.
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.textChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.location_city_listview, "field 'listView' and method 'itemClick'");
    target.listView = finder.castView(view, R.id.location_city_listview, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        // All four item-click arguments are passed through unchanged. The activity uses the
        // adapter view and the position to fetch the clicked house.
        target.itemClick(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.location_city_search_result_tip_txt, "field 'searchResultTipTxt'");
    target.searchResultTipTxt = finder.castView(view, R.id.location_city_search_result_tip_txt, "field 'searchResultTipTxt'");
    view = finder.findRequiredView(source, R.id.location_city_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.location_city_loading_layout, "field 'loadingProgressLayout'");
    // The back layout and the search button are only given listeners and are not stored, which is
    // why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.location_city_search_btn, "method 'searchBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.searchBtnClick();
      }
    });
  }

  /**
   * Clears the bound view fields so the activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.titleRightText = null;
    target.searchEdit = null;
    target.listView = null;
    target.searchResultTipTxt = null;
    target.loadingProgressLayout = null;
  }
}
