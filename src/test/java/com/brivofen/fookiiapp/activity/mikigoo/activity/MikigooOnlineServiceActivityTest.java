/*
 * Opens customer service from the mall settings screen and checks the QQ numbers, service hours
 * and hotline it loads, and what tapping each one does. It then checks that the FAQ screen loads
 * the server's FAQ URL. The test seeds the server's mall_service with an empty second QQ number so
 * that the not-found message can be reached.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.config.ServerHosts;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The mall's customer service (QQ numbers, hours, hotline; QQ is not installed here) and its
 * FAQ page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class MikigooOnlineServiceActivityTest extends JobTestBase {

    @Before
    public void start() throws Exception {
        HomeSteps.signIn();
    }

    @Test
    public void customServiceAndFaq() throws Exception {
        // The empty entry between the two commas leaves QQ2 without a number, which is why tapping
        // qq2 shows the not-found toast.
        server.data().getJSONObject("mall_service").put("qq", "800001111,,800003333");
        MikigooSettingActivity mine = HomeSteps.open(MikigooSettingActivity.class, null);
        mine.findViewById(R.id.person_info_online_layout).performClick();
        MikigooOnlineServiceActivity service = HomeSteps.next(MikigooOnlineServiceActivity.class);
        TextView tel = service.findViewById(R.id.mytelphone);
        // The hotline fills once the service data arrives, and the other fields are read after it.
        HomeSteps.idleUntil(() -> tel.getText().length() > 0);
        assertEquals("400-800-1234", tel.getText().toString());
        assertEquals("800001111", ((TextView) service.findViewById(R.id.qq1)).getText().toString());
        assertEquals("工作日 9:00-18:00", ((TextView) service.findViewById(R.id.property_setting_inline_telphone_txt)).getText().toString());

        service.findViewById(R.id.qq1).performClick();
        // With no QQ app installed, tapping a number that has a value only shows a toast.
        assertEquals("亲，您还没有安装QQ哦！", MallSteps.toast());
        service.findViewById(R.id.qq2).performClick();
        assertEquals("没找到在线客服QQ2的号码", MallSteps.toast());
        tel.performClick();
        // The hotline starts a dial intent, not a call, carrying the shown number as a tel: URI.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame

        // mine is still alive under the service screen, so its FAQ entry can be tapped directly.
        mine.findViewById(R.id.person_info_problem_layout).performClick();
        MikigooProblemActivity faq = HomeSteps.next(MikigooProblemActivity.class);
        WebView web = faq.findViewById(R.id.setting_problem_layout_webview);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the page loads 100 ms after the screen
        // The WebView last loaded the configured FAQ address, and the server answers that address
        // with the FAQ text checked next.
        assertEquals(ServerHosts.faqUrl, shadowOf(web).getLastLoadedUrl());
        assertTrue(MallSteps.fetch(ServerHosts.faqUrl).contains("付款后3个工作日内从美国仓发出"));
    }
}
