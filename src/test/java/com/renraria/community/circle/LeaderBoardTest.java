/*
 * Tests the circle leaderboard against the test backend by comparing what the screen shows with
 * what the backend reports. Contribution comes from real actions: publish posts in a circle, and
 * the tests expect a post to earn 10, a comment 2 and an attitude on a post 1. earnedLastWeek ages
 * matching records in the backend's private store by reflection, which is how the week ranking is
 * made to differ from the total. serverRanking and shownRanking both render a ranking as "nickname
 * total" strings, the second reading the podium then the rows off the screen, so the two lists
 * compare with equals.
 */
package com.renraria.community.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renraria.community.R;
import com.renraria.community.mvp.ui.ReleaseMomentActivity;
import com.renraria.community.mvp.ui.circle.AccessRecordListActivity;
import com.renraria.community.mvp.ui.circle.ContributionAccessRulesFragment;
import com.renraria.community.mvp.ui.circle.ContributionRankingFragment;
import com.renraria.community.mvp.ui.mine.PersonalHomepageActivity;
import com.renraria.user.mvp.ui.login.PhoneLoginActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import app.event.bus.LiveEventBusHelper;
import backend.BackendServer;
import testing.TestHost;

/**
 * A circle's leaderboard with my contribution, its ranking by week or in total, and the
 * tasks that earn contribution, whose buttons lead to posting in the circle.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaderBoardTest {

    @Before
    public void setUp() {
        TestHost.start();
    }

    private static String publish(TestHost.User user, String circle) {
        // Returns the backend's postingid of the new post; each post earns the author 10
        // contribution in the circle, so three posts give 30.
        return user.call("/capi/community/posting/publish", "{\"content\":\"built today\",\"teamid\":\"" + circle + "\"}")
                .getAsJsonObject().get("postingid").getAsString();
    }

    /**
     * Moves the backend's contribution records that match back by eight days, as if earned last
     * week: the backend stamps them with the real clock and has no other way to age them.
     */
    private static void earnedLastWeek(Predicate<String[]> uidAndCircle) throws ReflectiveOperationException {
        // Opens BackendServer's private store, then the contribs list inside it; the field names
        // must match the backend's classes or getDeclaredField throws.
        Field storeField = BackendServer.class.getDeclaredField("store");
        storeField.setAccessible(true);
        Object store = storeField.get(TestHost.backend());
        Field contribs = store.getClass().getDeclaredField("contribs");
        contribs.setAccessible(true);
        // The list is walked and edited while holding the store's own monitor.
        synchronized (store) {
            for (Object c : (List<?>) contribs.get(store)) {
                Field uid = c.getClass().getDeclaredField("uid"), gid = c.getClass().getDeclaredField("gid"), time = c.getClass().getDeclaredField("time");
                uid.setAccessible(true);
                gid.setAccessible(true);
                time.setAccessible(true);
                // The predicate sees {uid, gid}: r -> r[0].equals(a.uid) ages all of a's records
                // in every circle, and r -> r[1].equals("g2") ages all of g2's.
                if (uidAndCircle.test(new String[]{(String) uid.get(c), (String) gid.get(c)})) {
                    // 8 * 24 * 3600_000 is 691,200,000 ms; a record moved back eight days lies
                    // before the start of the current week from any day of it, since a week spans
                    // seven.
                    time.setLong(c, time.getLong(c) - 8 * 24 * 3600_000L);
                }
            }
        }
    }

    /** The server's ranking of the circle as "nickname total" (tab 1 week, 2 total). */
    private static List<String> serverRanking(String circle, int tab) {
        List<String> ranking = new ArrayList<>();
        // The ranking is read with no token; tabtype 1 is the week, 2 the total, and the row order
        // is the server's.
        for (JsonElement e : TestHost.call(null, "/capi/community/team/open/teamranklist", "{\"groupid\":\"" + circle + "\",\"tabtype\":" + tab + "}").getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject();
            ranking.add(row.get("nickname").getAsString() + " " + row.get("totalnum").getAsInt());
        }
        return ranking;
    }

    private static Activity leaderBoard(String circle, String name) {
        return TestHost.open("/community15/path_to_leader_board",
                new Intent().putExtra("circle_id", circle).putExtra("circle_name", name).putExtra("circle_image", "").getExtras());
    }

    /**
     * Looks among the activity's attached fragments for the first of the given type; a missing
     * page fails the test instead of returning null.
     */
    private static <T extends Fragment> T page(Activity board, Class<T> type) {
        for (Fragment f : ((FragmentActivity) board).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not in the leaderboard");
    }

    private static void tab(Activity board, String title) {
        // shown finds the view showing the title; the click goes to the enclosing pager title
        // view, and the idle lets the pager switch.
        View view = TestHost.shown(board, title);
        while (!(view instanceof CommonPagerTitleView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        TestHost.idle();
    }

    /** The ranking the page shows, podium then rows, as "nickname total". */
    private static List<String> shownRanking(Activity board, ContributionRankingFragment ranking) {
        // Layout comes first so the rows on screen reflect the latest data; an empty podium name
        // is skipped, so a two-person ranking yields two podium entries and no blank third.
        TestHost.layout(board);
        List<String> shown = new ArrayList<>();
        View root = ranking.getView();
        int[][] podium = {{R.id.tv_champion_user_name, R.id.tv_champion_value}, {R.id.tv_second_place_user_name, R.id.tv_second_place_value},
                {R.id.tv_third_place_user_name, R.id.tv_third_place_value}};
        for (int[] slot : podium) {
            CharSequence name = ((TextView) root.findViewById(slot[0])).getText();
            if (name.length() > 0) {
                shown.add(name + " " + ((TextView) root.findViewById(slot[1])).getText());
            }
        }
        RecyclerView list = root.findViewById(R.id.rv_ranking_list);
        // Only laid-out children are read, and children without tv_user_name are skipped, so a
        // long ranking may be cut off at the screen's end.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_user_name);
            if (name != null) {
                shown.add(name.getText() + " " + ((TextView) list.getChildAt(i).findViewById(R.id.tv_contribution_value)).getText());
            }
        }
        return shown;
    }

    private static void assertInOrder(List<String> shown, String... rows) {
        // Each row must sit at a later index than the one before, and other rows may lie between.
        // A missing row has index -1, which is never above last (which starts at -1), so it fails.
        int last = -1;
        for (String row : rows) {
            int at = shown.indexOf(row);
            assertTrue(row + " after the rows before it in " + shown, at > last);
            last = at;
        }
    }

    @Test
    public void myContributionIsShownAndTheRecordsOpenWithIt() {
        TestHost.User me = TestHost.signIn();
        me.call("/capi/community/team/join", "{\"groupid\":\"g3\"}");
        publish(me, "g3");
        // This is the 1-based place of my row: "nick 10" at index 2 gives 3, and a missing row
        // would give 0.
        int weekRank = serverRanking("g3", 1).indexOf(me.nickname + " 10") + 1;

        Activity board = leaderBoard("g3", "星战收藏");
        TextView mine = board.findViewById(R.id.tv_contribution_and_ranking);
        // The expected text is built from the server's week rank, so the check holds whatever
        // other users rank in g3.
        String expected = "总贡献值 10 · 本周排名第" + weekRank + "名";
        // await tolerates the load delay; the assert after it fails with both texts if the wait
        // timed out.
        TestHost.await(() -> expected.contentEquals(mine.getText()));
        assertEquals(expected, mine.getText().toString());
        assertTrue(TestHost.texts(board).toString(), TestHost.texts(board).containsAll(List.of("星战收藏", "贡献榜", "获取规则")));

        // The records entry passes the circle and both totals (10 each, from the single post) to
        // the record list.
        TestHost.click(board, R.id.tv_receive_records);
        Intent records = TestHost.nextStarted();
        assertEquals(AccessRecordListActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("g3", records.getStringExtra("circle_id"));
        assertEquals(10, records.getIntExtra("contribution_total_value", 0));
        assertEquals(10, records.getIntExtra("contribution_week_value", 0));
    }

    @Test
    public void theRankingListsTheServersWeekAndTotalSums() throws Exception {
        // Five users in g1: a posts three times, b twice, c once, d comments on c's post and e
        // leaves an attitude on it.
        TestHost.User a = TestHost.newUser(), b = TestHost.newUser(), c = TestHost.newUser(), d = TestHost.newUser(), e = TestHost.newUser();
        for (int i = 0; i < 3; i++) {
            publish(a, "g1");
        }
        publish(b, "g1");
        publish(b, "g1");
        String post = publish(c, "g1");
        d.call("/capi/community/comments/commentsandanswer", "{\"targetid\":\"" + post + "\",\"content\":\"nice\",\"commenttype\":1,\"operationtype\":1}");
        e.call("/capi/community/comments/attitude", "{\"refid\":\"" + post + "\",\"type\":0,\"attitudestatus\":3,\"receiveuserid\":\"" + c.uid + "\"}");
        // Only a's records are aged, so the week ranking expects b 20, c 10, d 2, e 1 without a,
        // and the total adds a 30 on top.
        earnedLastWeek(r -> r[0].equals(a.uid));

        Activity board = leaderBoard("g1", "乐高城市");
        ContributionRankingFragment ranking = page(board, ContributionRankingFragment.class);
        List<String> week = serverRanking("g1", 1);
        // The page loads asynchronously; await waits for equality, then the assert reports any
        // remaining difference.
        TestHost.await(() -> week.equals(shownRanking(board, ranking)));
        assertEquals(week, shownRanking(board, ranking));
        assertInOrder(week, b.nickname + " 20", c.nickname + " 10", d.nickname + " 2", e.nickname + " 1");
        assertFalse(week.contains(a.nickname + " 30"));

        // tv_total_tab switches the same fragment to the server's tabtype 2 ranking.
        ranking.getView().findViewById(R.id.tv_total_tab).performClick();
        List<String> total = serverRanking("g1", 2);
        TestHost.await(() -> total.equals(shownRanking(board, ranking)));
        assertEquals(total, shownRanking(board, ranking));
        assertInOrder(total, a.nickname + " 30", b.nickname + " 20", c.nickname + " 10", d.nickname + " 2", e.nickname + " 1");
    }

    @Test
    public void aTaskButtonClosesTheCircleAndOpensPostingInIt() {
        TestHost.User me = TestHost.signIn();
        // One post, so the posting task below shows progress 1/3.
        publish(me, "g1");
        Bundle extras = new Bundle();
        extras.putString("circle_id", "g1");
        ARouter.getInstance().build("/community12/path_to_circle_detail").with(extras).navigation(RuntimeEnvironment.getApplication());
        Activity circle = TestHost.awaitNext();
        // Waits for both the ranking entry and the circle's title, so the detail has loaded before
        // the entry is clicked.
        TestHost.waitUntil("the circle", () -> circle.findViewById(R.id.cl_ranking_list_layout).getVisibility() == View.VISIBLE
                && "乐高城市".contentEquals(((TextView) circle.findViewById(R.id.tv_circle_title)).getText()));
        circle.findViewById(R.id.cl_ranking_list_layout).performClick();
        Activity board = TestHost.awaitNext();

        // Tab titles are found by their text; the rules page is expected to list three tasks, with
        // the posting task first.
        tab(board, "获取规则");
        RecyclerView rules = page(board, ContributionAccessRulesFragment.class).getView().findViewById(R.id.rv_rules);
        TestHost.waitUntil("the tasks", () -> rules.getAdapter().getItemCount() == 3);
        TestHost.layout(board);
        List<String> post = TestHost.texts(rules.getChildAt(0));
        assertTrue(post.toString(), post.containsAll(List.of("发布动态", "贡献值+10（1/3）", "去发布")));
        assertTrue(TestHost.texts(rules.getChildAt(2)).contains("点赞动态"));

        // The posting task's button finishes the circle detail underneath and opens the editor
        // preset to g1.
        rules.getChildAt(0).findViewById(R.id.tv_button_text).performClick();
        Activity editor = TestHost.awaitNext();
        assertTrue(circle.isFinishing());
        assertTrue(editor instanceof ReleaseMomentActivity);
        assertEquals("g1", ((ReleaseMomentActivity) editor).getCircleId());
        assertTrue(TestHost.texts(editor).toString(), TestHost.texts(editor).contains("发布到：乐高城市"));
    }

    @Test
    public void anEmptyWeekShowsTheEmptyViewAndItsPodiumOpensNoOne() throws Exception {
        // Two new users post in g2, then every g2 record is aged, so the week is empty while the
        // total holds both at 10.
        for (int i = 0; i < 2; i++) {
            publish(TestHost.newUser(), "g2");
        }
        earnedLastWeek(r -> r[1].equals("g2"));

        Activity board = leaderBoard("g2", "机械组玩家");
        ContributionRankingFragment ranking = page(board, ContributionRankingFragment.class);
        View root = ranking.getView();
        TestHost.waitUntil("the empty ranking", () -> root.findViewById(R.id.cl_empty_layout).getVisibility() == View.VISIBLE);
        // The champion slot shows the placeholder "--" when the week is empty.
        assertEquals("--", ((TextView) root.findViewById(R.id.tv_champion_value)).getText().toString());

        // two people in total: the podium only, without the empty text
        root.findViewById(R.id.tv_total_tab).performClick();
        List<String> total = serverRanking("g2", 2);
        TestHost.await(() -> total.equals(shownRanking(board, ranking)));
        assertEquals(total, shownRanking(board, ranking));
        assertEquals(View.GONE, root.findViewById(R.id.cl_empty_layout).getVisibility());
        // On the total tab the champion avatar opens the homepage of the first row's userid.
        root.findViewById(R.id.iv_champion_avatar).performClick();
        Intent homepage = TestHost.nextStarted();
        assertEquals(PersonalHomepageActivity.class.getName(), homepage.getComponent().getClassName());
        String champion = TestHost.call(null, "/capi/community/team/open/teamranklist", "{\"groupid\":\"g2\",\"tabtype\":2}")
                .getAsJsonArray().get(0).getAsJsonObject().get("userid").getAsString();
        assertEquals(champion, homepage.getStringExtra("uid"));

        // back on the empty week the champion's slot opens no one
        root.findViewById(R.id.tv_week_tab).performClick();
        TestHost.waitUntil("the empty ranking again", () -> root.findViewById(R.id.cl_empty_layout).getVisibility() == View.VISIBLE);
        // The settle before the click lets time pass after the tab switch; the one after gives any
        // started activity time to appear before takeStarted is checked.
        TestHost.settle(850);
        root.findViewById(R.id.iv_champion_avatar).performClick();
        TestHost.settle(300);
        assertNull(TestHost.takeStarted());
    }

    @Test
    public void loggedOutTheAvatarStartsLoginAndSigningInReloadsMyState() {
        // This test does not sign in, so the screen shows the logged-out prompt.
        Activity board = leaderBoard("g2", "机械组玩家");
        TextView mine = board.findViewById(R.id.tv_contribution_and_ranking);
        assertEquals("登录后查看我的贡献值", mine.getText().toString());
        TestHost.settle(300);
        TestHost.click(board, R.id.iv_avatar);
        assertEquals(PhoneLoginActivity.class.getName(), TestHost.nextStarted().getComponent().getClassName());

        TestHost.signIn();
        // The test signs in, then posts login_succeed on the LiveEventBus itself, the event on
        // which the board reloads its state.
        LiveEventBusHelper.getInstance().getChannel("login_succeed").post("");
        // The new user has not joined g2, so the reloaded text is the join-to-earn prompt.
        TestHost.waitUntil("my state reloaded", () -> "加入圈子后即可获得贡献值".contentEquals(mine.getText()));
    }
}
