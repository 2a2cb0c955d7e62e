/*
 * Signs in before each test and then drives the mall tab's WebView. The steps are: take the URL it
 * loaded, fetch that page's text, and pull out the argument the page passes to a "loadhtml" bridge
 * call. The test then calls the bridge method directly, as the page's script would, and checks
 * which screen opens and the URL it loads. The scan test follows the bridge into the barcode
 * scanner and feeds it a code through scan, which opens the scanner's Intent with the code added.
 */
package com.brivofen.fookiiapp.fragment;

import static com.brivofen.fookiiapp.activity.HomeSteps.TOKEN;
import static com.brivofen.fookiiapp.activity.mikigoo.activity.MallSteps.argOf;
import static com.brivofen.fookiiapp.activity.mikigoo.activity.MallSteps.fetch;
import static com.brivofen.fookiiapp.activity.mikigoo.activity.MallSteps.loaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MallSteps;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooGoodsWebDetailActivity;
import com.brivofen.fookiiapp.config.ServerHosts;
import com.tencent.smtt.sdk.WebView;
import com.zbar.lib.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The mall tab's web home opens a product's web page, and a scanned barcode opens the
 * product it names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class MikigooHomePageFragmentTest extends JobTestBase {

    @Before
    public void start() throws Exception {
        HomeSteps.signIn();
    }

    @Test
    public void theMallHomeOpensAProductPage() throws Exception {
        MikigooHomePageFragment mall = MallSteps.mallTab();
        // The mall home URL gets the signed-in token appended as session_id.
        assertEquals(ServerHosts.MIKIGOO_HOME_URL + "&session_id=" + TOKEN, loaded(mall.webView));
        String home = fetch(loaded(mall.webView));
        assertTrue(home.contains("鱼油软胶囊 180粒"));

        // The page's link to its first product calls the bridge; the session is added for the mall's host.
        String product = argOf(home, "loadhtml.stepToDetailOrList");
        ((MikigooHomePageFragment.HtmlBridge) shadowOf(MallSteps.web(mall.webView)).getJavascriptInterface("loadhtml"))
                .stepToDetailOrList(product);
        // HomeSteps.next expects the bridge call to have started MikigooGoodsWebDetailActivity.
        MikigooGoodsWebDetailActivity detail = HomeSteps.next(MikigooGoodsWebDetailActivity.class);
        WebView detailWeb = detail.findViewById(R.id.mikigoo_goods_detail_webview);
        // The detail page's URL is the product link plus "&session_id=" and the token.
        assertEquals(product + "&session_id=" + TOKEN, loaded(detailWeb));
        String page = fetch(loaded(detailWeb));
        assertTrue(page.contains("鱼油软胶囊 180粒") && page.contains("¥139.00") && page.contains("库存50件"));

        // Back goes back in the page's history first.
        shadowOf(MallSteps.web(detailWeb)).setCanGoBack(true);
        // With canGoBack set true, a BACK key must cause exactly one goBack and must not finish
        // the activity.
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(MallSteps.web(detailWeb)).getGoBackInvocations());
        assertTrue(!detail.isFinishing());
    }

    @Test
    public void aScannedBarcodeOpensItsProduct() throws Exception {
        MikigooHomePageFragment mall = MallSteps.mallTab();
        String productPage = argOf(fetch(loaded(mall.webView)), "loadhtml.stepToScanUpc");
        MikigooHomePageFragment.HtmlBridge bridge = (MikigooHomePageFragment.HtmlBridge)
                shadowOf(MallSteps.web(mall.webView)).getJavascriptInterface("loadhtml");

        // The bridge starts the scanner. For code 0012345678905 the detail screen then loads
        // productPage followed by "&pid=401&sku_no=SKU401".
        bridge.stepToScanUpc(productPage);
        scan("0012345678905");
        MikigooGoodsWebDetailActivity detail = HomeSteps.next(MikigooGoodsWebDetailActivity.class);
        assertEquals(productPage + "&pid=401&sku_no=SKU401",
                loaded((WebView) detail.findViewById(R.id.mikigoo_goods_detail_webview)));

        // A code the mall does not sell.
        bridge.stepToScanUpc(productPage);
        // An unknown code opens no product; the only outcome checked is this toast.
        scan("0000000000000");
        assertEquals("商品不存在或已下架", MallSteps.toast());
    }

    /** The scanner the bridge started, reading that code. */
    private static void scan(String code) {
        // The next started activity must be CaptureActivity with a scaner_flag of 41. The default
        // of 0 makes a missing extra fail. The same Intent, with the code added, is then used to
        // open the scanner.
        Intent scanner = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        assertEquals(41, scanner.getIntExtra("scaner_flag", 0));
        HomeSteps.open(CaptureActivity.class, scanner.putExtra("code", code));
    }
}
