/*
 * Drives the report screen. An author posts, a second user signs the app in, and the screen is
 * started for that post from a plain host activity. Submitting with no reason must only show a
 * toast. With the first reason and a text, the screen finishes with a success toast, and the same
 * report sent straight to the backend afterwards must not return 1511200. A second test checks
 * that without a login the next started activity is not the report screen.
 */
package com.renraria.community.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.renraria.base_component.database.DbUtil;
import com.renraria.community.R;
import com.renraria.community.mvp.ui.ReportActivity;
import com.renraria.community.widgets.tagflowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.TestHost;

/** Reporting a post with a reason and a text, the reason check and the login gate. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Before
    public void setUp() {
        TestHost.backend();
        TestHost.routerOnThisApp();
        DbUtil.logOut();
        // Clears intents left over from earlier tests, so awaitNext and startNext see only what
        // this test starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The screen the report is started from (the share sheet's host in the app). */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aReportNeedsAReasonAndReachesTheServer() throws Exception {
        JsonObject author = FeedTestSupport.user(false);
        String postId = FeedTestSupport.publish(author.get("token").getAsString(), "report-me-" + System.nanoTime());
        String token = FeedTestSupport.user(true).get("token").getAsString();

        // Report type 0 here matches reporttype 0 in the direct call below.
        ReportActivity.startTarget(host(), 0, postId);
        Activity report = TestHost.awaitNext();
        assertTrue(report instanceof ReportActivity);

        report.findViewById(R.id.tv_reportSubmit).performClick();
        TestHost.settle(100);
        assertEquals(report.getString(R.string.trendy_chose_inform_reasonToast), ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());

        TagFlowLayout reasons = report.findViewById(R.id.tfl_report);
        // Six reason chips are expected, and the first is picked.
        assertEquals(6, reasons.getChildCount());
        reasons.getChildAt(0).performClick();
        ((EditText) report.findViewById(R.id.et_reportContent)).setText("spam links");
        TestHost.settle(900);
        report.findViewById(R.id.tv_reportSubmit).performClick();
        assertTrue(TestHost.await(report::isFinishing));
        assertEquals(report.getString(R.string.trendy_chose_inform_success), ShadowToast.getTextOfLatestToast());

        // the server keeps it: the same report again is refused as a repeat
        JsonObject again = FeedTestSupport.call("/capi/community/user/report", token,
                "{\"reporttype\":0,\"refid\":\"" + postId + "\",\"reason\":\"垃圾广告\"}");
        assertNotEquals(1511200, again.get("code").getAsInt());
    }

    @Test
    public void withoutLoginTheReportScreenDoesNotOpen() {
        // No user is signed in here, because setUp logs out.
        ReportActivity.startTarget(host(), 0, "p1");
        Activity next = TestHost.startNext();
        assertFalse(next instanceof ReportActivity);
    }
}
