/*
 * Binds a PtrFrameLayout's pull gesture to MVCHelper.refresh and stops the pull header when
 * MVCHelper reports that the refresh has ended. The frame's content view must be a ListView, since
 * the constructor casts it.
 */
package com.support.refreshview.help;

import android.view.View;
import android.widget.ListView;

import com.support.refreshview.mvc.MVCHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * MVCHelper over a pull-to-refresh frame whose content is a ListView: a pull starts refresh, and
 * the load views stand in for the whole frame.
 */
public class MVCUltraHelper<DATA> extends MVCHelper<DATA> {

    private final PtrFrameLayout ptrFrameLayout;

    public MVCUltraHelper(PtrFrameLayout ptrFrameLayout) {
        super(ptrFrameLayout, (ListView) ptrFrameLayout.getContentView());
        this.ptrFrameLayout = ptrFrameLayout;
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when the library's default check finds the content
                // scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh();
            }
        });
    }

    @Override
    protected void onRefreshEnd() {
        // A refresh not started by a pull leaves the frame idle, so only a header that is
        // refreshing is completed.
        if (ptrFrameLayout.isRefreshing()) {
            ptrFrameLayout.refreshComplete();
        }
    }
}
