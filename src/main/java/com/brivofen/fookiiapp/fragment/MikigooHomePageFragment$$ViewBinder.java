/*
 * Binds MikigooHomePageFragment's progress bar and web view by id, casting each to its field type;
 * unbind nulls both fields so the fragment drops those views.
 */
package com.brivofen.fookiiapp.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.tencent.smtt.sdk.WebView;

public class MikigooHomePageFragment$$ViewBinder<T extends MikigooHomePageFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup fails with the quoted field description if the id is absent from source, so the
     * layout must contain both views.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.webview_progress, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.webview_progress, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.tentcent_webview, "field 'webView'");
        target.webView = finder.castView(view, R.id.tentcent_webview, "field 'webView'");
    }

    @Override public void unbind(T target) {
        target.progressBar = null;
        target.webView = null;
    }
}
