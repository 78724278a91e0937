package com.renraria.base_component.commonmodule.web;

import static com.renraria.base_component.commonmodule.web.WebTestSupport.bridge;
import static com.renraria.base_component.commonmodule.web.WebTestSupport.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.TestHost.nextStarted;
import static testing.TestHost.waitUntil;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.R;
import com.renraria.base_component.commonmodule.share.AppCommunityShareDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.util.cache.CacheStore;
import testing.TestHost;

/** A web page served by the backend replacement, and its JS bridge as the page's script calls it. */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {
    private String base;

    @Before
    public void start() {
        TestHost.start();
        base = TestHost.backend().baseUrl();
        // the splash stores the policy answer's h5domain ("127.0.0.1" here) as the bridge's white list
        CacheStore.putString("h5_domain", "127.0.0.1");
    }

    /**
     * Ends the session of tests that called TestHost.signIn.
     */
    @After
    public void signOut() {
        TestHost.signOut();
    }

    private ActivityController<WebActivity> openPage(String url, boolean showTitle) {
        // Returns the controller rather than the activity so tests can drive pause, resume and
        // newIntent.
        ARouter.getInstance().build("/base1/path_web").withString("url", url).withBoolean("show_titlebar", showTitle).navigation();
        return TestHost.nextController(WebActivity.class);
    }

    @Test
    public void opensThePageWithItsTitleAndGivesTheTokenOnlyToWhitelistedHosts() {
        String token = TestHost.signIn().token;
        String page = base + "/web/coupon";
        WebActivity web = openPage(page, true).get();
        // For a whitelisted host the token is appended to the URL as is, with no separator or
        // parameter name: base + "/web/coupon" + token.
        assertEquals(page + token, shadowOf(web.mWebView).getLastLoadedUrl());
        assertNotNull(bridge(web));

        // the WebView reports the page's <title>
        shadowOf(web.mWebView).getWebChromeClient().onReceivedTitle(web.mWebView, "我的优惠券");
        assertEquals("我的优惠券", ((TextView) web.findViewById(R.id.tv_title_text)).getText().toString());
        // A title that is itself a URL is not shown; the earlier page title stays.
        shadowOf(web.mWebView).getWebChromeClient().onReceivedTitle(web.mWebView, "http://127.0.0.1/web/coupon");
        assertEquals("我的优惠券", ((TextView) web.findViewById(R.id.tv_title_text)).getText().toString());

        // another host: no token
        String other = base.replace("127.0.0.1", "localhost") + "/web/coupon";
        WebActivity foreign = openPage(other, false).get();
        assertEquals(other, shadowOf(foreign.mWebView).getLastLoadedUrl());
    }

    @Test
    public void blankUrlIsDroppedAndNoNetworkLoadsNothing() throws Exception {
        ARouter.getInstance().build("/base1/path_web").withString("url", "  ").navigation();
        // The url is only whitespace; the sleep and idle give any delayed start time to show
        // before checking that none happened.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the page still opens, but it loads no URL and shows
        // error_network.
        shadowOf(cm).setActiveNetworkInfo(null);
        WebActivity web = openPage(base + "/web/activity", false).get();
        assertNull(shadowOf(web.mWebView).getLastLoadedUrl());
        assertEquals(web.getString(R.string.error_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callLoginStartsLoginAndAnswersThePageWithTheTokenOnce() throws Exception {
        ActivityController<WebActivity> controller = openPage(base + "/web/activity", false);
        WebActivity web = controller.get();
        // The fourth argument is the callback id; the answer is evaluated as onLogin({...}) with
        // the token, and only after the page resumes signed in.
        call(web, "callLogin", "", "onLogin");
        Intent login = nextStarted();
        assertTrue(login.getComponent().getClassName(), login.getComponent().getClassName().endsWith("PhoneLoginActivity"));

        // back from the login screen, signed in
        String token = TestHost.signIn().token;
        // Pausing and resuming stands for coming back from the login screen; the resume delivers
        // the pending answer.
        controller.pause().resume();
        assertEquals("onLogin({\"token\":\"" + token + "\"})", shadowOf(web.mWebView).getLastEvaluatedJavascript());
        // Evaluating a marker makes a repeated answer visible: if the next resume answered again,
        // onLogin would be the last script instead of marker().
        web.mWebView.evaluateJavascript("marker()", null);
        controller.pause().resume();
        assertEquals("marker()", shadowOf(web.mWebView).getLastEvaluatedJavascript());
    }

    @Test
    public void callShareOpensTheShareSheetWithThePageTitleOrSharesToOneChannel() throws Exception {
        WebActivity web = openPage(base + "/web/activity", false).get();
        // Type 1 with a title, content, link and poster opens the sheet, and its model takes the
        // page's title and link.
        call(web, "callShare", "{\"type\":1,\"title\":\"新品活动\",\"content\":\"快来\",\"link\":\"" + base
                + "/web/activity\",\"poster\":\"" + base + "/files/p.png\"}", null);
        AppCommunityShareDialog sheet = (AppCommunityShareDialog) web.getSupportFragmentManager()
                .findFragmentByTag(AppCommunityShareDialog.class.getSimpleName());
        assertNotNull(sheet);
        assertEquals("新品活动", sheet.shareModel.getTitle());
        assertEquals(base + "/web/activity", sheet.shareModel.getUrl());

        // type 2 to QQ with an http poster: shared straight away, the result reported by toast
        call(web, "callShare", "{\"type\":2,\"to\":3,\"title\":\"新品活动\",\"link\":\"" + base
                + "/web/activity\",\"poster\":\"" + base + "/files/p.png\"}", null);
        // The direct share reports its result asynchronously, so the test polls for the toast.
        waitUntil("the share result", () -> web.getString(R.string.share_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void incompleteOrInvalidShareDataSharesNothing() throws Exception {
        WebActivity web = openPage(base + "/web/activity", false).get();
        // Data without a link and poster is refused with the empty_share_info toast.
        call(web, "callShare", "{\"type\":1,\"title\":\"新品活动\"}", null);
        assertEquals(web.getString(R.string.empty_share_info), ShadowToast.getTextOfLatestToast());
        // Clearing toasts first lets the next checks see that unparsable data shows no toast and
        // opens no sheet.
        ShadowToast.reset();
        call(web, "callShare", "not json", null);
        assertNull(ShadowToast.getLatestToast());
        assertNull(web.getSupportFragmentManager().findFragmentByTag(AppCommunityShareDialog.class.getSimpleName()));
    }

    @Test
    public void goToOpensTheNamedPageAndReplaceClosesThisOne() throws Exception {
        WebActivity web = openPage(base + "/web/activity", false).get();
        // Page 2 opens another WebActivity with data.url as its url extra; without replace the
        // current page stays open.
        call(web, "goTo", "{\"page\":2,\"data\":{\"url\":\"" + base + "/web/buyertips\"}}", null);
        Intent next = nextStarted();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(base + "/web/buyertips", next.getStringExtra("url"));
        assertFalse(web.isFinishing());

        // With replace set, the next page starts and this one finishes.
        call(web, "goTo", "{\"page\":2,\"data\":{\"url\":\"" + base + "/web/coupon\"},\"replace\":true}", null);
        assertEquals(base + "/web/coupon", nextStarted().getStringExtra("url"));
        assertTrue(web.isFinishing());
    }

    @Test
    public void backLeavesAPageWithoutHistoryAndExitCloses() throws Exception {
        WebActivity first = openPage(base + "/web/activity", false).get();
        // A page just opened has no history, so back finishes the activity just as exit does.
        call(first, "back", "", null);
        assertTrue(first.isFinishing());
        WebActivity second = openPage(base + "/web/activity", false).get();
        call(second, "exit", "", null);
        assertTrue(second.isFinishing());
    }

    @Test
    public void bridgeHandlersAreOnlyForWhitelistedPages() throws Exception {
        // Here the page itself is on the foreign host: exit and goTo are both ignored, so nothing
        // finishes or starts.
        WebActivity web = openPage(base.replace("127.0.0.1", "localhost") + "/web/activity", false).get();
        call(web, "exit", "", null);
        call(web, "goTo", "{\"page\":2,\"data\":{\"url\":\"" + base + "/web/coupon\"}}", null);
        assertFalse(web.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // a look-alike host is not a subdomain of the white list entry
        CacheStore.putString("h5_domain", "27.0.0.1");
        WebActivity lookAlike = openPage(base + "/web/activity", false).get();
        call(lookAlike, "exit", "", null);
        assertFalse(lookAlike.isFinishing());
        assertEquals(base + "/web/activity", shadowOf(lookAlike.mWebView).getLastLoadedUrl());

        // a whitelisted page that moves on to another host, or is replaced by one, loses the handlers
        CacheStore.putString("h5_domain", "127.0.0.1");
        String foreign = base.replace("127.0.0.1", "localhost") + "/web/coupon";
        ActivityController<WebActivity> trusted = openPage(base + "/web/activity", false);
        // Navigating the same WebView to a foreign URL removes the handlers even though the page
        // opened on a whitelisted host.
        trusted.get().mWebView.loadUrl(foreign);
        call(trusted.get(), "exit", "", null);
        assertFalse(trusted.get().isFinishing());
        // A new intent with a foreign url reloads the WebView there, and the handlers stay off.
        trusted.newIntent(new Intent().putExtra("url", foreign));
        assertEquals(foreign, shadowOf(trusted.get().mWebView).getLastLoadedUrl());
        call(trusted.get(), "exit", "", null);
        assertFalse(trusted.get().isFinishing());
        // Loading a whitelisted URL again does not bring the handlers back in this activity: exit
        // is still ignored.
        trusted.get().mWebView.loadUrl(base + "/web/activity");
        call(trusted.get(), "exit", "", null);
        assertFalse(trusted.get().isFinishing());
    }
}
