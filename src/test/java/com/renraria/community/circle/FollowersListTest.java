package com.renraria.community.circle;

import static com.renraria.community.circle.AppDriver.call;
import static com.renraria.community.circle.AppDriver.layout;
import static com.renraria.community.circle.AppDriver.login;
import static com.renraria.community.circle.AppDriver.open;
import static com.renraria.community.circle.AppDriver.uid;
import static com.renraria.community.circle.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;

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
 * C34: a user's followers list, and following one of them back from it.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowersListTest {

    @Test
    public void aFollowerIsListedAndFollowingBackShowsInBothUsersLists() {
        String fanToken = AppDriver.signIn("13900000341").get("token").getAsString();
        String fan = uid(fanToken);
        String myToken = login("13900000342");
        String me = uid(myToken);
        call("/capi/community/user/follow", fanToken, "{\"uid\":\"" + me + "\"}");

        Activity activity = open("/community3/path_followers", new Intent().putExtra("uid", me).putExtra("is_followers", true));
        RecyclerView list = activity.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        layout(list);
        TextView star = list.getChildAt(0).findViewById(R.id.tv_star);
        assertEquals("关注", star.getText().toString());

        star.performClick();
        waitFor(() -> "已关注".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.tv_star)).getText()));

        JsonObject following = call("/capi/community/open/center/attention", myToken, "{\"uid\":\"" + me + "\",\"page\":1,\"size\":20}").getAsJsonObject("data");
        assertEquals(fan, following.getAsJsonArray("list").get(0).getAsJsonObject().get("uid").getAsString());
        JsonObject fansOfFan = call("/capi/community/open/center/fanslist", fanToken, "{\"uid\":\"" + fan + "\",\"page\":1,\"size\":20}").getAsJsonObject("data");
        assertEquals(me, fansOfFan.getAsJsonArray("list").get(0).getAsJsonObject().get("uid").getAsString());
    }
}
