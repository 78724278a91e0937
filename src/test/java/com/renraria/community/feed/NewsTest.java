/*
 * Opens the news channel with no user signed in and waits for both sub-tab labels. It then takes
 * the first article of the news list and taps its row. The next activity must be the article
 * screen, showing the same title.
 */
package com.renraria.community.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.renraria.base_component.database.DbUtil;
import com.renraria.community.mvp.bean.CommunityNewsListBean;
import com.renraria.community.mvp.ui.CommunityFragment;
import com.renraria.community.mvp.ui.CommunityNewsFragment;
import com.renraria.community.mvp.ui.CommunityNewsHomeFragment;
import com.renraria.community.mvp.ui.NewsDetailsActivity;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.TestHost;

/** The news channel with its sub-tabs and list, and opening an article from the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class NewsTest {

    @Before
    public void setUp() {
        TestHost.backend();
        TestHost.routerOnThisApp();
        DbUtil.logOut();
    }

    @Test
    public void theNewsChannelListsArticlesAndOpensOne() {
        CommunityFragment tab = FeedTestSupport.openCommunityTab();
        CommunityNewsHomeFragment news = (CommunityNewsHomeFragment) FeedTestSupport.page(tab, 2);
        assertTrue(TestHost.await(() -> TestHost.findText(tab.getActivity(), "行业资讯") != null
                && TestHost.findText(tab.getActivity(), "好价") != null));

        CommunityNewsFragment[] list = new CommunityNewsFragment[1];
        // Any attached news list fragment whose adapter has items is taken, and the last one found
        // wins.
        assertTrue(TestHost.await(() -> {
            for (Fragment f : news.getChildFragmentManager().getFragments()) {
                if (f instanceof CommunityNewsFragment && ((CommunityNewsFragment) f).adapter != null
                        && ((CommunityNewsFragment) f).adapter.getItemCount() > 0) list[0] = (CommunityNewsFragment) f;
            }
            return list[0] != null;
        }));
        CommunityNewsListBean first = list[0].adapter.getItem(0);
        View title = TestHost.findText(tab.getActivity(), first.getTitle());
        assertNotNull(title);

        View row = title;
        while (row.getParent() != list[0].iRecyclerView && row.getParent() instanceof View) row = (View) row.getParent();
        row.performClick();
        // awaitNext returns the activity that the row's click started. Its string form is the
        // failure message if it has the wrong type.
        Activity detail = TestHost.awaitNext();
        assertTrue(String.valueOf(detail), detail instanceof NewsDetailsActivity);
        assertTrue(TestHost.await(() -> TestHost.findText(detail, first.getTitle()) != null));
    }
}
