package com.support.refreshview.mvc;

import android.view.View;

/**
 * Adds a footer to the helper's list.
 */
public interface FootViewAdder {

    /** Inflates layoutId, adds it as the list's footer and returns it. */
    View addFootView(int layoutId);
}
