package stubs.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.brivofen.fookiiapp.activity.TabHostActivity;
import com.brivofen.fookiiapp.activity.WelcomeActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.entity.LoginEntity;
import com.brivofen.fookiiapp.service.AccountApiImpl;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.SharedpreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Login, registration and the session check, from the app's own calls to the replacement backend
 * started on the app's server address with the seed file.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountAreaTest {
    private BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private final AccountApiImpl accounts = new AccountApiImpl();

    @Before
    public void startServer() throws Exception {
        server = AppCalls.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void loginChecksThePassword() {
        ResponseEntity ok = AppCalls.r(cb -> accounts.login(app, "13800000001", "abc123", "2", cb));
        assertTrue(ok.isSuccess());
        LoginEntity login = ok.getEntity(LoginEntity.class);
        assertEquals(server.find("users", "mobile", "13800000001").getString("token"), login.getAccess_token());
        assertEquals("51", login.getRow_id());

        ResponseEntity wrong = AppCalls.r(cb -> accounts.login(app, "13800000001", "abc124", "2", cb));
        assertFalse(wrong.isSuccess());
        assertEquals("帐号或密码错误", wrong.msg);
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() {
        assertTrue(AppCalls.r(cb -> accounts.getLoginOrRegisterCode(app, "13800000003", "1", cb)).isSuccess());
        String code = server.find("sms_codes", "mobile", "13800000003").getString("code");
        // RegisterPresenter's argument order: account, code, password.
        assertFalse(AppCalls.r(cb -> accounts.register(app, "13800000003", "000000".equals(code) ? "111111" : "000000", "pw9", cb)).isSuccess());
        ResponseEntity registered = AppCalls.r(cb -> accounts.register(app, "13800000003", code, "pw9", cb));
        assertTrue(registered.msg, registered.isSuccess());
        assertEquals(1, registered.getEntity(LoginEntity.class).getRecommend_addr().size());

        assertTrue(AppCalls.r(cb -> accounts.login(app, "13800000003", "pw9", "2", cb)).isSuccess());
        assertEquals("该手机号已注册", AppCalls.r(cb -> accounts.getLoginOrRegisterCode(app, "13800000003", "1", cb)).msg);
    }

    @Test
    public void launcherFollowsTheServersSessionCheck() {
        SharedpreferencesUtil.putInt("useCount", 0);
        SharedpreferencesUtil.putString("access_token", "tk-expired");
        assertEquals(LoginByPasswordActivity.class.getName(), launch());

        SharedpreferencesUtil.putString("access_token", "tk-seed-1001");
        assertEquals(TabHostActivity.class.getName(), launch());
    }

    private String launch() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AtomicReference<Intent> next = new AtomicReference<>();
        AppCalls.idleUntil(() -> next.get() != null || next.compareAndSet(null, shadowOf(welcome).getNextStartedActivity()) && next.get() != null);
        assertNotNull(next.get());
        return next.get().getComponent().getClassName();
    }
}
