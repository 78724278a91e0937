package app.login;

import static app.login.LoginTestSupport.backend;
import static app.login.LoginTestSupport.start;
import static app.login.LoginTestSupport.nextStarted;
import static app.login.LoginTestSupport.reset;
import static app.login.LoginTestSupport.signIn;
import static app.login.LoginTestSupport.newMobile;
import static app.login.LoginTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.renraria.main.mvp.ui.splash.SplashActivity;
import com.renraria.user.mvp.ui.login.UsePrivacyListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.launch.AppState;
import app.util.cache.CacheStore;

/** Start-up jobs A2, A3: the splash's bootstrap, auto-login and the privacy consent. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void setUp() throws Exception {
        start();
    }

    @After
    public void tearDown() {
        reset();
    }

    @Test
    public void firstStartCachesPoliciesAndAsksForPrivacyConsent() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = nextStarted();
        assertEquals(UsePrivacyListActivity.class.getName(), next.getComponent().getClassName());
        waitUntil("policy links", () -> !CacheStore.getString("policy_user").isEmpty());
        assertFalse(AppState.permissionGranted);
    }

    @Test
    public void secondStartLogsInAutomatically() throws Exception {
        signIn(newMobile());
        CacheStore.putBoolean("agree_user_privacy", true);
        AppState.permissionGranted = false;
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = nextStarted();
        assertEquals("com.renraria.main.mvp.ui.main.MainActivity", next.getComponent().getClassName());
        assertTrue(AppState.permissionGranted);
    }
}
