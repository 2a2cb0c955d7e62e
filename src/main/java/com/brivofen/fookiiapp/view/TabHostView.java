/*
 * Declares tab host setup, adding tabs from a list of support Fragments, updating, clearing and
 * counting tabs, and an update check.
 */
package com.brivofen.fookiiapp.view;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

public interface TabHostView {
    public void initTabHost();

    public void addTab(ArrayList<Fragment> data);

    public void updateTabs();

    public void checkUpdate();

    public void removeAllTabs();

    public int getTabCount();
}
