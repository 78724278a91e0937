/*
 * Tests the post detail screen opened through its route. It shows the post. It adds a typed
 * comment to the list and the count. It asks a guest to log in before commenting. It places a
 * reply under its comment, and a comment's like survives reopening. It unblurs a drawing once the
 * reader has commented. It lets the author delete the post. Users are made over HTTP. Only the one
 * created with user(true) is stored in the app's database, so tests that call user(true) after
 * publishing act as a reader rather than the author. Each test starts logged out.
 */
package com.renraria.community.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renraria.base_component.database.DbUtil;
import com.renraria.community.R;
import com.renraria.community.mvp.ui.PostingDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import testing.TestHost;

/** The post detail opened by its route, writing a comment there (and its login gate). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PostDetailTest {
    /**
     * A counter added to the clock suffix, so users made within the same clock bucket still get
     * different numbers. Once the sum exceeds 9999, the number has five digits.
     */
    private static int next;

    /**
     * Logging out here means the app shows a guest until a test calls user(true).
     */
    @Before
    public void setUp() {
        TestHost.backend();
        TestHost.routerOnThisApp();
        DbUtil.logOut();
    }

    /**
     * Sends JSON to the backend with an optional token and parses the reply as an object. Callers
     * read the payload from its "data" member.
     */
    private static JsonObject call(String path, String token, String json) throws IOException {
        return JsonParser.parseString(TestHost.backend().post(path, token, json)).getAsJsonObject();
    }

    /**
     * Creates a backend user and returns its token. With app = true, the token, uid and nickname
     * are also saved locally, so the app treats that user as signed in. With false, the user
     * exists only on the server.
     */
    private static String user(boolean app) throws IOException {
        String token = TestHost.backend().login("1360000" + String.format("%04d", (int) (System.nanoTime() % 9000) + next++));
        JsonObject u = call("/capi/account/user/autologin", token, "{}").getAsJsonObject("data");
        if (app) DbUtil.saveOrUpdateNativeToken(token, u.get("uid").getAsString(), u.get("nickname").getAsString(), "");
        return token;
    }

    /**
     * The queue is cleared before navigating, so awaitNext returns this detail screen and not an
     * earlier one.
     */
    private static PostingDetailActivity open(String postId) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build("/community5/path_to_community_posting_detail").withString("postingId", postId)
                .navigation(RuntimeEnvironment.getApplication());
        Activity detail = TestHost.awaitNext();
        assertTrue(String.valueOf(detail), detail instanceof PostingDetailActivity);
        return (PostingDetailActivity) detail;
    }

    @Test
    public void theDetailShowsThePostAndATypedCommentJoinsListAndCount() throws Exception {
        String content = "detail-post-" + System.nanoTime();
        String postId = call("/capi/community/posting/publish", user(false), "{\"content\":\"" + content + "\"}")
                .getAsJsonObject("data").get("postingid").getAsString();
        // The post was published by a server-only user, so the user signed in here reads it as a
        // non-author.
        user(true);

        PostingDetailActivity detail = open(postId);
        assertTrue(TestHost.await(() -> TestHost.findText(detail, content) != null));

        String comment = "nice-" + System.nanoTime();
        comment(detail, detail.findViewById(R.id.tv_comment), comment);

        assertTrue(TestHost.await(() -> shows(detail.mRvComment, comment)));
        TextView all = detail.findViewById(R.id.tv_all_comment_count);
        // The count label only has to contain "1", since this comment is the post's only one.
        assertTrue(all.getText().toString(), TestHost.await(() -> all.getText().toString().contains("1")));
        // The open comment list is read without a token and must include the new comment, which
        // shows it reached the server.
        JsonObject list = call("/capi/community/news/open/commentlist", null, "{\"refid\":\"" + postId + "\",\"commenttype\":1}");
        assertTrue(list.toString().contains(comment));
    }

    @Test
    public void commentingWithoutLoginStartsTheLogin() throws Exception {
        String content = "guest-detail-" + System.nanoTime();
        String postId = call("/capi/community/posting/publish", user(false), "{\"content\":\"" + content + "\"}")
                .getAsJsonObject("data").get("postingid").getAsString();
        PostingDetailActivity detail = open(postId);
        assertTrue(TestHost.await(() -> TestHost.findText(detail, content) != null));

        // As a guest, tapping comment must start another activity, and no comment dialog is
        // created.
        detail.findViewById(R.id.tv_comment).performClick();
        TestHost.settle(200);
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(null, detail.mCommentDialog);
    }

    /**
     * Clicks the given opener, waits until the comment dialog is added and has a view, types the
     * text, then waits for send to become enabled before clicking it.
     */
    private static void comment(PostingDetailActivity detail, android.view.View opener, String text) {
        opener.performClick();
        assertTrue(TestHost.await(() -> detail.mCommentDialog != null && detail.mCommentDialog.getView() != null
                && detail.mCommentDialog.isAdded()));
        ((EditText) detail.mCommentDialog.getView().findViewById(R.id.et_ReplyContent)).setText(text);
        // The send button is taken from the dialog's own view, because the dialog is a fragment,
        // not part of the activity layout.
        android.view.View send = detail.mCommentDialog.getView().findViewById(R.id.tv_ReplySend);
        assertTrue(TestHost.await(send::isEnabled));
        send.performClick();
    }

    /** The comment row (of the comment list) that shows this text. */
    private static android.view.View row(PostingDetailActivity detail, String text) {
        // Finds the text, then climbs the parent chain to the view that is a direct child of the
        // comment list, which is that comment's row.
        android.view.View v = TestHost.findText(detail, text);
        assertNotNull(text, v);
        while (v.getParent() != detail.mRvComment) v = (android.view.View) v.getParent();
        return v;
    }

    @Test
    public void aReplyAppearsUnderItsCommentAndALikedCommentStaysLiked() throws Exception {
        String postId = call("/capi/community/posting/publish", user(false), "{\"content\":\"reply-post-" + System.nanoTime() + "\"}")
                .getAsJsonObject("data").get("postingid").getAsString();
        String other = user(false);
        String first = "first-" + System.nanoTime();
        String firstId = call("/capi/community/comments/commentsandanswer", other,
                "{\"targetid\":\"" + postId + "\",\"commenttype\":1,\"operationtype\":1,\"content\":\"" + first + "\"}")
                .getAsJsonObject("data").get("commentid").getAsString();
        // the comment already has a reply
        call("/capi/community/comments/commentsandanswer", other,
                "{\"targetid\":\"" + firstId + "\",\"commenttype\":1,\"operationtype\":2,\"content\":\"earlier reply\"}");
        // The reply to the first comment is made before the reader signs in, so the list loads a
        // comment that already carries a reply.
        user(true);

        PostingDetailActivity detail = open(postId);
        // Waiting for the first comment ensures the list has loaded before the reader adds theirs.
        assertTrue(TestHost.await(() -> TestHost.findText(detail, first) != null));
        // a comment of mine first: the list is drawn again
        String mine = "mine-" + System.nanoTime();
        comment(detail, detail.findViewById(R.id.tv_comment), mine);
        assertTrue(TestHost.await(() -> shows(detail.mRvComment, mine)));
        // the comment the app stamps itself reads the same clock as the server's, made a moment before
        long[] at = new long[2];
        // Parses both rows' time labels, the server-made comment and the one the app stamps
        // itself. They must be within 600 000 ms (ten minutes) of each other.
        for (int i = 0; i < 2; i++) at[i] = app.util.DateFormatter.parseToMillis(((TextView) row(detail, i == 0 ? first : mine).findViewById(R.id.tv_comment_time)).getText().toString());
        assertTrue(Math.abs(at[1] - at[0]) < 600_000);
        String reply = "reply-" + System.nanoTime();
        // Tapping a comment's content opens the same dialog for a reply to that comment. The reply
        // must then appear in that row's reply list.
        comment(detail, row(detail, first).findViewById(R.id.tv_comment_content), reply);
        assertTrue(TestHost.await(() -> shows(row(detail, first).findViewById(R.id.rv_reply), reply)));

        // After a like, the row's count must read "1". Reopening the post must then show the like
        // icon selected, which means the state came back from the server.
        row(detail, first).findViewById(R.id.cl_like_comment).performClick();
        assertTrue(TestHost.await(() -> "1".contentEquals(((TextView) row(detail, first).findViewById(R.id.tv_like_comment)).getText())));
        detail.finish();

        PostingDetailActivity again = open(postId);
        assertTrue(TestHost.await(() -> TestHost.findText(again, first) != null));
        assertTrue(row(again, first).findViewById(R.id.iv_like_comment).isSelected());
    }

    @Test
    public void theDrawingStaysBlurredUntilTheReaderComments() throws Exception {
        // The drawing is published as two image paths joined by "|". Another server-only user
        // comments first, so the reader's comment below is not the post's only one.
        String postId = call("/capi/community/posting/publish", user(false), "{\"content\":\"drawing-post-" + System.nanoTime()
                + "\",\"drawimage\":{\"images\":\"d/a-600-800.png|d/b-600-800.png\"}}").getAsJsonObject("data").get("postingid").getAsString();
        call("/capi/community/comments/commentsandanswer", user(false),
                "{\"targetid\":\"" + postId + "\",\"commenttype\":1,\"operationtype\":1,\"content\":\"earlier\"}");
        user(true);

        PostingDetailActivity detail = open(postId);
        // Before commenting, the reader sees the drawing area with the blur over it.
        assertTrue(TestHost.await(() -> detail.findViewById(R.id.cl_drawing_layout).getVisibility() == android.view.View.VISIBLE));
        assertEquals(android.view.View.VISIBLE, detail.mBlurView.getVisibility());

        // After the reader's comment, the blur must be gone and the drawing view shown.
        comment(detail, detail.findViewById(R.id.tv_comment), "now I can see it " + System.nanoTime());
        assertTrue(TestHost.await(() -> detail.mBlurView.getVisibility() == android.view.View.GONE));
        assertEquals(android.view.View.VISIBLE, detail.mViewViewDrawing.getVisibility());
    }

    @Test
    public void theAuthorDeletesTheirPostFromTheShareSheet() throws Exception {
        // The signed-in user publishes the post here, so the detail shows it to its author.
        String token = user(true);
        String content = "delete-me-" + System.nanoTime();
        String postId = call("/capi/community/posting/publish", token, "{\"content\":\"" + content + "\"}")
                .getAsJsonObject("data").get("postingid").getAsString();
        PostingDetailActivity detail = open(postId);
        assertTrue(TestHost.await(() -> TestHost.findText(detail, content) != null));

        detail.findViewById(R.id.tv_share_post).performClick();
        androidx.fragment.app.Fragment[] sheet = new androidx.fragment.app.Fragment[1];
        assertTrue(TestHost.await(() -> (sheet[0] = detail.getSupportFragmentManager()
                .findFragmentByTag("AppCommunityShareDialog")) != null && sheet[0].getView() != null));
        androidx.recyclerview.widget.RecyclerView actions = sheet[0].requireView().findViewById(R.id.rv_other_action);
        assertTrue(TestHost.await(() -> actions.findViewHolderForAdapterPosition(0) != null));
        // The first entry of the share sheet's other-actions list is tapped as delete. Confirming
        // must close the screen, and the server must mark the post deleted.
        actions.findViewHolderForAdapterPosition(0).itemView.performClick();

        androidx.fragment.app.Fragment[] confirm = new androidx.fragment.app.Fragment[1];
        assertTrue(TestHost.await(() -> (confirm[0] = detail.getSupportFragmentManager()
                .findFragmentByTag("CommunityPostsDeleteDialog")) != null && confirm[0].getView() != null));
        confirm[0].requireView().findViewById(R.id.tv_delete).performClick();

        assertTrue(TestHost.await(detail::isFinishing));
        JsonObject after = call("/capi/community/open/posting/detail", null, "{\"postingid\":\"" + postId + "\"}");
        assertEquals(1, after.getAsJsonObject("data").get("deleted").getAsInt());
    }

    /**
     * Depth-first search for a TextView whose text equals this one exactly. Containers are
     * searched child by child, and views that are neither kind never match.
     */
    private static boolean shows(android.view.View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }
}
