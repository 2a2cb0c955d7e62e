/*
 * Opens the native product screen with a product id and SKU, and exercises it against the server's
 * products 401, 402, 403 and 499. show waits until the screen either shows a name or is closing,
 * so a missing product returns a finishing activity. tap waits out the app's double-tap window and
 * lets queued work run before each tap. The buy and add-to-cart taps both open the same attribute
 * screen, whose commit either starts payment, adds to the cart held by GoodsModelImpl or refuses
 * with a toast.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.mikigoo.model.GoodsModelImpl;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooSellerEntity;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.config.ServerHosts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The native product page: price, reviews, details, favourite, buy and cart. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class MikigooGoodsShowActivityTest extends JobTestBase {

    @Before
    public void start() throws Exception {
        HomeSteps.signIn();
    }

    private static MikigooGoodsShowActivity show(String pid, String sku) {
        Intent intent = new Intent().putExtra("product_id", pid).putExtra("sku_no", sku);
        MikigooGoodsShowActivity show = HomeSteps.open(MikigooGoodsShowActivity.class, intent);
        // Product 499 closes the screen instead of showing a name, so the wait also ends when the
        // screen is finishing.
        HomeSteps.idleUntil(() -> show.isFinishing() || show.goodsName.getText().length() > 0);
        return show;
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A tap a user makes after the app's one-second double-tap window and ButterKnife's one click a frame. */
    private static void tap(View button) {
        HomeSteps.waitOutTapGuard();
        HomeSteps.idleUntil(() -> true);
        button.performClick();
    }

    @Test
    public void productPage() {
        MikigooGoodsShowActivity show = show("401", "SKU401");
        View screen = show.getWindow().getDecorView();
        assertEquals("鱼油软胶囊 180粒", text(screen, R.id.goods_name));
        assertEquals("限时价：¥139.00", text(screen, R.id.goods_xianshi_price));
        // Four reviews at 50%, 25% and 25% means two good, one middle and one bad.
        assertEquals("累计评价(4)", text(screen, R.id.all_appraise));
        assertEquals("好评50%", text(screen, R.id.good_appraise_text));
        assertEquals("中评25%", text(screen, R.id.middle_appraise_text));
        assertEquals("差评25%", text(screen, R.id.bad_appraise_text));

        show.addCollect.performClick();
        // The favourite tap toggles: the first tap adds a server record for product 401, and the
        // second removes it.
        HomeSteps.idleUntil(() -> server.find("mall_favs", "pid", "401") != null);
        assertEquals("收藏成功", MallSteps.toast());
        show.addCollect.performClick();
        HomeSteps.idleUntil(() -> server.find("mall_favs", "pid", "401") == null);
        assertEquals("取消收藏成功", MallSteps.toast());

        show.findViewById(R.id.all_appraise).performClick();
        MikigooAppraiseActivity reviews = HomeSteps.next(MikigooAppraiseActivity.class);
        ListView list = reviews.findViewById(R.id.listView);
        HomeSteps.idleUntil(() -> list.getAdapter() != null);
        HomeSteps.row(list, "味道太腥。");

        show.findViewById(R.id.goods_detail).performClick();
        MikigooGoodsDetailActivity detail = HomeSteps.next(MikigooGoodsDetailActivity.class);
        // The detail URL carries the product and the current access token.
        assertEquals(ServerHosts.productDetailUrl + "&pid=401&session_id=" + LoginApi.getAccessToken(), MallSteps.loaded(detail.webView));

        tap(show.findViewById(R.id.buy));
        MikigooGoodsBuyActivity buy = HomeSteps.next(MikigooGoodsBuyActivity.class);
        assertEquals("(库存50件)", text(buy.getWindow().getDecorView(), R.id.goods_attr_stock_num_text));
        tap(buy.findViewById(R.id.goods_attr_commit_button));
        // Committing from the buy path starts the payment screen, with the stores and their goods
        // in "sellerList".
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MikigooPaymentDetailActivity.class.getName(), order.getComponent().getClassName());
        MikigooSellerEntity store = ((ArrayList<MikigooSellerEntity>) order.getSerializableExtra("sellerList")).get(0);
        assertEquals("美国直邮店", store.store_name);
        assertEquals(401, store.goods_list.get(0).pid);
        // The quantity starts at 1 when none is typed.
        assertEquals("1", store.goods_list.get(0).product_number);
    }

    @Test
    public void stockRulesAndAGoneProduct() {
        tap(show("402", "SKU402").findViewById(R.id.buy));
        tap(HomeSteps.next(MikigooGoodsBuyActivity.class).findViewById(R.id.goods_attr_commit_button));
        // Product 402 has no stock, so buying it is refused.
        assertEquals("没有库存", MallSteps.toast());

        tap(show("403", "SKU403").findViewById(R.id.add_cart));
        MikigooGoodsBuyActivity cart = HomeSteps.next(MikigooGoodsBuyActivity.class);
        EditText count = cart.findViewById(R.id.goods_attr_num_edit);
        count.setText("4");
        tap(cart.findViewById(R.id.goods_attr_commit_button));
        // For product 403, 4 is refused and 3 is accepted, which shows its stock here is 3.
        assertEquals("购买数量不能超过库存", MallSteps.toast());
        count.setText("3");
        tap(cart.findViewById(R.id.goods_attr_commit_button));
        assertEquals("添加成功!", MallSteps.toast());
        // The goods added to the cart are read back from GoodsModelImpl, by pid and quantity.
        assertTrue(GoodsModelImpl.getSelectGoodsInfo().stream()
                .anyMatch(store -> store.goods_list.stream().anyMatch(g -> g.pid == 403 && "3".equals(g.product_number))));

        MikigooGoodsShowActivity gone = show("499", "SKU499");
        assertTrue(gone.isFinishing());
        assertEquals("商品不存在或已下架", MallSteps.toast());
        // Runs any work still queued on the main thread before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
