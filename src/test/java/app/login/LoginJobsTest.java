/*
 * Robolectric tests that drive the login screens and session handling against the backend reached
 * through TestHost's helpers. Each test begins with start() and ends with signOut(), so one test's
 * session does not carry into the next. Screens are opened through ARouter paths or AppState calls
 * and are then taken with next or nextStarted. Asynchronous results are awaited with waitUntil on
 * a condition. Two tests first set the onboarding guide flag to false so they can assert that
 * RecommendTeamActivity opens after login.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.TestHost.backend;
import static testing.TestHost.click;
import static testing.TestHost.idle;
import static testing.TestHost.newMobile;
import static testing.TestHost.next;
import static testing.TestHost.nextStarted;
import static testing.TestHost.shown;
import static testing.TestHost.signIn;
import static testing.TestHost.signOut;
import static testing.TestHost.start;
import static testing.TestHost.waitUntil;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonParser;
import com.renraria.base_component.database.DbManager;
import com.renraria.base_component.database.DbUtil;
import com.renraria.base_component.database.dao.DaoMaster;
import com.renraria.base_component.dialog.GraphicVerifyCodeDialog;
import com.renraria.community.mvp.ui.RecommendPersonActivity;
import com.renraria.community.mvp.ui.RecommendTeamActivity;
import com.renraria.user.R;
import com.renraria.user.mvp.ui.login.PhoneLoginActivity;
import com.renraria.user.mvp.ui.login.SelectAreaActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.launch.AppState;
import app.main.presenter.LoginPresenter;
import app.util.WebLinkSpan;
import app.util.cache.CacheStore;

/** Login and session jobs and the user store, from the login screens the app opens. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Before
    public void setUp() throws Exception {
        start();
    }

    @After
    public void tearDown() {
        signOut();
    }

    /**
     * Routes by path, then asks next() for the started PhoneLoginActivity instance.
     */
    private static PhoneLoginActivity openPhoneLogin() {
        ARouter.getInstance().build("/main2/path_phone_login").navigation();
        return next(PhoneLoginActivity.class);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // idle() lets reactions to the new text run, such as the login button becoming enabled,
        // before the next assertion.
        idle();
    }

    /** The captcha dialog, then the SMS code request; returns the code the backend sent. */
    private static String requestSmsCode(PhoneLoginActivity login, String mobile) throws Exception {
        type(login, R.id.et_input_phone_num, mobile);
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_get_verify_code).getVisibility());
        click(login, R.id.tv_get_verify_code);
        // One-element arrays let the lambdas given to waitUntil store what they find, since a
        // lambda cannot assign a local variable.
        GraphicVerifyCodeDialog[] dialog = new GraphicVerifyCodeDialog[1];
        // Waits until the dialog, tagged with its class's simple name, also has mUid set, because
        // the captcha answer is looked up by that uid.
        waitUntil("the captcha", () -> (dialog[0] = (GraphicVerifyCodeDialog) login.getSupportFragmentManager()
                .findFragmentByTag(GraphicVerifyCodeDialog.class.getSimpleName())) != null && dialog[0].mUid != null);
        // Fills in the backend's answer for this uid and confirms it, which sends the SMS request.
        dialog[0].mEtInputCode.setText(backend().captchaCode(dialog[0].mUid));
        dialog[0].mTvConfirm.performClick();
        String[] code = new String[1];
        waitUntil("the SMS code", () -> {
            try {
                // Any exception from the backend call becomes an AssertionError, so it fails the
                // test instead of counting as not yet done.
                return (code[0] = backend().lastSmsCode(mobile)) != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        return code[0];
    }

    @Test
    public void oneKeyLoginFallsBackToPhoneLoginWithoutCarrier() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(Activity.class).setup();
        AppState.startLogin(false);
        assertEquals(PhoneLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void oneKeyTokenLogsInAndOpensOnboardingOnce() {
        // The flag starts false so that login opens onboarding; the last assert shows it turns
        // true afterwards, which is why it happens only once.
        CacheStore.putBoolean("show_recommend_team_and_person_guide", false);
        new OneKeyLoginRequest(null).loginWithToken("onekey-13912340001");
        waitUntil("the session", () -> AppState.loggedIn);
        assertNotNull(DbUtil.getLastLoginUserInfo());
        assertEquals(RecommendTeamActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(CacheStore.getBoolean("show_recommend_team_and_person_guide", false));
    }

    @Test
    public void smsCodeIsSentAfterTheCaptcha() throws Exception {
        PhoneLoginActivity login = openPhoneLogin();
        String mobile = newMobile();
        assertNotNull(requestSmsCode(login, mobile));
        // the resend countdown runs once the answer is in: the button shows seconds instead of its text
        TextView button = login.findViewById(R.id.tv_get_verify_code);
        // The countdown is detected only by the button text no longer being the getCode string.
        waitUntil("the countdown", () -> !button.getText().toString().equals(login.getString(R.string.getCode)));
    }

    @Test
    public void phoneLoginStoresTheSessionAndOpensOnboarding() throws Exception {
        CacheStore.putBoolean("show_recommend_team_and_person_guide", false);
        PhoneLoginActivity login = openPhoneLogin();
        String mobile = newMobile();
        String code = requestSmsCode(login, mobile);
        // The button stays disabled until a code is typed, and typing alone enables it.
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        type(login, R.id.et_input_verify_code, code);
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());
        click(login, R.id.tv_login);
        waitUntil("login", login::isFinishing);
        assertTrue(AppState.loggedIn);
        String uid = DbUtil.getLastLoginUserInfo().getUid();
        // Cross-checks the stored uid: a fresh backend login for the same mobile is posted to the
        // autologin endpoint, and the uid in its data object must match.
        assertEquals(uid, JsonParser.parseString(backend().post("/capi/account/user/autologin", backend().login(mobile), "{}"))
                .getAsJsonObject().getAsJsonObject("data").get("uid").getAsString());
        assertEquals(RecommendTeamActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void phoneChecksShowTheirToasts() throws Exception {
        PhoneLoginActivity login = openPhoneLogin();
        // Five digits fail the phone check, so a toast appears and no captcha dialog opens.
        type(login, R.id.et_input_phone_num, "13912");
        click(login, R.id.tv_get_verify_code);
        assertEquals(login.getString(R.string.phone_num_incorrect), ShadowToast.getTextOfLatestToast());
        assertNull(login.getSupportFragmentManager().findFragmentByTag(GraphicVerifyCodeDialog.class.getSimpleName()));
        // a wrong SMS code: the server refuses, the page stays and nothing is stored
        type(login, R.id.et_input_phone_num, newMobile());
        // 000000 is typed for a new number that was never sent a code, so the server refuses it.
        type(login, R.id.et_input_verify_code, "000000");
        click(login, R.id.tv_login);
        // Waits for a toast other than the earlier phone-format one, which ShadowToast keeps
        // reporting until a new toast appears.
        waitUntil("the error toast", () -> ShadowToast.getTextOfLatestToast() != null
                && !ShadowToast.getTextOfLatestToast().equals(login.getString(R.string.phone_num_incorrect)));
        assertFalse(login.isFinishing());
        assertFalse(AppState.loggedIn);
    }

    @Test
    public void areaCodeIsPickedFromTheList() {
        PhoneLoginActivity login = openPhoneLogin();
        // A partial number is typed so the last assert can show that picking an area clears the
        // field.
        type(login, R.id.et_input_phone_num, "139");
        click(login, R.id.tv_area_code);
        Intent pick = nextStarted();
        assertEquals(SelectAreaActivity.class.getName(), pick.getComponent().getClassName());
        SelectAreaActivity area = Robolectric.buildActivity(SelectAreaActivity.class, pick).setup().get();
        RecyclerView list = area.findViewById(R.id.rv_list);
        // Waits for both the adapter count and a child view, since the click needs a child to
        // exist.
        waitUntil("the area list", () -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        assertTrue(area.isFinishing());
        Intent result = shadowOf(area).getResultIntent();
        String code = result.getStringExtra("code");
        // The returned code carries a leading "+", unlike SelectAreaBean's code field.
        assertTrue(code.startsWith("+"));
        shadowOf(login).receiveResult(pick, Activity.RESULT_OK, result);
        assertEquals(code, ((TextView) login.findViewById(R.id.tv_area_code)).getText().toString());
        assertEquals("", ((TextView) login.findViewById(R.id.et_input_phone_num)).getText().toString());
    }

    @Test
    public void policyLinksOpenTheCachedPages() {
        // Fetching the policy fills the CacheStore keys that the login tip's links read.
        new LoginPresenter().fetchPolicy();
        waitUntil("policy links", () -> !CacheStore.getString("policy_user").isEmpty());
        PhoneLoginActivity login = openPhoneLogin();
        Spanned tip = (Spanned) ((TextView) login.findViewById(R.id.tv_tip)).getText();
        WebLinkSpan[] links = tip.getSpans(0, tip.length(), WebLinkSpan.class);
        // Exactly two links are expected; the first opens WebActivity with the policy_user address
        // as its url extra.
        assertEquals(2, links.length);
        links[0].onClick(login.findViewById(R.id.tv_tip));
        Intent web = nextStarted();
        assertEquals("com.renraria.base_component.commonmodule.web.WebActivity", web.getComponent().getClassName());
        assertEquals(CacheStore.getString("policy_user"), web.getExtras().getString("url"));
    }

    @Test
    public void expiredTokenLogsOutAndAsksForLogin() {
        // Saving this token alone makes AppState report a session.
        DbUtil.saveOrUpdateNativeToken("expired-token", "1", "someone", "");
        assertTrue(AppState.loggedIn);
        // Opening this screen leads to a request with the expired token; the test expects a
        // logout, a cleared stored user, phone login and the timeout toast.
        ARouter.getInstance().build("/community19/path_to_recommend_person").navigation();
        next(RecommendPersonActivity.class);
        waitUntil("the logout", () -> !AppState.loggedIn);
        assertNull(DbUtil.getLastLoginUserInfo());
        assertEquals(PhoneLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tokenTimeOut_pleaseReLogin), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLoginOfTheSameUserElsewhereLogsOutAndTellsOfTheOtherDevice() {
        // A second backend login for the same mobile makes the app's session stale, so the
        // screen's request logs out and shows the other-device text.
        backend().login(signIn().mobile);
        ARouter.getInstance().build("/community19/path_to_recommend_person").navigation();
        RecommendPersonActivity screen = next(RecommendPersonActivity.class);
        waitUntil("the logout", () -> !AppState.loggedIn);
        shown(screen, screen.getString(R.string.login_on_other_devices));
    }

    @Test
    public void userStoreKeepsOneSessionUntilLogout() throws Exception {
        signIn();
        // The second signIn replaces the first, so the stored user and AppState both give the
        // second uid.
        String second = signIn().uid;
        assertEquals(second, DbUtil.getLastLoginUserInfo().getUid());
        assertEquals(second, AppState.getCurrentUser().getUid());
        // an update that raises the schema version keeps the stored session
        DbManager db = DbManager.getInstance();
        // Calls onUpgrade directly from the current schema version to the next one, then checks
        // that the session is still stored.
        db.mHelper.onUpgrade(db.getDaoMaster().getDatabase(), DaoMaster.SCHEMA_VERSION, DaoMaster.SCHEMA_VERSION + 1);
        assertEquals(second, DbUtil.getLastLoginUserInfo().getUid());
        // logOut must clear the stored user, the logged-in flag and the token together.
        DbUtil.logOut();
        assertNull(DbUtil.getLastLoginUserInfo());
        assertFalse(AppState.loggedIn);
        assertFalse(AppState.hasToken());
    }
}
