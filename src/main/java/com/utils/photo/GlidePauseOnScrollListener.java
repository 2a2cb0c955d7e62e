/*
 * Passes the pause-on-scroll and pause-on-fling flags to PauseOnScrollListener and answers its
 * pause and resume calls by pausing or resuming every Glide request for that context.
 */
package com.utils.photo;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.support.galleryfinal.PauseOnScrollListener;

/**
 * Pauses and resumes Glide's requests as a picture list scrolls.
 */
public class GlidePauseOnScrollListener extends PauseOnScrollListener {

    public GlidePauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
        super(pauseOnScroll, pauseOnFling);
    }

    @Override
    protected void resume(Context context) {
        Glide.with(context).resumeRequests();
    }

    @Override
    protected void pause(Context context) {
        Glide.with(context).pauseRequests();
    }
}
