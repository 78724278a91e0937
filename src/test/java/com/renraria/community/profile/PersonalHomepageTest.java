/*
 * Tests a user's homepage end to end against the backend. Users are created and signed in through
 * TestHost, and the page is opened by its route with a uid. Each test acts on the MineFragment and
 * its two list tabs, then checks both the screen and the follow and like lists on the backend.
 * Helpers open the page and wait for the nickname, pick a tab fragment by class, lay out a list
 * until a row exists, and read uid lists with a null token. Upload info is cleared after each
 * test, so a pending upload set in one test cannot block the publish row in another.
 */
package com.renraria.community.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.VideoInfoVO;
import com.renraria.community.mvp.ui.PostingDetailActivity;
import com.renraria.community.mvp.ui.ReleaseMomentActivity;
import com.renraria.community.mvp.ui.mine.fragment.MineFragment;
import com.renraria.community.mvp.ui.mine.fragment.PersonalHomePageDynamicFragment;
import com.renraria.community.mvp.ui.mine.fragment.PersonalHomePageLikeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import community.media.VideoCache;
import testing.TestHost;

/**
 * A user's homepage with follow and unfollow, its dynamics tab, its likes tab, and
 * the checks they rest on: the login gates and the publish row of my own page.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalHomepageTest {

    @Before
    public void setUp() {
        TestHost.start();
    }

    @After
    public void tearDown() {
        VideoCache.getInstance().clearUploadInfo();
        TestHost.endActivities();
    }

    /** Opens the homepage of this uid by its route and waits for its profile. */
    private static MineFragment homepage(String uid, String nickname) {
        // The uid goes in as an intent extra. The wait on the nickname means the profile has
        // loaded before the caller reads the page.
        Activity page = TestHost.open("/community2/path_personal_home_page", new Intent().putExtra("uid", uid).getExtras());
        MineFragment mine = (MineFragment) ((FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("MineFragment");
        TestHost.waitUntil("the profile", () -> nickname.contentEquals(mine.mTvMineNickName.getText()));
        return mine;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(MineFragment mine, Class<T> type) {
        for (Fragment f : mine.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        // If no child fragment has that class, the tab was never created, and the test fails with
        // the class name.
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The uids listed by a follow list of the backend. */
    private static List<String> uids(String path, String uid) {
        List<String> uids = new ArrayList<>();
        // Reads only page 1 with size 20, so longer lists are cut off. The order is the backend's.
        JsonArray list = TestHost.call(null, path, "{\"uid\":\"" + uid + "\",\"page\":1,\"size\":20}").getAsJsonObject().getAsJsonArray("list");
        for (JsonElement u : list) {
            uids.add(u.getAsJsonObject().get("uid").getAsString());
        }
        return uids;
    }

    private static String publish(TestHost.User user, String content) {
        // Unlike FeedTestSupport.publish, this reads the posting id straight from what user.call
        // returns.
        return user.call("/capi/community/posting/publish", "{\"content\":\"" + content + "\"}").getAsJsonObject().get("postingid").getAsString();
    }

    private static View row(RecyclerView list, int position) {
        TestHost.waitUntil("row " + position, () -> {
            // Lays out the root view on each poll, since a RecyclerView creates holders only for
            // rows it has laid out.
            TestHost.layout(list.getRootView());
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void followingAUserFromTheHomepageShowsInBothUsersFollowLists() {
        TestHost.User other = TestHost.newUser();
        TestHost.User me = TestHost.signIn();
        MineFragment mine = homepage(other.uid, other.nickname);
        // On another user's page the button offers to follow, and the owner block is hidden.
        assertEquals("+ 关注", mine.mTvEditInfo.getText().toString());
        assertEquals(View.GONE, mine.mClOwnerInfo.getVisibility());

        mine.mTvEditInfo.performClick();
        TestHost.waitUntil("followed", () -> "已关注".contentEquals(mine.mTvEditInfo.getText()));
        assertEquals(List.of(other.uid), uids("/capi/community/open/center/attention", me.uid));
        assertEquals(List.of(me.uid), uids("/capi/community/open/center/fanslist", other.uid));

        // Resets the fragment's last click time so this click, made right after the previous one,
        // is handled.
        mine.lastClickTime = 0;
        mine.mTvEditInfo.performClick();
        TestHost.waitUntil("unfollowed", () -> "+ 关注".contentEquals(mine.mTvEditInfo.getText()));
        assertEquals(List.of(), uids("/capi/community/open/center/attention", me.uid));
        assertEquals(List.of(), uids("/capi/community/open/center/fanslist", other.uid));

        mine.lastClickTime = 0;
        mine.mIvPhBack.performClick();
        assertTrue(mine.requireActivity().isFinishing());
    }

    @Test
    public void theUsersPostsAreListedAndARowOpensThePost() {
        TestHost.User other = TestHost.newUser();
        String first = publish(other, "first-" + System.nanoTime());
        String second = publish(other, "second-" + System.nanoTime());
        TestHost.signIn();
        MineFragment mine = homepage(other.uid, other.nickname);
        PersonalHomePageDynamicFragment dynamics = tab(mine, PersonalHomePageDynamicFragment.class);
        // Another user's page has no publish row, so a data size of 2 is exactly the two posts.
        // The tab title carries the same count.
        TestHost.waitUntil("two posts", () -> dynamics.getDataSize() == 2);
        assertEquals("动态 2", mine.titles[0]);
        List<String> shown = List.of(dynamics.dynamicRvAdapter.moments.get(0).getPost().getId(),
                dynamics.dynamicRvAdapter.moments.get(1).getPost().getId());
        // The list order is not fixed, so both ids are only checked as present.
        assertTrue(shown.toString(), shown.containsAll(List.of(first, second)));

        row(dynamics.mRvList, 1).performClick();
        PostingDetailActivity detail = TestHost.next(PostingDetailActivity.class);
        // Adapter position 1 is moments index 1 here, so the opened post is the second one shown.
        assertEquals(shown.get(1), detail.postingId);
    }

    @Test
    public void likedPostsAreListedAndTogglingTheLikeUpdatesTheCountAtOnceAndOnTheServer() {
        TestHost.User other = TestHost.newUser();
        TestHost.User author = TestHost.newUser();
        String post = publish(author, "liked-" + System.nanoTime());
        other.call("/capi/community/comments/attitude", "{\"refid\":\"" + post + "\",\"type\":0,\"attitudestatus\":3}");
        TestHost.User me = TestHost.signIn();
        MineFragment mine = homepage(other.uid, other.nickname);
        mine.mVpContent.setCurrentItem(1);
        PersonalHomePageLikeFragment likes = tab(mine, PersonalHomePageLikeFragment.class);
        TestHost.waitUntil("the liked post", () -> likes.getDataSize() == 1);
        assertEquals(post, likes.rvAdapter.getItem(0).getId());
        assertEquals("喜欢 1", mine.titles[1]);

        TextView count = row(likes.mRvList, 0).findViewById(R.id.tv_approvalNum);
        assertEquals("1", count.getText().toString());
        count.performClick();
        // The count is checked after TestHost.idle, without waiting for the server: 1 becomes 2
        // and the view is selected.
        TestHost.idle();
        assertEquals("2", count.getText().toString());
        assertTrue(count.isSelected());
        TestHost.waitUntil("my like on the server", () -> likers(post).contains(me.uid));

        // Lets 850 ms pass before the second tap. That tap brings the count back to 1 and leaves
        // only the other user among the likers.
        TestHost.settle(850);
        count.performClick();
        TestHost.idle();
        assertEquals("1", count.getText().toString());
        TestHost.waitUntil("my like removed on the server", () -> likers(post).equals(List.of(other.uid)));
    }

    private static List<String> likers(String post) {
        List<String> uids = new ArrayList<>();
        // The likers list is read with a null token, in the backend's order.
        for (JsonElement u : TestHost.call(null, "/capi/community/open/fabulouslist", "{\"postingid\":\"" + post + "\"}").getAsJsonObject().getAsJsonArray("list")) {
            uids.add(u.getAsJsonObject().get("uid").getAsString());
        }
        return uids;
    }

    @Test
    public void loggedOutFollowAndLikeStartTheLoginInstead() {
        TestHost.User other = TestHost.newUser();
        String post = publish(other, "guest-" + System.nanoTime());
        other.call("/capi/community/comments/attitude", "{\"refid\":\"" + post + "\",\"type\":0,\"attitudestatus\":3}");
        MineFragment mine = homepage(other.uid, other.nickname);
        mine.mTvEditInfo.performClick();
        // With no user signed in, the follow tap starts the phone login screen instead.
        assertEquals("com.renraria.user.mvp.ui.login.PhoneLoginActivity", TestHost.nextStarted().getComponent().getClassName());

        mine.mVpContent.setCurrentItem(1);
        PersonalHomePageLikeFragment likes = tab(mine, PersonalHomePageLikeFragment.class);
        TestHost.waitUntil("the liked post", () -> likes.getDataSize() == 1);
        TextView count = row(likes.mRvList, 0).findViewById(R.id.tv_approvalNum);
        count.performClick();
        assertEquals("com.renraria.user.mvp.ui.login.PhoneLoginActivity", TestHost.nextStarted().getComponent().getClassName());
        // The like tap also starts the login, and the count stays at 1.
        assertEquals("1", count.getText().toString());
        TestHost.settle(200);
        // After 200 ms the backend still has no fan for the other user and only the other user as
        // liker, so neither tap reached it.
        assertEquals(List.of(), uids("/capi/community/open/center/fanslist", other.uid));
        assertEquals(List.of(other.uid), likers(post));
    }

    @Test
    public void onMyOwnPageEditShowsAndThePublishRowIsRefusedWhileAVideoUploadIsPending() {
        TestHost.User me = TestHost.signIn();
        publish(me, "mine-" + System.nanoTime());
        MineFragment mine = homepage(me.uid, me.nickname);
        assertEquals("编辑资料", mine.mTvEditInfo.getText().toString());
        PersonalHomePageDynamicFragment dynamics = tab(mine, PersonalHomePageDynamicFragment.class);
        // On my own page the list also has a publish row at position 0, so one post gives a data
        // size of 2.
        TestHost.waitUntil("the publish row and my post", () -> dynamics.getDataSize() == 2);

        // Saving any upload info, here an empty VideoInfoVO, makes the publish row refuse with a
        // toast and start nothing.
        VideoCache.getInstance().saveUploadInfo(new VideoInfoVO());
        row(dynamics.mRvList, 0).performClick();
        assertEquals("有内容正在发布中，请稍后再试", ShadowToast.getTextOfLatestToast());
        TestHost.settle(200);
        assertNull(TestHost.takeStarted());

        VideoCache.getInstance().clearUploadInfo();
        // Resets the adapter's last click time so the next tap on the row, soon after the refused
        // one, is handled.
        dynamics.dynamicRvAdapter.lastClickTime = 0;
        row(dynamics.mRvList, 0).performClick();
        TestHost.next(ReleaseMomentActivity.class);
    }
}
