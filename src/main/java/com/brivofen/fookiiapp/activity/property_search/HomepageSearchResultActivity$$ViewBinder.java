/*
 * Connects each view field of HomepageSearchResultActivity to its layout view by id, and routes
 * clicks on seven of those views to the activity's handler methods. bind looks up each required
 * view in source through finder, casts it to the field's type and assigns it to target. The delete
 * icon, the cancel layout and the five hot-keyword texts also get click listeners that call back
 * into target. unbind nulls every field that bind set. The activity reaches bind through
 * ButterKnife.bind in findView, so its bound fields stay null until that call.
 */
package com.brivofen.fookiiapp.activity.property_search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;

public class HomepageSearchResultActivity$$ViewBinder<T extends HomepageSearchResultActivity>
		implements ButterKnife.ViewBinder<T> {
	/**
	 * Each lookup passes a description naming the field and any handler; findRequiredView reports
	 * it when the id is missing, so a layout lacking one of these ids fails here rather than later
	 * with a null field. castView gets the same id and description to report a wrong view type.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.keyEdit = (EditText) finder.castView((View) finder.findRequiredView(
				source, R.id.zj_search_rgt_txt_edit,
				"field 'keyEdit'"), R.id.zj_search_rgt_txt_edit,
				"field 'keyEdit'");
		// This view is both stored in a field and given a listener, so it is looked up once into a
		// local; the same local is reassigned for each clickable view below.
		View view = (View) finder.findRequiredView(source,
				R.id.zj_search_rgt_txt_delete,
				"field 'deleteKeyImage' and method 'clickSearchDeleteBtn'");
		target.deleteKeyImage = (ImageView) finder.castView(view,
				R.id.zj_search_rgt_txt_delete, "field 'deleteKeyImage'");
		// DebouncingOnClickListener drops a click that follows another too closely, so a quick
		// double tap calls clickSearchDeleteBtn once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickSearchDeleteBtn();
			}
		});
		view = (View) finder.findRequiredView(source,
				R.id.zj_search_rgt_txt_comeback,
				"field 'cancelLayout' and method 'clickComebackBtn'");
		target.cancelLayout = (RelativeLayout) finder.castView(view,
				R.id.zj_search_rgt_txt_comeback, "field 'cancelLayout'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickComebackBtn();
			}
		});
		// Views without a handler are looked up and cast inline, with no local.
		target.resultListView = (ListView) finder.castView((View) finder.findRequiredView(
				source, R.id.home_page_search_result_listview,
				"field 'resultListView'"),
				R.id.home_page_search_result_listview, "field 'resultListView'");
		target.hotKeyLayout = (LinearLayout) finder.castView(
				(View) finder.findRequiredView(source,
						R.id.home_page_search_result_hot_layout,
						"field 'hotKeyLayout'"),
				R.id.home_page_search_result_hot_layout, "field 'hotKeyLayout'");
		view = (View) finder.findRequiredView(source,
				R.id.home_page_search_result_hot_text,
				"field 'hotKeyTxt' and method 'clickHotTextBtn'");
		target.hotKeyTxt = (TextView) finder.castView(view,
				R.id.home_page_search_result_hot_text, "field 'hotKeyTxt'");
		// Each hot-keyword view has its own handler; a sixth slot would need a field, a lookup
		// here, a null-out in unbind and an entry in the array that loadHotKeys fills.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickHotTextBtn();
			}
		});
		view = (View) finder.findRequiredView(source,
				R.id.home_page_search_result_hot_text1,
				"field 'hotKeyTxt1' and method 'clickHotText1Btn'");
		target.hotKeyTxt1 = (TextView) finder.castView(view,
				R.id.home_page_search_result_hot_text1, "field 'hotKeyTxt1'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickHotText1Btn();
			}
		});
		view = (View) finder.findRequiredView(source,
				R.id.home_page_search_result_hot_text2,
				"field 'hotKeyTxt2' and method 'clickHotText2Btn'");
		target.hotKeyTxt2 = (TextView) finder.castView(view,
				R.id.home_page_search_result_hot_text2, "field 'hotKeyTxt2'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickHotText2Btn();
			}
		});
		view = (View) finder.findRequiredView(source,
				R.id.home_page_search_result_hot_text3,
				"field 'hotKeyTxt3' and method 'clickHotText3Btn'");
		target.hotKeyTxt3 = (TextView) finder.castView(view,
				R.id.home_page_search_result_hot_text3, "field 'hotKeyTxt3'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickHotText3Btn();
			}
		});
		view = (View) finder.findRequiredView(source,
				R.id.home_page_search_result_hot_text4,
				"field 'hotKeyTxt4' and method 'clickHotText4Btn'");
		target.hotKeyTxt4 = (TextView) finder.castView(view,
				R.id.home_page_search_result_hot_text4, "field 'hotKeyTxt4'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickHotText4Btn();
			}
		});
		target.scrollview = (ScrollView) finder.castView(
				(View) finder.findRequiredView(source,
						R.id.home_page_search_result_scrollview,
						"field 'scrollview'"),
				R.id.home_page_search_result_scrollview, "field 'scrollview'");
		target.historyLayout = (LinearLayout) finder
				.castView((View) finder.findRequiredView(source,
						R.id.home_page_search_history_layout,
						"field 'historyLayout'"),
						R.id.home_page_search_history_layout,
						"field 'historyLayout'");
		target.searchResultLayout = (LinearLayout) finder.castView(
				(View) finder.findRequiredView(source,
						R.id.homepage_search_result_layout,
						"field 'searchResultLayout'"),
				R.id.homepage_search_result_layout, "field 'searchResultLayout'");
		target.noContentLayout = (RelativeLayout) finder.castView((View) finder
				.findRequiredView(source,
						R.id.homepage_search_no_result_layout,
						"field 'noContentLayout'"),
				R.id.homepage_search_no_result_layout, "field 'noContentLayout'");
		// LoadingProgressLayout is the app's own view class; the cast fails if the layout puts
		// another view type under this id.
		target.loadingProgressLayout = (LoadingProgressLayout) finder.castView((View) finder
				.findRequiredView(source,
						R.id.homepage_search_result_loading_layout,
						"field 'loadingProgressLayout'"),
				R.id.homepage_search_result_loading_layout,
				"field 'loadingProgressLayout'");
	}

	/**
	 * Clears exactly the fifteen fields set in bind; the click listeners stay attached to the
	 * views themselves.
	 */
	@Override
	public void unbind(T target) {
		target.keyEdit = null;
		target.deleteKeyImage = null;
		target.cancelLayout = null;
		target.resultListView = null;
		target.hotKeyLayout = null;
		target.hotKeyTxt = null;
		target.hotKeyTxt1 = null;
		target.hotKeyTxt2 = null;
		target.hotKeyTxt3 = null;
		target.hotKeyTxt4 = null;
		target.scrollview = null;
		target.historyLayout = null;
		target.searchResultLayout = null;
		target.noContentLayout = null;
		target.loadingProgressLayout = null;
	}
}
