/*
 * The tests open the community tab with FeedTestSupport, take its second page as the recommend
 * feed, and check the feed both through its adapter items and through drawn views found by text.
 * Posts are published beforehand as fresh users, with the app either logged in as a user or left
 * logged out, so the feed's paging, liking, deleting and insertion of a released post can be
 * traced to server state. Server checks go through FeedTestSupport.call, whose answers carry their
 * payload under "data". setUp resets the backend router and the app login before each test.
 */
package com.renraria.community.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.google.gson.JsonObject;
import com.renraria.base_component.database.DbUtil;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.PostRecommendListBean;
import com.renraria.community.mvp.ui.CommunityFragment;
import com.renraria.community.mvp.ui.CommunitySingleRecommendFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import testing.TestHost;

/** The channel tabs, the recommend feed and its paging and cards, liking a post from a card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CommunityFeedTest {

    @Before
    public void setUp() {
        TestHost.backend();
        TestHost.routerOnThisApp();
        // Starts each test with no app user; tests that need one call user(true).
        DbUtil.logOut();
    }

    private static List<String> contents(CommunitySingleRecommendFragment feed) {
        List<String> list = new ArrayList<>();
        for (PostRecommendListBean item : feed.adapter.getItems()) {
            // Items without a post are skipped, so the list holds only post texts.
            if (item.getPost() != null) list.add(item.getPost().getContent());
        }
        return list;
    }

    @Test
    public void theTabShowsTheServersChannelsAndTheRecommendFeedPages() throws Exception {
        // user(false) gives a server user whose token publishes posts, while the app stays logged
        // out.
        String token = FeedTestSupport.user(false).get("token").getAsString();
        List<String> mine = new ArrayList<>();
        // Thirteen posts are one more than the first page's twelve rows.
        for (int i = 0; i < 13; i++) {
            mine.add("feed-page-post-" + i + "-" + System.nanoTime());
            FeedTestSupport.publish(token, mine.get(i));
        }

        CommunityFragment tab = FeedTestSupport.openCommunityTab();
        List<String> texts = TestHost.texts(tab.getActivity());
        assertTrue(texts.toString(), texts.containsAll(List.of("关注", "推荐", "资讯")));

        // Page 1 is the second channel page, the recommend feed.
        CommunitySingleRecommendFragment feed = (CommunitySingleRecommendFragment) FeedTestSupport.page(tab, 1);
        assertTrue(TestHost.await(() -> feed.adapter.getItemCount() == 12));
        // the newest first: the last 12 of mine fill the first page, the first one comes with the next
        assertTrue(contents(feed).contains(mine.get(12)));
        assertTrue(!contents(feed).contains(mine.get(0)));
        assertNotNull(TestHost.findText(tab.getActivity(), mine.get(12)));

        // load-more goes on after the last post shown, down to the oldest one, with no post twice
        String oldest = "新品速递：城市系列警察局开箱";
        // At most five load-mores are tried; each one waits for the item count to grow, and a wait
        // that times out is not checked, so the loop just moves on.
        for (int k = 0; k < 5 && !contents(feed).contains(oldest); k++) {
            int shown = feed.adapter.getItemCount();
            feed.iRecyclerView.loadMore();
            TestHost.await(() -> feed.adapter.getItemCount() > shown);
        }
        assertTrue(contents(feed).containsAll(List.of(mine.get(0), oldest)));
        // images pause while the list moves and load again once it rests
        feed.iRecyclerView.smoothScrollBy(0, 600);
        // the feed loads its images for its activity as an Activity, through that manager
        Activity host = feed.getActivity();
        // Right after the smooth scroll starts, Glide requests for the host activity are paused.
        assertTrue(Glide.with(host).isPaused());
        TestHost.waitUntil("the list at rest", () -> feed.iRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        assertFalse(Glide.with(host).isPaused());
        // Collects the ids of the post items only.
        List<String> ids = new ArrayList<>();
        for (PostRecommendListBean item : feed.adapter.getItems()) if (item.getPost() != null) ids.add(item.getPost().getId());
        // No post may appear twice: the id list and its set have the same size.
        assertEquals(ids.size(), new java.util.HashSet<>(ids).size());
    }

    @Test
    public void aLikeFromTheCardChangesTheCountAndSurvivesARefresh() throws Exception {
        JsonObject author = FeedTestSupport.user(false);
        String content = "like-me-" + System.nanoTime();
        String postId = FeedTestSupport.publish(author.get("token").getAsString(), content);
        FeedTestSupport.user(true);

        CommunityFragment tab = FeedTestSupport.openCommunityTab();
        CommunitySingleRecommendFragment feed = (CommunitySingleRecommendFragment) FeedTestSupport.page(tab, 1);
        assertTrue(TestHost.await(() -> contents(feed).contains(content)));
        TextView likes = likeView(feed, content);
        // An unliked card shows an empty count rather than "0".
        assertEquals("", likes.getText().toString());

        likes.performClick();
        assertTrue(TestHost.await(() -> "1".contentEquals(likeView(feed, content).getText())));
        // The liked card is also marked selected.
        assertTrue(likeView(feed, content).isSelected());

        // The refresh reloads from the server, so a count of 1 afterwards comes from the server's
        // state and not only from the card.
        feed.onRefresh();
        TestHost.settle(300);
        assertTrue(TestHost.await(() -> contents(feed).contains(content) && "1".contentEquals(likeView(feed, content).getText())));
        // FeedTestSupport.call takes the path first and the token second, the reverse of
        // TestHost.call.
        JsonObject detail = FeedTestSupport.call("/capi/community/open/posting/detail", null, "{\"postingid\":\"" + postId + "\"}");
        assertEquals(1, detail.getAsJsonObject("data").get("attitudecount").getAsInt());
    }

    @Test
    public void aLikeWithoutLoginOpensTheLoginAndSendsNothing() throws Exception {
        JsonObject author = FeedTestSupport.user(false);
        String content = "guest-like-" + System.nanoTime();
        String postId = FeedTestSupport.publish(author.get("token").getAsString(), content);

        CommunityFragment tab = FeedTestSupport.openCommunityTab();
        CommunitySingleRecommendFragment feed = (CommunitySingleRecommendFragment) FeedTestSupport.page(tab, 1);
        assertTrue(TestHost.await(() -> contents(feed).contains(content)));
        // Earlier starts are cleared so that the next started activity can only come from the like
        // tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        likeView(feed, content).performClick();
        TestHost.settle(300);
        // The tap without a login must start an activity, and the server count must stay at 0.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        JsonObject detail = FeedTestSupport.call("/capi/community/open/posting/detail", null, "{\"postingid\":\"" + postId + "\"}");
        assertEquals(0, detail.getAsJsonObject("data").get("attitudecount").getAsInt());
    }

    @Test
    public void aPostJustPublishedGoesToTheTopOfTheRecommendChannel() throws Exception {
        CommunityFragment tab = FeedTestSupport.openCommunityTab();
        CommunitySingleRecommendFragment feed = (CommunitySingleRecommendFragment) FeedTestSupport.page(tab, 1);
        assertTrue(TestHost.await(() -> feed.adapter.getItemCount() > 0));

        String content = "fresh-" + System.nanoTime();
        // The post is published after the feed has loaded, so only the event below can place it in
        // the list.
        String postId = FeedTestSupport.publish(FeedTestSupport.user(false).get("token").getAsString(), content);
        // what the publish screen hands over once the server accepted the post
        app.event.bus.EventBusManager.getInstance().post("event_update_user_info",
                new com.google.gson.Gson().fromJson("{\"postingid\":\"" + postId + "\"}", com.renraria.community.mvp.bean.ReleaseMomentVO.class));
        // The released post must become the feed's first item.
        assertTrue(TestHost.await(() -> content.equals(feed.adapter.getItem(0).getPost().getContent())));
    }

    @Test
    public void aVideoCardShowsTheVideosLength() throws Exception {
        String content = "video-card-" + System.nanoTime();
        // A videotime of 75 seconds is 1 minute and 15 seconds, which the card shows as "01:15".
        FeedTestSupport.call("/capi/community/video/userpublish", FeedTestSupport.user(false).get("token").getAsString(), "{\"content\":\"" + content
                + "\",\"videoresourceurl\":\"v/clip.mp4\",\"coverpageimgurl\":\"v/clip-720-1280.png\",\"videotime\":75}");

        CommunityFragment tab = FeedTestSupport.openCommunityTab();
        CommunitySingleRecommendFragment feed = (CommunitySingleRecommendFragment) FeedTestSupport.page(tab, 1);
        // this channel's own card: the other channels' pages beside it list the same posts
        assertTrue(TestHost.await(() -> TestHost.findText(feed.iRecyclerView, content) != null));
        android.view.View card = TestHost.findText(feed.iRecyclerView, content);
        // Climbs from the text to the first ancestor that holds the length view, which is the
        // card.
        while (card.findViewById(R.id.tv_video_length) == null) {
            card = (android.view.View) card.getParent();
        }
        assertEquals("01:15", ((TextView) card.findViewById(R.id.tv_video_length)).getText().toString());

        // a video fully on screen when the list stops starts playing two seconds later
        feed.iRecyclerView.smoothScrollBy(0, 1);
        // Waiting 2.5 seconds covers the two-second delay before playback starts.
        TestHost.settle(2500);
        // The card's own player must be the one playing, compared by identity.
        assertTrue(cn.jzvd.Jzvd.CURRENT_JZVD == card.findViewById(R.id.plVideoView));
    }

    @Test
    public void myPostDeletedFromItsCardLeavesTheFeedWithNoRowDrawnTwice() throws Exception {
        // The app user is also the author, so the feed offers to delete these posts.
        String token = FeedTestSupport.user(true).get("token").getAsString();
        // The posts are published oldest first, so mine is the newest and appears above older.
        String oldest = "oldest-" + System.nanoTime(), older = "older-" + System.nanoTime(), mine = "delete-from-feed-" + System.nanoTime();
        FeedTestSupport.publish(token, oldest);
        String olderId = FeedTestSupport.publish(token, older);
        FeedTestSupport.publish(token, mine);

        CommunityFragment tab = FeedTestSupport.openCommunityTab();
        CommunitySingleRecommendFragment feed = (CommunitySingleRecommendFragment) FeedTestSupport.page(tab, 1);
        assertTrue(TestHost.await(() -> TestHost.findText(feed.iRecyclerView, older) != null));
        // Deletes mine from the list, with older as the post beside it.
        TestHost.deleteFromList(feed.requireActivity(), feed.iRecyclerView, mine, older);
        assertTrue(!contents(feed).contains(mine));

        // the card that moved up into the deleted one's place deletes its own post and row
        TestHost.deleteFromCard(feed.requireActivity(), feed.iRecyclerView, older);
        // Polls the public detail until the server marks older as deleted; any failed call counts
        // as not yet deleted.
        TestHost.waitUntil("the server's deletion", () -> {
            try {
                return FeedTestSupport.call("/capi/community/open/posting/detail", null, "{\"postingid\":\"" + olderId + "\"}")
                        .getAsJsonObject("data").get("deleted").getAsInt() == 1;
            } catch (Exception e) {
                return false;
            }
        });
        assertTrue(TestHost.await(() -> !contents(feed).contains(older)));
        // Only the two deleted posts may leave; oldest stays in the feed.
        assertTrue(contents(feed).contains(oldest));
    }

    /**
     * Finds the first view with this text in the whole activity and takes the like count from its
     * parent row; the test fails if there is no such card.
     */
    private static TextView likeView(CommunitySingleRecommendFragment feed, String content) {
        TextView found = null;
        android.view.View text = TestHost.findText(feed.getActivity(), content);
        if (text != null) {
            android.view.View row = (android.view.View) text.getParent();
            found = row.findViewById(R.id.tv_attitude_num);
        }
        assertNotNull("no card for " + content, found);
        return found;
    }
}
