/*
 * Drives the message tab and its fan, like, comment and notification screens under Robolectric,
 * with TestHost supplying a signed-in user, a second user and the backend. Each test first shapes
 * backend state through JSON calls made as one of the two users. It then opens a screen by ARouter
 * path, reads rows through waitUntil-guarded lookups, and checks both the views and the unread
 * counters the backend reports. The helpers publish, like, unread, row and text are shared by the
 * tests. reply chains the row tap, the action sheet and the reply box in the order the screen
 * opens them.
 */
package com.renraria.user.mvp.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.TestHost.next;
import static testing.TestHost.waitUntil;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.renraria.base_component.dialog.CommentDialog;
import com.renraria.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.event.bus.EventBusManager;
import testing.TestHost;

/** The message tab and its lists, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    /**
     * The signed-in user whose messages are viewed; set afresh before each test.
     */
    private TestHost.User me;
    /**
     * A second user who follows, likes and comments, so that me has something to receive.
     */
    private TestHost.User other;

    @Before
    public void signInAsNewUser() {
        // The host is started before signIn and newUser, which both go through it.
        TestHost.start();
        me = TestHost.signIn();
        other = TestHost.newUser();
    }

    /**
     * Returns the postingid from the publish answer; later calls send it as refid or targetid.
     */
    private String publish() {
        return me.call("/capi/community/posting/publish", "{\"content\":\"my bricks\",\"imglist\":[]}").getAsJsonObject().get("postingid").getAsString();
    }

    private void like(String postingId) {
        // Sent as other, so the resulting notice belongs to me; type and attitudestatus are the
        // same fixed values for every like in these tests.
        other.call("/capi/community/comments/attitude", "{\"type\":0,\"refid\":\"" + postingId + "\",\"attitudestatus\":3}");
    }

    /**
     * Returns the whole unread-count object so callers can pick a key such as fanscount, likecount
     * or commentcount.
     */
    private JsonObject unread(TestHost.User u) {
        return u.call("/capi/community/message/notreadcount", "{}").getAsJsonObject();
    }

    private static View row(RecyclerView list, int position) {
        // A row exists only after the list has loaded and laid it out, so the position is awaited
        // before the second lookup returns the view.
        waitUntil("row " + position, () -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void tabShowsUnreadCountsLatestNoticesAndPostsTheBadge() {
        // One of each received kind is set up for me (a follow, a like and a comment, all from
        // other), so each counter should read "+1".
        String post = publish();
        other.call("/capi/community/user/follow", "{\"uid\":\"" + me.uid + "\"}");
        like(post);
        other.call("/capi/community/comments/commentsandanswer", "{\"targetid\":\"" + post + "\",\"operationtype\":1,\"commenttype\":1,\"content\":\"nice\"}");
        List<Object> badge = new ArrayList<>();
        // Collects whatever is posted under main_key; the tab is expected to post TRUE once it
        // sees unread items.
        EventBusManager.getInstance().register("main_key").subscribe(badge::add);

        MessageFragment tab = TestHost.showRouted("/message1/path_tab_message");

        // The three counters are read only after the comment counter has turned visible.
        waitUntil("counts", () -> tab.tvCommentNum.getVisibility() == View.VISIBLE);
        assertEquals("+1", tab.tvFanNum.getText().toString());
        assertEquals("+1", tab.tvLikeNum.getText().toString());
        assertEquals("+1", tab.tvCommentNum.getText().toString());
        assertTrue(badge.contains(Boolean.TRUE));
        // the two kinds of notice are asked for side by side: both answers must be in
        waitUntil("notices", () -> tab.tvSystemMessageNum.getVisibility() == View.VISIBLE && tab.tvSystemHelperNum.getVisibility() == View.VISIBLE);
        assertEquals("欢迎加入", tab.tvSystemMessageDesc.getText().toString());
        assertEquals("1", tab.tvSystemMessageNum.getText().toString());
        assertEquals("新品活动开启", tab.tvSystemHelperDesc.getText().toString());

        // Tapping the fan cell must open the fan list, which next then picks up.
        tab.clFan.performClick();
        next(MessageFanListActivity.class);
    }

    @Test
    public void newFansAreMarkedReadAndCanBeFollowedBack() {
        other.call("/capi/community/user/follow", "{\"uid\":\"" + me.uid + "\"}");
        // The fan list opens with other as its only follower; the row offers the follow-back
        // label, and viewing the list brings me's fanscount to 0.
        ARouter.getInstance().build("/message2/path_message_fan_list").navigation();
        MessageFanListActivity screen = next(MessageFanListActivity.class);

        View row = row(screen.mRvList, 0);
        assertEquals(other.nickname, text(row, R.id.tv_username));
        assertEquals("回关", text(row, R.id.tv_star));
        waitUntil("fans read", () -> unreadCount("fanscount") == 0);

        // Following back as me raises other's unread fanscount to 1 and turns the button label to
        // the followed text; reopening the list then shows the mutual label.
        row.findViewById(R.id.tv_star).performClick();
        waitUntil("followed back", () -> "已关注".equals(text(row(screen.mRvList, 0), R.id.tv_star)));
        assertEquals(1, unread(other).get("fanscount").getAsInt());

        ARouter.getInstance().build("/message2/path_message_fan_list").navigation();
        MessageFanListActivity again = next(MessageFanListActivity.class);
        assertEquals("互相关注", text(row(again.mRvList, 0), R.id.tv_star));
    }

    @Test
    public void likesReceivedAreListedAndMarkedRead() {
        String post = publish();
        like(post);
        // The like list shows other's like with the fixed like text, and viewing it clears
        // likecount.
        ARouter.getInstance().build("/message3/path_message_like_list").navigation();
        MessageLikeListActivity screen = next(MessageLikeListActivity.class);

        View row = row(screen.mRvList, 0);
        assertEquals(other.nickname, text(row, R.id.tv_username));
        assertEquals("赞了你的动态", text(row, R.id.tv_content));
        // The count drops to 0 only after the list has been shown, so it is polled rather than
        // read once.
        waitUntil("likes read", () -> unreadCount("likecount") == 0);
    }

    @Test
    public void commentsReceivedCanBeAnsweredFromTheList() {
        String post = publish();
        other.call("/capi/community/comments/commentsandanswer", "{\"targetid\":\"" + post + "\",\"operationtype\":1,\"commenttype\":1,\"content\":\"nice\"}");
        ARouter.getInstance().build("/message4/path_message_comment_list").navigation();
        MessageCommentListActivity screen = next(MessageCommentListActivity.class);
        View row = row(screen.mRvList, 0);
        assertEquals(other.nickname, text(row, R.id.tv_username));
        // what was said, then the post it was said on
        assertEquals(List.of("评论了你的动态", "nice", "my bricks"), List.of(text(row, R.id.tv_content), text(row, R.id.tv_other_comment), text(row, R.id.tv_self_comment)));
        waitUntil("comments read", () -> unreadCount("commentcount") == 0);

        // The answer goes through reply; the success toast is awaited before other's comment
        // messages are read.
        reply(screen, row, "thanks");

        waitUntil("reply toast", () -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        // The reply reaches other as a comment message. The first entry of page 1 holds the reply
        // as othercomment, the original "nice" as selfcomment, and the post's id as targetid.
        JsonObject answer = other.call("/capi/community/message/commentmessagelist", "{\"page\":1,\"size\":20}").getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("thanks", answer.get("othercomment").getAsString());
        assertEquals("nice", answer.get("selfcomment").getAsString());
        assertEquals(post, answer.get("targetid").getAsString());
    }

    /** Answers the comment of this row through its action sheet and reply box; returns the box. */
    private static CommentDialog reply(MessageCommentListActivity screen, View row, String text) {
        // Tapping the row opens the action sheet; its reply entry then opens the reply box.
        row.performClick();
        FragmentManager fm = screen.getSupportFragmentManager();
        // The sheet is found by its class-name tag and the box by the replyDialogFragment tag;
        // each is awaited because it is added only after the preceding click.
        waitUntil("action sheet", () -> fm.findFragmentByTag(MessageCommentDialog.class.getName()) != null);
        MessageCommentDialog sheet = (MessageCommentDialog) fm.findFragmentByTag(MessageCommentDialog.class.getName());
        sheet.tvReplyToComment.performClick();
        waitUntil("reply box", () -> fm.findFragmentByTag("replyDialogFragment") != null);
        CommentDialog box = (CommentDialog) fm.findFragmentByTag("replyDialogFragment");
        // Text is set straight into the box's field and sent with its send button.
        box.mEtReplyContent.setText(text);
        box.mTvReplySend.performClick();
        // Returned so a caller can check whether the box is still added after the send.
        return box;
    }

    @Test
    public void aRefusedReplyShowsOnlyTheErrorAndKeepsTheBox() {
        String post = publish();
        other.call("/capi/community/comments/commentsandanswer", "{\"targetid\":\"" + post + "\",\"operationtype\":1,\"commenttype\":1,\"content\":\"nice\"}");
        ARouter.getInstance().build("/message4/path_message_comment_list").navigation();
        MessageCommentListActivity screen = next(MessageCommentListActivity.class);
        View row = row(screen.mRvList, 0);
        // The post is deleted after the list has loaded but before the reply, so the row still
        // shows while the backend refuses the answer.
        me.call("/capi/community/posting/delete", "{\"postingid\":\"" + post + "\"}");

        CommentDialog box = reply(screen, row, "thanks");
        waitUntil("error toast", () -> "动态已删除".equals(ShadowToast.getTextOfLatestToast()));
        // After settling, the latest toast must still be the error, not a later success text, and
        // the box must still be added.
        TestHost.settle(200);
        assertEquals("动态已删除", ShadowToast.getTextOfLatestToast());
        assertTrue(box.isAdded());
    }

    @Test
    public void notificationsOfEachTypeAreListedAndMarkedRead() {
        // Type 1 rows show no details link; opening the list brings the nums of the last type-1
        // notice to 0.
        ARouter.getInstance().build("/message5/path_message_notification").withInt("notification_type", 1).navigation();
        MessageNotificationActivity system = next(MessageNotificationActivity.class);
        View row = row(system.mRvList, 0);
        assertEquals("欢迎加入", text(row, R.id.tv_title));
        assertEquals(View.GONE, row.findViewById(R.id.tv_view_details).getVisibility());
        waitUntil("notice read", () -> lastNotice(1).get("nums").getAsInt() == 0);

        // Type 2 rows show the details link, and tapping one starts an activity whose url extra
        // ends with the web activity path.
        ARouter.getInstance().build("/message5/path_message_notification").withInt("notification_type", 2).navigation();
        MessageNotificationActivity activity = next(MessageNotificationActivity.class);
        View offer = row(activity.mRvList, 0);
        assertEquals("新品活动开启", text(offer, R.id.tv_title));
        assertEquals(View.VISIBLE, offer.findViewById(R.id.tv_view_details).getVisibility());
        offer.performClick();
        Intent web = TestHost.nextStarted();
        assertTrue(web.getStringExtra("url").endsWith("/web/activity?token="));
    }

    @Test
    public void emptyListShowsItsEmptyText() {
        ARouter.getInstance().build("/message2/path_message_fan_list").navigation();
        MessageFanListActivity screen = next(MessageFanListActivity.class);
        // With no followers the list is hidden and the no-data text shows instead.
        waitUntil("empty view", () -> screen.mTvNoData.getVisibility() == View.VISIBLE);
        assertEquals("暂无新粉丝", screen.mTvNoData.getText().toString());
        assertEquals(View.GONE, screen.mRvList.getVisibility());
    }

    @Test
    public void likeOfADeletedPostShowsTheDeletedToastAndOpensNothing() {
        String post = publish();
        like(post);
        // The post is deleted before the list opens, so the like row points at a missing post.
        me.call("/capi/community/posting/delete", "{\"postingid\":\"" + post + "\"}");
        ARouter.getInstance().build("/message3/path_message_like_list").navigation();
        MessageLikeListActivity screen = next(MessageLikeListActivity.class);

        row(screen.mRvList, 0).performClick();
        waitUntil("toast", () -> "该帖子已被删除".equals(ShadowToast.getTextOfLatestToast()));
        // The tap must toast the deleted text and start no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Reads one field of me's unread counts as an int; a missing key gives a null from Gson and
     * fails here.
     */
    private int unreadCount(String key) {
        return unread(me).get(key).getAsInt();
    }

    /**
     * Asks, as me, for the last notice of the given type; its nums field is the unread count
     * polled above.
     */
    private JsonObject lastNotice(int type) {
        return me.call("/capi/push/user/message/last", "{\"type\":" + type + "}").getAsJsonObject();
    }
}
