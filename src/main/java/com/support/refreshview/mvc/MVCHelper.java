/*
 * Allows a single live load through requestId. Every refresh or loadMore takes a new id, the
 * worker thread posts its result to the main looper, and a result whose id is stale, or that
 * arrives after destory, is dropped. refreshDone and loadMoreDone then feed the adapter, recompute
 * hasMore from the adapter and the source, and set the whole-list and footer views. The data
 * source and the adapter must be set before the first refresh, and the static factory before a
 * helper is constructed, because the constructor makes its views.
 */
package com.support.refreshview.mvc;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.support.refreshview.loadview_factory.MyLoadViewFactory;

import java.util.Collection;

/**
 * Drives an IDataSource into an IDataAdapter: refresh replaces the data, loadMore appends the
 * next page when the list is scrolled to its end or the footer is clicked. Both run the source on a
 * worker thread and show the result on the main thread, with the load views made by the factory
 * set through setLoadViewFractory when the helper is created.
 */
public class MVCHelper<DATA> {

    /**
     * Shared by all helpers; a change affects only helpers constructed after it.
     */
    private static ILoadViewFactory loadViewFactory = new MyLoadViewFactory();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ILoadView loadView;
    private final ILoadMoreView loadMoreView;
    private final ListView listView;
    private IDataSource<DATA> dataSource;
    private IDataAdapter<DATA> dataAdapter;
    /**
     * Blocks loadMore while any request is out; refresh ignores it and supersedes the running
     * request.
     */
    private boolean loading;
    /**
     * Starts false, so loadMore does nothing until a refresh has succeeded with data.
     */
    private boolean hasMore;
    private boolean destroyed;
    // Each request gets a number; a result that is not of the latest request is dropped.
    private int requestId;

    public static void setLoadViewFractory(ILoadViewFactory factory) {
        loadViewFactory = factory;
    }

    /**
     * @param switchView the view that the loading, failed and empty views stand in for
     * @param listView   the list that shows the adapter and gets the load-more footer
     */
    public MVCHelper(View switchView, final ListView listView) {
        this.listView = listView;
        loadView = loadViewFactory.madeLoadView();
        // A tap on the fail or empty tip starts a full refresh.
        loadView.init(switchView, new OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        loadMoreView = loadViewFactory.madeLoadMoreView();
        loadMoreView.init(new FootViewAdder() {
            @Override
            public View addFootView(int layoutId) {
                // Inflated against the list so it gets list layout params, but left unattached
                // because addFooterView attaches it.
                View foot = LayoutInflater.from(listView.getContext()).inflate(layoutId, listView, false);
                listView.addFooterView(foot);
                return foot;
            }
        }, new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // With 20 rows and one footer getCount is 21, so the check passes once position
                // 20, the footer, is visible at rest. Repeated triggers are stopped by loadMore's
                // own checks.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() >= view.getCount() - 1) {
                    loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public void setDataSource(IDataSource<DATA> dataSource) {
        this.dataSource = dataSource;
    }

    public void setAdapter(IDataAdapter<DATA> adapter) {
        this.dataAdapter = adapter;
        // The adapter must also be a ListAdapter, as it is cast here.
        listView.setAdapter((ListAdapter) adapter);
    }

    public void refresh() {
        // Any earlier request, refresh or loadMore, becomes stale and its result will be ignored.
        int id = ++requestId;
        loading = true;
        // With data in the list the pull header shows the refresh; otherwise the loading view.
        if (isEmpty(dataAdapter.getData())) {
            loadView.showLoading();
        }
        load(id, true);
    }

    public void loadMore() {
        // Skips while a request is out, when the last result said there is no more, or after
        // destory.
        if (loading || !hasMore || destroyed) return;
        int id = ++requestId;
        loading = true;
        loadMoreView.showLoading();
        load(id, false);
    }

    public void destory() {
        destroyed = true;
        // Also makes a result that is already posted but not yet run stale.
        requestId++;
    }

    /** Called on the main thread when a refresh has ended, well or not. */
    protected void onRefreshEnd() {
    }

    private void load(final int id, final boolean isRefresh) {
        // The source is read now, so a later setDataSource does not change the call this request
        // makes.
        final IDataSource<DATA> source = dataSource;
        // A new thread per request; nothing stops it, and its result is simply dropped when stale.
        new Thread(new Runnable() {
            @Override
            public void run() {
                DATA data = null;
                Exception error = null;
                try {
                    // A null return reaches the done methods like a failure, with failure then
                    // null.
                    data = isRefresh ? source.refresh() : source.loadMore();
                } catch (Exception e) {
                    error = e;
                }
                final DATA result = data;
                final Exception failure = error;
                // Views and helper state are touched only on the main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A dropped result leaves loading alone, since a newer request set it and
                        // will clear it.
                        if (destroyed || id != requestId) return;
                        loading = false;
                        if (isRefresh) {
                            refreshDone(result, failure);
                        } else {
                            loadMoreDone(result, failure);
                        }
                    }
                });
            }
        }).start();
    }

    private void refreshDone(DATA result, Exception failure) {
        // Called before the result is checked, so the pull header also stops on failure.
        onRefreshEnd();
        if (result == null) {
            // A failure over an empty list shows the fail tip in its place; over existing data it
            // only tips and keeps the list, hasMore and the footer unchanged.
            if (isEmpty(dataAdapter.getData())) {
                loadView.showFail(failure);
            } else {
                loadView.tipFail(failure);
            }
            return;
        }
        dataAdapter.notifyDataChanged(result, true);
        // Emptiness is judged on the adapter's data after the refresh, not on result itself.
        if (isEmpty(dataAdapter.getData())) {
            hasMore = false;
            loadView.showEmpty();
        } else {
            hasMore = dataSource.hasMore();
            loadView.restore();
        }
        showMoreState();
    }

    private void loadMoreDone(DATA result, Exception failure) {
        if (result == null) {
            // The failed footer keeps its listener, so a tap retries; hasMore stays as it was.
            loadMoreView.showFail(failure);
            return;
        }
        dataAdapter.notifyDataChanged(result, false);
        // An empty page ends the paging even if the source still counts on more.
        hasMore = !isEmpty(result) && dataSource.hasMore();
        showMoreState();
    }

    private void showMoreState() {
        if (hasMore) {
            loadMoreView.showNormal();
        } else {
            loadMoreView.showNomore();
        }
    }

    private static boolean isEmpty(Object data) {
        // Only null and empty collections count as empty; any other object, an empty array
        // included, counts as data.
        return data == null || (data instanceof Collection && ((Collection<?>) data).isEmpty());
    }
}
