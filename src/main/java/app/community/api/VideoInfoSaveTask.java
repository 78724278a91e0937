package app.community.api;

import com.renraria.community.mvp.bean.VideoInfoVO;

import java.util.concurrent.Callable;

/**
 * Passes the video info to VideoUploadPresenter and hands the same instance back.
 */
public final class VideoInfoSaveTask implements Callable {

    private final VideoInfoVO videoInfo;

    public VideoInfoSaveTask(VideoInfoVO videoInfo) {
        this.videoInfo = videoInfo;
    }

    @Override
    public final Object call() throws Exception {
        VideoInfoVO videoInfo = this.videoInfo;
        VideoUploadPresenter.identityVideoInfoChecked(videoInfo);
        return videoInfo;
    }

}
