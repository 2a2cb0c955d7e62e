/*
 * Source of pages for MVCHelper; a thrown exception or a null return counts as a failed load.
 */
package com.support.refreshview.mvc;

/**
 * Supplies the list data. refresh and loadMore run on a worker thread and may block.
 */
public interface IDataSource<DATA> {

    DATA refresh() throws Exception;

    DATA loadMore() throws Exception;

    /** Asked on the main thread after the adapter has taken a page. */
    boolean hasMore();
}
