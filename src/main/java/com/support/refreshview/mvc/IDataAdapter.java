/*
 * Lets MVCHelper push pages into an adapter and read back its data to choose between the empty,
 * fail and list states.
 */
package com.support.refreshview.mvc;

/**
 * The list adapter side: takes each loaded page and hands back what it holds.
 */
public interface IDataAdapter<DATA> {

    /** isRefresh: the page replaces the current data instead of being appended. */
    void notifyDataChanged(DATA data, boolean isRefresh);

    DATA getData();
}
