/*
 * Publishes a tutoring ad, a housekeeping ad and a house for rent through their forms. Each form's
 * validation refusals are checked in order, and the records it appends to the server fixture's
 * lists are checked after. signInToPublish, click and pickPhoto are also used by the other
 * publish_of_mine tests. pickPhoto answers the app's photo picker with a temporary file so the
 * form uploads it. pickCity chooses the second city in the city list. Renting depends on binding
 * row 51 being verified: without it the type screen refuses and starts nothing.
 */
package com.brivofen.fookiiapp.activity.publish_of_mine;

import static com.brivofen.fookiiapp.activity.login.AccountSteps.text;
import static com.brivofen.fookiiapp.activity.login.AccountSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.houseinfo.CityListActivity;
import com.brivofen.fookiiapp.activity.login.AccountSteps;
import com.brivofen.fookiiapp.common.CryptoUtils;
import com.support.galleryfinal.PhotoPickActivity;
import com.utils.tools.SharedpreferencesUtil;
import com.widget.XListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;


/** Publishing a tutoring ad, a housekeeping ad and a house for rent. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class PublishTypeActivityTest extends JobTestBase {

    @Before
    public void signIn() throws Exception {
        signInToPublish();
    }

    /** The seeded owner signed in as the login leaves him (the forms show his login mobile). */
    static void signInToPublish() throws Exception {
        // The process state is reset first, so stored values from an earlier test do not carry
        // into this sign-in.
        AccountSteps.freshProcess();
        HomeSteps.signIn();
        // The login account is stored encrypted with CryptoUtils.AES_Encrypt. The forms read it to
        // prefill the contact mobile, as the check for 13800000001 in the tutoring test shows.
        SharedpreferencesUtil.putString("login_account", CryptoUtils.AES_Encrypt("13800000001"));
    }

    static void click(View v) {
        v.performClick();
        // Running the main looper after the click lets the work the click posted finish before the
        // caller checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a picture from the device's pictures through the app's photo button; the app uploads it. */
    static void pickPhoto(Activity screen, int button) throws Exception {
        AccountSteps.tap(screen, button);
        // The photo button opens a list dialog, and item 1 of that list leads to
        // PhotoPickActivity.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        PhotoPickActivity pick = HomeSteps.next(PhotoPickActivity.class);
        // A small temporary file with a .jpg name serves as the picked picture.
        File picture = File.createTempFile("picture", ".jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        // The picker's pending activity-for-result is answered with RESULT_OK and the file's Uri,
        // as a system picker would. The form then uploads the file.
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
    }

    private static void pickCity(Activity form, int cityButton) {
        AccountSteps.tap(form, cityButton);
        XListView cities = HomeSteps.next(CityListActivity.class).findViewById(R.id.location_city_listview);
        // The city list loads asynchronously. The wait needs more than two entries before clicking
        // position 1.
        HomeSteps.idleUntil(() -> cities.getAdapter() != null && cities.getAdapter().getCount() > 2);
        // Position 1 gives 杭州市 in these tests, which the tutoring ad stores as cityid "330100".
        cities.performItemClick(null, 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View typeItem(PublishTypeActivity types, int i) {
        GridView grid = types.findViewById(R.id.publish_type_grid);
        // The item view is built from the type grid's adapter. Index 0 opens the tutoring form, 1
        // the housekeeping form and 2 the rent flow.
        return grid.getAdapter().getView(i, null, grid);
    }

    private static JSONObject last(JSONArray list) {
        // New records are appended at the end, so the last entry is the one just submitted. The
        // list must not be empty.
        return list.getJSONObject(list.size() - 1);
    }

    @Test
    public void publishesATutoringAd() {
        PublishOfMineListActivity mine = HomeSteps.open(PublishOfMineListActivity.class, null);
        // The right-hand title text on my publications list opens the publish-type chooser.
        AccountSteps.tap(mine, R.id.pub_rgt_txt_right_txt);
        PublishTypeActivity types = HomeSteps.next(PublishTypeActivity.class);
        click(typeItem(types, 0));
        PublishFamilyEducationActivity form = HomeSteps.next(PublishFamilyEducationActivity.class);
        assertEquals("13800000001", text(form, R.id.publish_family_education_tel_txt));
        type(form, R.id.publish_family_education_subject_edit, "初中英语");
        pickCity(form, R.id.publish_family_education_city_txt);
        assertEquals("杭州市", text(form, R.id.publish_family_education_city_txt));
        type(form, R.id.publish_family_education_region_eidt, "拱墅区");
        type(form, R.id.publish_family_education_contact_edit, "张老师");
        type(form, R.id.publish_family_education_identity_edit, "大学生");
        type(form, R.id.publish_family_education_address_edit, "翠苑一区1幢");
        type(form, R.id.publish_family_education_intro_edit, "英语专业八级");
        AccountSteps.tap(form, R.id.publish_family_education_commit_btn);

        // The form finishes only after the submit returns. The auth screen is then opened, because
        // the owner is not yet authenticated.
        HomeSteps.idleUntil(form::isFinishing);
        assertEquals("信息已提交，需要实名认证才能通过发布", AccountSteps.toast());
        HomeSteps.next(PublishAuthenticationActivity.class);
        // The type chooser finishes along with the form, so the user does not return to it.
        assertTrue(types.isFinishing());
        JSONObject post = last(server.list("education_posts"));
        assertEquals("初中英语", post.getString("subject"));
        assertEquals("330100", post.getString("cityid"));
        assertEquals("1001", post.getString("uid"));
        assertEquals("1", post.getString("personal"));
    }

    @Test
    public void publishesAHousekeepingAd() {
        PublishTypeActivity types = HomeSteps.open(PublishTypeActivity.class, null);
        click(typeItem(types, 1));
        PublishHouseKeeperActivity form = HomeSteps.next(PublishHouseKeeperActivity.class);
        AccountSteps.tap(form, R.id.publish_nanny_service_type_layout);
        HouseKeeperServiceTypeActivity services = HomeSteps.next(HouseKeeperServiceTypeActivity.class);
        ListView serviceList = services.findViewById(R.id.house_keeper_service_type_listview);
        // Service rows 0 and 2 are chosen. The form shows their names as "清洁,照顾老人" and stores
        // their ids as "1,3", so row i is stored as id i+1.
        click(serviceList.getAdapter().getView(0, null, serviceList));
        click(serviceList.getAdapter().getView(2, null, serviceList));
        AccountSteps.tap(services, R.id.house_keeper_service_type_btn);
        assertEquals("清洁,照顾老人", text(form, R.id.publish_nanny_service_type_txt));
        pickCity(form, R.id.publish_nany_city_edit);
        type(form, R.id.publish_nany_region_edit, "西湖区");
        type(form, R.id.publish_nanny_owner_name_edit, "张阿姨");
        type(form, R.id.publish_nanny_address_edit, "翠苑一区1幢");
        type(form, R.id.publish_nanny_intro_edit, "会做杭帮菜");
        // The second living-at-home option is stored as is_live "0". The duration is never touched
        // and is stored as its default "1".
        click(form.findViewById(R.id.publish_nanny_living_home_radiobtn2));
        // The housekeeping form's submit button has the same id as the tutoring form's.
        AccountSteps.tap(form, R.id.publish_family_education_commit_btn);

        HomeSteps.idleUntil(form::isFinishing);
        assertEquals("发布成功，请进行实名认证", AccountSteps.toast());
        JSONObject post = last(server.list("nurse_posts"));
        // The chosen service rows 0 and 2 are stored as ids 1 and 3, joined by a comma.
        assertEquals("1,3", post.getString("service_type"));
        assertEquals("0", post.getString("is_live"));
        assertEquals("1", post.getString("duration_type"));
        assertEquals("13800000001", post.getString("mobile"));
    }

    @Test
    public void publishesAHouseForRent() throws Exception {
        PublishTypeActivity types = HomeSteps.open(PublishTypeActivity.class, null);
        View rent = typeItem(types, 2);
        // One tap asks for the user's approved houses, then opens the rent page.
        click(rent);
        // The rent page opens only after the approved-houses answer arrives, so the wait is for
        // any started activity.
        HomeSteps.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PropertyRentHouseTypeActivity rentType = HomeSteps.next(PropertyRentHouseTypeActivity.class);
        AccountSteps.tap(rentType, R.id.publish_entire_rent_type_layout);
        PublishRentHouseActivity form = HomeSteps.next(PublishRentHouseActivity.class);
        // The community name is filled from the owner's approved house after the form opens. That
        // house is binding row 51, stored below as row_id "51".
        HomeSteps.idleUntil(() -> !text(form, R.id.publish_rent_house_comunity_name_txt).isEmpty());
        assertEquals("翠苑一区1幢1单元101", text(form, R.id.publish_rent_house_comunity_name_txt));
        type(form, R.id.publish_rent_house_bedroom_count_edit, "3");
        type(form, R.id.publish_rent_house_hall_count_edit, "1");
        type(form, R.id.publish_rent_house_bathroom_count_edit, "2");
        type(form, R.id.publish_rent_house_area_edit, "120");
        type(form, R.id.publish_rent_house_price_edit, "5000");
        // Ticking wifi alone gives the stored facility string "0,1,0,0,0,0,0,0", so wifi is the
        // second of eight flags.
        click(form.findViewById(R.id.publish_rent_house_facilities_wifi_check));
        type(form, R.id.publish_rent_house_title_edit, "翠苑一区三室两卫");
        type(form, R.id.publish_rent_house_floor_edit, "5");
        type(form, R.id.publish_rent_house_total_floor_edit, "18");
        type(form, R.id.publish_rent_house_contact_name_edit, "张先生");
        type(form, R.id.publish_rent_house_subcribe_edit, "南北通透");
        pickPhoto(form, R.id.publish_rent_house_add_image);
        LinearLayout photos = form.findViewById(R.id.publish_rent_house_photo_layout);
        // The thumbnail is added to the photo row only after the upload returns. Submitting
        // earlier would hit the empty-picture refusal.
        HomeSteps.idleUntil(() -> photos.getChildCount() == 1);
        AccountSteps.tap(form, R.id.publish_rent_house_commit_btn);

        HomeSteps.idleUntil(form::isFinishing);
        assertEquals("发布成功", AccountSteps.toast());
        // A successful rent submit also finishes the rent-type and publish-type screens.
        assertTrue(rentType.isFinishing() && types.isFinishing());
        JSONObject post = last(server.list("rent_posts"));
        assertEquals("51", post.getString("row_id"));
        assertEquals("3", post.getString("room"));
        assertEquals("0,1,0,0,0,0,0,0", post.getString("device"));
        // The stored post holds exactly the one uploaded picture, under an "/upload/" path.
        assertEquals(1, post.getJSONArray("pictures").size());
        assertTrue(post.getJSONArray("pictures").getString(0).contains("/upload/"));
    }

    @Test
    public void formsRefuseWhatIsMissingInOrder() throws Exception {
        PublishFamilyEducationActivity tutor = HomeSteps.open(PublishFamilyEducationActivity.class, null);
        int commit = R.id.publish_family_education_commit_btn;
        // Each form checks its fields in a fixed order and shows only the first missing one. The
        // test fills one field at a time and expects the next message.
        AccountSteps.tap(tutor, commit);
        assertEquals("辅导科目不能为空！", AccountSteps.toast());
        type(tutor, R.id.publish_family_education_subject_edit, "初中英语");
        AccountSteps.tapLater(tutor, commit);
        assertEquals("服务城市不能为空！", AccountSteps.toast());
        pickCity(tutor, R.id.publish_family_education_city_txt);
        for (int id : new int[]{R.id.publish_family_education_region_eidt, R.id.publish_family_education_contact_edit,
                R.id.publish_family_education_identity_edit, R.id.publish_family_education_address_edit,
                R.id.publish_family_education_intro_edit}) {
            type(tutor, id, "x");
        }
        // Choosing the second radio option makes the form require an organisation name, which was
        // left empty.
        AccountSteps.tap(tutor, R.id.publish_family_education_radio_btn2);
        AccountSteps.tapLater(tutor, commit);
        assertEquals("机构名称不能为空！", AccountSteps.toast());

        PublishHouseKeeperActivity nanny = HomeSteps.open(PublishHouseKeeperActivity.class, null);
        AccountSteps.tapLater(nanny, commit);
        assertEquals("亲，请选择服务类型！", AccountSteps.toast());
        AccountSteps.tap(nanny, R.id.publish_nanny_service_type_layout);
        // Confirming the service-type screen with nothing chosen is refused on that screen, before
        // the form's own check.
        AccountSteps.tap(HomeSteps.next(HouseKeeperServiceTypeActivity.class), R.id.house_keeper_service_type_btn);
        assertEquals("亲，您还没选择服务类型", AccountSteps.toast());
        // The counts still equal the seeded records, so no refused submit stored anything.
        assertEquals(2, server.list("education_posts").size());
        assertEquals(1, server.list("nurse_posts").size());
    }

    @Test
    public void rentingNeedsAnApprovedHouseAndAValidForm() throws Exception {
        // With the owner's only binding unverified, the rent type is refused before any screen
        // opens.
        server.find("bindings", "row_id", "51").put("is_verified", "0");
        PublishTypeActivity types = HomeSteps.open(PublishTypeActivity.class, null);
        click(typeItem(types, 2));
        assertEquals("亲，您还没有审核通过的房产", AccountSteps.toast());
        // A second tap gives the same refusal, and no activity has been started.
        click(typeItem(types, 2));
        assertEquals("亲，您还没有审核通过的房产", AccountSteps.toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        server.find("bindings", "row_id", "51").put("is_verified", "1");
        // The rent form is opened directly with rent_type 2, which shows the joint-rent room
        // choice.
        PublishRentHouseActivity form = HomeSteps.open(PublishRentHouseActivity.class, new Intent().putExtra("rent_type", 2));
        HomeSteps.idleUntil(() -> !text(form, R.id.publish_rent_house_comunity_name_txt).isEmpty());
        AccountSteps.tap(form, R.id.publish_rent_house_joint_type_txt);
        click(ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.publish_rent_house_joint_type_text2));
        assertEquals("次卧", text(form, R.id.publish_rent_house_joint_type_txt));
        type(form, R.id.publish_rent_house_area_edit, "20");
        type(form, R.id.publish_rent_house_price_edit, "1500");
        type(form, R.id.publish_rent_house_title_edit, "次卧出租");
        // The floor 20 is above the total 18. The form refuses that before it checks for pictures.
        type(form, R.id.publish_rent_house_floor_edit, "20");
        type(form, R.id.publish_rent_house_total_floor_edit, "18");
        type(form, R.id.publish_rent_house_contact_name_edit, "张先生");
        type(form, R.id.publish_rent_house_subcribe_edit, "限女生");
        AccountSteps.tap(form, R.id.publish_rent_house_commit_btn);
        assertEquals("亲，所在楼层不能大于楼层总数", AccountSteps.toast());
        // Once the floor is valid, the next refusal is the missing picture. The rent_posts list
        // still holds only its seeded record.
        type(form, R.id.publish_rent_house_floor_edit, "3");
        AccountSteps.tapLater(form, R.id.publish_rent_house_commit_btn);
        assertEquals("亲，图片不能为空", AccountSteps.toast());
        assertEquals(1, server.list("rent_posts").size());
    }
}
