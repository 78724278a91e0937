/*
 * Checks the community share sheet under Robolectric against the test backend. Two tests open it
 * from a web page through the callShare bridge handler, and one opens it from
 * CommunityShare.shareWithManager on a bare activity. The sheet helper looks the dialog up by its
 * class's simple name after draining the main looper. The tap helper waits for a row to be bound
 * before clicking it, so both helpers expect the sheet to appear and fill in asynchronously.
 */
package com.renraria.base_component.commonmodule.share;

import static com.renraria.base_component.commonmodule.web.WebTestSupport.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.TestHost.next;
import static testing.TestHost.waitUntil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.R;
import com.renraria.base_component.commonmodule.web.WebActivity;
import com.renraria.base_component.mvp.community.AppShareModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.util.CommunityShare;
import app.util.cache.CacheStore;
import testing.TestHost;

/** The community share sheet, opened by a web page (and by the feeds, with their report/delete action). */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {
    private String base;

    @Before
    public void start() {
        TestHost.start();
        // Read after TestHost.start; the page link and the poster file are both addressed under
        // this root.
        base = TestHost.backend().baseUrl();
        CacheStore.putString("h5_domain", "127.0.0.1");
    }

    /**
     * Returns null when no fragment carries the tag, which noNetworkSharesNothing uses to see that
     * the sheet closed; the idle first runs the fragment transaction that showing the dialog
     * committed.
     */
    private static AppCommunityShareDialog sheet(AppCompatActivity host) {
        shadowOf(Looper.getMainLooper()).idle();
        return (AppCommunityShareDialog) host.getSupportFragmentManager().findFragmentByTag(AppCommunityShareDialog.class.getSimpleName());
    }

    private static void tap(RecyclerView list, int position) {
        // Rows are bound in a later layout pass, so the holder for a position can be null right
        // after the sheet shows; the idle after the click runs what the click posted to the main
        // thread.
        waitUntil("item " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPageSharesToWeChatThroughTheSheetAndTheResultIsShown() throws Exception {
        ARouter.getInstance().build("/base1/path_web").withString("url", base + "/web/activity").navigation();
        WebActivity web = next(WebActivity.class);
        // There is no content field here, so the sheet falls back to the share_productdetail text
        // checked below.
        call(web, "callShare", "{\"type\":1,\"title\":\"新品活动\",\"link\":\"" + base + "/web/activity\",\"poster\":\""
                + base + "/files/p.png\"}", null);
        AppCommunityShareDialog sheet = sheet(web);
        assertEquals(4, ((RecyclerView) sheet.requireView().findViewById(R.id.rv_communityShare)).getAdapter().getItemCount());
        // a web page's sheet has no report or delete action
        assertEquals(View.GONE, sheet.requireView().findViewById(R.id.rv_other_action).getVisibility());
        // empty content is given the default description
        assertEquals(web.getString(R.string.share_productdetail), sheet.shareModel.content);

        // The first channel shares at once; its success toast arrives later, and by then the sheet
        // has dismissed itself.
        tap(sheet.requireView().findViewById(R.id.rv_communityShare), 0);
        waitUntil("the share result", () -> web.getString(R.string.share_success).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sheet.isAdded());
    }

    @Test
    public void aFeedsSheetOffersReportOrDeleteAndReportsResults() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppShareModel post = new AppShareModel();
        post.setTitle("my bricks");
        post.setUrl(base + "/web/activity");
        post.setIcon(base + "/files/p.png");
        List<Integer> actions = new ArrayList<>();
        List<String> results = new ArrayList<>();

        // SHARE_WITH_DELETE makes the second row visible; the last lambda receives the action code
        // of a tapped item, which is 3 for its first item.
        CommunityShare.shareWithManager(host.getSupportFragmentManager(), post, AppCommunityShareDialog.SHARE_WITH_DELETE,
                (status, platform) -> results.add(status + " " + platform), actions::add);
        AppCommunityShareDialog sheet = sheet(host);
        RecyclerView other = sheet.requireView().findViewById(R.id.rv_other_action);
        assertEquals(View.VISIBLE, other.getVisibility());
        tap(other, 0);
        assertEquals(List.of(3), actions);

        // A second sheet in POST_USER mode; the result callback gets status 1 and the channel's
        // platform name for position 2.
        CommunityShare.shareWithManager(host.getSupportFragmentManager(), post, AppCommunityShareDialog.POST_USER,
                (status, platform) -> results.add(status + " " + platform), actions::add);
        sheet = sheet(host);
        tap(sheet.requireView().findViewById(R.id.rv_communityShare), 2);
        waitUntil("the share result", () -> !results.isEmpty());
        assertEquals(List.of("1 QQ"), results);
    }

    @Test
    public void noNetworkSharesNothing() throws Exception {
        ARouter.getInstance().build("/base1/path_web").withString("url", base + "/web/activity").navigation();
        WebActivity web = next(WebActivity.class);
        call(web, "callShare", "{\"type\":1,\"title\":\"新品活动\",\"link\":\"" + base + "/web/activity\",\"poster\":\""
                + base + "/files/p.png\"}", null);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes tapping a channel show nonetwork_desc once and close
        // the sheet instead of sharing.
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(sheet(web).requireView().findViewById(R.id.rv_communityShare), 1);
        // The short sleep lets any background step post back before the idle, so a late second
        // toast would be counted by shownToastCount.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(web.getString(R.string.nonetwork_desc), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(sheet(web));
    }
}
