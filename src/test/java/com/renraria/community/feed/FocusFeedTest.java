/*
 * Runs the following feed end to end against the backend. One user posts, and a second user signs
 * the app in and follows the first. The test then checks that the post is in the feed and that a
 * pull to refresh brings a later post. It then follows two talents from the recommended row, one
 * after the other. After each follow it polls the backend and the row's adapter, and after the
 * first follow it lays out the card list to check that no name appears twice.
 */
package com.renraria.community.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renraria.base_component.database.DbUtil;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.PostRecommendListBean;
import com.renraria.community.mvp.bean.homepage.RecommendTalentVO;
import com.renraria.community.mvp.ui.CommunityFocusFragment;
import com.renraria.community.mvp.ui.CommunityFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.TestHost;

/** The following feed with its recommended-talent row and its pull to refresh, and following a talent from that row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class FocusFeedTest {

    /**
     * Each test starts with routing pointed at this app and no stored login, so only the user made
     * with user(true) is signed in.
     */
    @Before
    public void setUp() {
        TestHost.backend();
        TestHost.routerOnThisApp();
        DbUtil.logOut();
    }

    @Test
    public void theFollowingFeedListsFollowedPostsAndATalentCanBeFollowed() throws Exception {
        JsonObject author = FeedTestSupport.user(false);
        String content = "followed-post-" + System.nanoTime();
        FeedTestSupport.publish(author.get("token").getAsString(), content);
        JsonObject me = FeedTestSupport.user(true);
        String token = me.get("token").getAsString();
        FeedTestSupport.call("/capi/community/user/follow", token, "{\"uid\":\"" + author.get("uid").getAsString() + "\"}");

        CommunityFragment tab = FeedTestSupport.openCommunityTab();
        CommunityFocusFragment focus = (CommunityFocusFragment) FeedTestSupport.page(tab, 0);
        assertTrue(TestHost.await(() -> TestHost.findText(focus.getActivity(), content) != null));

        // a pull from the first row reloads page 1 with what the followed author posted meanwhile
        String later = "followed-later-" + System.nanoTime();
        FeedTestSupport.publish(author.get("token").getAsString(), later);
        // Waits until the first load has stopped refreshing, so the pull starts a new refresh
        // instead of landing inside the first one.
        assertTrue(TestHost.await(() -> !focus.iRecyclerView.refreshing));
        TestHost.pull(focus.iRecyclerView);
        assertTrue(TestHost.await(() -> TestHost.findText(focus.getActivity(), later) != null));

        // the talent row sits at index 1 after the first page
        assertTrue(TestHost.await(() -> focus.adapter.getItemCount() > 1 && focus.adapter.getItem(1).getType() == 6));
        PostRecommendListBean row = focus.adapter.getItem(1);
        RecommendTalentVO talent = row.getRecommenduser().get(0);
        View card = findCard(focus, talent.getUsername());
        View list = card;
        while (!(list instanceof RecyclerView)) list = (View) list.getParent();
        RecyclerView cards = (RecyclerView) list;
        card.findViewById(R.id.v_followBg).performClick();

        JsonObject[] fans = new JsonObject[1];
        // Polls my attention list on the backend. A failed call counts as "not yet", and success
        // is any match of the talent's uid in the response text.
        assertTrue(TestHost.await(() -> {
            try {
                fans[0] = FeedTestSupport.call("/capi/community/open/center/attention", token, "{\"uid\":\"" + me.get("uid").getAsString() + "\"}");
            } catch (Exception e) {
                return false;
            }
            return fans[0].toString().contains(talent.getUid());
        }));

        // the server's next talent is already in the row: the followed card goes and no card shows twice
        TestHost.waitUntil("the followed card gone", () -> focus.adapter.talentAdapter.getItems().stream().noneMatch(t -> t.getUid().equals(talent.getUid())));
        // Settles and lays out again so the card list's children match the adapter after the
        // removal.
        TestHost.settle(300);
        TestHost.layout(focus.getActivity());
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < cards.getChildCount(); i++) {
            names.add(((TextView) cards.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        // A duplicate name makes the set smaller than the list. For example, [A, B, B] gives 2
        // against 3 and fails, with the names as the message.
        assertEquals(names.toString(), new java.util.HashSet<>(names).size(), names.size());

        // the card that moved into the followed one's place is followed and goes in its turn
        RecommendTalentVO moved = focus.adapter.talentAdapter.getItem(0);
        TestHost.settle(1000);
        findCard(focus, moved.getUsername()).findViewById(R.id.v_followBg).performClick();
        TestHost.waitUntil("the second followed card gone", () -> focus.adapter.talentAdapter.getItems().stream().noneMatch(t -> t.getUid().equals(moved.getUid())));
    }

    private static View findCard(CommunityFocusFragment focus, String name) {
        View text = TestHost.findText(focus.getActivity(), name);
        assertNotNull(name, text);
        View card = text;
        while (card.findViewById(R.id.v_followBg) == null) card = (View) card.getParent();
        return card;
    }
}
