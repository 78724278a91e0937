/*
 * Opens the list of all hot circles by route as a signed-in user and joins the first circle from
 * its row button. It checks that the label flips and that the backend lists the circle among the
 * user's circles.
 */
package com.renraria.community.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.renraria.community.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.TestHost;

/**
 * The list of all hot circles, and joining one from its row.
 */
@RunWith(RobolectricTestRunner.class)
public class HotCircleListTest {

    @Before
    public void setUp() {
        TestHost.start();
    }

    @Test
    public void joiningACircleFromTheListChangesItsButtonAndAddsItToMyCircles() {
        String token = TestHost.signIn().token;
        Activity activity = TestHost.open("/community7/path_to_all_hot_circle_list", null);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        TestHost.waitUntil("the circles", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        TestHost.layout(list);

        View row = list.getChildAt(0);
        TextView join = row.findViewById(R.id.tv_join_status);
        // The name is kept to look the circle up among my circles after joining.
        String name = ((TextView) row.findViewById(R.id.tv_circle_name)).getText().toString();
        assertEquals("加入", join.getText().toString());

        join.performClick();
        // The row is looked up again on each poll, as the adapter may rebind it.
        TestHost.waitUntil("joining", () -> "已加入".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.tv_join_status)).getText()));

        boolean mine = false;
        for (JsonElement c : TestHost.call(token, "/capi/community/team/open/myteam", "{}").getAsJsonObject().getAsJsonArray("list")) {
            // Matches by name; the flag stays true once any circle of the list matches.
            mine |= name.equals(c.getAsJsonObject().get("name").getAsString());
        }
        assertTrue(name + " is among my circles", mine);
    }
}
