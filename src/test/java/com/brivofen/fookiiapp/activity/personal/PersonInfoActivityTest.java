/*
 * Exercises the profile screen opened from the avatar on the "我的" tab. Each field (nickname,
 * gender, birthday) is edited on its own screen, and the new value shows on the profile at once.
 * The server's answer arrives later as a toast, which answer() waits for, and only then are the
 * server's user rows checked. The avatar tests go through the photo dialog and the album picker,
 * handing back a temporary file, and check the uploads list and the owner's img field. A visitor
 * who taps the avatar is asked to log in instead.
 */
package com.brivofen.fookiiapp.activity.personal;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static com.brivofen.fookiiapp.activity.personal.PersonalSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.fragment.PersonCenterFragment;
import com.support.galleryfinal.PhotoPickActivity;
import com.utils.tools.SharedpreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The profile's fields, each edited on its own screen, and the avatar. */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoActivityTest extends JobTestBase {

    @Before
    public void start() throws Exception {
        PersonalSteps.freshProcess();
    }

    /**
     * The owner's row as the server currently holds it, read again at each call so that it
     * reflects the latest change.
     */
    private JSONObject owner() {
        return server.find("users", "uid", "1001");
    }

    /** The server's answer to a change, as a toast. */
    private static String answer() {
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        return HomeSteps.toast();
    }

    @Test
    public void editsNicknameGenderAndBirthday() {
        // Taken from the "我的" tab before the profile opens, so that the test can later see the tab
        // take up the new nickname.
        TextView name = PersonalSteps.me().getView().findViewById(R.id.person_center_username_text);
        PersonInfoActivity info = PersonalSteps.profile();
        assertEquals("张先生", text(info, R.id.owner_info_neakname_txt));
        assertEquals("男生", text(info, R.id.owner_info_sex_txt));

        info.findViewById(R.id.owner_info_neakname_layout).performClick();
        OwnerInfoDetailActivity nickname = HomeSteps.next(OwnerInfoDetailActivity.class);
        assertEquals("昵称", text(nickname, R.id.pub_rgt_txt_center_title));
        ((EditText) nickname.findViewById(R.id.zj_owner_info_detail_edit)).setText("老张");
        // The right-hand text of the title bar saves the nickname.
        nickname.findViewById(R.id.pub_rgt_txt_right_txt).performClick();
        // The edit screen closes and the profile shows the new nickname before the server's answer
        // is read.
        assertTrue(nickname.isFinishing());
        assertEquals("老张", text(info, R.id.owner_info_neakname_txt));
        assertEquals("修改成功", answer());
        assertEquals("老张", owner().getString("nickname"));
        // The "我的" tab updates later than the profile, so the test idles until its name reads 老张.
        idleUntil(() -> name.getText().toString().equals("老张"));
        assertEquals("老张", name.getText().toString());

        info.findViewById(R.id.owner_info_sex_layout).performClick();
        OwnerInfoSexActivity sex = HomeSteps.next(OwnerInfoSexActivity.class);
        // The owner starts as male, so the tick next to 男生 is shown.
        assertTrue(sex.findViewById(R.id.zj_owner_info_sex_men_img).isShown());
        sex.findViewById(R.id.zj_owner_info_sex_women_layout).performClick();
        assertEquals("女生", text(info, R.id.owner_info_sex_txt));
        assertEquals("修改成功", answer());
        // Choosing 女生 stores gender "1" on the server.
        assertEquals("1", owner().getString("gender"));

        info.findViewById(R.id.owner_info_birthday_layout).performClick();
        OwnerInfoDatePickerActivity birthday = HomeSteps.next(OwnerInfoDatePickerActivity.class);
        DatePicker picker = birthday.findViewById(R.id.owner_info_birthday_date_picker);
        // Month is zero-based: 5 is June, so the picker opens at June 1985.
        assertEquals(1985, picker.getYear());
        assertEquals(5, picker.getMonth());
        // Month 0 is January. The value shown and stored is "1990-1-7": the month is shown plus
        // one and neither month nor day is zero-padded.
        picker.updateDate(1990, 0, 7);
        birthday.findViewById(R.id.owner_info_birthday_commit_btn).performClick();
        assertEquals("1990-1-7", text(info, R.id.owner_info_birthday_txt));
        assertEquals("修改成功", answer());
        assertEquals("1990-1-7", owner().getString("birthday"));
    }

    @Test
    public void anEmptyNicknameIsRefused() {
        PersonInfoActivity info = PersonalSteps.profile();
        info.findViewById(R.id.owner_info_neakname_layout).performClick();
        OwnerInfoDetailActivity nickname = HomeSteps.next(OwnerInfoDetailActivity.class);
        // The delete icon clears the nickname box.
        nickname.findViewById(R.id.zj_owner_info_detail_delete_img).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // butterknife takes one click per frame
        nickname.findViewById(R.id.pub_rgt_txt_right_txt).performClick();
        assertEquals("昵称不能为空", answer());
        // The refused save leaves the stored nickname as it was.
        assertEquals("张先生", owner().getString("nickname"));
    }

    @Test
    public void aVisitorIsAskedToLogInFirst() {
        PersonCenterFragment me = PersonalSteps.me();
        // Set after the tab has loaded, so that only the avatar tap sees the user as a visitor.
        SharedpreferencesUtil.putBoolean("isVisitor", true);
        me.getView().findViewById(R.id.person_center_photo_image).performClick();
        assertEquals("亲，目前是游客，是否登录/注册？", PersonalSteps.dialogMessage());
        // Confirming the dialog opens the password login screen.
        PersonalSteps.inDialog(R.id.app_exit_commit_button).performClick();
        HomeSteps.next(LoginByPasswordActivity.class);
    }

    /** "从相册选择" in the photo dialog, and the picture the album hands back; waits for the upload. */
    private static void pickFromAlbum(PersonInfoActivity info, byte[] picture) throws Exception {
        // Opens the photo dialog. Idling lets it appear before it is read.
        info.findViewById(R.id.owner_info_add_pic_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        PhotoPickActivity pick = HomeSteps.next(PhotoPickActivity.class);
        // PhotoPickActivity asks the album for a picture. The test answers that request with
        // RESULT_OK and the URI of a temporary file holding the given bytes.
        ShadowActivity.IntentForResult album = shadowOf(pick).getNextStartedActivityForResult();
        File file = File.createTempFile("avatar", ".jpg");
        Files.write(file.toPath(), picture);
        shadowOf(pick).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void changesTheAvatarToAPictureFromTheAlbum() throws Exception {
        PersonInfoActivity info = PersonalSteps.profile();
        // Seven bytes, so the server records an upload of size 7.
        pickFromAlbum(info, new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        assertEquals("修改成功", answer());
        // The newest upload is the last entry of the list.
        JSONObject upload = server.list("uploads").getJSONObject(server.list("uploads").size() - 1);
        assertEquals(7, upload.getIntValue("size"));
        // The owner's avatar now points at the URL of that upload.
        assertEquals(upload.getString("url"), owner().getString("img"));
    }

    @Test
    public void aFailedUploadAsksToTryAgain() throws Exception {
        PersonInfoActivity info = PersonalSteps.profile();
        // The number of uploads before the attempt, so the test can show that none was added.
        int uploads = server.list("uploads").size();
        // An empty file makes the upload fail.
        pickFromAlbum(info, new byte[0]);
        assertEquals("文件上传失败,请重新尝试", answer());
        assertEquals(uploads, server.list("uploads").size());
        // After the failure the owner's img stays empty.
        assertEquals("", owner().getString("img"));
    }
}
