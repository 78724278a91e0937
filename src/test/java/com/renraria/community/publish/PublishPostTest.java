/*
 * Drives the post editor through Robolectric and then checks the result through the server's API.
 * openEditor routes to the editor and takes the activity it starts. row waits until a list holds a
 * given position, lays the list out and returns that row's view; the video test reuses both
 * helpers. The first test picks two pictures and a circle, publishes, and compares the user's
 * dynamics with the circle's posts. The second seeds an expired upload ticket in the cache and
 * calls the presenter's upload directly.
 */
package com.renraria.community.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.PhotoInfoVO;
import com.renraria.community.mvp.ui.ReleaseMomentActivity;
import com.qiniu.android.storage.UploadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import app.community.api.PublishPresenter;
import app.net.api.ApiConfig;
import app.util.cache.CacheStore;
import io.reactivex.observers.TestObserver;
import testing.TestHost;

/**
 * A new user writes a post, picks two pictures from the device's album and a
 * circle, and publishes it; it is then the first of the user's dynamics and of the circle's posts.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishPostTest {

    static Activity openEditor() {
        ARouter.getInstance().build("/community4/path_release_post").navigation(RuntimeEnvironment.getApplication());
        return TestHost.awaitNext();
    }

    static View row(Activity activity, int id, int position) {
        RecyclerView list = activity.findViewById(id);
        // The wait needs both an adapter and more than position items. Without the layout that
        // follows, findViewHolderForAdapterPosition returns null for rows that were never bound.
        TestHost.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        TestHost.layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aPostWithTwoPicturesAndACircleIsPublishedAndHeadsMyDynamicsAndTheCirclesPosts() throws Exception {
        TestHost.User me = PublishSupport.signIn();
        PublishSupport.mediaStore(3, 5000);
        Activity editor = openEditor();

        // Each pick taps the number badge on a row, not the row itself. In the video test, tapping
        // a whole row opens the preview instead.
        editor.findViewById(R.id.view_choose_post_image).performClick();
        Activity album = TestHost.awaitNext();
        row(album, R.id.rv_cmPhotoChoice, 0).findViewById(R.id.fl_CpcPhotoNumber).performClick();
        TestHost.settle(550);
        row(album, R.id.rv_cmPhotoChoice, 1).findViewById(R.id.fl_CpcPhotoNumber).performClick();
        TestHost.settle(100);
        // After two picks, the album's confirm label must show a count of 2 out of 9. The failure
        // message lists all the album's texts.
        assertTrue(TestHost.texts(album).toString(), TestHost.texts(album).contains("完成(2/9)"));
        album.findViewById(R.id.tv_cmPhotoChoiceConfirm).performClick();
        // Robolectric does not deliver activity results by itself, so the album's result is handed
        // to the editor before the editor's picture list is read.
        PublishSupport.returnResult(editor, album);
        assertEquals(2, ((RecyclerView) editor.findViewById(R.id.rv_post_image)).getAdapter().getItemCount());

        editor.findViewById(R.id.view_choose_circle).performClick();
        Activity circles = TestHost.awaitNext();
        row(circles, R.id.rv_list, 0).performClick();
        PublishSupport.returnResult(editor, circles);
        // The circle label is read now and compared at the end with the server's team name by
        // containment, not equality.
        String circle = ((android.widget.TextView) editor.findViewById(R.id.tv_circle_name)).getText().toString();

        ((EditText) editor.findViewById(R.id.et_input_box)).setText("周末拼好的城市警察局");
        editor.findViewById(R.id.tv_release).performClick();
        // The latest toast and the editor's texts form the failure message, so a publish that
        // never closes the editor shows why.
        assertTrue(ShadowToast.getTextOfLatestToast() + TestHost.texts(editor), TestHost.await(editor::isFinishing));
        assertEquals(editor.getString(R.string.community_PostPublishSuccessToast), ShadowToast.getTextOfLatestToast());

        // The newest entry on the first page of 15 of the user's dynamics must be the post just
        // published.
        JsonObject mine = TestHost.call(me.token, "/capi/community/posting/open/userdynamic",
                "{\"uid\":\"" + me.uid + "\",\"page\":1,\"size\":15}").getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonObject("post");
        assertEquals("周末拼好的城市警察局", mine.get("content").getAsString());
        // the pictures keep the order they were picked in, whichever upload ends first
        List<String> picked = new ArrayList<>(), posted = new ArrayList<>();
        // picked holds the upload keys in the editor's list order, which is the order the pictures
        // were chosen.
        for (PhotoInfoVO photo : ((ReleaseMomentActivity) editor).getPostImageList()) picked.add(photo.getQiNiuImageUrl());
        // Each resource URL is cut after its first "/files/", so "h/files/a/b.png" gives
        // "a/b.png", which can then be compared with the key the editor stored.
        for (JsonElement image : mine.getAsJsonArray("imglist")) posted.add(image.getAsJsonObject().get("resourceurl").getAsString().split("/files/", 2)[1]);
        assertEquals(picked, posted);
        assertTrue(circle, circle.contains(mine.get("teamname").getAsString()));
        // The circle's posts are read with no token, using the team id from the user's post. Their
        // first entry must carry the same id as that post.
        JsonObject inCircle = TestHost.call(null, "/capi/community/team/open/dynamic",
                "{\"groupid\":\"" + mine.get("teamid").getAsString() + "\",\"type\":1,\"page\":1,\"size\":15}").getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonObject("post");
        assertEquals(mine.get("id").getAsString(), inCircle.get("id").getAsString());
    }

    @Test
    public void anUploadRefusedForItsExpiredTicketGoesAgainWithANewOne() throws Exception {
        PublishSupport.signIn();
        PublishSupport.mediaStore(1, 5000);
        // The policy is JSON in URL-safe Base64 whose deadline is 1 second after the epoch, long
        // past. It is set in the ak:sign:policy shape of a Qiniu upload token.
        String policy = Base64.getUrlEncoder().encodeToString("{\"scope\":\"uploads\",\"deadline\":1}".getBytes(StandardCharsets.UTF_8));
        // Cached under the ticket key, this expired ticket and its old resource path are what the
        // upload finds first.
        CacheStore.putString("qi_niu_upload_ticket", "{\"ticket\":\"ak:sign:" + policy + "\",\"resourcepath\":\"moment/old\"}");
        PhotoInfoVO photo = new PhotoInfoVO().setImageCapturePath(String.valueOf(PublishSupport.MediaStoreProvider.images.get(0).get("_data")));
        // The presenter's upload is called directly, with a new UploadManager built from the app's
        // upload configuration, and observed through test().
        TestObserver<PhotoInfoVO> upload = new PublishPresenter().uploadToQiniu(new UploadManager(ApiConfig.uploadConfiguration().build()), photo).test();
        TestHost.waitUntil("the upload", () -> upload.valueCount() == 1);
        // The upload must emit one photo, and the key stored on it must start with "moment/".
        assertTrue(photo.getQiNiuImageUrl(), photo.getQiNiuImageUrl().startsWith("moment/"));
    }
}
