package com.renraria.community.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.ResourceBean;
import com.renraria.community.mvp.ui.DrawingDetailActivity;
import com.renraria.community.mvp.ui.ScanBigImageActivity;
import com.renraria.community.mvp.ui.ViewBigImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import testing.TestHost;

/** C38 the big image pager, C39 a post's images with their index, C40 the drawings list that opens C38. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ImageViewersTest {

    @Before
    public void setUp() {
        TestHost.backend();
        TestHost.routerOnThisApp();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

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
        assertTrue(TestHost.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() > 1));

        list.getChildAt(1).performClick();
        Activity big = TestHost.awaitNext();
        assertTrue(String.valueOf(big), big instanceof ViewBigImageActivity);
        assertEquals("2/3", ((TextView) big.findViewById(R.id.tv_title)).getText().toString());
        ((ViewBigImageActivity) big).mViewPager.setCurrentItem(2);
        assertTrue(TestHost.await(() -> "3/3".contentEquals(((TextView) big.findViewById(R.id.tv_title)).getText())));
    }

    @Test
    public void savingAllDrawingsLeavesAFileForEachAndShowsTheProgress() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.yanzhenjie.permission.runtime.Permission.Group.STORAGE);
        ARouter.getInstance().build("/community8/path_to_drawing_detail")
                .withObject("post_drawing_list", urls(3)).withString("post_drawing_user", "builder")
                .navigation(RuntimeEnvironment.getApplication());
        DrawingDetailActivity drawings = (DrawingDetailActivity) TestHost.awaitNext();
        RecyclerView list = drawings.findViewById(R.id.rv_drawing);
        assertTrue(TestHost.await(() -> list.getAdapter() != null && list.getChildCount() > 1));
        java.io.File dir = new java.io.File(android.os.Environment.getExternalStorageDirectory(), drawings.getString(R.string.app_name));

        TestHost.shown(drawings, "全部保存").performClick();
        TestHost.waitUntil("three files", () -> dir.list() != null && dir.list().length == 3);
        TestHost.settle(100);
        assertTrue(drawings.mSavingImageDialog.mTvSaveContent.getText().toString().matches("保存中 [123]/3"));
    }

    @Test
    public void aPostsImagesShowTheirIndexFromTheTappedOne() {
        List<ResourceBean> images = new ArrayList<>();
        for (String url : urls(4)) {
            ResourceBean bean = new ResourceBean();
            bean.setResourceurl(url);
            images.add(bean);
        }
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        ScanBigImageActivity.startTarget(feed, 2, images, "builder");
        Activity scan = TestHost.awaitNext();
        assertTrue(String.valueOf(scan), scan instanceof ScanBigImageActivity);
        assertTrue(TestHost.await(() -> "3/4".contentEquals(((TextView) scan.findViewById(R.id.tv_scanBigImageNumber)).getText())));
    }
}
