/*
 * Footer contract that MVCHelper drives: showLoading while a page loads, then showNormal,
 * showNomore or showFail by the result.
 */
package com.support.refreshview.mvc;

import android.view.View.OnClickListener;

/**
 * The list footer's states while pages are loaded one after another.
 */
public interface ILoadMoreView {

    /** onClickLoadMoreListener loads the next page. */
    void init(FootViewAdder footViewHolder, OnClickListener onClickLoadMoreListener);

    void showNormal();

    void showNomore();

    void showLoading();

    void showFail(Exception e);
}
