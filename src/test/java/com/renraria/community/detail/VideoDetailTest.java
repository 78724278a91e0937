/*
 * Each test publishes a video post as one fresh user and then stores a second fresh user in the
 * app database, so the post is viewed by someone other than its author. The video detail is then
 * opened through its route. The assertions read both the screen and the server: the like and
 * comment counts are fetched again through tokenless calls, and the pager, the comment sheet and
 * the reply box are found through the activity's fragment manager and view holders. setUp resets
 * the app login and the recorded started activities so that awaitNext returns this test's screen.
 */
package com.renraria.community.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.renraria.base_component.database.DbUtil;
import com.renraria.community.R;
import com.renraria.community.mvp.ui.PostVideoDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testing.TestHost;

/**
 * A video post opened by its route shows its text, and a like from the pager reaches the server;
 * and on its comment sheet, a comment sent there reaches the server and the sheet's count and list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class VideoDetailTest {

    @Before
    public void setUp() {
        // The backend must be up and the router bound to this app before any route is opened or
        // any call is made.
        TestHost.backend();
        TestHost.routerOnThisApp();
        // Logging out drops any app user a previous test left behind; only user(true) stores a new
        // one.
        DbUtil.logOut();
        // Clears earlier starts so that awaitNext returns the activity this test opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static String user(boolean app) {
        // The phone is "1350000" plus four digits from nanoTime modulo 9000; for example, nanoTime
        // 1234567 gives 1234567 % 9000 = 1567, so the phone is 13500001567.
        String token = TestHost.backend().login("1350000" + String.format("%04d", (int) (System.nanoTime() % 9000)));
        JsonObject u = TestHost.call(token, "/capi/account/user/autologin", "{}").getAsJsonObject();
        // With app true, the token is saved as the app's own login so the screens act as this
        // user; with false, the token is only used for direct server calls.
        if (app) DbUtil.saveOrUpdateNativeToken(token, u.get("uid").getAsString(), u.get("nickname").getAsString(), "");
        return token;
    }

    @Test
    public void aVideoPostShowsItsTextAndTakesALike() throws Exception {
        String content = "video-post-" + System.nanoTime();
        // The author is a non-app user, and the user(true) call below becomes the viewer, so the
        // like comes from someone other than the author.
        String postId = TestHost.call(user(false), "/capi/community/video/userpublish", "{\"content\":\"" + content
                + "\",\"videoresourceurl\":\"v/clip.mp4\",\"coverpageimgurl\":\"v/clip-720-1280.png\",\"videotime\":15}")
                .getAsJsonObject().get("postingid").getAsString();
        user(true);

        ARouter.getInstance().build("/community6/path_to_community_posting_video_detail")
                .withString("postingId", postId).withInt("type", 0).navigation(RuntimeEnvironment.getApplication());
        Activity video = TestHost.awaitNext();
        assertTrue(String.valueOf(video), video instanceof PostVideoDetailActivity);
        assertTrue(TestHost.await(() -> TestHost.findText(video, content) != null));

        video.findViewById(R.id.iv_like).performClick();
        // Polls the public detail until the server counts exactly one like.
        assertTrue(TestHost.await(() -> {
            return TestHost.call(null, "/capi/community/open/posting/detail", "{\"postingid\":\"" + postId + "\"}")
                    .getAsJsonObject().get("attitudecount").getAsInt() == 1;
        }));
        // The like count shown on the page must then read "1" as well.
        assertTrue(TestHost.await(() -> "1".contentEquals(((android.widget.TextView) video.findViewById(R.id.tv_likeCount)).getText())));
    }

    @Test
    public void theSheetOfTheNextVideoShowsThatVideosCount() throws Exception {
        String author = user(false), clip = "{\"content\":\"clip\",\"videoresourceurl\":\"v/clip.mp4\",\"coverpageimgurl\":\"v/clip-720-1280.png\",\"videotime\":15}";
        // This post is published first and gets three comments, so its sheet should read three;
        // the post opened later is a different video.
        String next = TestHost.call(author, "/capi/community/video/userpublish", clip).getAsJsonObject().get("postingid").getAsString();
        for (int i = 0; i < 3; i++) {
            TestHost.call(author, "/capi/community/comments/commentsandanswer", "{\"targetid\":\"" + next + "\",\"commenttype\":1,\"operationtype\":1,\"content\":\"c" + i + "\"}");
        }
        String opened = TestHost.call(author, "/capi/community/video/userpublish", clip).getAsJsonObject().get("postingid").getAsString();
        user(true);
        ARouter.getInstance().build("/community6/path_to_community_posting_video_detail")
                .withString("postingId", opened).withInt("type", 0).navigation(RuntimeEnvironment.getApplication());
        PostVideoDetailActivity video = (PostVideoDetailActivity) TestHost.awaitNext();
        // The pager must hold more than the opened video before the next one can be looked for
        // from index 1 on.
        TestHost.waitUntil("the next video", () -> video.mAdapter.getItemCount() > 1);
        int at = 1;
        while (!next.equals(video.mAdapter.getItem(at).getDetailId())) at++;
        // An effectively final copy of the index, because the lambdas below cannot capture at,
        // which the loop reassigns.
        int page = at;
        video.rvVideoList.scrollToPosition(page);
        // Laying out inside the condition lets the scrolled-to page get its view holder, which
        // stays null until it is laid out.
        TestHost.waitUntil("its page", () -> TestHost.layout(video) != null && video.rvVideoList.findViewHolderForAdapterPosition(page) != null);

        // The comment button is taken from that page's own holder, not the activity's first match,
        // so the sheet belongs to the next video.
        video.rvVideoList.findViewHolderForAdapterPosition(page).itemView.findViewById(R.id.iv_comment).performClick();
        TestHost.idle();
        DialogFragment sheet = (DialogFragment) video.getSupportFragmentManager().findFragmentByTag("VideoCommentListDialogFragment");
        assertEquals("3条评论", ((TextView) sheet.getDialog().findViewById(R.id.tv_total_comment)).getText().toString());
    }

    @Test
    public void aCommentSentFromTheSheetIsCountedAndListed() throws Exception {
        String postId = TestHost.call(user(false), "/capi/community/video/userpublish", "{\"content\":\"clip\",\"videoresourceurl\":\"v/clip.mp4\","
                + "\"coverpageimgurl\":\"v/clip-720-1280.png\",\"videotime\":15}").getAsJsonObject().get("postingid").getAsString();
        user(true);
        ARouter.getInstance().build("/community6/path_to_community_posting_video_detail")
                .withString("postingId", postId).withInt("type", 0).navigation(RuntimeEnvironment.getApplication());
        FragmentActivity video = (FragmentActivity) TestHost.awaitNext();
        TestHost.waitUntil("the video", () -> TestHost.findText(video, "clip") != null);

        video.findViewById(R.id.iv_comment).performClick();
        TestHost.idle();
        DialogFragment sheet = (DialogFragment) video.getSupportFragmentManager().findFragmentByTag("VideoCommentListDialogFragment");
        // The sheet's root view is used for every later lookup, so the count and the list are read
        // from the sheet's own window.
        View root = sheet.getDialog().findViewById(R.id.tv_total_comment).getRootView();
        assertEquals("0条评论", ((TextView) root.findViewById(R.id.tv_total_comment)).getText().toString());
        root.findViewById(R.id.tv_comment).performClick();
        TestHost.idle();
        // The reply box opens as a child fragment of the sheet; the first child is taken as that
        // box.
        DialogFragment reply = (DialogFragment) sheet.getChildFragmentManager().getFragments().get(0);
        ((EditText) reply.getDialog().findViewById(R.id.et_ReplyContent)).setText("nice clip");
        reply.getDialog().findViewById(R.id.tv_ReplySend).performClick();

        // The sheet's count must rise from 0 to 1 after sending, the reply box must close, and the
        // comment must appear in the sheet's list, in that order of waits.
        TestHost.waitUntil("the count", () -> "1条评论".contentEquals(((TextView) root.findViewById(R.id.tv_total_comment)).getText()));
        TestHost.waitUntil("the reply box closed", () -> !reply.isAdded());
        TestHost.waitUntil("the listed comment", () -> TestHost.texts(root).contains("nice clip"));
        // The server's first comment on the post must be the one sent.
        assertEquals("nice clip", TestHost.call(null, "/capi/community/open/posting/commentlist", "{\"postingid\":\"" + postId + "\",\"page\":1,\"size\":10}")
                .getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("content").getAsString());
    }
}
