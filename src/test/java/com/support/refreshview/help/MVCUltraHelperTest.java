/*
 * Drives MVCUltraHelper over a PtrClassicFrameLayout that wraps a ListView, feeding it fixed pages
 * from PageSource. The first refresh yields two strings, which fill the adapter while the pull
 * layout stays in its parent. The second refresh yields an empty page: the adapter empties and the
 * parent's first child is replaced by the empty view from MyLoadViewFactory, showing
 * mvc_load_empty. waitFor pumps the main looper between checks, since the helper's results arrive
 * through queued work.
 */
package com.support.refreshview.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.support.refreshview.loadview_factory.MyLoadViewFactory;
import com.support.refreshview.mvc.IDataAdapter;
import com.support.refreshview.mvc.IDataSource;
import com.support.refreshview.mvc.MVCHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MVCUltraHelperTest {

    /**
     * notifyDataChanged clears the list on a refresh and appends otherwise, so the second, empty
     * refresh leaves zero items.
     */
    static class ListAdapter extends BaseAdapter implements IDataAdapter<ArrayList<String>> {
        final ArrayList<String> items = new ArrayList<>();

        @Override
        public void notifyDataChanged(ArrayList<String> data, boolean isRefresh) {
            if (isRefresh) items.clear();
            items.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public ArrayList<String> getData() {
            return items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Builds a fresh TextView on every call and ignores convertView.
            TextView view = new TextView(parent.getContext());
            view.setText(items.get(position));
            return view;
        }
    }

    /** Answers each refresh with the next of the given pages. */
    static class PageSource implements IDataSource<ArrayList<String>> {
        /**
         * poll takes pages in insertion order and gives null once the queue is empty; refresh and
         * loadMore share this one queue.
         */
        final LinkedList<ArrayList<String>> pages = new LinkedList<>();

        @Override
        public ArrayList<String> refresh() {
            return pages.poll();
        }

        @Override
        public ArrayList<String> loadMore() {
            return pages.poll();
        }

        @Override
        public boolean hasMore() {
            // Always false, so the helper is never told that a further page exists.
            return false;
        }
    }

    @Test
    public void refreshFillsTheAdapterThenShowsTheEmptyView() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        final ListView listView = new ListView(context);
        // An anonymous subclass is used because onFinishInflate is protected. Calling it after
        // addView runs the step inflation would run, with the list already added as content.
        PtrClassicFrameLayout ptr = new PtrClassicFrameLayout(context) {
            {
                addView(listView);
                onFinishInflate();
            }
        };
        // The pull layout needs a parent, because the empty view is expected to take its slot
        // there.
        parent.addView(ptr);
        PageSource source = new PageSource();
        // The first refresh gets these two strings and the second gets the empty page.
        source.pages.add(new ArrayList<>(Arrays.asList("fee notice", "repair done")));
        source.pages.add(new ArrayList<String>());
        ListAdapter adapter = new ListAdapter();

        // Static: it sets the load-view factory used by the helper built on the next line, so it
        // must come first.
        MVCHelper.setLoadViewFractory(new MyLoadViewFactory());
        MVCHelper<ArrayList<String>> helper = new MVCUltraHelper<>(ptr);
        helper.setDataSource(source);
        helper.setAdapter(adapter);

        helper.refresh();
        waitFor(() -> adapter.getCount() == 2);
        assertEquals(Arrays.asList("fee notice", "repair done"), adapter.items);
        // After a page with data, the pull layout is still the first child.
        assertSame(ptr, parent.getChildAt(0));

        helper.refresh();
        // Waits until another view has taken slot 0, which the empty page should cause.
        waitFor(() -> parent.getChildAt(0) != ptr);
        assertEquals(0, adapter.getCount());
        assertEquals(context.getString(R.string.mvc_load_empty),
                ((TextView) parent.getChildAt(0)).getText().toString());
    }

    /**
     * Returns quietly after 5 s even if the condition never held; the assertions that follow
     * report the failure.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
