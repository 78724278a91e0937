/*
 * Robolectric tests of what the main screen does when it starts: the unread badge, page codes sent
 * on the "main_key" event-bus channel, the update dialog and the daily check-in dialog. Each test
 * runs against the backend that TestHost brings up, with a user signed in by setUp and signed out
 * by tearDown. Tests build MainActivity and drive it through event-bus posts, view clicks or the
 * installed package version. They then use waitUntil to poll for asynchronous results, such as a
 * dialog fragment being added under its tag.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.TestHost.backend;
import static testing.TestHost.idle;
import static testing.TestHost.newUser;
import static testing.TestHost.signIn;
import static testing.TestHost.signOut;
import static testing.TestHost.start;
import static testing.TestHost.waitUntil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.renraria.base_component.dialog.AppUpdateDialog;
import com.renraria.base_component.dialog.CommonDialogV1;
import com.renraria.base_component.net.bean.other.CheckUpdateBean;
import com.renraria.main.R;
import com.renraria.main.mvp.ui.main.MainActivity;
import com.renraria.main.mvp.ui.main.SignInDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.core.base.util.update.UpdateUtils;
import app.event.bus.LiveEventBusHelper;
import app.launch.AppState;

/** The main screen's start-up extras: unread badge, page codes, update check, check-in. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    /**
     * Id of the user signed in for the current test; unreadMessagesShowTheBadge has a second user
     * follow this id.
     */
    private String uid;

    @Before
    public void setUp() throws Exception {
        // Every test begins with TestHost started and a user signed in, and the returned uid is
        // kept for tests that target that user.
        start();
        uid = signIn().uid;
    }

    @After
    public void tearDown() {
        // Signing out after every test keeps one test's session from reaching the next.
        signOut();
    }

    /**
     * Asks the backend directly for the unread count, using the current AppState token and an
     * empty JSON body, and returns data.totalcount. It throws if the answer lacks those fields.
     */
    private static int unreadTotal() throws Exception {
        return JsonParser.parseString(backend().post("/capi/community/message/notreadcount", AppState.token, "{}"))
                .getAsJsonObject().getAsJsonObject("data").get("totalcount").getAsInt();
    }

    private static Fragment shown(MainActivity main, String tag) {
        // The one-element array lets the lambda store the fragment it found, since a lambda may
        // only capture effectively final locals.
        Fragment[] found = new Fragment[1];
        // Polls the fragment manager until a fragment with this tag exists, so the caller gets a
        // non-null fragment; how long it waits is up to TestHost.waitUntil.
        waitUntil(tag, () -> (found[0] = main.getSupportFragmentManager().findFragmentByTag(tag)) != null);
        return found[0];
    }

    @Test
    public void unreadMessagesShowTheBadge() throws Exception {
        // A newly made second user follows the signed-in user, which is expected to push the
        // unread count above zero before the screen is built.
        newUser().call("/capi/community/user/follow", "{\"uid\":\"" + uid + "\"}");
        assertTrue(unreadTotal() > 0);
        // setup() takes the activity through create, start and resume; the badge appears only
        // after the asynchronous count arrives, hence the wait.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View badge = main.findViewById(R.id.ll_badge_layout);
        waitUntil("the badge", () -> badge.getVisibility() == View.VISIBLE);
        // a screen reporting no unread messages hides it again
        LiveEventBusHelper.getInstance().getChannel("main_key").post(false);
        // idle() runs the main looper so the posted event is delivered before the badge is
        // checked.
        idle();
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void pageCodesSelectTheTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Page code 6 is expected to check the product tab, and code 1 the home tab; each post is
        // delivered by idle() before its check.
        LiveEventBusHelper.getInstance().getChannel("main_key").post(6);
        idle();
        assertTrue(((RadioButton) main.findViewById(R.id.tab_product)).isChecked());
        LiveEventBusHelper.getInstance().getChannel("main_key").post(1);
        idle();
        assertTrue(((RadioButton) main.findViewById(R.id.tab_home)).isChecked());
        // 8: the day's check-in is asked for
        LiveEventBusHelper.getInstance().getChannel("main_key").post(8);
        // The test passes as soon as the check-in dialog is added under its full class name.
        shown(main, SignInDialog.class.getName());
    }

    @Test
    public void newerVersionIsOfferedThenTheDayIsCheckedIn() throws Exception {
        // Lowering the installed versionName to "0.9" is what this test relies on to get the
        // update dialog at start-up, instead of going straight to the check-in.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // AppUpdateDialog is found by its simple class name, while SignInDialog uses its full
        // name, matching the tags each one is added with.
        AppUpdateDialog update = (AppUpdateDialog) shown(main, AppUpdateDialog.class.getSimpleName());
        assertEquals(View.VISIBLE, update.mIvClose.getVisibility());
        // Closing the update dialog is expected to lead on to the check-in dialog.
        update.mIvClose.performClick();
        SignInDialog signIn = (SignInDialog) shown(main, SignInDialog.class.getName());
        // The check-in data must have come back from the server with showpop set before the dialog
        // is taken as properly shown.
        assertNotNull(signIn.mSignInBean);
        assertTrue(signIn.mSignInBean.isShowpop());
        // the reminder toggles at the server, and the dialog shows its new state
        boolean before = signIn.mTvSignInRemind.isSelected();
        signIn.mTvSignInRemind.performClick();
        waitUntil("the reminder", () -> signIn.mTvSignInRemind.isSelected() != before);
    }

    @Test
    public void aForcedUpdatePutOffOrFailedCanBeStartedAgain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Binding port 0 gets a free port from the OS, and closing it at once leaves nothing
        // listening there, so the download URL built from it cannot connect.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        closed.close();
        // A forced update whose loadurl points at the closed port, so any download attempt fails.
        CheckUpdateBean bean = new Gson().fromJson("{\"forceupdate\":true,\"newestversion\":\"9.0\",\"loadurl\":\"http://localhost:"
                + closed.getLocalPort() + "/app.apk\"}", CheckUpdateBean.class);
        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile data is made the active network, which is the case where the update flow asks the
        // data-use reminder before downloading.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // The dialog is shown straight from the bean instead of waiting for the start-up check.
        UpdateUtils.showUpdateDialog(main, bean);
        AppUpdateDialog update = (AppUpdateDialog) shown(main, AppUpdateDialog.class.getSimpleName());
        update.mTvUpdateNow.performClick();
        // on mobile data the reminder comes first; putting it off leaves the update to start again
        CommonDialogV1 reminder = (CommonDialogV1) shown(main, CommonDialogV1.class.getSimpleName());
        reminder.mTvNegative.performClick();
        // Declining the reminder must leave the update button enabled so the update can be started
        // again.
        assertTrue(update.mTvUpdateNow.isEnabled());
        // a download that fails, started as the next tap does (taps within ten seconds are ignored)
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Calling the listener bypasses the view's click handling. With wifi now active no
        // reminder is shown, and the button is expected to stay disabled until the failed download
        // re-enables it.
        update.mOnClickConfirmListener.onConfirm(update.mTvUpdateNow, update.mTvDownloadProgress, update.mPbUpdate);
        assertFalse(update.mTvUpdateNow.isEnabled());
        waitUntil("the failed download", update.mTvUpdateNow::isEnabled);
        // The failure is expected to show a toast; getLatestToast only proves that some toast was
        // shown.
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void latestVersionGoesStraightToTheCheckInOnResume() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The flag is polled as the sign that the update check finished with nothing to offer, so
        // no update dialog should be present.
        waitUntil("the update check", () -> main.signInOnResume);
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag(AppUpdateDialog.class.getSimpleName()));
        // A pause and resume cycle is what shows the check-in once the flag is set.
        controller.pause().resume();
        shown(main, SignInDialog.class.getName());
    }
}
