/*
 * Wires a PropertyHomepageFragment's annotated view fields and click handlers to views found in a
 * source view tree. bind looks up each id with findRequiredView and casts the view into the
 * matching target field. For six click ids and for the corp grid's item clicks, it also attaches a
 * listener that calls back into the fragment. unbind clears the eighteen fields that bind
 * assigned. The fragment triggers bind through ButterKnife.bind after inflating its layout, so
 * every id used here must exist in that layout or binding throws.
 */
package com.brivofen.fookiiapp.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

/**
 * T is bound to the fragment type so the binder can write its package-private fields and call its
 * package-private handler methods directly.
 */
public class PropertyHomepageFragment$$ViewBinder<T extends com.brivofen.fookiiapp.fragment.PropertyHomepageFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The string passed with each lookup names the field or method involved and is used only in the
   * error message raised when an id is missing or a cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.property_homepage_viewpager, "field 'rollPagerView'");
    target.rollPagerView = finder.castView(view, R.id.property_homepage_viewpager, "field 'rollPagerView'");
    view = finder.findRequiredView(source, R.id.mainpage_titlebar_property_log_img, "field 'propertyLogoImg'");
    target.propertyLogoImg = finder.castView(view, R.id.mainpage_titlebar_property_log_img, "field 'propertyLogoImg'");
    view = finder.findRequiredView(source, R.id.mainpage_titlebar_xiala_img, "field 'propertyTitleBarImg'");
    target.propertyTitleBarImg = finder.castView(view, R.id.mainpage_titlebar_xiala_img, "field 'propertyTitleBarImg'");
    view = finder.findRequiredView(source, R.id.mainpage_titlebar_center_text, "field 'communityNameTxt'");
    target.communityNameTxt = finder.castView(view, R.id.mainpage_titlebar_center_text, "field 'communityNameTxt'");
    view = finder.findRequiredView(source, R.id.property_homepage_business_grid, "field 'businessGrid'");
    target.businessGrid = finder.castView(view, R.id.property_homepage_business_grid, "field 'businessGrid'");
    // This one view both fills the corpGrid field and takes the clickCorpFunction handler, so its
    // description names both. The same view reference is reused for the item listener right after
    // the cast.
    view = finder.findRequiredView(source, R.id.property_homepage_corp_grid, "field 'corpGrid' and method 'clickCorpFunction'");
    target.corpGrid = finder.castView(view, R.id.property_homepage_corp_grid, "field 'corpGrid'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          // All four arguments are passed through unchanged. The fragment forwards only parent and
          // position to its presenter.
          target.clickCorpFunction(parent, itemView, position, id);
        }
      });
    view = finder.findRequiredView(source, R.id.property_homepage_mikigoo_grid, "field 'mikigooGrid'");
    target.mikigooGrid = finder.castView(view, R.id.property_homepage_mikigoo_grid, "field 'mikigooGrid'");
    view = finder.findRequiredView(source, R.id.property_homepage_ptr_framelayout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, R.id.property_homepage_ptr_framelayout, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, R.id.property_main_titlebar_account_txt, "field 'titleBarNameTxt'");
    target.titleBarNameTxt = finder.castView(view, R.id.property_main_titlebar_account_txt, "field 'titleBarNameTxt'");
    view = finder.findRequiredView(source, R.id.property_main_titlebar_left_layout, "field 'doorsLayout' and method 'openDoors'");
    target.doorsLayout = finder.castView(view, R.id.property_main_titlebar_left_layout, "field 'doorsLayout'");
    // DebouncingOnClickListener drops a click that follows too closely after one it has already
    // handled, so a quick double tap normally reaches openDoors once. The fragment's openDoors
    // adds its own fast-double-click check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.openDoors();
      }
    });
    view = finder.findRequiredView(source, R.id.property_main_titlebar_right_img, "field 'noticeImg'");
    target.noticeImg = finder.castView(view, R.id.property_main_titlebar_right_img, "field 'noticeImg'");
    view = finder.findRequiredView(source, R.id.property_home_page_mikigoo_layout, "field 'mikigooLayout'");
    target.mikigooLayout = finder.castView(view, R.id.property_home_page_mikigoo_layout, "field 'mikigooLayout'");
    view = finder.findRequiredView(source, R.id.property_homepage_scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.property_homepage_scrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.property_home_page_loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.property_home_page_loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.property_homepage_mikigoo_banner, "field 'mikigooBannerImg'");
    target.mikigooBannerImg = finder.castView(view, R.id.property_homepage_mikigoo_banner, "field 'mikigooBannerImg'");
    view = finder.findRequiredView(source, R.id.property_homepage_more_function_txt, "field 'moreFunctionTxt'");
    target.moreFunctionTxt = finder.castView(view, R.id.property_homepage_more_function_txt, "field 'moreFunctionTxt'");
    view = finder.findRequiredView(source, R.id.property_homepage_more_function_layout, "field 'moreFunctionLayout'");
    target.moreFunctionLayout = finder.castView(view, R.id.property_homepage_more_function_layout, "field 'moreFunctionLayout'");
    view = finder.findRequiredView(source, R.id.property_homepage_promote_img, "field 'promoteImg' and method 'clickPromotionBtn'");
    target.promoteImg = finder.castView(view, R.id.property_homepage_promote_img, "field 'promoteImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.clickPromotionBtn();
      }
    });
    // From here on the ids have a handler but no field, so the found view is used only to attach
    // the listener and is never stored. That is also why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.mainpage_titlebar_property_layout, "method 'stepToHouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.stepToHouse();
      }
    });
    view = finder.findRequiredView(source, R.id.property_main_titlebar_right_layout, "method 'stepToPersonCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.stepToPersonCenter();
      }
    });
    view = finder.findRequiredView(source, R.id.property_homepage_search_txt, "method 'stepToSearchActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.stepToSearchActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.property_homepage_scanner_layout, "method 'stepToScanner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.stepToScanner();
      }
    });
  }

  /**
   * Nulls each field that bind assigned, in the same order. Listeners set by bind are not removed
   * here; they stay on the views.
   */
  @Override public void unbind(T target) {
    target.rollPagerView = null;
    target.propertyLogoImg = null;
    target.propertyTitleBarImg = null;
    target.communityNameTxt = null;
    target.businessGrid = null;
    target.corpGrid = null;
    target.mikigooGrid = null;
    target.ptrFrameLayout = null;
    target.titleBarNameTxt = null;
    target.doorsLayout = null;
    target.noticeImg = null;
    target.mikigooLayout = null;
    target.scrollView = null;
    target.loadingLayout = null;
    target.mikigooBannerImg = null;
    target.moreFunctionTxt = null;
    target.moreFunctionLayout = null;
    target.promoteImg = null;
  }
}
