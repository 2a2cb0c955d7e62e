/*
 * Fills the eight view fields of a PromotionListViewHolder from a row view. ButterKnife.bind on
 * the holder finds this class by its name and calls bind, which looks up each id in source and
 * casts the view to the field's type. unbind sets the same fields back to null, so the holder
 * stops referencing the row's views.
 */
package com.brivofen.fookiiapp.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PromotionListViewHolder$$ViewBinder<T extends PromotionListViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from the layout, putting the quoted field
   * description in the message. A renamed or removed id therefore fails at bind time instead of
   * leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.specical_events_list_img, "field 'imageView'");
    // castView's type is inferred from the target field, so this element must be an ImageView and
    // the following ones TextViews, or the cast fails.
    target.imageView = finder.castView(view, R.id.specical_events_list_img, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.specical_events_list_title_txt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.specical_events_list_title_txt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.specical_events_list_title_bottom_txt, "field 'introTxt'");
    target.introTxt = finder.castView(view, R.id.specical_events_list_title_bottom_txt, "field 'introTxt'");
    view = finder.findRequiredView(source, R.id.specical_events_list_price_txt, "field 'priceTxt'");
    target.priceTxt = finder.castView(view, R.id.specical_events_list_price_txt, "field 'priceTxt'");
    view = finder.findRequiredView(source, R.id.specical_events_list_sell_counts_txt, "field 'sellerCountTxt'");
    target.sellerCountTxt = finder.castView(view, R.id.specical_events_list_sell_counts_txt, "field 'sellerCountTxt'");
    view = finder.findRequiredView(source, R.id.specical_events_list_buy_txt, "field 'buyTxt'");
    target.buyTxt = finder.castView(view, R.id.specical_events_list_buy_txt, "field 'buyTxt'");
    view = finder.findRequiredView(source, R.id.specical_events_list_gobuy, "field 'goBuyTxt'");
    target.goBuyTxt = finder.castView(view, R.id.specical_events_list_gobuy, "field 'goBuyTxt'");
    view = finder.findRequiredView(source, R.id.specical_events_list_shengyuTime, "field 'timeTxt'");
    target.timeTxt = finder.castView(view, R.id.specical_events_list_shengyuTime, "field 'timeTxt'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.titleTxt = null;
    target.introTxt = null;
    target.priceTxt = null;
    target.sellerCountTxt = null;
    target.buyTxt = null;
    target.goBuyTxt = null;
    target.timeTxt = null;
  }
}
