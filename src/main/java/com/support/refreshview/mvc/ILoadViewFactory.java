/*
 * Each MVCHelper asks it for one view of each kind when it is constructed.
 */
package com.support.refreshview.mvc;

/**
 * Makes the state views of each MVCHelper.
 */
public interface ILoadViewFactory {

    ILoadMoreView madeLoadMoreView();

    ILoadView madeLoadView();
}
