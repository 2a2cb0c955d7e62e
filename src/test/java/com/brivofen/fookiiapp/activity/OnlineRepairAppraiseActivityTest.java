/*
 * Rates a finished repair from the repair list and checks the submission and its two required
 * fields. The list field holds the repair list from the helper into the test, so the test can
 * watch it refresh after rating. Backend repair row 142 is the finished repair, in state 1 before
 * rating.
 */
package com.brivofen.fookiiapp.activity;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.RepairEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A finished repair is rated with stars and a comment, both required. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class OnlineRepairAppraiseActivityTest extends JobTestBase {
    private ListView list;

    @Before
    public void start() throws Exception {
        HomeSteps.signIn();
    }

    /** The repair list, and the rating screen of the finished repair. */
    private OnlineRepairAppraiseActivity rateTheFinishedRepair() {
        list = HomeSteps.repairList().mListView;
        // The reply icon on a finished repair's row opens the rating screen.
        HomeSteps.row(list, "厨房下水道堵塞").findViewById(R.id.online_repair_list_item_reply_img).performClick();
        return HomeSteps.next(OnlineRepairAppraiseActivity.class);
    }

    @Test
    public void rateAFinishedRepair() {
        OnlineRepairAppraiseActivity rate = rateTheFinishedRepair();
        ((RatingBar) rate.findViewById(R.id.online_repair_appraise_ratingbar)).setRating(4);
        ((EditText) rate.findViewById(R.id.online_repair_appraise_edit)).setText("疏通很及时");
        rate.findViewById(R.id.pub_rgt_txt_right_txt).performClick();
        // The screen finishes only after the server accepts the rating, so the toast and the
        // stored row are read afterwards.
        idleUntil(rate::isFinishing);
        assertEquals("评价成功,感谢您的反馈", HomeSteps.toast());

        JSONObject repair = server.find("repairs", "row_id", "142");
        // The stored repair moves to state 2, with the grade and comment stored as strings.
        assertEquals("2", repair.getString("state"));
        assertEquals("4", repair.getString("grade"));
        assertEquals("疏通很及时", repair.getString("comment"));
        // The list reloads after the rating; the wait ends when its entry at position 1 carries
        // state 2.
        idleUntil(() -> "2".equals(((RepairEntity) list.getItemAtPosition(1)).state));
        RatingBar stars = HomeSteps.row(list, "厨房下水道堵塞").findViewById(R.id.online_repair_list_item_ratingbar);
        assertEquals(View.VISIBLE, stars.getVisibility());
        // The row shows the grade as its number of stars.
        assertEquals(4, stars.getNumStars());
    }

    @Test
    public void starsAndACommentAreRequired() {
        OnlineRepairAppraiseActivity rate = rateTheFinishedRepair();
        View submit = rate.findViewById(R.id.pub_rgt_txt_right_txt);
        ((EditText) rate.findViewById(R.id.online_repair_appraise_edit)).setText("疏通很及时");
        submit.performClick();
        // With no rating but a comment, the rating check fails first.
        assertEquals("请对服务进行评分", HomeSteps.toast());
        ((RatingBar) rate.findViewById(R.id.online_repair_appraise_ratingbar)).setRating(3);
        ((EditText) rate.findViewById(R.id.online_repair_appraise_edit)).setText("");
        submit.performClick();
        // A rating with empty text fails the comment check.
        assertEquals("请输入服务评价", HomeSteps.toast());
        // The repair is still in state 1, so neither rejected tap changed it on the server.
        assertEquals("1", server.find("repairs", "row_id", "142").getString("state"));
    }
}
