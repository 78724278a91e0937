/*
 * Checks that the likers screen lists a user who liked a post. One user publishes the post. A
 * second user reads their own nickname from the server and likes the post through the attitude
 * call. The screen is then started with the post id, and the test waits until that nickname
 * appears on it.
 */
package com.renraria.community.detail;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.renraria.base_component.database.DbUtil;
import com.renraria.community.mvp.ui.CommunityFollowersListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testing.TestHost;

/** The users who liked a post, through the screen's own intent helper (nothing in the app starts it). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class LikersListTest {

    @Before
    public void setUp() {
        TestHost.backend();
        TestHost.routerOnThisApp();
        DbUtil.logOut();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @Test
    public void theLikersOfAPostAreListed() throws Exception {
        // The two prefixes differ in their last digit, so author and fan get different numbers
        // even if their four-digit clock suffixes match.
        String author = TestHost.backend().login("1340000" + String.format("%04d", (int) (System.nanoTime() % 9000)));
        String postId = TestHost.call(author, "/capi/community/posting/publish", "{\"content\":\"liked-" + System.nanoTime() + "\"}")
                .getAsJsonObject().get("postingid").getAsString();
        String fan = TestHost.backend().login("1340001" + String.format("%04d", (int) (System.nanoTime() % 9000)));
        String fanName = TestHost.call(fan, "/capi/account/user/autologin", "{}").getAsJsonObject().get("nickname").getAsString();
        // Type 0 with attitudestatus 3 on the post's id is the same like that ImageViewersTest
        // reads back after a double tap.
        TestHost.call(fan, "/capi/community/comments/attitude", "{\"refid\":\"" + postId + "\",\"type\":0,\"attitudestatus\":3}");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A bare activity is enough as the launch context. The arguments are passed as the
        // screen's helper takes them, with the post id last.
        CommunityFollowersListActivity.startTarget(host, 1, "", postId);
        Activity likers = TestHost.awaitNext();
        assertTrue(String.valueOf(likers), likers instanceof CommunityFollowersListActivity);
        assertTrue(TestHost.texts(likers).toString(), TestHost.await(() -> TestHost.findText(likers, fanName) != null));
    }
}
