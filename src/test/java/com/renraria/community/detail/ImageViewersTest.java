/*
 * Covers the app's image viewers. The drawing list is reached by its route and opens the big-image
 * pager at the tapped image, and its save-all action writes one file per image that can be
 * fetched. A post's images open a paging browser. There, a long press offers saving, a double tap
 * likes the post, and the "more" sheet offers report, not-interested, block-author, or delete on
 * one's own post. Each action is checked against what the server then reports. Posts and users are
 * made over HTTP through TestHost, and image URLs point at the test backend.
 */
package com.renraria.community.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.renraria.community.R;
import com.renraria.community.mvp.ui.DrawingDetailActivity;
import com.renraria.community.mvp.ui.PostingDetailActivity;
import com.renraria.community.mvp.ui.ReportActivity;
import com.renraria.community.mvp.ui.ScanBigImagePostActivity;
import com.renraria.community.mvp.ui.ViewBigImageActivity;
import com.renraria.community.widgets.imagetag.ImageTagRelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import testing.TestHost;
import uk.co.senab.photoview.PhotoView;

/** The big image pager, the drawings list that opens it, the post's image browser from the post detail and its actions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ImageViewersTest {

    /**
     * Unlike the other detail tests, this setup does not log out. The browser test signs in its
     * own user through TestHost.signIn.
     */
    @Before
    public void setUp() {
        TestHost.backend();
        TestHost.routerOnThisApp();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * Builds n image URLs on the test backend, numbered from zero. For example, n = 2 gives
     * …/img/d0-600-800.png and …/img/d1-600-800.png. Each call returns a new ArrayList, so a
     * caller may append to it.
     */
    private static List<String> urls(int n) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < n; i++) list.add(TestHost.backend().baseUrl() + "/img/d" + i + "-600-800.png");
        return list;
    }

    @Test
    public void theDrawingsListOpensTheBigImageAtTheTappedOne() {
        ARouter.getInstance().build("/community8/path_to_drawing_detail")
                .withObject("post_drawing_list", urls(3)).withString("post_drawing_user", "builder")
                .navigation(RuntimeEnvironment.getApplication());
        Activity drawings = TestHost.awaitNext();
        assertTrue(String.valueOf(drawings), drawings instanceof DrawingDetailActivity);
        RecyclerView list = drawings.findViewById(R.id.rv_drawing);
        // Waiting for more than one laid-out child ensures child 1 exists before it is tapped
        // below.
        assertTrue(TestHost.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() > 1));

        list.getChildAt(1).performClick();
        Activity big = TestHost.awaitNext();
        assertTrue(String.valueOf(big), big instanceof ViewBigImageActivity);
        // Tapping child 1 of three opens the pager with a 1-based "position/count" title, here
        // "2/3". Paging the pager to item 2 must then change it to "3/3".
        assertEquals("2/3", ((TextView) big.findViewById(R.id.tv_title)).getText().toString());
        ((ViewBigImageActivity) big).mViewPager.setCurrentItem(2);
        assertTrue(TestHost.await(() -> "3/3".contentEquals(((TextView) big.findViewById(R.id.tv_title)).getText())));
    }

    @Test
    public void savingAllDrawingsLeavesAFileForEachAndTellsTheResultOnceAllAreDone() throws Exception {
        // Granting the storage group up front lets the save run without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.yanzhenjie.permission.runtime.Permission.Group.STORAGE);
        DrawingDetailActivity drawings = openDrawings(urls(3));
        // Saved drawings are expected in a folder named after the app, at the top of external
        // storage.
        java.io.File dir = new java.io.File(android.os.Environment.getExternalStorageDirectory(), drawings.getString(R.string.app_name));

        TestHost.shown(drawings, "全部保存").performClick();
        TestHost.waitUntil("the result", () -> "保存成功".contentEquals(drawings.mSavingImageDialog.mTvSaveContent.getText()));
        // One file for each of the three fetched URLs.
        assertEquals(3, dir.list().length);

        // an image that can't be fetched: the others are saved, and the result says it failed
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        // Closing a socket bound to port 0 releases a port the system picked. The third URL then
        // points at a port nothing listens on, so that one fetch fails.
        closed.close();
        List<String> urls = urls(2);
        urls.add("http://localhost:" + closed.getLocalPort() + "/d.png");
        DrawingDetailActivity more = openDrawings(urls);
        TestHost.shown(more, "全部保存").performClick();
        TestHost.waitUntil("the failure", () -> "保存失败，请重新尝试".contentEquals(more.mSavingImageDialog.mTvSaveContent.getText()));
        // Five files: the three from the first round plus the two images that could be fetched
        // now. The failed URL adds none.
        assertEquals(5, dir.list().length);
    }

    /**
     * Opens the drawing list by its route and waits until at least two rows are laid out. The cast
     * fails if some other activity starts first.
     */
    private static DrawingDetailActivity openDrawings(List<String> urls) {
        ARouter.getInstance().build("/community8/path_to_drawing_detail")
                .withObject("post_drawing_list", urls).withString("post_drawing_user", "builder")
                .navigation(RuntimeEnvironment.getApplication());
        DrawingDetailActivity drawings = (DrawingDetailActivity) TestHost.awaitNext();
        RecyclerView list = drawings.findViewById(R.id.rv_drawing);
        assertTrue(TestHost.await(() -> list.getAdapter() != null && list.getChildCount() > 1));
        return drawings;
    }

    /**
     * The same two-image payload is published twice so the second post is still available after
     * the first one is hidden. The reader is a different user from the author, so the browser
     * offers the non-author actions until the reader's own post is opened near the end.
     */
    @Test
    public void thePostDetailsImagesOpenTheBrowserWhoseActionsReachTheServer() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestHost.User author = TestHost.newUser();
        String images = "{\"content\":\"two images\",\"imglist\":[{\"resourceurl\":\"b/a-600-800.png\"},{\"resourceurl\":\"b/b-600-800.png\"}]}";
        String postId = author.call("/capi/community/posting/publish", images).getAsJsonObject().get("postingid").getAsString();
        String laterId = author.call("/capi/community/posting/publish", images).getAsJsonObject().get("postingid").getAsString();
        TestHost.User me = TestHost.signIn();

        // Opening at index 1 of two images gives the title "2/2".
        ScanBigImagePostActivity browser = browse(postId, 1);
        assertEquals("2/2", ((TextView) browser.findViewById(R.id.tv_scanBigImageNumber)).getText().toString());
        // paged to the first image and back: the image shown is the one saved
        RecyclerView pages = browser.findViewById(R.id.rv_image);
        // The first pass uses velocity -8000: it nudges the list by -100 px (velocity / 80) and
        // then flings backwards, so the browser should settle on page 0. The second pass uses
        // +8000 and returns to page 1. Each pass waits for the scroll to go idle, so the checks
        // after it run against a resting page.
        for (int velocity : new int[]{-8000, 8000}) {
            pages.scrollBy(velocity / 80, 0);
            pages.fling(velocity, 0);
            TestHost.waitUntil("the page", () -> browser.getCurrentPosition() == (velocity < 0 ? 0 : 1)
                    && pages.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        }
        // The PhotoView is looked up after paging, so the long press and double tap below land on
        // the page now shown.
        PhotoView photo = photo(browser);
        // A down, a one-second wait, then an up with the same down time forms a long press, which
        // must reveal the save bar.
        long down = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 50, 50, 0));
        TestHost.settle(1000);
        photo.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 50, 50, 0));
        assertEquals(View.VISIBLE, browser.findViewById(R.id.ll_save).getVisibility());
        TestHost.click(browser, R.id.tv_save);
        TestHost.waitUntil("the saved image", () -> "海报已保存到相册".equals(ShadowToast.getTextOfLatestToast()));

        // The loop sends two down/up pairs 100 ms apart, each up 50 ms after its down, which forms
        // a double tap. It must show the "Attitude" fragment, and the server must then report
        // attitudestatus 3 for the reader.
        down = SystemClock.uptimeMillis();
        for (int tap = 0; tap < 2; tap++) {
            photo.dispatchTouchEvent(MotionEvent.obtain(down + tap * 100, down + tap * 100, MotionEvent.ACTION_DOWN, 50, 50, 0));
            photo.dispatchTouchEvent(MotionEvent.obtain(down + tap * 100, down + tap * 100 + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        }
        TestHost.waitUntil("the like", () -> browser.getSupportFragmentManager().findFragmentByTag("Attitude") != null);
        assertEquals(3, detail(me, postId).get("attitudestatus").getAsInt());

        View report = more(browser, "举报动态");
        // The row around the text holds the click handler, so its parent is clicked rather than
        // the text itself. The report screen must receive the post id under the extra key
        // "String".
        assertEquals(View.VISIBLE, TestHost.findText(browser, "屏蔽作者").getVisibility());
        ((View) report.getParent()).performClick();
        Intent reportScreen = TestHost.nextStarted();
        assertEquals(ReportActivity.class.getName(), reportScreen.getComponent().getClassName());
        assertEquals(postId, reportScreen.getStringExtra("String"));

        // "Not interested" must close the browser. Afterwards the reader's feed still lists the
        // later post but not the first one.
        more(browser, "不感兴趣").performClick();
        TestHost.waitUntil("the browser closing", browser::isFinishing);
        assertTrue(feed(me).contains(laterId) && !feed(me).contains(postId));

        // Blocking the author from the later post's browser must drop that post from the reader's
        // feed too.
        more(browse(laterId, 0), "屏蔽作者").performClick();
        TestHost.waitUntil("the author's posts leaving the feed", () -> !feed(me).contains(laterId));

        String mine = me.call("/capi/community/posting/publish", images).getAsJsonObject().get("postingid").getAsString();
        ScanBigImagePostActivity own = browse(mine, 0);
        View delete = more(own, "删除动态");
        // On the reader's own post the sheet offers delete, and "not interested" is absent.
        assertEquals(null, TestHost.findText(own, "不感兴趣"));
        ((View) delete.getParent()).performClick();
        // The one-element array lets the wait lambda store the dialog fragment it finds, because a
        // lambda may only capture effectively final locals.
        Fragment[] confirm = new Fragment[1];
        TestHost.waitUntil("the confirmation", () -> (confirm[0] = own.getSupportFragmentManager()
                .findFragmentByTag("CommunityPostsDeleteDialog")) != null && confirm[0].getView() != null);
        confirm[0].requireView().findViewById(R.id.tv_delete).performClick();
        // Deletion is confirmed by the server's detail for the post reporting deleted = 1.
        TestHost.waitUntil("the deletion", () -> detail(me, mine).get("deleted").getAsInt() == 1);
    }

    /** Opens the post's detail and taps its image at this index. */
    private static ScanBigImagePostActivity browse(String postId, int index) {
        // Opens the post detail by its route and waits until more than index image rows are laid
        // out, then taps row index. It returns only once the browser's current page shows a loaded
        // image.
        Bundle extras = new Bundle();
        extras.putString("postingId", postId);
        PostingDetailActivity detail = (PostingDetailActivity) TestHost.open("/community5/path_to_community_posting_detail", extras);
        TestHost.waitUntil("the post's images", () -> TestHost.layout(detail) != null && detail.mRvPostImage.getChildCount() > index);
        detail.mRvPostImage.getChildAt(index).performClick();
        ScanBigImagePostActivity browser = TestHost.next(ScanBigImagePostActivity.class);
        TestHost.waitUntil("the image", () -> TestHost.layout(browser) != null && photo(browser) != null && photo(browser).getDrawable() != null);
        return browser;
    }

    /**
     * Returns the PhotoView inside the current page's tag layout, or null while that page's view
     * holder is not laid out yet. The waits in browse allow for that null.
     */
    private static PhotoView photo(ScanBigImagePostActivity browser) {
        RecyclerView pages = browser.findViewById(R.id.rv_image);
        RecyclerView.ViewHolder page = pages.findViewHolderForAdapterPosition(browser.getCurrentPosition());
        return page == null ? null : (PhotoView) ((ImageTagRelativeLayout) page.itemView.findViewById(R.id.itrl_scanBigImage)).getImageView();
    }

    /** Taps "more" and returns the shown action with this text. */
    private static View more(ScanBigImagePostActivity browser, String action) {
        // The share icon opens the "more" sheet. TestHost.shown then finds the action with this
        // text in it.
        TestHost.click(browser, R.id.iv_share);
        return TestHost.shown(browser, action);
    }

    /**
     * Reads the post's detail JSON as this user sees it, including the user's attitudestatus and
     * the deleted flag.
     */
    private static JsonObject detail(TestHost.User user, String postId) {
        return user.call("/capi/community/open/posting/detail", "{\"postingid\":\"" + postId + "\"}").getAsJsonObject();
    }

    /**
     * Returns the first feed page of up to 12 items as raw JSON text. Callers test with contains,
     * so an id found anywhere in the response counts as present.
     */
    private static String feed(TestHost.User user) {
        return user.call("/capi/community/open/home/indexv2", "{\"pageindex\":1,\"pagesize\":12}").toString();
    }
}
