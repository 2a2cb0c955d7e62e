/*
 * Opens the seeded owner's two publications, a shown rental in row 0 and a tutoring ad without
 * real-name authentication in row 1. It then opens, edits, deletes, shows and hides them, checking
 * both the rows and the server fixture's records. open() stores the screen and its ListView in the
 * two fields, which the row helpers read. So each test calls open() before using them. After each
 * change the list reloads from the server, so the helpers wait for the expected text and row count
 * instead of reading once.
 */
package com.brivofen.fookiiapp.activity.publish_of_mine;

import static com.brivofen.fookiiapp.activity.publish_of_mine.PublishTypeActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.houselease.HouseLeaseDetailActivity;
import com.brivofen.fookiiapp.activity.login.AccountSteps;
import com.brivofen.fookiiapp.activity.privateteacher.PrivateTeacherDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The seeded owner's publications (a shown rental and a tutoring ad without
 * real-name authentication), opened, edited, deleted, shown and hidden.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class PublishOfMineListActivityTest extends JobTestBase {
    /**
     * The list screen and its rows are set by open() and used by every helper below.
     */
    private PublishOfMineListActivity list;
    private ListView rows;

    @Before
    public void signIn() throws Exception {
        PublishTypeActivityTest.signInToPublish();
    }

    private void open(PublishOfMineListActivity screen) {
        list = screen;
        rows = list.findViewById(R.id.publish_Of_mine_listview);
        // Both seeded publications must be listed before a test reads rows by index.
        waitForRows(2);
    }

    private void waitForRows(int count) {
        // The list counts as loaded only when it is visible and holds exactly that many rows.
        // Other reload states do not count.
        HomeSteps.idleUntil(() -> rows.getVisibility() == View.VISIBLE && rows.getAdapter().getCount() == count);
        assertEquals(count, rows.getAdapter().getCount());
    }

    /** Waits until row i shows that text in its view of that id (the list reloaded after a change). */
    private void waitForRowText(int i, int id, String shown) {
        // Checking the count first keeps row(i) from asking for a missing index while the list is
        // reloading with fewer rows.
        HomeSteps.idleUntil(() -> rows.getAdapter().getCount() > i && shown.equals(text(row(i), id)));
    }

    /** Row i as the list's adapter shows it. */
    private View row(int i) {
        // A fresh view is built from the adapter with no recycled view, so it shows the adapter's
        // current data whatever is on screen.
        return rows.getAdapter().getView(i, null, rows);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsMyPublicationsAndOpensOne() {
        // The screen is reached from the personal center's publications entry, not opened
        // directly.
        AccountSteps.me("张先生").getView().findViewById(R.id.person_center_publish_layout).performClick();
        open(HomeSteps.next(PublishOfMineListActivity.class));
        View rent = row(0), tutor = row(1);
        assertEquals("翠苑一区精装两室", text(rent, R.id.publish_of_mine_list_item_title_txt));
        assertEquals("3500元/月", text(rent, R.id.pubilsh_of_mine_list_item_text3));
        assertEquals("显示中", text(rent, R.id.publish_of_mine_list_item_statu_txt));
        assertEquals("张先生(业余钢琴十级)", text(tutor, R.id.publish_of_mine_list_item_title_txt));
        assertEquals("身份未认证", text(tutor, R.id.publish_of_mine_list_item_statu_txt));

        // Tapping the rental row opens the house-lease detail, and tapping the tutoring row opens
        // the tutor detail.
        click(rent);
        HomeSteps.next(HouseLeaseDetailActivity.class);
        click(tutor);
        PrivateTeacherDetailActivity detail = HomeSteps.next(PrivateTeacherDetailActivity.class);
        HomeSteps.idleUntil(() -> !AccountSteps.text(detail, R.id.teacher_detail_name).isEmpty());
        // The detail screen joins the name and the title with two spaces and parentheses. The list
        // row joins them without spaces.
        assertEquals("张先生  (业余钢琴十级)", AccountSteps.text(detail, R.id.teacher_detail_name));
        assertEquals("身份未认证", AccountSteps.text(detail, R.id.teacher_detail_renzheng));
    }

    @Test
    public void editsATutoringAd() {
        open(HomeSteps.open(PublishOfMineListActivity.class, null));
        click(row(1).findViewById(R.id.publish_of_mine_item_edit_btn));
        PublishFamilyEducationActivity edit = HomeSteps.next(PublishFamilyEducationActivity.class);
        EditText subject = edit.findViewById(R.id.publish_family_education_subject_edit);
        // The edit form is filled from the stored ad after it opens, so an empty subject means it
        // has not loaded yet.
        HomeSteps.idleUntil(() -> subject.getText().length() > 0);
        assertEquals("编辑家教", AccountSteps.text(edit, R.id.pub_rgt_img_center_title));
        assertEquals("杭州市", AccountSteps.text(edit, R.id.publish_family_education_city_txt));

        subject.setText("钢琴、乐理");
        AccountSteps.tap(edit, R.id.publish_family_education_commit_btn);
        HomeSteps.idleUntil(edit::isFinishing);
        assertEquals("修改成功", AccountSteps.toast());
        assertEquals("钢琴、乐理", server.find("education_posts", "id", "602").getString("subject"));
        // The row shows the new subject only after the list reloads. The row-count wait and the
        // assert that follow check the reload has finished.
        waitForRowText(1, R.id.pubilsh_of_mine_list_item_text3, "钢琴、乐理");
        waitForRows(2);
        assertEquals("钢琴、乐理", text(row(1), R.id.pubilsh_of_mine_list_item_text3));
    }

    @Test
    public void deletesAPublicationAfterConfirming() {
        open(HomeSteps.open(PublishOfMineListActivity.class, null));
        click(row(0).findViewById(R.id.publish_of_mine_item_delete_btn));
        // Tapping delete only opens a confirm dialog. Nothing is removed until its commit button
        // is pressed.
        assertEquals("是否删除这条发布信息?", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.app_exit_message));
        AccountSteps.tapInDialog(R.id.app_exit_commit_button);
        waitForRows(1);
        assertNull(server.find("rent_posts", "id", "801"));
        assertEquals("删除成功", AccountSteps.toast());

        // A record gone from the server in the meantime cannot be deleted.
        server.list("education_posts").remove(server.find("education_posts", "id", "602"));
        click(row(0).findViewById(R.id.publish_of_mine_item_delete_btn));
        AccountSteps.tapInDialog(R.id.app_exit_commit_button);
        assertEquals("很抱歉，您要操作的记录不存在或无权操作", AccountSteps.toast());
    }

    @Test
    public void showsAndHidesPublications() {
        open(HomeSteps.open(PublishOfMineListActivity.class, null));
        // On a shown rental, the identity button hides it. The stored "shown" flag becomes "0",
        // and after the reload the button offers "显示".
        click(row(0).findViewById(R.id.publish_of_mine_item_idetity_btn));
        HomeSteps.idleUntil(() -> "0".equals(server.find("rent_posts", "id", "801").getString("shown")));
        waitForRowText(0, R.id.publish_of_mine_list_item_statu_txt, "不显示");
        waitForRows(2);
        assertEquals("不显示", text(row(0), R.id.publish_of_mine_list_item_statu_txt));
        assertEquals("显示", text(row(0), R.id.publish_of_mine_item_idetity_btn));

        // An ad of a user without real-name authentication asks for it instead.
        click(row(1).findViewById(R.id.publish_of_mine_item_idetity_btn));
        HomeSteps.next(PublishAuthenticationActivity.class);

        // Once authenticated, the ad is shown ("显示中", state 4) and its button hides it.
        server.list("verifications").add(JSON.parseObject(
                "{\"uid\":\"1001\",\"identity_name\":\"张三\",\"identity_no\":\"330106198506180013\",\"img\":\"\",\"state\":\"3\"}"));
        // The verification is added straight to the server fixture, so the list must be told to
        // reload before row 1 shows the ad as shown.
        list.updateListView();
        HomeSteps.idleUntil(() -> "显示中".equals(text(row(1), R.id.publish_of_mine_list_item_statu_txt)));
        // Now the ad is shown, the same button hides it like the rental, setting its "shown" flag
        // to "0".
        click(row(1).findViewById(R.id.publish_of_mine_item_idetity_btn));
        HomeSteps.idleUntil(() -> "0".equals(server.find("education_posts", "id", "602").getString("shown")));
        waitForRowText(1, R.id.publish_of_mine_list_item_statu_txt, "不显示");
        waitForRows(2);
        assertEquals("不显示", text(row(1), R.id.publish_of_mine_list_item_statu_txt));
    }
}
