/*
 * Drives the product web page's favourite actions through its script bridge against the test
 * server, and reads the app's answers back from the URL the page loaded last. open builds the
 * page's intent with pid 401 and the session token, then takes the bridge registered under the
 * name loadhtml. result waits for a returnResult load that differs from the one read before and
 * parses its JSON. The tests check the state codes, the favourites the server stored, and that a
 * missing session opens the login screen and leaves no favourite behind.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import static com.brivofen.fookiiapp.activity.HomeSteps.TOKEN;
import static com.brivofen.fookiiapp.activity.mikigoo.activity.MallSteps.loaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.config.ServerHosts;
import com.utils.tools.SharedpreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The product's web page adds it to the favourites and removes it again. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class MikigooGoodsWebDetailActivityTest extends JobTestBase {
    private MikigooGoodsWebDetailActivity page;
    /**
     * Holds the returnResult URL read last, so that each result call waits for a different one; it
     * starts empty so the first answer counts.
     */
    private String lastResult = "";

    @Before
    public void start() throws Exception {
        HomeSteps.signIn();
    }

    /** The product's web page, as the mall opens it; the bridge its script calls. */
    private MikigooGoodsWebDetailActivity.JsBridge open() {
        Intent intent = new Intent().putExtra("url", ServerHosts.productWebUrl + "&pid=401&sku_no=SKU401&session_id=" + TOKEN);
        page = HomeSteps.open(MikigooGoodsWebDetailActivity.class, intent);
        // The page's script reaches the bridge under the name loadhtml, so the bridge is looked up
        // by that name on the page's web view.
        return (MikigooGoodsWebDetailActivity.JsBridge) shadowOf(MallSteps.web(page.webView)).getJavascriptInterface("loadhtml");
    }

    /** What the app hands back next to the page's returnResult. */
    private JSONObject result() {
        // Polls the paused clock until the loaded URL is a returnResult call and is not the answer
        // already read.
        HomeSteps.idleUntil(() -> loaded(page.webView).startsWith("javascript:returnResult(") && !loaded(page.webView).equals(lastResult));
        String js = lastResult = loaded(page.webView);
        // Cuts off the javascript:returnResult(' prefix and the closing two characters ') to leave
        // the JSON; for example javascript:returnResult('{"state":1}') yields {"state":1}.
        return JSON.parseObject(js.substring("javascript:returnResult('".length(), js.length() - 2));
    }

    @Test
    public void addAndRemoveAFavourite() throws Exception {
        MikigooGoodsWebDetailActivity.JsBridge bridge = open();
        MallOrderSteps.fromPage(() -> bridge.setFav("{\"sku_no\":\"SKU401\",\"pid\":\"401\",\"fav_id\":\"\"}"));
        JSONObject added = result();
        assertEquals(1, added.getIntValue("state"));
        assertEquals("setFav", added.getString("action"));
        // The stored favourite belongs to uid 1001 and carries the same fav_id that was handed
        // back to the page.
        JSONObject fav = server.find("mall_favs", "pid", "401");
        assertEquals("1001", fav.getString("uid"));
        assertEquals(fav.getString("fav_id"), added.getString("fav_id"));

        // Adding it twice: the server's special code 6 reaches the page, with its message shown.
        bridge.setFav("{\"sku_no\":\"SKU401\",\"pid\":\"401\",\"fav_id\":\"\"}");
        assertEquals(6, result().getIntValue("state"));
        assertEquals("您已经收藏过该商品", MallSteps.toast());

        String favourite = "{\"sku_no\":\"SKU401\",\"pid\":\"401\",\"fav_id\":\"" + fav.getString("fav_id") + "\"}";
        // Removal sends the fav_id the server gave; afterwards no favourite for pid 401 is stored.
        MallOrderSteps.fromPage(() -> bridge.delFav(favourite));
        JSONObject removed = result();
        assertEquals(1, removed.getIntValue("state"));
        assertEquals("delFav", removed.getString("action"));
        assertNull(server.find("mall_favs", "pid", "401"));
    }

    @Test
    public void withoutASessionTheLoginOpens() {
        // With an empty token the call has no session; it is made directly on the test thread.
        SharedpreferencesUtil.putString("access_token", "");
        open().setFav("{\"sku_no\":\"SKU401\",\"pid\":\"401\",\"fav_id\":\"\"}");
        assertNotNull(HomeSteps.next(LoginByPasswordActivity.class));
        // The login screen opens, and the server stores nothing for the product.
        assertNull(server.find("mall_favs", "pid", "401"));
        // no "正在提交..." left up over the page
        assertNull(ShadowDialog.getLatestDialog());
    }
}
