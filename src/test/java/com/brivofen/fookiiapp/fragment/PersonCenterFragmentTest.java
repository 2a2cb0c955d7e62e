/*
 * Starts each test from PersonalSteps.freshProcess. It covers "我的" with the owner signed in (name,
 * current greeting, unread dot, saved nickname), the same tab with an empty access token, and
 * sharing the app to WeChat. share runs the click path that both share steps need: fresh process,
 * waiting out the tap guard, then choosing a grid item in the latest dialog.
 */
package com.brivofen.fookiiapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.TabHostActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.activity.personal.PersonalSteps;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.utils.tools.DateTimeUtil;
import com.utils.tools.SharedpreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The personal centre, "我的", as the signed-in owner and signed out; its share of the app. */
@RunWith(RobolectricTestRunner.class)
public class PersonCenterFragmentTest extends JobTestBase {

    @Before
    public void start() throws Exception {
        PersonalSteps.freshProcess();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheOwnerAGreetingAndTheUnreadMessagesDot() {
        View me = PersonalSteps.me().getView();
        assertEquals("张先生", text(me, R.id.person_center_username_text));
        // The greeting depends on the clock, so the expected text comes from the same DateTimeUtil
        // call at assertion time.
        assertEquals(DateTimeUtil.getStrInCurrTime(), text(me, R.id.person_center_say_hello_txt));
        assertEquals(View.VISIBLE, me.findViewById(R.id.person_center_system_notice_flag_img).getVisibility());
        // Showing the owner also stores the nickname in shared preferences.
        assertEquals("张先生", SharedpreferencesUtil.getString("nickname"));
    }

    @Test
    public void signedOutItShowsAVisitorAndItsEntriesAskForALogin() {
        // An empty access token, set before TabHostActivity opens, is what puts the app in the
        // signed-out state.
        SharedpreferencesUtil.putString("access_token", "");
        TabHostActivity tabs = HomeSteps.open(TabHostActivity.class, null);
        View me = PersonalSteps.meTab(tabs).getView();
        // The username is filled after loading, so the test waits until it is non-empty before
        // comparing.
        HomeSteps.idleUntil(() -> text(me, R.id.person_center_username_text).length() > 0);
        assertEquals("游客", text(me, R.id.person_center_username_text));
        assertEquals(View.GONE, me.findViewById(R.id.person_center_system_notice_flag_img).getVisibility());
        // Drains the started-activity queue so that the next activity read comes from the click
        // below.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the home tab started on its own
        }
        me.findViewById(R.id.person_center_suggest_layout).performClick();
        // A signed-out tap on the suggestion entry must open LoginByPasswordActivity.
        HomeSteps.next(LoginByPasswordActivity.class);
    }

    /** "分享" of that "我的", then that item of the share sheet. */
    private static void share(View me, int item) {
        // freshProcess and waitOutTapGuard come before the click so it is not dropped as a repeat
        // tap.
        PersonalSteps.freshProcess();
        HomeSteps.waitOutTapGuard();
        me.findViewById(R.id.person_center_share_layout).performClick();
        AdapterView<?> items = ShadowDialog.getLatestDialog().findViewById(R.id.alert_grid);
        // Position and id are both the item index.
        items.performItemClick(null, item, item);
    }

    @Test
    public void sharesTheAppThroughWeChatOnceItIsInstalled() {
        View me = PersonalSteps.me().getView();
        // Item 0 with no WeChat package installed answers with this toast.
        share(me, 0);
        assertEquals("请先安装微信客户端", HomeSteps.toast());

        // Registering a package named com.tencent.mm with the shadow package manager makes WeChat
        // appear installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        share(me, 1);
        Intent toWeChat = HomeSteps.nextIntent();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // The request is rebuilt from the Intent's extras to check that item 1 shares to the
        // timeline scene with the app's shareTitle.
        SendMessageToWX.Req request = new SendMessageToWX.Req(toWeChat.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, request.scene);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.shareTitle), request.message.title);
    }
}
