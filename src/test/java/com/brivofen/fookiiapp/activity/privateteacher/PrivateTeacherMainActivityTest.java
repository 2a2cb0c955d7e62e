/*
 * Drives the private-teacher screens for a signed-in user. The home page's 家教 service opens the
 * list, a row opens the teacher's detail, and the detail's call button starts a dial intent. A
 * second test filters the list by category through a popup. Each test begins with a fresh process
 * and a sign-in in the @Before step. Every wait on asynchronous loading polls a view condition
 * through HomeSteps.idleUntil.
 */
package com.brivofen.fookiiapp.activity.privateteacher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.login.AccountSteps;
import com.widget.XListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Finding a private teacher: the signed-in owner's own ad, not authenticated, is not listed. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class PrivateTeacherMainActivityTest extends JobTestBase {

    @Before
    public void signIn() throws Exception {
        // The process is reset before signing in, so each test starts without state left by an
        // earlier one.
        AccountSteps.freshProcess();
        HomeSteps.signIn();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * A VISIBLE list is taken as the sign that the data has arrived. Reading the adapter before
     * then could find it empty.
     */
    private static XListView loaded(PrivateTeacherMainActivity list) {
        XListView rows = list.findViewById(R.id.private_teacher_company_list);
        HomeSteps.idleUntil(() -> rows.getVisibility() == View.VISIBLE);
        return rows;
    }

    @Test
    public void findsATeacherAndCallsHer() {
        HomeSteps.clickService(HomeSteps.home(), "家教");
        XListView rows = loaded(HomeSteps.next(PrivateTeacherMainActivity.class));
        // The adapter counts two entries that are not teachers, so a count of 3 means exactly one
        // listed teacher. Position 1 below is that teacher, because position 0 is the header.
        assertEquals(1, rows.getAdapter().getCount() - 2);
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("王丽 (在职教师)", text(row, R.id.teacher_name));
        assertEquals("女  小学数学、奥数", text(row, R.id.teacher_gender_subject));

        rows.performItemClick(row, 1, 0);
        PrivateTeacherDetailActivity detail = HomeSteps.next(PrivateTeacherDetailActivity.class);
        // The phone text fills in only after the detail's own load, so it is polled before any of
        // the other fields are read.
        HomeSteps.idleUntil(() -> !AccountSteps.text(detail, R.id.teacher_detail_phone).isEmpty());
        assertEquals("王丽  (在职教师)", AccountSteps.text(detail, R.id.teacher_detail_name));
        assertEquals("女  ID:601", AccountSteps.text(detail, R.id.teacher_Id_gender));
        assertEquals("已实名认证", AccountSteps.text(detail, R.id.teacher_detail_renzheng));
        AccountSteps.tap(detail, R.id.teacher_detail_call);
        // The dial intent is read from the detail activity's shadow, because that activity started
        // it.
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13800000002", call.getDataString());
    }

    @Test
    public void filtersByCategory() {
        PrivateTeacherMainActivity list = HomeSteps.open(PrivateTeacherMainActivity.class, null);
        XListView rows = loaded(list);
        AccountSteps.tap(list, R.id.private_teacher_category_text);
        ListView items = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.pop_listview);
        // Position and id 2 pick the third popup entry. The main looper is then drained so the
        // work the click posted runs before the list is polled.
        items.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        // After filtering, the list is hidden (GONE) rather than refilled, and the category label
        // shows the chosen entry's text.
        HomeSteps.idleUntil(() -> rows.getVisibility() == View.GONE);
        assertEquals("机构", AccountSteps.text(list, R.id.private_teacher_category_text));
    }
}
