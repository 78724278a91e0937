/*
 * Publishes one post in a circle through the backend, then opens that circle's contribution record
 * screen by route. It checks that the screen lists the one record with its amount, shows the
 * passed total and hides the empty layout.
 */
package com.renraria.community.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renraria.community.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.TestHost;

/**
 * The records of the contribution a user got in a circle.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessRecordTest {

    @Before
    public void setUp() {
        TestHost.start();
    }

    @Test
    public void postingInACircleShowsItsContributionRecord() {
        String token = TestHost.signIn().token;
        // Takes the first circle on the first page of all circles; the post published next is what
        // earns the record.
        String groupid = TestHost.call(token, "/capi/community/team/open/allteam", "{\"page\":1,\"size\":20}")
                .getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("groupid").getAsString();
        TestHost.call(token, "/capi/community/posting/publish", "{\"content\":\"my first post\",\"teamid\":\"" + groupid + "\"}");

        // The total shown comes from these extras; 10 matches the +10 that the single post earns.
        Activity activity = TestHost.open("/community18/path_to_access_record",
                new Intent().putExtra("circle_id", groupid).putExtra("contribution_total_value", 10).putExtra("contribution_week_value", 10).getExtras());
        RecyclerView list = activity.findViewById(R.id.rv_record_list);
        TestHost.waitUntil("the record", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The wait only sees the adapter count; a layout pass is needed before list children can
        // be read.
        TestHost.layout(list);
        assertTrue(TestHost.texts(list.getChildAt(0)).toString(), TestHost.texts(list.getChildAt(0)).containsAll(java.util.Arrays.asList("发布动态", "+10")));
        assertEquals("10", ((android.widget.TextView) activity.findViewById(R.id.tv_total_contribution)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.cl_empty_layout).getVisibility());
    }
}
