/*
 * Robolectric tests of start-up: SplashActivity on a first and a later launch, and the privacy
 * consent screen with its guide dialog. Tests drive these screens, then check which activity was
 * started next and what was left in AppState and CacheStore, where consent is kept under
 * "agree_user_privacy". setUp starts TestHost, and tearDown signs out.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testing.TestHost.nextStarted;
import static testing.TestHost.signIn;
import static testing.TestHost.signOut;
import static testing.TestHost.start;
import static testing.TestHost.waitUntil;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.renraria.main.mvp.ui.splash.SplashActivity;
import com.renraria.user.R;
import com.renraria.user.mvp.ui.login.UsePrivacyListActivity;
import com.renraria.user.mvp.ui.login.UserPrivacyGuideDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.launch.AppState;
import app.util.cache.CacheStore;
import testing.TestHost;

/** Start-up jobs: the splash's bootstrap (policy links cached), auto-login and the privacy consent. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void setUp() throws Exception {
        start();
    }

    @After
    public void tearDown() {
        signOut();
    }

    @Test
    public void firstStartCachesPoliciesAndAsksForPrivacyConsent() {
        // With no consent cached, the splash is expected to send a first launch to the privacy
        // list instead of the main screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = nextStarted();
        assertEquals(UsePrivacyListActivity.class.getName(), next.getComponent().getClassName());
        // The policy links arrive asynchronously, and the wait ends once "policy_user" holds a
        // non-empty value.
        waitUntil("policy links", () -> !CacheStore.getString("policy_user").isEmpty());
        assertFalse(AppState.loggedIn);
        // the next start keeps the device id, which without storage permission lives in the cache alone
        String deviceId = AppState.deviceId;
        Robolectric.buildActivity(SplashActivity.class).setup();
        // A second splash in the same test must reuse the cached device id instead of making a new
        // one.
        assertEquals(deviceId, AppState.deviceId);
    }

    @Test
    public void secondStartLogsInAutomatically() throws Exception {
        // signIn leaves a token, consent is cached as given, and loggedIn is cleared, so only the
        // splash's auto-login can set it back to true.
        signIn();
        CacheStore.putBoolean("agree_user_privacy", true);
        AppState.loggedIn = false;
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = nextStarted();
        assertEquals("com.renraria.main.mvp.ui.main.MainActivity", next.getComponent().getClassName());
        assertTrue(AppState.loggedIn);
    }

    @Test
    public void privacyConsentIsAskedUntilAgreed() {
        // a rotation: the recreated screen asks with one dialog, whose answers work
        ActivityController<UsePrivacyListActivity> screen = Robolectric.buildActivity(UsePrivacyListActivity.class).setup();
        // recreate() destroys and rebuilds the activity as a configuration change would, and idle
        // lets fragments be restored or re-added before they are counted.
        screen.recreate();
        TestHost.idle();
        UsePrivacyListActivity privacy = screen.get();
        int asked = 0;
        // Every guide dialog among the fragments is counted, so a restored dialog plus a newly
        // added one would give 2.
        for (Fragment shown : privacy.getSupportFragmentManager().getFragments()) {
            if (shown instanceof UserPrivacyGuideDialog) asked++;
        }
        assertEquals(1, asked);
        UserPrivacyGuideDialog dialog = (UserPrivacyGuideDialog) privacy.getSupportFragmentManager().findFragmentByTag("UserPrivacyGuideDialog");
        // A non-cancelable dialog cannot be dismissed by back or an outside touch without an
        // answer.
        assertFalse(dialog.isCancelable());
        dialog.getView().findViewById(R.id.tv_agree).performClick();
        // Agreeing is expected to write the flag at once.
        assertTrue(CacheStore.getBoolean("agree_user_privacy", false));
        privacy.findViewById(R.id.tv_know).performClick();
        assertEquals("com.renraria.main.mvp.ui.main.MainActivity", nextStarted().getComponent().getClassName());
        // agreed: the next visit asks no more
        UsePrivacyListActivity again = Robolectric.buildActivity(UsePrivacyListActivity.class).setup().get();
        // With the flag set, the screen must add no guide dialog.
        assertNull(again.getSupportFragmentManager().findFragmentByTag("UserPrivacyGuideDialog"));
    }

    @Test
    public void disagreeingClosesTheApp() {
        UsePrivacyListActivity privacy = Robolectric.buildActivity(UsePrivacyListActivity.class).setup().get();
        UserPrivacyGuideDialog dialog = (UserPrivacyGuideDialog) privacy.getSupportFragmentManager().findFragmentByTag("UserPrivacyGuideDialog");
        dialog.getView().findViewById(R.id.tv_disagree).performClick();
        // The default of true means this passes only if disagreeing stored false.
        assertFalse(CacheStore.getBoolean("agree_user_privacy", true));
        assertTrue(privacy.isFinishing());
    }
}
