package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.bean.LoginBean;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.user.mvp.ui.login.PhoneLoginActivity;
import com.renraria.user.mvp.ui.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiManager;
import app.launch.AppState;
import testing.TestHost;

/** The app's requests as they leave it, and its routes with the login gate. */
@RunWith(RobolectricTestRunner.class)
public class NetworkAndRouterTest {

    @Before
    public void setUp() {
        TestHost.start();
    }

    @Test
    public void requestsCarryTheSessionTokenToTheServer() {
        AppState.token = TestHost.backend().login(TestHost.newMobile());
        BaseBean<LoginBean> answer = ApiManager.getInstance().getService().autoLogin().blockingFirst();
        assertEquals(1511200, answer.getCode());
        assertFalse(answer.getData().getUid().isEmpty());

        AppState.token = "";
        assertEquals(1511541, ApiManager.getInstance().getService().autoLogin().blockingFirst().getCode());
    }

    @Test
    public void aLoginGatedRouteSendsALoggedOutUserToLogin() {
        AppState.loggedIn = false;
        ARouter.getInstance().build("/user2/path_setting").navigation();
        assertTrue(TestHost.awaitNext() instanceof PhoneLoginActivity);

        AppState.loggedIn = true;
        ARouter.getInstance().build("/user2/path_setting").navigation();
        assertTrue(TestHost.awaitNext() instanceof SettingActivity);
    }
}
