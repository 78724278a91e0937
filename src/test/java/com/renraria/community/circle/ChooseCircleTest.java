package com.renraria.community.circle;

import static com.renraria.community.circle.AppDriver.call;
import static com.renraria.community.circle.AppDriver.layout;
import static com.renraria.community.circle.AppDriver.login;
import static com.renraria.community.circle.AppDriver.open;
import static com.renraria.community.circle.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renraria.community.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * C23: choosing the circle a post goes to; the user's own circles come first.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseCircleTest {

    @Test
    public void tappingACircleReturnsItsIdAndNameAndMyCirclesComeFirst() {
        String token = login("13900000023");
        JsonObject last = null;
        for (com.google.gson.JsonElement c : call("/capi/community/team/open/allteam", token, "{\"page\":1,\"size\":20}")
                .getAsJsonObject("data").getAsJsonArray("list")) {
            last = c.getAsJsonObject();
        }
        String groupid = last.get("groupid").getAsString();
        call("/capi/community/team/join", token, "{\"groupid\":\"" + groupid + "\"}");

        Activity activity = open("/community10/path_to_choose_circle", null);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        layout(list);
        TextView first = list.getChildAt(0).findViewById(R.id.tv_circle_name);
        assertEquals(last.get("name").getAsString(), first.getText().toString());

        list.getChildAt(0).performClick();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(groupid, result.getStringExtra("hot_circle_id"));
        assertEquals(last.get("name").getAsString(), result.getStringExtra("hot_circle_name"));
        assertTrue(activity.isFinishing());
    }
}
