/*
 * Joins a circle through the backend, then opens the circle chooser by route. It checks that the
 * joined circle is listed first and that tapping it returns its id and name as the activity's
 * result.
 */
package com.renraria.community.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renraria.community.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.TestHost;

/**
 * Choosing the circle a post goes to; the user's own circles come first.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseCircleTest {

    @Before
    public void setUp() {
        TestHost.start();
    }

    @Test
    public void tappingACircleReturnsItsIdAndNameAndMyCirclesComeFirst() {
        String token = TestHost.signIn().token;
        JsonObject last = null;
        // Keeps the last circle of the first page as the one to join.
        for (com.google.gson.JsonElement c : TestHost.call(token, "/capi/community/team/open/allteam", "{\"page\":1,\"size\":20}")
                .getAsJsonObject().getAsJsonArray("list")) {
            last = c.getAsJsonObject();
        }
        String groupid = last.get("groupid").getAsString();
        TestHost.call(token, "/capi/community/team/join", "{\"groupid\":\"" + groupid + "\"}");

        Activity activity = TestHost.open("/community10/path_to_choose_circle", null);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // More than one row is awaited so that there is an order to check.
        TestHost.waitUntil("the circles", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        TestHost.layout(list);
        TextView first = list.getChildAt(0).findViewById(R.id.tv_circle_name);
        assertEquals(last.get("name").getAsString(), first.getText().toString());

        // Tapping the row sets RESULT_OK with hot_circle_id and hot_circle_name and finishes the
        // chooser.
        list.getChildAt(0).performClick();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(groupid, result.getStringExtra("hot_circle_id"));
        assertEquals(last.get("name").getAsString(), result.getStringExtra("hot_circle_name"));
        assertTrue(activity.isFinishing());
    }
}
