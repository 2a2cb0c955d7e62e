/*
 * Default factory that MVCHelper uses for its state views. LoadMoreView keeps one text footer
 * whose label and click action follow the paging state, and LoadView puts a loading layout or a
 * clickable tip in the list's place through VaryViewHelper. A tap on the footer in its normal or
 * failed state, or on a tip, runs the listener MVCHelper passed to init, so every retry goes back
 * through the helper. init must run before any show call, since the views are made there.
 */
package com.support.refreshview.loadview_factory;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.support.refreshview.mvc.FootViewAdder;
import com.support.refreshview.mvc.ILoadMoreView;
import com.support.refreshview.mvc.ILoadView;
import com.support.refreshview.mvc.ILoadViewFactory;
import com.support.refreshview.view.vary.VaryViewHelper;
import com.view.CustomToast;

/**
 * The plain load views: a text footer, and a loading view or a tap-to-retry text in the list's
 * place.
 */
public class MyLoadViewFactory implements ILoadViewFactory {

    @Override
    public ILoadMoreView madeLoadMoreView() {
        return new LoadMoreView();
    }

    @Override
    public ILoadView madeLoadView() {
        return new LoadView();
    }

    private static class LoadMoreView implements ILoadMoreView {

        private TextView footView;
        private OnClickListener onClickLoadMoreListener;

        @Override
        public void init(FootViewAdder footViewHolder, OnClickListener onClickLoadMoreListener) {
            // The footer layout's root must be a TextView, as it is cast here.
            footView = (TextView) footViewHolder.addFootView(R.layout.mvc_load_foot);
            this.onClickLoadMoreListener = onClickLoadMoreListener;
            // The footer starts in the tappable load-more state.
            showNormal();
        }

        @Override
        public void showNormal() {
            show(R.string.mvc_load_more, onClickLoadMoreListener);
        }

        @Override
        public void showNomore() {
            show(R.string.mvc_no_more, null);
        }

        @Override
        public void showLoading() {
            show(R.string.mvc_loading, null);
        }

        @Override
        public void showFail(Exception e) {
            show(R.string.mvc_load_more_fail, onClickLoadMoreListener);
        }

        /**
         * Label and click action are set together so that no state keeps the previous state's
         * listener; loading and no-more pass null.
         */
        private void show(int textId, OnClickListener listener) {
            footView.setText(textId);
            footView.setOnClickListener(listener);
        }
    }

    private static class LoadView implements ILoadView {

        private Context context;
        private OnClickListener onClickRefreshListener;
        private VaryViewHelper helper;

        @Override
        public void init(View switchView, OnClickListener onClickRefreshListener) {
            // Kept as the application context so that holding it here does not keep the screen's
            // activity alive.
            context = switchView.getContext().getApplicationContext();
            this.onClickRefreshListener = onClickRefreshListener;
            helper = new VaryViewHelper(switchView);
        }

        @Override
        public void showLoading() {
            // A new loading layout is inflated on every call.
            helper.showLayout(helper.inflate(R.layout.mvc_load_loading));
        }

        @Override
        public void showFail(Exception e) {
            showTip(R.string.mvc_load_fail);
        }

        @Override
        public void showEmpty() {
            showTip(R.string.mvc_load_empty);
        }

        @Override
        public void tipFail(Exception e) {
            // Only a toast is shown; the list keeps its data and its place.
            CustomToast.showToast(context, R.string.mvc_refresh_fail, false);
        }

        @Override
        public void restore() {
            helper.restoreView();
        }

        private void showTip(int textId) {
            // A fresh tip is inflated each time and its root must be a TextView. Both the fail tip
            // and the empty tip retry through the refresh listener.
            TextView tip = (TextView) helper.inflate(R.layout.mvc_load_tip);
            tip.setText(textId);
            tip.setOnClickListener(onClickRefreshListener);
            helper.showLayout(tip);
        }
    }
}
