/*
 * Walks a video from the album through the preview back to the editor and publishes it. It then
 * runs the upload service by hand while collecting the progress events the service posts on the
 * event bus. Results are handed back innermost first: from the preview to the album, then from the
 * album to the editor. The final checks read the user's newest dynamic from the server. describe
 * turns the collected events into a failure message.
 */
package com.renraria.community.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.PostVideoUploadResultVO;
import com.renraria.community.mvp.ui.CommunityVideoPreviewVideoViewActivity;
import com.renraria.community.service.UploadVideoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.event.bus.BaseObserver;
import app.event.bus.EventBusManager;
import testing.TestHost;

/**
 * A video is picked from the album and previewed, confirmed, and published
 * in the background with its progress reported.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishVideoTest {

    static String describe(List<PostVideoUploadResultVO> results) {
        // Starts with the latest toast, then appends " result:progress" for each event in order,
        // so a timed-out wait shows how far the upload got.
        StringBuilder b = new StringBuilder(String.valueOf(ShadowToast.getTextOfLatestToast()));
        for (PostVideoUploadResultVO r : results) {
            b.append(' ').append(r.getResult()).append(':').append(r.getProgress());
        }
        return b.toString();
    }

    @Test
    public void aPickedAndPreviewedVideoIsUploadedAndPublishedWithProgress() throws Exception {
        TestHost.User me = PublishSupport.signIn();
        PublishSupport.mediaStore(1, 5000);
        String path = PublishSupport.MediaStoreProvider.videos.get(0).get("_data").toString();
        // The shadow retriever gives this bitrate, and a frame at time 1, only for this path,
        // which is the video row's file.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_BITRATE, "800000");
        ShadowMediaMetadataRetriever.addFrame(path, 1, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
        Activity editor = PublishPostTest.openEditor();
        editor.findViewById(R.id.view_choose_post_image).performClick();
        Activity album = TestHost.awaitNext();
        // Row 1 is tapped as a whole, and the next activity must be the video preview.
        PublishPostTest.row(album, R.id.rv_cmPhotoChoice, 1).performClick();
        Activity preview = TestHost.awaitNext();
        assertTrue(preview instanceof CommunityVideoPreviewVideoViewActivity);
        preview.findViewById(R.id.tv_confirm).performClick();
        // Order matters: the preview's result goes to the album before the album's result goes to
        // the editor.
        PublishSupport.returnResult(album, preview);
        PublishSupport.returnResult(editor, album);
        assertEquals(1, ((RecyclerView) editor.findViewById(R.id.rv_post_image)).getAdapter().getItemCount());

        // With a video attached, tapping the drawing picker only shows a tip toast.
        editor.findViewById(R.id.view_choose_post_drawing).performClick();
        TestHost.settle(100);
        assertEquals(editor.getString(R.string.community_release_upload_drawing_tips), ShadowToast.getTextOfLatestToast());

        ((EditText) editor.findViewById(R.id.et_input_box)).setText("十秒看完拼搭");
        TestHost.settle(900);
        editor.findViewById(R.id.tv_release).performClick();
        assertTrue(TestHost.await(editor::isFinishing));
        // Events may be added from another thread while the test thread reads, hence the
        // copy-on-write list. The subscription starts before the service is created, so no event
        // is missed.
        List<PostVideoUploadResultVO> results = new CopyOnWriteArrayList<>();
        EventBusManager.getInstance().register("event_update_user_info").subscribe(new BaseObserver() {
            @Override
            public void onValue(Object o) {
                if (o instanceof PostVideoUploadResultVO) {
                    results.add((PostVideoUploadResultVO) o);
                }
            }
        });

        // Robolectric records started services without running them. The intent is taken here, and
        // the service is built, created and given start id 1 by hand.
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UploadVideoService.class.getName(), upload.getComponent().getClassName());
        Service service = Robolectric.buildService(UploadVideoService.class, upload).create().startCommand(0, 1).get();

        // The wait ends only when the newest event is a success; earlier events may be loading
        // ones.
        assertTrue(describe(results), TestHost.await(() -> !results.isEmpty() && results.get(results.size() - 1).getResult() == PostVideoUploadResultVO.LOAD_SUCCESS));
        assertEquals(service.getString(R.string.community_PostVideoPublishSuccessToast), ShadowToast.getTextOfLatestToast());
        // At least one loading event must have progress strictly between 0 and 100.
        assertTrue(results.stream().anyMatch(r -> r.getResult() == PostVideoUploadResultVO.LOAD_LOADING && r.getProgress() > 0 && r.getProgress() < 100));
        JsonObject post = TestHost.call(me.token, "/capi/community/posting/open/userdynamic",
                "{\"uid\":\"" + me.uid + "\",\"page\":1,\"size\":15}").getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonObject("post");
        assertEquals("十秒看完拼搭", post.get("content").getAsString());
        // The server must store the post with postingtype 1, and its first image must carry a
        // resource URL.
        assertEquals(1, post.get("postingtype").getAsInt());
        assertNotNull(post.getAsJsonArray("imglist").get(0).getAsJsonObject().get("resourceurl"));
    }
}
