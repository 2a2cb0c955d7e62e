/*
 * Navigation and reading helpers shared by the offer tests. offers() goes from the home page to
 * the offer list, rows() builds fresh row views from a list's data, and text() reads a TextView
 * inside a row.
 */
package com.brivofen.fookiiapp.activity.promotion;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;

/** For the special-offer job tests: the offers reached from the home screen, and rows of XListViews. */
public class PromotionSteps {

    /** Home → the offers icon → the offers, each row as the list shows it. */
    public static View[] offers() {
        View icon = HomeSteps.home().getView().findViewById(R.id.property_homepage_promote_img);
        // The icon is awaited before the click, because it shows only once the home page has
        // loaded.
        idleUntil(() -> icon.getVisibility() == View.VISIBLE);
        icon.performClick();
        PromotionGoodsListActivity list = HomeSteps.next(PromotionGoodsListActivity.class);
        return rows((ListView) list.findViewById(R.id.specical_events_list_listview));
    }

    /** The rows of an XListView (its header left out) once its adapter is set. */
    public static View[] rows(ListView list) {
        // ListView wraps its adapter in a HeaderViewListAdapter when headers or footers are
        // present, so this type marks the adapter as set.
        idleUntil(() -> list.getAdapter() instanceof HeaderViewListAdapter);
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        View[] views = new View[adapter.getWrappedAdapter().getCount()];
        // Views are built from the wrapped adapter with no convertView. This leaves out the header
        // and footer, and each call gives new views with the data as it is at that moment, so
        // callers call rows() again to see changes.
        for (int i = 0; i < views.length; i++) views[i] = adapter.getWrappedAdapter().getView(i, null, list);
        return views;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
