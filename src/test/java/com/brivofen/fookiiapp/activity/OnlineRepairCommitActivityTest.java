/*
 * Drives the complaint-and-repair flow end to end against the stub backend: home, then the repair
 * list, then its "+", then the commit screen. Photos go through the add-photo dialog's second item
 * and PhotoPickActivity, whose album request is answered with a temporary file, so each upload
 * really reaches the server. The three tests cover a full submission, a submission held back while
 * an upload is still running, and the text-length and photo-count checks.
 */
package com.brivofen.fookiiapp.activity;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.RepairEntity;
import com.support.galleryfinal.PhotoPickActivity;
import com.support.http.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import okhttp3.OkHttpClient;

/**
 * A complaint or repair is sent with photos picked from the album and uploaded first; the
 * text is required and at most 500 characters, and at most 5 photos go with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class OnlineRepairCommitActivityTest extends JobTestBase {
    /**
     * Set by newRepair so sendARepairWithAPhoto can check, after the commit screen closes, that
     * the repair list reloaded.
     */
    private ListView list;

    @Before
    public void start() throws Exception {
        // Each test starts with the seeded owner's session saved, because home() and the repair
        // list need it.
        HomeSteps.signIn();
    }

    /** The repair list, and its "+" at the title's right. */
    private OnlineRepairCommitActivity newRepair() {
        OnlineRepairListActivity repairs = HomeSteps.repairList();
        list = repairs.mListView;
        // The title bar's right button is the "+" that starts the commit screen.
        repairs.findViewById(R.id.pub_rgt_img_right_layout).performClick();
        return HomeSteps.next(OnlineRepairCommitActivity.class);
    }

    /** The add-photo button, "从相册选择", and a picture the album hands back; waits for its upload. */
    private static void addPhoto(OnlineRepairCommitActivity commit) throws Exception {
        // Each uploaded photo adds one child to this layout, so the child count is the test's
        // measure of finished uploads.
        LinearLayout photos = commit.findViewById(R.id.online_repair_commit_img_layout);
        int before = photos.getChildCount();
        pickPhoto(commit);
        // Waiting on the count rather than idling once lets the upload's HTTP answer arrive and be
        // applied first.
        idleUntil(() -> photos.getChildCount() > before);
        assertEquals(before + 1, photos.getChildCount());
    }

    /** The add-photo button, "从相册选择", and a picture the album hands back: its upload starts. */
    private static void pickPhoto(OnlineRepairCommitActivity commit) throws Exception {
        commit.findViewById(R.id.online_repair_commit_add_photo_image).performClick();
        // The click only posts the dialog; idling shows it so getLatestDialog can find it.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        PhotoPickActivity pick = HomeSteps.next(PhotoPickActivity.class);
        // PhotoPickActivity asks the system for content; the test answers that request itself
        // instead of a real gallery.
        ShadowActivity.IntentForResult album = shadowOf(pick).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        File picture = File.createTempFile("repair", ".jpg");
        // Writes exactly 7 bytes, which is why sendARepairWithAPhoto expects the server to record
        // an upload of size 7.
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        shadowOf(pick).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    @Test
    public void sendARepairWithAPhoto() throws Exception {
        OnlineRepairCommitActivity commit = newRepair();
        addPhoto(commit);
        // The server stores each upload with the url it returned; the repair must later carry this
        // same url.
        String url = server.list("uploads").getJSONObject(0).getString("url");
        assertEquals(7, server.list("uploads").getJSONObject(0).getIntValue("size"));

        ((EditText) commit.findViewById(R.id.online_repair_commit_edit)).setText("3幢电梯按钮失灵");
        commit.findViewById(R.id.online_repair_commit_button).performClick();
        // The commit screen finishes only after the server accepted the repair, so this waits for
        // the whole submission.
        idleUntil(commit::isFinishing);
        assertEquals("提交成功,物业会尽快处理", HomeSteps.toast());
        JSONObject stored = server.find("repairs", "content", "3幢电梯按钮失灵");
        // 1001 is the uid signIn stored, showing the repair was sent under the signed-in session.
        assertEquals("1001", stored.getString("uid"));
        assertEquals(url, stored.getJSONArray("attachment_pic").getJSONObject(0).getString("url"));
        // The repair list reloads after the commit screen closes, and the new repair comes first.
        idleUntil(() -> ((RepairEntity) list.getItemAtPosition(0)).content.equals("3幢电梯按钮失灵"));
        assertTrue(((RepairEntity) list.getItemAtPosition(0)).attachment_pic.contains(url));
    }

    @Test
    public void aPhotoStillUploadingHoldsTheReportBack() throws Exception {
        CountDownLatch upload = new CountDownLatch(1);
        // From here, requests whose path ends in uploadFile stall until the latch is released, so
        // the photo stays mid-upload while the submit is tapped.
        OkHttpClient client = HomeSteps.holdCalls("uploadFile", upload);
        try {
            OnlineRepairCommitActivity commit = newRepair();
            ((EditText) commit.findViewById(R.id.online_repair_commit_edit)).setText("楼道灯不亮");
            pickPhoto(commit);
            commit.findViewById(R.id.online_repair_commit_button).performClick();
            // With an upload still running, the submit is refused with a toast, and no repair
            // reaches the server.
            assertEquals("图片正在上传,请稍后提交", HomeSteps.toast());
            assertNull(server.find("repairs", "content", "楼道灯不亮"));

            upload.countDown();
            // Releasing the latch lets the held upload finish; the photo appears in the layout
            // only when its answer has been applied.
            idleUntil(() -> ((LinearLayout) commit.findViewById(R.id.online_repair_commit_img_layout)).getChildCount() > 0);
            // The first submit tap was less than a second ago, so without this wait the double-tap
            // guard would drop the second tap.
            HomeSteps.waitOutTapGuard();
            commit.findViewById(R.id.online_repair_commit_button).performClick();
            idleUntil(commit::isFinishing);
            // Only one photo was picked, so exactly one attachment must be stored with the repair.
            assertEquals(1, server.find("repairs", "content", "楼道灯不亮").getJSONArray("attachment_pic").size());
        } finally {
            // Releases the latch again in case an assertion failed before the release above, so no
            // held call waits out its 10 seconds.
            upload.countDown();
            // Puts back the client saved by holdCalls, so later tests run without the intercepting
            // one.
            ReflectionHelpers.setField(OkHttpUtils.getInstance(), "okHttpClient", client);
        }
    }

    @Test
    public void textIsRequiredAndShortAndPhotosAreFive() throws Exception {
        OnlineRepairCommitActivity commit = newRepair();
        EditText text = commit.findViewById(R.id.online_repair_commit_edit);
        // Tapping submit with an empty text box must give the missing-content toast.
        commit.findViewById(R.id.online_repair_commit_button).performClick();
        assertEquals("您还未填写内容!", HomeSteps.toast());
        // new char[501] holds 501 NUL characters; replacing them gives a 501-character text, one
        // over the 500 limit.
        text.setText(new String(new char[501]).replace('\0', '漏'));
        commit.findViewById(R.id.online_repair_commit_button).performClick();
        assertEquals("您的字数超过了500!", HomeSteps.toast());

        for (int i = 0; i < 5; i++) addPhoto(commit);
        // After five photos the add-photo button is dimmed to half opacity.
        assertEquals(0.5f, commit.findViewById(R.id.online_repair_commit_add_photo_image).getAlpha(), 0f);
        commit.findViewById(R.id.online_repair_commit_add_photo_image).performClick();
        assertEquals("您不能在上传图片了!", HomeSteps.toast());
        // Both refused submissions left the repairs count at the 3 this test expects, so neither
        // one reached the server.
        assertEquals(3, server.list("repairs").size());
    }
}
