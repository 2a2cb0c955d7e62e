/*
 * Checks that LoopPagerAdapter maps many pager positions cyclically onto a few real pages, and
 * that one page does not loop. TextAdapter makes a TextView showing the text of the real index it
 * is given. pageText instantiates a pager position in a throwaway container and reads the text
 * back. The first test lets the RollPagerView pick its start position after a data change.
 */
package com.support.rollviewpager.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.support.rollviewpager.RollPagerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoopPagerAdapterTest {

    private static class TextAdapter extends LoopPagerAdapter {
        final ArrayList<String> texts = new ArrayList<>();

        TextAdapter(RollPagerView view) {
            super(view);
        }

        @Override
        public View getView(ViewGroup container, int position) {
            TextView view = new TextView(container.getContext());
            view.setText(texts.get(position));
            return view;
        }

        @Override
        public int getRealCount() {
            // The number of real pages, as opposed to getCount, which counts pager positions.
            return texts.size();
        }
    }

    private static String pageText(TextAdapter adapter, int position) {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        // The position passed here is a pager position; the adapter is expected to turn it into a
        // real index before calling getView.
        return ((TextView) adapter.instantiateItem(container, position)).getText().toString();
    }

    @Test
    public void pagerPositionsShowRealPagesInALoop() {
        RollPagerView banner = new RollPagerView(RuntimeEnvironment.getApplication());
        TextAdapter adapter = new TextAdapter(banner);
        banner.setAdapter(adapter);
        // Pages are added after setAdapter, so only notifyDataSetChanged lets the pager see three
        // pages and pick its start item.
        adapter.texts.addAll(Arrays.asList("a", "b", "c"));
        adapter.notifyDataSetChanged();

        assertTrue(adapter.getCount() > 3);
        // Position 7 is 2×3+1, so it lands on real index 1, "b".
        assertEquals("b", pageText(adapter, 7));
        // The last pager position is expected to land on real index 2, "c".
        assertEquals("c", pageText(adapter, adapter.getCount() - 1));
        // The pager restarts on real page 0 with pages before it to scroll back to.
        int start = banner.getViewPager().getCurrentItem();
        assertTrue(start > 0);
        assertEquals("a", pageText(adapter, start));
    }

    @Test
    public void singlePageDoesNotLoop() {
        // With one real page, getCount is expected to be 1, so there are no extra positions to
        // loop through.
        TextAdapter adapter = new TextAdapter(new RollPagerView(RuntimeEnvironment.getApplication()));
        adapter.texts.add("only");
        assertEquals(1, adapter.getCount());
    }
}
