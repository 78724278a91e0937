/*
 * Tests the circle detail screen for circle g2 against the test backend. Joining flips the join
 * label and adds the circle to the user's own circles, while quitting needs a confirmation dialog.
 * The post entry opens the editor preset to the circle, and deleting one's own post from the
 * circle's list keeps the other post. Membership is checked on the backend through member, which
 * matches circles by name.
 */
package com.renraria.community.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renraria.community.R;
import com.renraria.community.mvp.ui.ReleaseMomentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.TestHost;

/**
 * A circle's detail with its tabs; joining it, quitting it after the confirmation, and
 * posting in it.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleDetailTest {

    /** Whether the circle is among the user's own circles. */
    static boolean member(String token, String circle) throws Exception {
        // Reads the raw response, so the fields sit under data; a type other than 1 means the list
        // holds recommendations rather than joined circles.
        JsonObject mine = JsonParser.parseString(TestHost.backend().post("/capi/community/team/open/myteam", token, "{}")).getAsJsonObject();
        if (mine.getAsJsonObject("data").get("type").getAsInt() != 1) {
            return false; // none joined: the list is the circles recommended instead
        }
        // Circles are matched by name, so the caller passes the circle's name, not its id.
        for (JsonElement c : mine.getAsJsonObject("data").getAsJsonArray("list")) {
            if (circle.equals(c.getAsJsonObject().get("name").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void joiningAndQuittingChangeTheButtonAndMyCirclesAndPostingPresetsTheCircle() throws Exception {
        TestHost.start();
        String token = TestHost.signIn().token;
        Bundle extras = new Bundle();
        extras.putString("circle_id", "g2");
        ARouter.getInstance().build("/community12/path_to_circle_detail").with(extras).navigation(RuntimeEnvironment.getApplication());
        Activity circle = TestHost.awaitNext();
        TextView join = circle.findViewById(R.id.tv_join_circle_status);
        // The user has not joined g2 yet, so the label starts as the join text; the post text
        // checked next comes from the backend's existing data for g2.
        assertTrue(TestHost.await(() -> "加入".contentEquals(join.getText())));
        assertTrue(TestHost.texts(circle).toString(), TestHost.texts(circle).containsAll(java.util.List.of("机械组玩家", "最新", "最热")));
        assertTrue(TestHost.await(() -> TestHost.texts(circle).contains("机械组起重机自己改了电机")));

        TestHost.settle(850);
        join.performClick();
        assertTrue(TestHost.await(() -> "已加入".contentEquals(join.getText())));
        assertTrue(member(token, "机械组玩家"));

        TestHost.settle(850);
        join.performClick();
        // A member's second click does not quit at once: it shows the dialog tagged
        // CommunityOutPutCircleDialog, and only its confirm button quits.
        TestHost.await(() -> ((FragmentActivity) circle).getSupportFragmentManager().findFragmentByTag("CommunityOutPutCircleDialog") != null);
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) circle).getSupportFragmentManager().findFragmentByTag("CommunityOutPutCircleDialog");
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(TestHost.await(() -> "加入".contentEquals(join.getText())));
        assertTrue(!member(token, "机械组玩家"));

        TestHost.settle(850);
        // cl_join_circle opens the post editor with circle_id g2 and the circle's name in its
        // target label.
        circle.findViewById(R.id.cl_join_circle).performClick();
        Activity editor = TestHost.awaitNext();
        assertTrue(editor instanceof ReleaseMomentActivity);
        assertEquals("g2", ((ReleaseMomentActivity) editor).getCircleId());
        assertTrue(TestHost.texts(editor).toString(), TestHost.texts(editor).contains("发布到：机械组玩家"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h2000dp")
    public void myPostDeletedFromTheCirclesPostsLeavesEachOtherPostOnce() throws Exception {
        TestHost.start();
        TestHost.User me = TestHost.signIn();
        // The nanoTime suffixes make both contents unique, so findText matches only these two
        // posts among what g2 already shows.
        String older = "circle-older-" + System.nanoTime(), mine = "circle-delete-" + System.nanoTime();
        String olderId = me.call("/capi/community/posting/publish", "{\"content\":\"" + older + "\",\"teamid\":\"g2\"}")
                .getAsJsonObject().get("postingid").getAsString();
        me.call("/capi/community/posting/publish", "{\"content\":\"" + mine + "\",\"teamid\":\"g2\"}");
        Bundle extras = new Bundle();
        extras.putString("circle_id", "g2");
        FragmentActivity circle = (FragmentActivity) TestHost.open("/community12/path_to_circle_detail", extras);
        TestHost.waitUntil("my posts", () -> TestHost.findText(circle, older) != null && TestHost.findText(circle, mine) != null);
        // Climbs from my post's text to the RecyclerView that holds the post rows.
        android.view.View list = TestHost.findText(circle, mine);
        while (!(list instanceof androidx.recyclerview.widget.RecyclerView)) list = (android.view.View) list.getParent();

        // The shared helper deletes mine from this list and checks that older stays, listed once.
        TestHost.deleteFromList(circle, list, mine, older);
        // The older post is removed through the backend afterwards.
        me.call("/capi/community/posting/delete", "{\"postingid\":\"" + olderId + "\"}");
    }
}
