/*
 * Tracks which view fills the original view's slot in its parent. showLayout swaps the current
 * occupant out at the same index, and restoreView puts the original back. The original must
 * already be in a parent for any swap to happen.
 */
package com.support.refreshview.view.vary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows another view in the place of a view, in the same parent with the same layout params, and
 * brings the view back.
 */
public class VaryViewHelper {

    private final View view;
    private View current;

    public VaryViewHelper(View view) {
        this.view = view;
        this.current = view;
    }

    public View inflate(int layoutId) {
        // Inflated without a parent; showLayout gives it the original view's layout params.
        return LayoutInflater.from(view.getContext()).inflate(layoutId, null, false);
    }

    public void showLayout(View layout) {
        if (layout == current) return;
        ViewGroup parent = (ViewGroup) current.getParent();
        // A view not yet in a layout has no place to fill.
        if (parent == null) return;
        int index = parent.indexOfChild(current);
        parent.removeViewAt(index);
        // A view can have only one parent, so it is detached first.
        if (layout.getParent() != null) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        parent.addView(layout, index, view.getLayoutParams());
        current = layout;
    }

    public void restoreView() {
        showLayout(view);
    }
}
