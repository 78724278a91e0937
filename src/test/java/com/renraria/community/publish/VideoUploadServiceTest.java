/*
 * Starts the upload service directly with a video description and a publish request. It collects
 * the events the service posts on the event bus and waits for a failure that comes after
 * compression ends. It then reads what the video cache kept: the upload info with a compressed
 * file path, and the publish content. Both helpers scan the collected list by index.
 */
package com.renraria.community.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.renraria.community.mvp.bean.PostVideoUploadResultVO;
import com.renraria.community.mvp.bean.VideoInfoVO;
import com.renraria.community.mvp.bean.request.ReleaseVideoReq;
import com.renraria.community.service.UploadVideoService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.event.bus.BaseObserver;
import app.event.bus.EventBusManager;
import community.media.VideoCache;
import testing.TestHost;

/**
 * The background video upload compresses with progress and, when the upload does not go
 * through, reports the failure and keeps what it did for a retry.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoUploadServiceTest {

    @Before
    public void setUp() {
        TestHost.start();
    }

    /**
     * Gives the index of the first loading event at progress 50, which the test takes as the end
     * of compression, or -1 if there is none.
     */
    private static int compressed(List<PostVideoUploadResultVO> results) {
        for (int i = 0; i < results.size(); i++) {
            if (results.get(i).getResult() == PostVideoUploadResultVO.LOAD_LOADING && results.get(i).getProgress() == 50) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Scans from the end for the latest failed event, giving -1 if there is none.
     */
    private static int lastFailure(List<PostVideoUploadResultVO> results) {
        for (int i = results.size() - 1; i >= 0; i--) {
            if (results.get(i).getResult() == PostVideoUploadResultVO.LOAD_FAILED) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void compressingReportsProgressAndAFailedUploadReportsFailureAndKeepsTheUploadForRetry() throws Exception {
        TestHost.signIn();
        Context app = RuntimeEnvironment.getApplication();
        File video = new File(app.getFilesDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // The file is 200 KiB of zero bytes; the compressed file checked later must have this
            // same length.
            out.write(new byte[200 * 1024]);
        }
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_BITRATE, "800000");
        // A bitrate, and a frame at time -1, are registered for the file's path so that the
        // service's retriever finds them.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), -1, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));

        List<PostVideoUploadResultVO> results = new CopyOnWriteArrayList<>();
        EventBusManager.getInstance().register("event_update_user_info").subscribe(new BaseObserver() {
            @Override
            public void onValue(Object o) {
                if (o instanceof PostVideoUploadResultVO) {
                    results.add((PostVideoUploadResultVO) o);
                }
            }
        });

        VideoInfoVO info = new VideoInfoVO();
        info.setVideoUri(video.getPath());
        info.setVideoWidth(640);
        info.setVideoHeight(360);
        info.setVideoDuration(5000);
        // Both extras are keyed by their class's simple name.
        Intent intent = new Intent(app, UploadVideoService.class)
                .putExtra(VideoInfoVO.class.getSimpleName(), info)
                .putExtra(ReleaseVideoReq.class.getSimpleName(), new ReleaseVideoReq().setContent("my video"));
        // The service is started directly. In the wait that follows, both helpers give -1 when
        // nothing matches, so compressed is checked first. Events loading 0, loading 50, failed
        // give 1 and 2 and end the wait; a failure before the 50 mark alone does not.
        Robolectric.buildService(UploadVideoService.class, intent).create().startCommand(0, 1);

        // The cover and the video go up side by side; the video's upload is tried once compression is done.
        TestHost.waitUntil("the upload's failure", () -> compressed(results) >= 0 && lastFailure(results) > compressed(results));
        // The first event must be loading at progress 0.
        assertEquals(PostVideoUploadResultVO.LOAD_LOADING, results.get(0).getResult());
        assertEquals(0, results.get(0).getProgress());
        VideoInfoVO kept = VideoCache.getInstance().getUploadInfo();
        assertNotNull(kept);
        assertNotNull(kept.getVideoCompressPath());
        // The kept compressed file must have the original file's length in bytes.
        assertTrue(new File(kept.getVideoCompressPath()).length() == video.length());
        assertEquals("my video", VideoCache.getInstance().getPublishInfo().getContent());
    }
}
