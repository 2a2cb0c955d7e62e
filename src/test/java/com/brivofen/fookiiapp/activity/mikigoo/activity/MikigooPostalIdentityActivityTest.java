/*
 * Drives the mall's customs-identity form under Robolectric against the inherited server. One test
 * starts from a buy-now order whose consignee has no identity. The other starts from the address
 * list's edit button. Both tests rely on start having signed in and emptied the saved goods
 * selection, and both assign the shared form field once the identity activity opens. The commit
 * and photo helpers act on that field, so they only work after it is set. Each test ends by
 * reading the server's stored tables to check what the form sent.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.mikigoo.model.GoodsModelImpl;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooSellerEntity;
import com.brivofen.fookiiapp.activity.personal.AddressListActivity;
import com.brivofen.fookiiapp.activity.personal.PersonalSteps;
import com.support.galleryfinal.PhotoPickActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * An order to a consignee without a customs identity asks for one; the form checks email,
 * number and validity, takes the ID card's two photos (uploaded to the mall), and the identity saved
 * goes with the consignee's address, so that the order can be placed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class MikigooPostalIdentityActivityTest extends JobTestBase {
    /**
     * Assigned by each test when HomeSteps.next returns the identity activity; commit and photo
     * read it, so calling them before that throws a NullPointerException.
     */
    private MikigooPostalIdentityActivity form;

    @Before
    public void start() throws Exception {
        // Signs in, then saves an empty goods selection so no cart lines from another test carry
        // into the order built here.
        MallOrderSteps.signIn();
        GoodsModelImpl.saveSelectGoodsInfo(new ArrayList<MikigooSellerEntity>());
    }

    /** "添加" on the form; the message it shows. */
    private String commit() throws InterruptedException {
        // Runs before every press of the commit button, since each test presses it several times
        // in a row.
        MallOrderSteps.pause();
        form.findViewById(R.id.setting_postalidentity_commit_btn).performClick();
        // Only the first toast of a test is truly awaited: once any toast exists this condition
        // holds at once, and HomeSteps.toast then returns the latest one.
        idleUntil(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        return HomeSteps.toast();
    }

    /** A side's photo chosen from the album and uploaded; waits until the form shows it. */
    private void photo(int side, int image) throws Exception {
        ImageView shown = form.findViewById(image);
        // The tag seen before the click is kept, so the final wait can tell a newly set tag from
        // the old one.
        Object before = shown.getTag();
        form.findViewById(side).performClick();
        // The side's click shows a choice dialog; idling the main looper lets it appear before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Choosing the dialog's item at position 1 opens the photo picker, which starts the album
        // for a result.
        PhotoPickActivity pick = HomeSteps.next(PhotoPickActivity.class);
        ShadowActivity.IntentForResult album = shadowOf(pick).getNextStartedActivityForResult();
        // The picker's album request must be the same intent the application recorded as started,
        // checked before it is answered.
        assertEquals(album.intent, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        File picture = File.createTempFile("identity", ".jpg");
        // A temp file with a .jpg suffix and a few bytes gives the album something to return.
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, (byte) 0xFF, (byte) 0xD9});
        // Answers the picker with RESULT_OK and the file's Uri; the upload that follows is what
        // sets the image view's tag.
        shadowOf(pick).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The comparison is by reference, so any new non-null tag object ends the wait, even one
        // equal in value to the old tag.
        idleUntil(() -> shown.getTag() != null && shown.getTag() != before);
    }

    @Test
    public void addTheConsigneesIdentityAndOrder() throws Exception {
        // Product 401's web page, then buy-now at quantity 1 through its JS bridge, leads to the
        // payment detail.
        MikigooGoodsWebDetailActivity fishOil = MallOrderSteps.productPage(MallOrderSteps.mallHome(), "401");
        MallOrderSteps.bridge(fishOil).goBuyNow(MallOrderSteps.goods(fishOil, 1));
        MikigooPaymentDetailActivity order = HomeSteps.next(MikigooPaymentDetailActivity.class);
        TextView consignee = order.findViewById(R.id.setting_settle_acccounts_name);
        // The consignee's name loads asynchronously; the order's commit is pressed only once it
        // shows.
        idleUntil(() -> consignee.getText().length() > 0);
        order.findViewById(R.id.setting_settle_accounts_commit_button).performClick();
        // Confirming the dialog the order raises for the missing identity opens the identity form.
        ShadowDialog.getLatestDialog().findViewById(R.id.app_exit_commit_return).performClick();
        form = HomeSteps.next(MikigooPostalIdentityActivity.class);
        assertEquals("张三", ((TextView) form.findViewById(R.id.setting_postalidentity_name_text)).getText().toString());
        assertEquals("居民身份证", ((TextView) form.findViewById(R.id.setting_postalidentity_type_text)).getText().toString());
        assertEquals("添加", ((TextView) form.findViewById(R.id.setting_postalidentity_commit_btn)).getText().toString());

        EditText email = form.findViewById(R.id.setting_postalidentity_email_edit);
        EditText number = form.findViewById(R.id.setting_postalidentity_number_edit);
        assertEquals("zhang@example.com", email.getText().toString());
        // The form's checks run in a fixed order (email empty, email format, number empty,
        // validity, photos), and each commit stops at the first failure, so the fields are put
        // right one at a time in that order.
        email.setText("");
        assertEquals("邮箱地址不能为空", commit());
        email.setText("zhang@");
        assertEquals("邮箱地址格式不正确", commit());
        email.setText("zhang@example.com");
        assertEquals("证件号码不能为空", commit());
        // A 17-digit number passes every local check; only the server refuses it, after the photos
        // are in.
        number.setText("33010619850618123");
        assertEquals("证件有效期不为空", commit());
        // Ticking long-term validity satisfies the validity check without any date.
        form.findViewById(R.id.setting_postalidentity_time_check).performClick();
        assertEquals("请选择证件图片", commit());
        photo(R.id.setting_postalidentity_pic_a, R.id.setting_postalidentity_pic_a_img);
        // One side alone still fails the photo check; both are required.
        assertEquals("请选择证件图片", commit());
        photo(R.id.setting_postalidentity_pic_b, R.id.setting_postalidentity_pic_b_img);
        // Each side is uploaded as soon as it is chosen, so two uploads exist before the form is
        // ever submitted.
        assertEquals(2, server.list("uploads").size());
        assertTrue(server.list("uploads").getJSONObject(1).getString("url").contains("/upload/"));

        // The server checks the number itself.
        assertEquals("身份证号码格式不正确", commit());
        // The 18-digit number is accepted, and the form finishes on success.
        number.setText("330106198506181234");
        assertEquals("身份信息添加成功", commit());
        assertTrue(form.isFinishing());

        JSONObject identity = server.find("mall_identities", "id_num", "330106198506181234");
        assertEquals("张三", identity.getString("id_name"));
        assertEquals("1", identity.getString("is_longtime"));
        // is_longtime is 1 from the tick, and img1 is the URL of the first upload, which came from
        // side a.
        assertEquals(server.list("uploads").getJSONObject(0).getString("url"), identity.getString("img1"));
        JSONObject address = server.find("addresses", "address_id", "121");
        // Saving the identity also writes its number and card type onto the consignee's address
        // 121.
        assertEquals("330106198506181234", address.getString("cardno"));
        assertEquals("身份证", address.getString("idtype"));

        // Back on the order, which now goes through.
        MallOrderSteps.pause();
        // The same commit button now passes the identity check and reaches the payment activity,
        // after which the server's mall_orders list has 7 entries.
        order.findViewById(R.id.setting_settle_accounts_commit_button).performClick();
        HomeSteps.next(MikigooNowPaymentActivity.class);
        assertEquals(7, server.list("mall_orders").size());
    }

    @Test
    public void editAnIdentityFromTheAddressList() throws Exception {
        PersonalSteps.profile().findViewById(R.id.owner_info_myaddress_title_txt).performClick();
        AddressListActivity addresses = HomeSteps.next(AddressListActivity.class);
        ListView list = addresses.findViewById(R.id.property_receiver_address_listview);
        // Waits for more than two rows before searching them for 李四's row.
        idleUntil(() -> list.getAdapter() != null && list.getCount() > 2);
        MallOrderSteps.pause();
        // The edit button in 李四's row opens the same form in edit mode, where the commit button
        // reads 保存.
        MallOrderSteps.in(MallOrderSteps.row(list, "李四"), R.id.property_receiver_address_edit_button).performClick();
        form = HomeSteps.next(MikigooPostalIdentityActivity.class);
        EditText number = form.findViewById(R.id.setting_postalidentity_number_edit);
        // The stored identity fills in asynchronously; a non-empty number field signals that it
        // has loaded.
        idleUntil(() -> number.getText().length() > 0);
        assertEquals("保存", ((TextView) form.findViewById(R.id.setting_postalidentity_commit_btn)).getText().toString());
        assertEquals("330106199001011234", number.getText().toString());
        assertEquals("2030-01-01", ((TextView) form.findViewById(R.id.setting_postalidentity_time_text)).getText().toString());
        assertEquals("li@example.com", ((EditText) form.findViewById(R.id.setting_postalidentity_email_edit)).getText().toString());

        // Long-term now; the stored photos stay.
        form.findViewById(R.id.setting_postalidentity_time_check).performClick();
        assertEquals("身份信息保存成功", commit());
        // With long-term ticked, the save empties card_valid, and img2 keeps its stored path
        // because no new photo was chosen.
        JSONObject identity = server.find("mall_identities", "identity_id", "1");
        assertEquals("1", identity.getString("is_longtime"));
        assertEquals("", identity.getString("card_valid"));
        assertEquals("img/identity-1-b.jpg", identity.getString("img2"));
    }
}
