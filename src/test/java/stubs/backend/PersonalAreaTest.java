package stubs.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.brivofen.fookiiapp.api.UserInfoApi;
import com.brivofen.fookiiapp.entity.PersonCenterEntity;
import com.brivofen.fookiiapp.entity.SystemNoticeEntity;
import com.support.http.callback.entity.HttpResultEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** System messages: the personal centre's red dot goes when the unread message is opened. */
@RunWith(RobolectricTestRunner.class)
public class PersonalAreaTest {
    private static final String TOKEN = "tk-seed-1001";
    private BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = AppCalls.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private int remind() {
        return AppCalls.r(cb -> new UserInfoApi(cb).getPersonCenterInfo(app, TOKEN))
                .getEntity(PersonCenterEntity.class).getRemind();
    }

    @Test
    public void openingAnUnreadSystemMessageClearsTheRedDot() {
        int unread = remind();
        List<SystemNoticeEntity> list = AppCalls.h(cb -> new UserInfoApi(cb).getSystemNoticeList(app, TOKEN))
                .getEntitys(SystemNoticeEntity.class);
        assertEquals("1", isread(list, "91"));
        assertEquals("0", isread(list, "92"));

        HttpResultEntity detail = AppCalls.h(cb -> new UserInfoApi(cb).getSystemNoticeDetailInfo(app, TOKEN, "91"));
        assertTrue(detail.state);
        assertEquals("欢迎使用", detail.getEntity(SystemNoticeEntity.class).title);
        assertEquals(unread - 1, remind());

        HttpResultEntity refused = AppCalls.h(cb -> new UserInfoApi(cb).getSystemNoticeList(app, "tk-expired"));
        assertEquals(Answer.SESSION, refused.errCode);
    }

    private static String isread(List<SystemNoticeEntity> list, String rowId) {
        for (SystemNoticeEntity notice : list) {
            if (notice.row_id.equals(rowId)) return notice.isread;
        }
        return null;
    }
}
