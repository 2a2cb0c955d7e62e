package com.brivofen.fookiiapp.activity.mikigoo.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.login.AccountSteps;
import com.brivofen.fookiiapp.common.CryptoUtils;
import com.brivofen.fookiiapp.fragment.MikigooHomePageFragment;
import com.tencent.smtt.sdk.WebView;
import com.utils.tools.SharedpreferencesUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * For the mall's buying job tests: the owner signed in as the login leaves him, a product's web page
 * and its bridge, the mall order page under "我的", and the views of a screen.
 */
public class MallOrderSteps {

    /** HomeSteps.signIn plus the account the login stores (the cart is kept under it). */
    public static void signIn() {
        HomeSteps.signIn();
        SharedpreferencesUtil.putString("login_account", CryptoUtils.AES_Encrypt("13800000001"));
    }

    /** The mall tab's web home page. */
    public static WebView mallHome() {
        return MallSteps.mallTab().getView().findViewById(R.id.tentcent_webview);
    }

    /** The home page's link to that product, followed: the product's web page. */
    public static MikigooGoodsWebDetailActivity productPage(WebView home, String pid) throws IOException {
        String[] links = MallSteps.fetch(MallSteps.loaded(home)).split("loadhtml\\.stepToDetailOrList\\('");
        for (int i = 1; i < links.length; i++) {
            String url = links[i].substring(0, links[i].indexOf("')")).replace("&amp;", "&");
            if (url.contains("pid=" + pid + "&")) {
                ((MikigooHomePageFragment.HtmlBridge) shadowOf(MallSteps.web(home)).getJavascriptInterface("loadhtml"))
                        .stepToDetailOrList(url);
                return HomeSteps.next(MikigooGoodsWebDetailActivity.class);
            }
        }
        throw new AssertionError("no link to product " + pid);
    }

    /** What the product page's script hands to the bridge: its goods, with the quantity typed. */
    public static String goods(MikigooGoodsWebDetailActivity detail, int number) throws IOException {
        String page = MallSteps.fetch(MallSteps.loaded((WebView) detail.findViewById(R.id.mikigoo_goods_detail_webview)));
        int from = page.indexOf("var goods=") + "var goods=".length();
        JSONObject goods = JSON.parseObject(page.substring(from, page.indexOf(";var favId", from)).replace("<\\/", "</"));
        goods.put("product_number", String.valueOf(number));
        return goods.toJSONString();
    }

    public static MikigooGoodsWebDetailActivity.JsBridge bridge(MikigooGoodsWebDetailActivity detail) {
        WebView web = detail.findViewById(R.id.mikigoo_goods_detail_webview);
        return (MikigooGoodsWebDetailActivity.JsBridge) shadowOf(MallSteps.web(web)).getJavascriptInterface("loadhtml");
    }

    /** A call of the page's script, made as the WebView makes it, on its bridge thread; then what it posted runs. */
    public static void fromPage(Runnable call) throws InterruptedException {
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread bridgeThread = new Thread(call, "JavaBridge");
        bridgeThread.setUncaughtExceptionHandler((thread, e) -> failure.set(e));
        bridgeThread.start();
        bridgeThread.join();
        if (failure.get() != null) throw new AssertionError("the bridge call failed", failure.get());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tab host, its last tab "我的", and there "欧美生活馆订单": the mall order page. */
    public static MikigooSettingActivity mallOrderPage() {
        AccountSteps.me("张先生").getView().findViewById(R.id.person_center_ecom_order_layout).performClick();
        return HomeSteps.next(MikigooSettingActivity.class);
    }

    /** An order list screen the page opened, with its rows loaded. */
    public static MikigooAllOrderActivity orderList() {
        MikigooAllOrderActivity orders = HomeSteps.next(MikigooAllOrderActivity.class);
        ListView list = orders.findViewById(R.id.main_expandable_list_view);
        HomeSteps.idleUntil(() -> list.getAdapter() != null && list.getCount() > 1);
        return orders;
    }

    /** The shown row of the list that shows that text (an order number, a name). */
    public static View row(ListView list, String text) {
        return HomeSteps.row(list, text);
    }

    /** The shown view of that id inside the row that shows that text. */
    public static View in(View row, int id) {
        View found = row.findViewById(id);
        assertNotNull("no view " + id, found);
        return found;
    }

    /** The shown views of that id under the root, in order. */
    public static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id && root.isShown()) found.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(all(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }

    /** The first list view under the root (e.g. a dialog's). */
    public static ListView listIn(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Lets the app's one-second guard against double taps pass (CommonHelper.isFastDoubleClick compares
     * wall-clock times), and what the app awaits from the server arrive.
     */
    public static void pause() {
        HomeSteps.waitOutTapGuard();
        HomeSteps.idleUntil(() -> true);
    }
}
