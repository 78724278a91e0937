/*
 * Each test starts the test host and signs a user in, then reaches a topic page the way a reader
 * does: it opens one of the topic's posts by its route and taps the post's topic tag. The helpers
 * then read each tab's posts straight from the TopicPostFragment adapters, while tapTabs checks
 * that each tab's first post is actually drawn. The tests publish posts through the signed-in user
 * and fire release events on the event bus. Each check waits on the page through TestHost polling
 * instead of fixed sleeps.
 */
package com.renraria.community.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.PostRecommendListBean;
import com.renraria.community.mvp.bean.ReleaseMomentVO;
import com.renraria.community.mvp.bean.VideoInfoVO;
import com.renraria.community.mvp.bean.news.ReleaseTopicVO;
import com.renraria.community.mvp.ui.PostingDetailActivity;
import com.renraria.community.mvp.ui.ReleaseMomentActivity;
import com.renraria.community.mvp.ui.TopicDetailActivity;
import com.renraria.community.mvp.ui.TopicPostFragment;
import com.renraria.community.widgets.IRecyclerView;
import com.renraria.community.widgets.LoadMoreFooterView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.event.bus.EventBusManager;
import community.media.VideoCache;
import testing.TestHost;

/**
 * A topic's detail opened from a post's topic tag, its header and its Hot and Latest posts (reloaded by a tab tap),
 * joining it (refused while a video upload is pending), and the page closed by a finished release.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class TopicDetailTest {

    /**
     * The user signed in by setUp before each test; its call publishes posts under that user's own
     * token.
     */
    private TestHost.User me;

    @Before
    public void setUp() {
        // The host must be started before signIn, because signIn talks to it.
        TestHost.start();
        me = TestHost.signIn();
    }

    /** The topic page of the seeded topic 拼搭日常 (t4), opened by tapping the tag on one of its posts. */
    private static TopicDetailActivity openFromPostTag() {
        return openFromPostTag("t4", "今天的拼搭日常");
    }

    /** The page of this topic, opened by tapping the tag on its post with this text. */
    private static TopicDetailActivity openFromPostTag(String topicId, String content) {
        // If no post on the first page has this text, postId stays null and the route is opened
        // with null; if several match, the last one wins.
        String postId = null;
        // Only the first page of ten is searched, so the wanted post must be among the topic's ten
        // listed posts; the null first argument sends the request without a token.
        for (JsonElement p : TestHost.call(null, "/capi/community/open/topic/postinglist",
                "{\"topicid\":\"" + topicId + "\",\"type\":2,\"page\":1,\"size\":10}").getAsJsonObject().getAsJsonArray("list")) {
            if (content.equals(p.getAsJsonObject().get("content").getAsString())) {
                postId = p.getAsJsonObject().get("id").getAsString();
            }
        }
        ARouter.getInstance().build("/community5/path_to_community_posting_detail").withString("postingId", postId)
                .navigation(RuntimeEnvironment.getApplication());
        PostingDetailActivity post = (PostingDetailActivity) TestHost.awaitNext();
        // The tag only leads to the right topic once the post has loaded its topic id, so the tap
        // waits for it.
        TestHost.waitUntil("the post's topic", () -> topicId.equals(post.mTopicId));
        TestHost.click(post, R.id.tv_topic_tag);
        TopicDetailActivity topic = TestHost.next(TopicDetailActivity.class);
        // A non-null detail bean means the header has loaded, which every caller relies on before
        // reading texts.
        TestHost.waitUntil("the topic header", () -> topic.mTopicDetailBean != null);
        return topic;
    }

    /** The tab of this type. */
    private static TopicPostFragment tab(TopicDetailActivity topic, int type) {
        // Returns the first attached TopicPostFragment of this type, or null while no such tab is
        // attached yet.
        for (Fragment f : topic.getSupportFragmentManager().getFragments()) {
            if (f instanceof TopicPostFragment && ((TopicPostFragment) f).type == type) {
                return (TopicPostFragment) f;
            }
        }
        return null;
    }

    /** The post texts the tab of this type lists. */
    private static List<String> posts(TopicDetailActivity topic, int type) {
        List<String> posts = new ArrayList<>();
        // A missing tab gives an empty list rather than an exception, so waitUntil can keep
        // polling until the tab appears.
        TopicPostFragment tab = tab(topic, type);
        if (tab != null) {
            for (PostRecommendListBean item : tab.adapter.getItems()) {
                posts.add(item.getPost().getContent());
            }
        }
        return posts;
    }

    /** Taps 最新, then 热门: each tab reloads its first page and draws it from its first post. */
    private static void tapTabs(TopicDetailActivity topic) {
        // Latest is tapped first and Hot last, leaving the page on the Hot tab.
        for (int type : new int[]{TopicDetailActivity.TOPIC_TYPE_LATEST, TopicDetailActivity.TOPIC_TYPE_HOT}) {
            View title = TestHost.findText(topic, type == TopicDetailActivity.TOPIC_TYPE_HOT ? "热门" : "最新");
            while (!(title instanceof CommonPagerTitleView)) title = (View) title.getParent();
            title.performClick();
            // Settling and then laying out lets the reloaded rows be drawn before they are looked
            // up by text.
            TestHost.settle(300);
            TestHost.layout(topic);
            // get(0) throws if the tab is empty, so an empty reload fails here too; the message
            // carries the tab's posts.
            assertNotNull(posts(topic, type).toString(), TestHost.findText(tab(topic, type).mRvPostList, posts(topic, type).get(0)));
        }
    }

    @Test
    public void aPostsTopicTagShowsTheTopicItsHotAndLatestPostsAndJoiningPresetsTheTopic() {
        TopicDetailActivity topic = openFromPostTag();
        TestHost.shown(topic, "拼搭日常");
        List<String> texts = TestHost.texts(topic);
        assertTrue(texts.toString(), texts.containsAll(List.of("记录每天的拼搭", "2人参与讨论", "2篇帖子", "热门", "最新", "参与话题")));
        List<String> both = List.of("今天的拼搭日常", "十五秒看完整个拼搭过程");
        // Hot only has to contain both posts in any order, while Latest must list exactly these
        // two in this order.
        TestHost.waitUntil("the hot posts", () -> posts(topic, TopicDetailActivity.TOPIC_TYPE_HOT).containsAll(both));
        TestHost.waitUntil("the latest posts", () -> posts(topic, TopicDetailActivity.TOPIC_TYPE_LATEST).equals(both));
        tapTabs(topic);

        // the list sets no refresh action: a pull at its top leaves no spinner, and the end still pages
        IRecyclerView list = tab(topic, TopicDetailActivity.TOPIC_TYPE_HOT).mRvPostList;
        TestHost.pull(list);
        TestHost.settle(300);
        TestHost.layout(topic);
        // No refresh may be running and the refresh header must stay collapsed at zero height.
        assertFalse(list.refreshing);
        assertEquals(0, list.refreshHeaderContainer.getHeight());
        assertEquals(LoadMoreFooterView.Status.THE_END, ((LoadMoreFooterView) list.getLoadMoreFooterView()).getStatus());

        TestHost.click(topic, R.id.tv_join_topic);
        ReleaseMomentActivity editor = (ReleaseMomentActivity) TestHost.awaitNext();
        // The editor opened by joining carries the topic's id as its preset topic.
        assertEquals("t4", editor.getTopicId());
    }

    @Test
    public void myPostDeletedFromATopicsPostsLeavesEachOtherPostOnce() {
        // The nanoTime suffixes keep the texts unique on a backend shared by every test.
        String oldest = "topic-oldest-" + System.nanoTime(), older = "topic-older-" + System.nanoTime(), mine = "topic-delete-" + System.nanoTime();
        me.call("/capi/community/posting/publish", "{\"content\":\"" + oldest + "\",\"topicid\":\"t1\"}");
        me.call("/capi/community/posting/publish", "{\"content\":\"" + older + "\",\"topicid\":\"t1\"}");
        // Published last, mine is the newest of the three, so it sits above older and oldest in
        // the latest order.
        me.call("/capi/community/posting/publish", "{\"content\":\"" + mine + "\",\"topicid\":\"t1\"}");
        TopicDetailActivity topic = openFromPostTag("t1", mine);
        TestHost.waitUntil("my posts", () -> TestHost.findText(topic, older) != null);
        View list = TestHost.findText(topic, mine);
        while (!(list instanceof androidx.recyclerview.widget.RecyclerView)) list = (View) list.getParent();

        TestHost.deleteFromList(topic, list, mine, older);
        // one row fewer than the last total: the end asks for a page more, which is empty and keeps the rows
        TestHost.pull(list);
        TestHost.settle(300);
        TestHost.layout(topic);
        assertEquals(LoadMoreFooterView.Status.THE_END, ((LoadMoreFooterView) ((IRecyclerView) list).getLoadMoreFooterView()).getStatus());
        assertTrue(TestHost.texts(list).toString(), TestHost.texts(list).containsAll(List.of(oldest, older)));
        // After the deletion the tab must not fall back to its empty-data text.
        assertNull(TestHost.findText(topic, "暂无数据"));
        // After the deletion, both tabs still reload and draw their first post.
        tapTabs(topic);
    }

    @Test
    public void aPostReleasedToThisTopicGoesOnTopOfTheLatestPosts() {
        String first = "topic-first-" + System.nanoTime(), released = "topic-released-" + System.nanoTime();
        me.call("/capi/community/posting/publish", "{\"content\":\"" + first + "\",\"topicid\":\"t1\"}");
        TopicDetailActivity topic = openFromPostTag("t1", first);
        TestHost.waitUntil("the latest posts", () -> posts(topic, TopicDetailActivity.TOPIC_TYPE_LATEST).contains(first));
        // The second post is published only after the page is open, so only the event below can
        // bring it into the list.
        String postId = me.call("/capi/community/posting/publish", "{\"content\":\"" + released + "\",\"topicid\":\"t1\"}")
                .getAsJsonObject().get("postingid").getAsString();
        // the upload service announces the release as the server answered it
        EventBusManager.getInstance().post("event_update_user_info", new Gson().fromJson(
                "{\"postingid\":\"" + postId + "\",\"topicid\":\"t1\"}", ReleaseMomentVO.class));
        // The released post must become the head of Latest, ahead of first.
        TestHost.waitUntil("the released post", () -> released.equals(posts(topic, TopicDetailActivity.TOPIC_TYPE_LATEST).get(0)));
        // Hot must not receive the released post.
        assertFalse(posts(topic, TopicDetailActivity.TOPIC_TYPE_HOT).contains(released));
        TestHost.layout(topic);
        assertNotNull(TestHost.findText(tab(topic, TopicDetailActivity.TOPIC_TYPE_LATEST).mRvPostList, released));
    }

    @Test
    public void joiningIsRefusedWhileAVideoUploadIsPending() {
        TopicDetailActivity topic = openFromPostTag();
        // Saving an upload info into the video cache counts as an upload still pending.
        VideoCache.getInstance().saveUploadInfo(new VideoInfoVO());
        TestHost.click(topic, R.id.tv_join_topic);
        TestHost.settle(300);
        assertEquals("有内容正在发布中，请稍后再试", ShadowToast.getTextOfLatestToast());
        // Nothing may be started when joining is refused.
        assertNull(TestHost.takeStarted());
    }

    @Test
    public void aReleaseWithTheFinishFlagClosesThePage() {
        TopicDetailActivity topic = openFromPostTag();
        // A release with the flag false must leave the page open; idle lets the bus delivery run
        // before the check.
        EventBusManager.getInstance().post("event_update_user_info", new ReleaseTopicVO(false));
        TestHost.idle();
        assertFalse(topic.isFinishing());
        EventBusManager.getInstance().post("event_update_user_info", new ReleaseTopicVO(true));
        TestHost.idle();
        // Only the release with the flag true finishes the page.
        assertTrue(topic.isFinishing());
    }
}
