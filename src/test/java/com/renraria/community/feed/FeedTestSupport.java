/*
 * Helpers for the feed tests. They bring up the main screen and return its community tab, show a
 * channel page and return its fragment, and create backend users and posts. A user is made by
 * logging a fresh mobile number in to the backend and reading its profile, and it can also be
 * stored as the app's login. call and publish then act with that user's token.
 */
package com.renraria.community.feed;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renraria.base_component.database.DbUtil;
import com.renraria.community.mvp.ui.CommunityFragment;
import com.renraria.main.mvp.ui.main.MainActivity;

import org.robolectric.Robolectric;

import java.io.IOException;

import testing.TestHost;

/** The community tab as the app's start shows it, and users of the backend replacement. */
final class FeedTestSupport {
    /**
     * Counter added into each generated mobile number, so numbers made in the same run differ.
     */
    private static int next;

    private FeedTestSupport() {
    }

    static CommunityFragment openCommunityTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommunityFragment[] tab = new CommunityFragment[1];
        // Polls until the fragment tagged CommunityFragment exists and its pager has an adapter,
        // because callers read pages through that adapter right away.
        TestHost.await(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("CommunityFragment");
            tab[0] = f instanceof CommunityFragment ? (CommunityFragment) f : null;
            return tab[0] != null && tab[0].mVpMain != null && tab[0].mVpMain.getAdapter() != null;
        });
        return tab[0];
    }

    /** The page of the channel at this index, shown. */
    static Fragment page(CommunityFragment tab, int index) {
        ViewPager pager = tab.mVpMain;
        pager.setCurrentItem(index);
        TestHost.settle(200);
        Fragment[] page = new Fragment[1];
        TestHost.await(() -> {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                // A page counts as shown when its view is a direct child of the pager and its
                // class matches the class the adapter gives for this index. If several fragments
                // match, the last one in the manager's list is kept.
                if (f.getView() != null && f.getView().getParent() == pager.getChildAt(0).getParent()
                        && pager.getAdapter() != null && f.getClass() == ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getClass()) {
                    page[0] = f;
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    static String newMobile() {
        // Example: with next at 0 and a nanoTime remainder of 1234, the sum is 1000+0+1234 = 2234,
        // giving "13700002234". The sum stays four digits while it is below 10000.
        return "1370000" + String.format("%04d", 1000 + next++ + (int) (System.nanoTime() % 5000));
    }

    /** Signs a new user in the backend; with app=true the app is logged in as this user too. */
    static JsonObject user(boolean app) throws IOException {
        String token = TestHost.backend().login(newMobile());
        JsonObject user = JsonParser.parseString(TestHost.backend().post("/capi/account/user/autologin", token, "{}"))
                .getAsJsonObject().getAsJsonObject("data");
        // The token is added to the profile, so callers get uid, nickname and token from one
        // object.
        user.addProperty("token", token);
        if (app) {
            DbUtil.saveOrUpdateNativeToken(token, user.get("uid").getAsString(), user.get("nickname").getAsString(), "");
        }
        return user;
    }

    static JsonObject call(String path, String token, String json) throws IOException {
        return JsonParser.parseString(TestHost.backend().post(path, token, json)).getAsJsonObject();
    }

    /** Publishes a text post as this user; returns its id. */
    static String publish(String token, String content) throws IOException {
        return call("/capi/community/posting/publish", token, "{\"content\":\"" + content + "\"}")
                .getAsJsonObject("data").get("postingid").getAsString();
    }
}
