/*
 * Robolectric tests of the two onboarding screens that are reached through ARouter paths: joining
 * circles, then following recommended people. Each test navigates by route, takes the new screen
 * from TestHost.next, waits for the list to load and acts on its first item. It then reads the
 * backend's recommendation list to confirm the server recorded the join or follow. setUp starts
 * TestHost and signs in, and tearDown signs out.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.TestHost.backend;
import static testing.TestHost.click;
import static testing.TestHost.next;
import static testing.TestHost.nextStarted;
import static testing.TestHost.signIn;
import static testing.TestHost.signOut;
import static testing.TestHost.start;
import static testing.TestHost.waitUntil;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.RecommendPersonBean;
import com.renraria.community.mvp.bean.RecommendTeamBean;
import com.renraria.community.mvp.ui.RecommendPersonActivity;
import com.renraria.community.mvp.ui.RecommendTeamActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.launch.AppState;

/** Onboarding after the first login: pick circles, follow recommended people. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingJobsTest {

    @Before
    public void setUp() throws Exception {
        start();
        signIn();
    }

    @After
    public void tearDown() {
        signOut();
    }

    /**
     * Posts an empty JSON body with the current token to a recommendation endpoint and returns its
     * data array, which shows what the server still recommends.
     */
    private static JsonArray recommended(String path) throws Exception {
        return JsonParser.parseString(backend().post(path, AppState.token, "{}")).getAsJsonObject().getAsJsonArray("data");
    }

    /**
     * Linear search comparing each element's key field as a string. An empty list gives false, and
     * an element without the key makes get return null and the call throw.
     */
    private static boolean listed(JsonArray list, String key, String id) {
        for (JsonElement e : list) {
            if (id.equals(e.getAsJsonObject().get(key).getAsString())) return true;
        }
        return false;
    }

    /** The first circle's cell (the list's first children are its refresh header and header). */
    private static View firstCell(RecyclerView list) {
        // Skips children that have no tv_target_name view. It returns null while no cell has been
        // laid out, which keeps waitUntil polling.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_target_name) != null) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void chosenCirclesAreJoinedThenPeopleAreRecommended() throws Exception {
        ARouter.getInstance().build("/community14/path_to_recommend_team").navigation();
        RecommendTeamActivity teams = next(RecommendTeamActivity.class);
        RecyclerView list = teams.findViewById(R.id.rv_hot_fashion);
        View[] cell = new View[1];
        waitUntil("the circles", () -> (cell[0] = firstCell(list)) != null);
        // The complete button is expected to stay disabled until a circle is selected.
        assertFalse(teams.findViewById(R.id.tv_complete_attention).isEnabled());
        cell[0].performClick();
        // Adapter item 0 is taken as the circle behind the first cell that was clicked.
        RecommendTeamBean chosen = teams.adapter.getItems().get(0);
        assertTrue(chosen.isTargetSelect());
        assertTrue(teams.findViewById(R.id.tv_complete_attention).isEnabled());
        // Back on this screen is expected not to finish it.
        teams.onBackPressed();
        assertFalse(teams.isFinishing());
        click(teams, R.id.tv_complete_attention);
        assertEquals(RecommendPersonActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Once joined, the chosen circle should no longer appear in the server's recommended team
        // list.
        assertFalse(listed(recommended("/capi/community/recommend/teamlist"), "teamid", chosen.getTeamid()));
    }

    @Test
    public void recommendedPeopleAreFollowedThenMainOpens() throws Exception {
        ARouter.getInstance().build("/community19/path_to_recommend_person").navigation();
        RecommendPersonActivity people = next(RecommendPersonActivity.class);
        waitUntil("the people", () -> people.adapter.getItemCount() > 0);
        RecommendPersonBean first = people.adapter.getItems().get(0);
        // Recommended people are expected to start out selected, so confirming with no taps
        // follows them.
        assertTrue(first.isSelect());
        // Checking before confirming that the person is recommended shows that their later absence
        // comes from the follow.
        assertTrue(listed(recommended("/capi/community/recommend/userlist"), "userid", first.getUserid()));
        click(people, R.id.tv_complete_attention);
        // The screen finishing is the wait condition, and the next started activity should then be
        // the main screen.
        waitUntil("main", people::isFinishing);
        assertEquals("com.renraria.main.mvp.ui.main.MainActivity", nextStarted().getComponent().getClassName());
        assertFalse(listed(recommended("/capi/community/recommend/userlist"), "userid", first.getUserid()));
    }
}
