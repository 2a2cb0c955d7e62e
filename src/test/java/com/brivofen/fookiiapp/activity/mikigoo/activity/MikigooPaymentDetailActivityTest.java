/*
 * Takes goods from a product page to the order form, either by buying at once or through the cart.
 * It then checks the price, the consignee's customs identity check, the order submitted to the
 * server and the refused case. start() saves an empty selection of goods, so every test begins
 * with nothing chosen. orderForm() waits for the consignee name to show, and pickAddress() goes
 * through the address list to choose a consignee. Submitting takes stock from the server's
 * products, while a refused order leaves the stock and the six stored orders unchanged.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import static com.brivofen.fookiiapp.activity.mikigoo.activity.MallOrderSteps.all;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.mikigoo.model.GoodsModelImpl;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooSellerEntity;
import com.brivofen.fookiiapp.activity.personal.AddressListActivity;
import com.tencent.smtt.sdk.WebView;
import com.utils.tools.SharedpreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * "立即购买" on a product page, or "结算" in the cart, opens the order form; the consignee needs a
 * customs identity, the server prices the order (goods and the store's carriage) and takes the stock,
 * and the payment page follows. A refused order empties the cart and closes the form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class MikigooPaymentDetailActivityTest extends JobTestBase {

    @Before
    public void start() throws Exception {
        MallOrderSteps.signIn();
        // Saves an empty list as the selected goods, so goods left over from another test do not
        // reach the cart or the form.
        GoodsModelImpl.saveSelectGoodsInfo(new ArrayList<MikigooSellerEntity>());
    }

    /** The order form's address area, and there the address of that consignee. */
    private static void pickAddress(MikigooPaymentDetailActivity form, String name) throws InterruptedException {
        form.findViewById(R.id.setting_settle_accounts_address_layout).performClick();
        AddressListActivity addresses = HomeSteps.next(AddressListActivity.class);
        ListView list = addresses.findViewById(R.id.property_receiver_address_listview);
        // Waits until the list has more than two rows before looking for the named consignee.
        HomeSteps.idleUntil(() -> list.getAdapter() != null && list.getCount() > 2);
        MallOrderSteps.pause();
        MallOrderSteps.in(MallOrderSteps.row(list, name), R.id.property_receiver_address_view_layout).performClick();
        // Picking an address closes the list, and the form then shows that consignee.
        assertTrue(addresses.isFinishing());
    }

    private static MikigooPaymentDetailActivity orderForm() {
        MikigooPaymentDetailActivity form = HomeSteps.next(MikigooPaymentDetailActivity.class);
        TextView name = form.findViewById(R.id.setting_settle_acccounts_name);
        // The consignee name fills once the form's data arrives; until then the form is not ready
        // to read.
        HomeSteps.idleUntil(() -> name.getText().length() > 0);
        return form;
    }

    @Test
    public void buyNowAndSubmitTheOrder() throws Exception {
        MikigooGoodsWebDetailActivity fishOil = MallOrderSteps.productPage(MallOrderSteps.mallHome(), "401");
        MallOrderSteps.bridge(fishOil).goBuyNow(MallOrderSteps.goods(fishOil, 1));
        MikigooPaymentDetailActivity form = orderForm();
        View screen = form.getWindow().getDecorView();
        assertTrue(HomeSteps.shows(screen, "填写订单"));
        assertTrue(HomeSteps.shows(screen, "收货人：张三"));
        // The default consignee 张三 has no customs identity, which is why the first commit asks for
        // one.
        assertTrue(HomeSteps.shows(screen, "(当前收货人未填写身份通信息)"));
        // 139.00 is under the store's 199.00, so the carriage of 10.00 is paid.
        assertEquals("￥149.00", ((TextView) form.findViewById(R.id.setting_settle_accounts_totalprice)).getText().toString());

        // Without a customs identity the order asks for one.
        form.findViewById(R.id.setting_settle_accounts_commit_button).performClick();
        assertEquals(form.getString(R.string.commit_order_no_card_info),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.app_exit_message)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.app_exit_commit_return).performClick();
        // Finishing the identity page at once returns to the form unchanged, so the consignee is
        // switched instead.
        HomeSteps.next(MikigooPostalIdentityActivity.class).finish();

        pickAddress(form, "李四");
        assertTrue(HomeSteps.shows(screen, "收货人：李四"));
        // 李四 has passed the identity check, so the next commit goes ahead.
        assertTrue(HomeSteps.shows(screen, "(当前收货人已通过身份证验证)"));
        // radiobutton03 picks the payment way that is stored below as pay_way 3.
        form.findViewById(R.id.setting_settle_acccounts_radiobutton03).performClick();
        MallOrderSteps.pause();
        form.findViewById(R.id.setting_settle_accounts_commit_button).performClick();
        MikigooNowPaymentActivity payment = HomeSteps.next(MikigooNowPaymentActivity.class);
        // The form finishes once the payment page opens, and the new order's number arrives in the
        // payment page's order_sn extra.
        assertTrue(form.isFinishing());

        JSONObject order = server.find("mall_orders", "order_sn", payment.getIntent().getStringExtra("order_sn"));
        assertEquals("1001", order.getString("uid"));
        assertEquals("0", order.getString("order_status"));
        // 149.00 is the 139.00 of goods plus 10.00 carriage, the same total the form showed.
        assertEquals("149.00", order.getString("order_amount"));
        assertEquals("3", order.getString("pay_way"));
        assertEquals("李四", order.getJSONObject("address").getString("username"));
        assertEquals("SKU-401", order.getJSONArray("goods").getJSONObject(0).getString("spec_id"));
        // Stock of pid 401 drops by the one unit ordered, to 49; in the refused case below it
        // stays at 50.
        assertEquals("49", server.find("mall_products", "pid", "401").getString("storage"));
    }

    @Test
    public void aRefusedOrderEmptiesTheCartAndVisitorsMayNotOrder() throws Exception {
        WebView home = MallOrderSteps.mallHome();
        MikigooGoodsWebDetailActivity fishOil = MallOrderSteps.productPage(home, "401");
        // One fish oil and three vitamin C go into the cart through the two product pages'
        // bridges.
        MallOrderSteps.bridge(fishOil).addToScartView(MallOrderSteps.goods(fishOil, 1));
        MikigooGoodsWebDetailActivity vitaminC = MallOrderSteps.productPage(home, "403");
        MallOrderSteps.bridge(vitaminC).addToScartView(MallOrderSteps.goods(vitaminC, 3));
        // Reads the toast the cart additions left, so it is not taken for the later refusal
        // message.
        HomeSteps.toast();
        MallOrderSteps.bridge(vitaminC).stepToScartView();
        MikigooScartActivity cart = HomeSteps.next(MikigooScartActivity.class);
        // Ticks the first checkbox in the cart, then idles so the selection settles before
        // checkout.
        all(cart.getWindow().getDecorView(), R.id.ecom_scart_parent_item_checkbox).get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        cart.findViewById(R.id.ecom_shopping_carrier_fee_balance_button).performClick();
        MikigooPaymentDetailActivity form = orderForm();
        // The form totals both products from the cart.
        assertEquals("￥433.00", ((TextView) form.findViewById(R.id.setting_settle_accounts_totalprice)).getText().toString());
        pickAddress(form, "李四");

        // A visitor is asked to register instead.
        SharedpreferencesUtil.putBoolean("isVisitor", true);
        MallOrderSteps.pause();
        form.findViewById(R.id.setting_settle_accounts_commit_button).performClick();
        assertTrue(HomeSteps.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您还是游客，是否进行注册?"));
        ShadowDialog.getLatestDialog().dismiss();
        SharedpreferencesUtil.putBoolean("isVisitor", false);

        // Meanwhile the vitamins sold out.
        server.find("mall_products", "pid", "403").put("storage", "2");
        MallOrderSteps.pause();
        form.findViewById(R.id.setting_settle_accounts_commit_button).performClick();
        HomeSteps.idleUntil(form::isFinishing);
        assertEquals("维生素C咀嚼片 250粒库存不足", HomeSteps.toast());
        // The refusal clears the saved selection, adds no order to the six already stored and
        // leaves the fish oil's stock at 50.
        assertEquals(0, GoodsModelImpl.getSelectGoodsInfo().size());
        assertEquals(6, server.list("mall_orders").size());
        assertEquals("50", server.find("mall_products", "pid", "401").getString("storage"));
    }
}
