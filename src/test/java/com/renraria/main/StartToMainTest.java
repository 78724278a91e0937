/*
 * Checks the launch flow from the splash screen. Without a stored consent flag, the privacy screen
 * opens with its dialog. Agreeing stores the flag and leads to the main screen; disagreeing closes
 * the consent screen. The back-key test drives MainActivity's key handler directly.
 */
package com.renraria.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.renraria.main.mvp.ui.main.MainActivity;
import com.renraria.main.mvp.ui.splash.SplashActivity;
import com.renraria.user.mvp.ui.login.UsePrivacyListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.cache.CacheStore;
import testing.TestHost;

/** The start (launcher, privacy consent, main screen with its tab bar) and leaving the app. */
@RunWith(RobolectricTestRunner.class)
public class StartToMainTest {

    @Before
    public void setUp() {
        TestHost.start();
    }

    /**
     * While consent is not stored, every new splash must open the privacy screen first.
     */
    private static Activity consentScreen() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity consent = TestHost.awaitNext();
        assertTrue(consent instanceof UsePrivacyListActivity);
        return consent;
    }

    private static DialogFragment consentDialog(Activity consent) {
        // The dialog is found by tag in the consent screen's fragment manager, and is null when
        // not shown.
        return (DialogFragment) ((AppCompatActivity) consent).getSupportFragmentManager().findFragmentByTag("UserPrivacyGuideDialog");
    }

    @Test
    public void agreeingLeadsToTheMainScreenAndTheNextStartSkipsTheConsent() {
        Activity consent = consentScreen();
        consentDialog(consent).requireView().findViewById(R.id.tv_agree).performClick();
        // The default of false means the flag must have been stored as true.
        assertTrue(CacheStore.getBoolean("agree_user_privacy", false));

        consent.findViewById(R.id.tv_know).performClick();
        Activity main = TestHost.awaitNext();
        assertTrue(main instanceof MainActivity);
        // The bottom bar must hold five children.
        assertEquals(5, ((RadioGroup) main.findViewById(R.id.rg_bottomNavigation)).getChildCount());

        // A second splash goes straight to the main screen, because the flag is now stored.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(TestHost.awaitNext() instanceof MainActivity);
    }

    @Test
    public void disagreeingClosesTheAppAndAsksAgainNextTime() {
        Activity consent = consentScreen();
        consentDialog(consent).requireView().findViewById(R.id.tv_disagree).performClick();
        assertTrue(consent.isFinishing());
        // The default of true means this passes only if false was stored.
        assertFalse(CacheStore.getBoolean("agree_user_privacy", true));

        assertTrue(consentDialog(consentScreen()) != null);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // No time passes between the two presses, so the second is well inside the two seconds.
        // The first press only shows the toast.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(main.getString(R.string.clickAgainToOut), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
