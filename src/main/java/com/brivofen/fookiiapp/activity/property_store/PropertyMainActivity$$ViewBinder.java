/*
 * Binds PropertyMainActivity's views and click handlers from a source through the Finder. bind
 * looks up each view by resource id, casts it to its field's type and stores it on the target. For
 * four of the views it also attaches a debouncing click listener that forwards to a handler method
 * on the target. unbind nulls the nine fields that bind set and leaves the listeners attached to
 * their views. The quoted description passed with each lookup names the field or method, and
 * findRequiredView puts it in the error it raises when the id is absent.
 */
package com.brivofen.fookiiapp.activity.property_store;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;
import com.view.PagerSlidingTabStrip;

/**
 * Bound by type parameter, so the same binder serves the activity and any subclass of it.
 */
public class PropertyMainActivity$$ViewBinder<T extends PropertyMainActivity> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        // One scratch variable is reused for every lookup, and each lookup overwrites the one
        // before.
        View view;
        view = (View) finder.findRequiredView(source, R.id.zj_search_rgt_img_edit, "field 'searchEdit'");
        target.searchEdit = (EditText) finder.castView(view, R.id.zj_search_rgt_img_edit, "field 'searchEdit'");
        // A single lookup serves both the field and the click handler, so its description names
        // both.
        view = (View) finder.findRequiredView(source, R.id.zj_search_rgt_img_delete, "field 'searchResultDelete' and method 'deleteClick'");
        target.searchResultDelete = (ImageView) finder.castView(view, R.id.zj_search_rgt_img_delete, "field 'searchResultDelete'");
        // ButterKnife's DebouncingOnClickListener drops a click that arrives right after another,
        // so a fast double tap calls deleteClick once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.deleteClick(p0);
            }
        });
        // The layout, not the image inside it, gets the click, and rightTitleImg is bound
        // separately below.
        view = (View) finder.findRequiredView(source, R.id.zj_search_right_img_function_layout, "field 'orderLayout' and method 'orderClick'");
        target.orderLayout = (RelativeLayout) finder.castView(view, R.id.zj_search_right_img_function_layout, "field 'orderLayout'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.orderClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.zj_search_right_img_function, "field 'rightTitleImg'");
        target.rightTitleImg = (ImageView) finder.castView(view, R.id.zj_search_right_img_function, "field 'rightTitleImg'");
        view = (View) finder.findRequiredView(source, R.id.property_main_page_img, "field 'imageView'");
        target.imageView = (ImageView) finder.castView(view, R.id.property_main_page_img, "field 'imageView'");
        view = (View) finder.findRequiredView(source, R.id.property_main_total_price, "field 'totalPriceText'");
        target.totalPriceText = (TextView) finder.castView(view, R.id.property_main_total_price, "field 'totalPriceText'");
        view = (View) finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.pager = (ViewPager) finder.castView(view, R.id.pager, "field 'pager'");
        view = (View) finder.findRequiredView(source, R.id.property_store_main_loading_layout, "field 'loadingProgressLayout'");
        target.loadingProgressLayout = (LoadingProgressLayout) finder.castView(view, R.id.property_store_main_loading_layout, "field 'loadingProgressLayout'");
        view = (View) finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = (PagerSlidingTabStrip) finder.castView(view, R.id.tabs, "field 'tabs'");
        // The back button and goto_pay are looked up only for their listeners and get no field, so
        // unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.zj_search_rgt_img_comeback, "method 'comebackClick'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.comebackClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.goto_pay, "method 'goToPayClick'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.goToPayClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target)
    {
        // Only fields are reset, and the listeners set in bind stay on the views.
        target.searchEdit = null;
        target.searchResultDelete = null;
        target.orderLayout = null;
        target.rightTitleImg = null;
        target.imageView = null;
        target.totalPriceText = null;
        target.pager = null;
        target.loadingProgressLayout = null;
        target.tabs = null;
    }
}
