/*
 * Subclasses supply pause and resume; this class only decides when to call them from the list's
 * scroll state.
 */
package com.support.galleryfinal;

import android.content.Context;
import android.widget.AbsListView;

/**
 * Pauses image loading while a picture list scrolls (by touch, by fling, or both) and resumes it
 * when the list stops.
 */
public abstract class PauseOnScrollListener implements AbsListView.OnScrollListener {

    private final boolean pauseOnScroll;
    private final boolean pauseOnFling;

    public PauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
        this.pauseOnScroll = pauseOnScroll;
        this.pauseOnFling = pauseOnFling;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Idle always resumes, while a touch scroll or a fling pauses only when its flag is set.
        // With (true, false), a touch scroll pauses and a fling that follows leaves loading paused
        // until the list goes idle.
        if (scrollState == SCROLL_STATE_IDLE) {
            resume(view.getContext());
        } else if ((scrollState == SCROLL_STATE_TOUCH_SCROLL && pauseOnScroll)
                || (scrollState == SCROLL_STATE_FLING && pauseOnFling)) {
            pause(view.getContext());
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    protected abstract void resume(Context context);

    protected abstract void pause(Context context);
}
