/*
 * Wraps one video so that VideoUploadPresenter.identityVideoInfo runs on it as a Callable, then
 * returns the same object.
 */
package app.community.api;

import com.renraria.community.mvp.bean.VideoInfoVO;

import java.util.concurrent.Callable;

public final class VideoTask implements Callable {
    private final VideoInfoVO videoInfoVO;

    public VideoTask(VideoInfoVO videoInfoVO) {
        this.videoInfoVO = videoInfoVO;
    }

    @Override
    public final Object call() throws Exception {
        VideoUploadPresenter.identityVideoInfo(this.videoInfoVO);
        return this.videoInfoVO;
    }
}
