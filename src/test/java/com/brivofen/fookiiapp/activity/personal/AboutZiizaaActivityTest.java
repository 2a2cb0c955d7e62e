/*
 * Opens 关于 from the settings and checks the version label and that the about web view loads the
 * bundled asset about.html. The asset is also read from the activity's assets and decoded as
 * UTF-8, so its content is checked directly rather than through the web view.
 */
package com.brivofen.fookiiapp.activity.personal;

import static com.brivofen.fookiiapp.activity.personal.PersonalSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MallSteps;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** "通用设置" → "关于": the version and the app's own about page. */
@RunWith(RobolectricTestRunner.class)
public class AboutZiizaaActivityTest extends JobTestBase {

    @Before
    public void start() throws Exception {
        PersonalSteps.freshProcess();
    }

    @Test
    public void showsTheVersionAndTheAboutPage() throws Exception {
        PersonalSteps.settings().findViewById(R.id.person_center_app_about_layout).performClick();
        AboutZiizaaActivity about = HomeSteps.next(AboutZiizaaActivity.class);
        assertEquals("V1.0", text(about, R.id.about_ziizaa_version_name));
        WebView page = about.findViewById(R.id.ziizaa_about_content_webview);
        // MallSteps.loaded gives the URL the web view was asked to load.
        assertEquals("file:///android_asset/about.html", MallSteps.loaded(page));
        ByteArrayOutputStream html = new ByteArrayOutputStream();
        try (InputStream in = about.getAssets().open("about.html")) {
            // Reads one byte at a time until read returns −1 at the end of the stream; the bytes
            // are decoded together, so multi-byte UTF-8 characters are not split.
            for (int b; (b = in.read()) != -1; ) html.write(b);
        }
        assertTrue(new String(html.toByteArray(), StandardCharsets.UTF_8).contains("意见反馈"));
    }
}
