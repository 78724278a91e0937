/*
 * Checks the good-price sub-tab of the news channel with a signed-in user. It finds the deals
 * fragment under the news page's pager, likes the first deal, and reloads to see that the like is
 * kept. It then subscribes from the bar and confirms both the toast and the subscription status on
 * the backend.
 */
package com.renraria.community.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.renraria.base_component.database.DbUtil;
import com.renraria.community.R;
import com.renraria.community.mvp.ui.CommunityFragment;
import com.renraria.community.mvp.ui.CommunityNewsGoodPriceFragment;
import com.renraria.community.mvp.ui.CommunityNewsHomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testing.TestHost;

/** The good-price list and its subscription bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class GoodPriceTest {

    @Before
    public void setUp() {
        TestHost.backend();
        TestHost.routerOnThisApp();
        DbUtil.logOut();
    }

    @Test
    public void theGoodPriceListShowsDealsAndSubscribingHidesTheBar() throws Exception {
        JsonObject me = FeedTestSupport.user(true);
        CommunityFragment tab = FeedTestSupport.openCommunityTab();
        CommunityNewsHomeFragment news = (CommunityNewsHomeFragment) FeedTestSupport.page(tab, 2);
        // The news page must have more than one sub-page before index 1, the good-price list, can
        // be selected.
        assertTrue(TestHost.await(() -> news.mVpMain.getAdapter() != null && news.mVpMain.getAdapter().getCount() > 1));
        news.mVpMain.setCurrentItem(1);

        CommunityNewsGoodPriceFragment[] deals = new CommunityNewsGoodPriceFragment[1];
        assertTrue(TestHost.await(() -> {
            for (Fragment f : news.getChildFragmentManager().getFragments()) {
                // Takes any attached good-price fragment that has a view, then waits until its
                // adapter has items.
                if (f instanceof CommunityNewsGoodPriceFragment && f.getView() != null) deals[0] = (CommunityNewsGoodPriceFragment) f;
            }
            return deals[0] != null && deals[0].adapter.getItemCount() > 0;
        }));
        assertTrue(TestHost.await(() -> TestHost.findText(tab.getActivity(), deals[0].adapter.getItem(0).getTitle()) != null));

        // a deal liked from its row is still shown liked once the list is reloaded
        likeView(deals[0]).performClick();
        assertTrue(TestHost.await(() -> likeView(deals[0]).isSelected()));
        // Keeps the first item's object so the wait below can tell a reloaded list, whose item 0
        // is a new object, from the old one. The like status is then read from the reloaded data.
        Object before = deals[0].adapter.getItem(0);
        deals[0].onRefresh();
        assertTrue(TestHost.await(() -> deals[0].adapter.getItemCount() > 0 && deals[0].adapter.getItem(0) != before));
        assertEquals(1, deals[0].adapter.getItem(0).getLikestatus());

        // The bar must be visible before the tap, so the GONE checked next comes from subscribing.
        assertTrue(TestHost.await(() -> deals[0].llSubscriptionActionLayout.getVisibility() == View.VISIBLE));
        deals[0].tvSubscriptionAction.performClick();
        assertTrue(TestHost.await(() -> deals[0].llSubscriptionActionLayout.getVisibility() == View.GONE));
        assertEquals(tab.getString(R.string.news_home_subscription_success), ShadowToast.getTextOfLatestToast());
        JsonObject status = FeedTestSupport.call("/capi/account/open/goodprice/focusstatus", me.get("token").getAsString(), "{}");
        assertEquals(1, status.getAsJsonObject("data").get("status").getAsInt());
    }

    /**
     * Climbs from the first deal's title to the nearest ancestor that holds the like count. It
     * looks the view up again on every call because the row can be rebound after a click or a
     * reload.
     */
    private static TextView likeView(CommunityNewsGoodPriceFragment deals) {
        View row = TestHost.findText(deals.getActivity(), deals.adapter.getItem(0).getTitle());
        while (row.findViewById(R.id.tv_attitude_num) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.tv_attitude_num);
    }
}
