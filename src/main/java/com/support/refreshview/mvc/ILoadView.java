/*
 * Whole-list contract that MVCHelper drives: showLoading before a load into an empty list, then
 * showFail, showEmpty or restore by the result, or tipFail when a refresh fails over existing
 * data.
 */
package com.support.refreshview.mvc;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * The whole-list states: loading, failed and empty stand in for the list view; restore brings
 * the list back.
 */
public interface ILoadView {

    /** onClickRefreshListener starts a new refresh. */
    void init(View switchView, OnClickListener onClickRefreshListener);

    void showLoading();

    void showFail(Exception e);

    void showEmpty();

    /** A refresh failed while the list still has data: the list stays. */
    void tipFail(Exception e);

    void restore();
}
