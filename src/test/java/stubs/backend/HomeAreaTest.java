package stubs.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.brivofen.fookiiapp.api.HomeDataApi;
import com.brivofen.fookiiapp.entity.PropertyHomePageEntity;
import com.support.http.callback.entity.ResponseEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home page of the bound house, and of a user without one, as the app parses it. */
@RunWith(RobolectricTestRunner.class)
public class HomeAreaTest {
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

    @Test
    public void homePageOfTheBoundHouse() {
        ResponseEntity bound = AppCalls.r(cb -> new HomeDataApi(cb).getHomePageData(app, "tk-seed-1001", "51"));
        PropertyHomePageEntity page = bound.getEntity(PropertyHomePageEntity.class);
        assertEquals("翠苑一区", page.community_name);
        assertEquals("0571-88886666", page.service_phone);
        assertEquals(2, page.door_keys.size());
        assertEquals("71", page.activity.get(0).act_id);
        assertTrue(page.banner.get(0).banner_path.startsWith("http://127.0.0.1:"));
        assertEquals(1, page.fee_flag);

        // The same house asked for by another user's session is refused.
        server.find("users", "uid", "1002").put("token", "tk-1002");
        assertTrue(!AppCalls.r(cb -> new HomeDataApi(cb).getHomePageData(app, "tk-1002", "51")).isSuccess());
        PropertyHomePageEntity none = AppCalls.r(cb -> new HomeDataApi(cb).getHomePageData(app, "tk-1002", "0"))
                .getEntity(PropertyHomePageEntity.class);
        assertEquals("", none.community_name);
        assertEquals(0, none.door_keys.size());
    }
}
