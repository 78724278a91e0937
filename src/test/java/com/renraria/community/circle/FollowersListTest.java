/*
 * Has one new user follow the signed-in user through the backend, then opens the signed-in user's
 * followers list by route. It follows the follower back from the row's button and checks both
 * users' lists on the backend.
 */
package com.renraria.community.circle;

import static org.junit.Assert.assertEquals;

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
 * A user's followers list, and following one of them back from it.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowersListTest {

    @Before
    public void setUp() {
        TestHost.start();
    }

    @Test
    public void aFollowerIsListedAndFollowingBackShowsInBothUsersLists() {
        TestHost.User fan = TestHost.newUser();
        // signIn comes last, so me is the user signed in to the app.
        TestHost.User me = TestHost.signIn();
        TestHost.call(fan.token, "/capi/community/user/follow", "{\"uid\":\"" + me.uid + "\"}");

        // is_followers selects the followers list of uid; exactly one row is expected, the fan.
        Activity activity = TestHost.open("/community3/path_followers", new Intent().putExtra("uid", me.uid).putExtra("is_followers", true).getExtras());
        RecyclerView list = activity.findViewById(R.id.rv_list);
        TestHost.waitUntil("the follower", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        TestHost.layout(list);
        TextView star = list.getChildAt(0).findViewById(R.id.tv_star);
        assertEquals("关注", star.getText().toString());

        // The star button follows back; the row is looked up again on each poll because it may be
        // rebound after the change.
        star.performClick();
        TestHost.waitUntil("following back", () -> "已关注".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.tv_star)).getText()));

        // Both sides are read from the backend: me now follows fan, and fan has me among its fans.
        JsonObject following = TestHost.call(me.token, "/capi/community/open/center/attention", "{\"uid\":\"" + me.uid + "\",\"page\":1,\"size\":20}").getAsJsonObject();
        assertEquals(fan.uid, following.getAsJsonArray("list").get(0).getAsJsonObject().get("uid").getAsString());
        JsonObject fansOfFan = TestHost.call(fan.token, "/capi/community/open/center/fanslist", "{\"uid\":\"" + fan.uid + "\",\"page\":1,\"size\":20}").getAsJsonObject();
        assertEquals(me.uid, fansOfFan.getAsJsonArray("list").get(0).getAsJsonObject().get("uid").getAsString());
    }
}
