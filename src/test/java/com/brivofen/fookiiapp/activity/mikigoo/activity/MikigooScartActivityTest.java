/*
 * Exercises the cart. Goods reach it from product web pages through the page bridge, are checked
 * against stock, and are kept by GoodsModelImpl, which the test reads back to see how lines are
 * merged. start empties the saved cart so each test begins with no goods. On the cart screen,
 * clicks on the store and goods boxes change the total and the settle count, and delete with its
 * confirm dialog drops the checked line.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import static com.brivofen.fookiiapp.activity.mikigoo.activity.MallOrderSteps.all;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.mikigoo.model.GoodsModelImpl;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooSellerEntity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * Goods go from their web page into the cart (checked against the stock, merged by store and
 * product); the cart totals the checked lines with each store's carriage, waived from its
 * free-shipping amount, and deletes the checked lines.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class MikigooScartActivityTest extends JobTestBase {

    @Before
    public void start() throws Exception {
        MallOrderSteps.signIn();
        // Saving an empty list clears whatever an earlier test left in the cart.
        GoodsModelImpl.saveSelectGoodsInfo(new ArrayList<MikigooSellerEntity>());
    }

    @Test
    public void addToTheCartAndManageIt() throws Exception {
        WebView home = MallOrderSteps.mallHome();
        MikigooGoodsWebDetailActivity fishOil = MallOrderSteps.productPage(home, "401");
        String oneFishOil = MallOrderSteps.goods(fishOil, 1);
        // The first add runs on a bridge thread, as the page makes it, and its toast confirms it.
        MallOrderSteps.fromPage(() -> MallOrderSteps.bridge(fishOil).addToScartView(oneFishOil));
        assertEquals("加入购物车成功", HomeSteps.toast());
        // Two more of the same product: the saved line becomes 1 + 2 = 3 and is not added as a
        // second line.
        MallOrderSteps.bridge(fishOil).addToScartView(MallOrderSteps.goods(fishOil, 2));
        MikigooGoodsWebDetailActivity vitaminC = MallOrderSteps.productPage(home, "403");
        MallOrderSteps.bridge(vitaminC).addToScartView(MallOrderSteps.goods(vitaminC, 1));
        // Reads the third add's toast without checking it.
        HomeSteps.toast();
        ArrayList<MikigooSellerEntity> saved = GoodsModelImpl.getSelectGoodsInfo();
        // Both products belong to one store, so the saved list holds a single seller entry.
        assertEquals(1, saved.size());
        assertEquals("3", saved.get(0).goods_list.get(0).product_number);

        MallOrderSteps.bridge(vitaminC).stepToScartView();
        MikigooScartActivity cart = HomeSteps.next(MikigooScartActivity.class);
        assertTrue(HomeSteps.shows(cart.getWindow().getDecorView(), "美国直邮店"));
        assertTrue(HomeSteps.shows(cart.getWindow().getDecorView(), "x3"));
        TextView total = cart.findViewById(R.id.ecom_shopping_carrier_fee_totalprice);
        TextView settle = cart.findViewById(R.id.ecom_shopping_carrier_fee_balance_button);

        // The store checked: 3 × 139.00 + 98.00 reaches its 199.00, so no carriage.
        all(cart.getWindow().getDecorView(), R.id.ecom_scart_parent_item_checkbox).get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 3 × 139.00 = 417.00, plus 98.00, makes 515.00 with no carriage; the two checked lines
        // show as 结算(2).
        assertEquals("合计:￥515.00", total.getText().toString());
        assertEquals("结算(2)", settle.getText().toString());
        // The fish oil unchecked: 98.00 alone pays the vitamins' carriage of 10.00.
        all(cart.getWindow().getDecorView(), R.id.ecom_scart_goods_checkbox).get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 98.00 + 10.00 carriage = 108.00, and the store shows 199.00 − 98.00 = 101.00 still to
        // spend for free shipping.
        assertEquals("合计:￥108.00", total.getText().toString());
        assertEquals("结算(1)", settle.getText().toString());
        assertTrue(HomeSteps.shows(cart.getWindow().getDecorView(), "再买101.00元享包邮"));

        // "删除" removes the checked vitamins, and the cart keeps the fish oil.
        cart.findViewById(R.id.pub_rgt_txt_right_txt).performClick();
        // Confirms the delete dialog; only the checked vitamins line is removed.
        ShadowDialog.getLatestDialog().findViewById(R.id.app_exit_alert_commit_button).performClick();
        saved = GoodsModelImpl.getSelectGoodsInfo();
        assertEquals(1, saved.get(0).goods_list.size());
        assertEquals(401, saved.get(0).goods_list.get(0).pid);
        // After the delete no line is checked, so settle asks for goods to be chosen first.
        shadowOf(Looper.getMainLooper()).idle();
        settle.performClick();
        assertEquals("请选择商品后再进行结算", HomeSteps.toast());
    }

    @Test
    public void onlyGoodsInStockGoIntoTheCart() throws Exception {
        WebView home = MallOrderSteps.mallHome();
        MikigooGoodsWebDetailActivity vitaminC = MallOrderSteps.productPage(home, "403");
        // Four of product 403 are refused with 库存不足, product 402 is refused even at one, and
        // nothing is saved.
        String fourVitaminC = MallOrderSteps.goods(vitaminC, 4);
        MallOrderSteps.fromPage(() -> MallOrderSteps.bridge(vitaminC).addToScartView(fourVitaminC));
        assertEquals("库存不足", HomeSteps.toast());
        MikigooGoodsWebDetailActivity formula = MallOrderSteps.productPage(home, "402");
        MallOrderSteps.bridge(formula).addToScartView(MallOrderSteps.goods(formula, 1));
        assertEquals("库存不足", HomeSteps.toast());
        assertEquals(0, GoodsModelImpl.getSelectGoodsInfo().size());

        MallOrderSteps.bridge(formula).stepToScartView();
        MikigooScartActivity cart = HomeSteps.next(MikigooScartActivity.class);
        // With nothing saved, the cart shows its empty layout.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.ecom_shopping_scart_null_layout).getVisibility());
    }
}
