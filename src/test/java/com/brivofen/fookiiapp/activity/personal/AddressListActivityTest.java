/*
 * Exercises the delivery addresses reached from the profile's 我的收货地址. It adds an address with a
 * region picked on a wheel, changes one after a confirmation, deletes one after a question, and
 * steps through the form's checks in order. addresses opens and loads the list and stores it in
 * the list field, which the tests later read to watch rows appear; newAddress builds on it for an
 * empty form. Stored records are checked in the server's addresses table.
 */
package com.brivofen.fookiiapp.activity.personal;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static com.brivofen.fookiiapp.activity.personal.PersonalSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The delivery addresses, listed, added, changed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest extends JobTestBase {
    /**
     * Set by addresses; later waits on rows read it, so addresses must run first in each test.
     */
    private ListView list;

    @Before
    public void start() throws Exception {
        PersonalSteps.freshProcess();
    }

    /** The profile's "我的收货地址", the list loaded. */
    private AddressListActivity addresses() {
        PersonalSteps.profile().findViewById(R.id.owner_info_myaddress_title_txt).performClick();
        AddressListActivity addresses = HomeSteps.next(AddressListActivity.class);
        list = addresses.findViewById(R.id.property_receiver_address_listview);
        // 李四's row showing is the sign that the list has loaded.
        idleUntil(() -> HomeSteps.shows(list, "李四"));
        return addresses;
    }

    /** The list's "新增": an empty form. */
    private AddressInfoActivity newAddress() {
        addresses().findViewById(R.id.property_receiver_address_add_new_btn).performClick();
        AddressInfoActivity form = HomeSteps.next(AddressInfoActivity.class);
        assertEquals("新增收货地址", text(form, R.id.pub_rgt_txt_center_title));
        return form;
    }

    private static void type(AddressInfoActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** The region field, and the wheel's "确定" at the region it starts at. */
    private static void pickRegion(AddressInfoActivity form) {
        form.findViewById(R.id.property_payment_address_info_address_edit).performClick();
        // Advances the main looper 100 ms so the region dialog is shown before its button is
        // looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The wheel is left where it starts, which the add test reads back as 北京市北京市东城区.
        PersonalSteps.inDialog(R.id.select_area_head_rightButton).performClick();
    }

    private static void save(AddressInfoActivity form) {
        // The same button saves both a new address and a changed one.
        form.findViewById(R.id.property_receiver_address_setto_new_btn).performClick();
    }

    @Test
    public void addsAnAddress() {
        AddressInfoActivity form = newAddress();
        type(form, R.id.property_payment_address_info_name_edit, "王五");
        pickRegion(form);
        assertEquals("北京市北京市东城区", text(form, R.id.property_payment_address_info_address_edit));
        type(form, R.id.property_payment_address_info_area_edit, "朝阳门内大街1号");
        type(form, R.id.property_payment_address_info_mobile_edit, "13900000009");
        type(form, R.id.property_payment_address_info_email_edit, "wang@example.com");
        type(form, R.id.property_payment_address_info_zip_edit, "100010");
        save(form);
        // Saving posts the address, and the form finishes before the toast is checked.
        idleUntil(form::isFinishing);
        assertEquals("添加成功", HomeSteps.toast());
        JSONObject stored = server.find("addresses", "username", "王五");
        assertEquals("1001", stored.getString("uid"));
        assertEquals(110101, stored.getIntValue("area"));
        // area is stored as an int, and address is the region text, a space, then the street.
        assertEquals("北京市北京市东城区 朝阳门内大街1号", stored.getString("address"));
        // Back on the list, the new row shows the same joined address.
        idleUntil(() -> HomeSteps.shows(list, "王五"));
        TextView shown = HomeSteps.row(list, "王五").findViewById(R.id.property_receiver_address_item_text);
        assertEquals("北京市北京市东城区 朝阳门内大街1号", shown.getText().toString());
    }

    @Test
    public void changesAndDeletesAnAddressAfterAQuestion() {
        addresses();
        HomeSteps.row(list, "李四").findViewById(R.id.property_receiver_address_modify_button).performClick();
        AddressInfoActivity form = HomeSteps.next(AddressInfoActivity.class);
        // The form for an existing address arrives with its region and street filled in.
        assertEquals("浙江省杭州市西湖区", text(form, R.id.property_payment_address_info_address_edit));
        assertEquals("翠苑一区2幢2单元202", text(form, R.id.property_payment_address_info_area_edit).trim());
        type(form, R.id.property_payment_address_info_name_edit, "李小四");
        save(form);
        PersonalSteps.inDialog(R.id.app_exit_commit_return).performClick(); // "是": the receiver's name changes
        idleUntil(form::isFinishing);
        assertEquals("修改成功", HomeSteps.toast());
        assertEquals("李小四", server.find("addresses", "address_id", "122").getString("username"));
        // The renamed receiver shows in the list once the form has closed.
        idleUntil(() -> HomeSteps.shows(list, "李小四"));

        PersonalSteps.tapAgain();
        HomeSteps.row(list, "李小四").findViewById(R.id.property_receiver_address_delete_button).performClick();
        // Deleting asks a question first.
        assertEquals("确定要删除收货地址吗？", PersonalSteps.dialogMessage());
        PersonalSteps.inDialog(R.id.app_exit_alert_commit_button).performClick();
        idleUntil(() -> !HomeSteps.shows(list, "李小四"));
        assertEquals("删除成功", HomeSteps.toast());
        // Address 122 is gone from the server while 张三's address stays in the list.
        assertEquals(null, server.find("addresses", "address_id", "122"));
        assertTrue(HomeSteps.shows(list, "张三"));
    }

    @Test
    public void theFormRefusesWhatItsRulesForbid() {
        AddressInfoActivity form = newAddress();
        // "王" is one character, under the 2–15 length rule, so the name check fails first; each
        // later save stops at the next failing rule, in the order region, phone or mobile,
        // telephone format, then zip code.
        type(form, R.id.property_payment_address_info_name_edit, "王");
        save(form);
        assertEquals("收货人姓名长度在2-15位字符之间!", HomeSteps.toast());
        type(form, R.id.property_payment_address_info_name_edit, "王五");
        save(form);
        assertEquals("请选择一个地址!", HomeSteps.toast());
        pickRegion(form);
        type(form, R.id.property_payment_address_info_area_edit, "朝阳门内大街1号");
        save(form);
        assertEquals("手机号码和电话号码至少填写一个", HomeSteps.toast());
        type(form, R.id.property_payment_address_info_telephone_edit, "12345");
        save(form);
        assertEquals("固定电话号码格式不正确", HomeSteps.toast());
        type(form, R.id.property_payment_address_info_telephone_edit, "010-65001234");
        type(form, R.id.property_payment_address_info_email_edit, "wang@example.com");
        // A six-character zip that starts with 0 is refused with the six-digit message.
        type(form, R.id.property_payment_address_info_zip_edit, "012345");
        save(form);
        assertEquals("邮政编码为6位数字", HomeSteps.toast());
        // No save went through: the form stays open, and the server still holds 2 addresses.
        assertFalse(form.isFinishing());
        assertEquals(2, server.list("addresses").size());
    }
}
