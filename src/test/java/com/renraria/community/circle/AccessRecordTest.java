package com.renraria.community.circle;

import static com.renraria.community.circle.AppDriver.call;
import static com.renraria.community.circle.AppDriver.layout;
import static com.renraria.community.circle.AppDriver.login;
import static com.renraria.community.circle.AppDriver.open;
import static com.renraria.community.circle.AppDriver.texts;
import static com.renraria.community.circle.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renraria.community.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * C31: the records of the contribution a user got in a circle.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessRecordTest {

    @Test
    public void postingInACircleShowsItsContributionRecord() {
        String token = login("13900000031");
        String groupid = call("/capi/community/team/open/allteam", token, "{\"page\":1,\"size\":20}")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("groupid").getAsString();
        call("/capi/community/posting/publish", token, "{\"content\":\"my first post\",\"teamid\":\"" + groupid + "\"}");

        Activity activity = open("/community18/path_to_access_record",
                new Intent().putExtra("circle_id", groupid).putExtra("contribution_total_value", 10).putExtra("contribution_week_value", 10));
        RecyclerView list = activity.findViewById(R.id.rv_record_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        layout(list);
        assertTrue(texts(list.getChildAt(0)).toString(), texts(list.getChildAt(0)).containsAll(java.util.Arrays.asList("发布动态", "+10")));
        assertEquals("10", ((android.widget.TextView) activity.findViewById(R.id.tv_total_contribution)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.cl_empty_layout).getVisibility());
    }
}
