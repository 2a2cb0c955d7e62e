/*
 * Tests the "意见反馈" form, reached from the "我的" tab of the signed-in owner. The form takes a
 * complaint, a suggestion, an address and an optional phone number. The helpers fill its fields
 * and press send, waiting out the one-second guard against double taps before every send, and the
 * tests then check the confirmation dialog, the toasts and the feedback rows the server stores. At
 * least one of the complaint and the suggestion must be filled in, and a phone number, if given,
 * must be valid.
 */
package com.brivofen.fookiiapp.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.widget.FeedbackDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "意见反馈": a complaint or a suggestion sent to the property office. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest extends JobTestBase {

    @Before
    public void start() throws Exception {
        // Clears the toast left by an earlier test, so toasts read here belong to this test.
        PersonalSteps.freshProcess();
    }

    private static FeedbackActivity feedback() {
        // me() signs the owner in and waits for the "我的" tab to load, so every form in this file
        // is sent as user 1001.
        PersonalSteps.me().getView().findViewById(R.id.person_center_suggest_layout).performClick();
        return HomeSteps.next(FeedbackActivity.class);
    }

    private static void type(FeedbackActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static void send(FeedbackActivity form) {
        // Without this wait, a second send within one second would be swallowed by the double-tap
        // guard, which matters when one test sends twice.
        PersonalSteps.tapAgain();
        form.findViewById(R.id.feedback_send_Button).performClick();
    }

    @Test
    public void sendsAComplaintAndASuggestion() {
        FeedbackActivity form = feedback();
        type(form, R.id.feedback_shit_edit, "楼道灯坏了");
        type(form, R.id.feedback_suggest_edit, "建议换成声控灯");
        type(form, R.id.feedback_address_edit, "1幢1单元");
        send(form); // without a phone number: that is allowed
        // A successful send shows a FeedbackDialog with the thank-you message and closes the form.
        FeedbackDialog sent = HomeSteps.next(FeedbackDialog.class);
        assertTrue(HomeSteps.shows(sent.getWindow().getDecorView(), "亲，已发送成功，谢谢您的建议!"));
        assertTrue(form.isFinishing());
        // The stored row is found by its complaint text, and it carries the sender's uid and the
        // other fields as they were typed.
        JSONObject stored = server.find("feedback", "question", "楼道灯坏了");
        assertEquals("1001", stored.getString("uid"));
        assertEquals("建议换成声控灯", stored.getString("suggest"));
        assertEquals("1幢1单元", stored.getString("address"));
    }

    @Test
    public void oneOfTheTwoAndARightPhoneNumberAreNeeded() {
        FeedbackActivity form = feedback();
        // A send with every field empty is refused before anything reaches the server.
        send(form);
        assertEquals("吐槽和我的建议必须填一个哦～亲 >_<", HomeSteps.toast());
        type(form, R.id.feedback_suggest_edit, "建议换成声控灯");
        // Filling in the suggestion meets the first rule, so the five-digit phone number "12345"
        // is what now refuses the send.
        type(form, R.id.feedback_phone_edit, "12345");
        send(form);
        assertEquals("请输入正确的手机号或座机!", HomeSteps.toast());
        // The server's feedback list still holds one row, so neither refused send added anything.
        assertEquals(1, server.list("feedback").size());
    }
}
