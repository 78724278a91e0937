/*
 * Checks that the comment detail screen shows a comment together with its replies. The test signs
 * a fresh user in to the test backend and creates the data over HTTP: a post, a head comment on
 * it, and a reply to that comment. It then starts the screen with only the comment id and waits
 * for two things: the head comment's text, and a line ending in ": " plus the reply. The setup
 * resets the backend, the router and the local login before each test.
 */
package com.renraria.community.detail;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.renraria.base_component.database.DbUtil;
import com.renraria.community.mvp.ui.CommentDetailNewStyleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testing.TestHost;

/** A comment with its replies, through the screen's own intent helper (only orphan adapters start it). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CommentDetailTest {

    /**
     * Clearing the started-activity queue makes sure the next started screen that awaitNext
     * returns is the one this test launches, not one left over from an earlier test.
     */
    @Before
    public void setUp() {
        TestHost.backend();
        TestHost.routerOnThisApp();
        DbUtil.logOut();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @Test
    public void aCommentOpensWithItsReplies() throws Exception {
        // The phone number is a fixed prefix plus four digits taken from the clock modulo 9000, so
        // each run most likely gets a new user. For example, 1234 gives "13300001234".
        String token = TestHost.backend().login("1330000" + String.format("%04d", (int) (System.nanoTime() % 9000)));
        String postId = TestHost.call(token, "/capi/community/posting/publish", "{\"content\":\"commented-" + System.nanoTime() + "\"}")
                .getAsJsonObject().get("postingid").getAsString();
        String head = "head-" + System.nanoTime();
        // Operation type 1 aimed at the post creates the head comment. The returned commentid is
        // then the target of the operation-type-2 call below, which attaches the reply to that
        // comment.
        String commentId = TestHost.call(token, "/capi/community/comments/commentsandanswer",
                "{\"targetid\":\"" + postId + "\",\"commenttype\":1,\"operationtype\":1,\"content\":\"" + head + "\"}")
                .getAsJsonObject().get("commentid").getAsString();
        String reply = "answer-" + System.nanoTime();
        TestHost.call(token, "/capi/community/comments/commentsandanswer",
                "{\"targetid\":\"" + commentId + "\",\"commenttype\":1,\"operationtype\":2,\"content\":\"" + reply + "\"}");

        // This bare activity is only a context for startTarget to launch the detail screen from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommentDetailNewStyleActivity.startTarget(host, commentId);
        Activity detail = TestHost.awaitNext();
        // The message shows which activity actually started if it is not the comment detail
        // screen.
        assertTrue(String.valueOf(detail), detail instanceof CommentDetailNewStyleActivity);
        // the reply shows under the head comment, addressed to its author
        assertTrue(TestHost.texts(detail).toString(), TestHost.await(() -> TestHost.findText(detail, head) != null
                && TestHost.texts(detail).stream().anyMatch(t -> t.endsWith(": " + reply))));
    }
}
