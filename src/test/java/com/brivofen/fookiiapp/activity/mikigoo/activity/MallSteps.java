/*
 * Reaches the mall tab of the tab host, the web view inside the X5 wrapper and the URL it last
 * loaded, and fetches pages from the server over HTTP. argOf pulls a bridge call's first argument
 * out of a page's HTML.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;

import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.TabHostActivity;
import com.brivofen.fookiiapp.fragment.MikigooHomePageFragment;

import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/** For the mall's job tests: the mall tab, what its web views load, and the pages the server serves. */
public class MallSteps {

    /** The tab host after the home data came in, and its mall tab. */
    public static MikigooHomePageFragment mallTab() {
        TabHostActivity tabs = HomeSteps.open(TabHostActivity.class, null);
        // Holds the match found inside the wait's lambda so it can be returned after the wait.
        AtomicReference<MikigooHomePageFragment> mall = new AtomicReference<>();
        // The home data rebuilds the tabs: wait for the mall tab of the rebuilt set.
        HomeSteps.idleUntil(() -> {
            // Cleared on every poll, because fragments from before the rebuild must not count; a
            // fragment only counts once its view exists.
            mall.set(null);
            for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
                if (f instanceof MikigooHomePageFragment && f.getView() != null) mall.set((MikigooHomePageFragment) f);
            }
            // Three or more fragments marks the rebuilt set of tabs.
            return mall.get() != null && tabs.getSupportFragmentManager().getFragments().size() >= 3;
        });
        return mall.get();
    }

    /** The toast the app shows next (waiting for it), as HomeSteps.toast() reads it. */
    public static String toast() {
        HomeSteps.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return HomeSteps.toast();
    }

    /** The web view inside the X5 web view (the system one when the X5 core is not installed). */
    public static android.webkit.WebView web(com.tencent.smtt.sdk.WebView x5) {
        // The cast holds only while the X5 wrapper's view is the system web view.
        return (android.webkit.WebView) x5.getView();
    }

    public static String loaded(com.tencent.smtt.sdk.WebView x5) {
        return shadowOf(web(x5)).getLastLoadedUrl();
    }

    /** The page at that URL as the server serves it (checked to be HTML). */
    public static String fetch(String url) throws IOException {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new URL(url).openConnection();
        // The status and content type must match exactly, or the test fails before reading.
        assertEquals(200, http.getResponseCode());
        assertEquals("text/html; charset=utf-8", http.getContentType());
        try (InputStream in = http.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at the end of the stream, so the loop stops there.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** The first argument the page passes to that bridge call, e.g. loadhtml.stepToDetailOrList('...'). */
    public static String argOf(String page, String call) {
        // Skips the call name and the two characters "('". For call "loadhtml.x" and
        // "loadhtml.x('a&amp;b')", the result is "a&b".
        int from = page.indexOf(call + "('") + call.length() + 2;
        return page.substring(from, page.indexOf("')", from)).replace("&amp;", "&");
    }
}
