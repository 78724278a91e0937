package app.community;

import app.mvp.base.BaseView;

import com.renraria.community.mvp.bean.ReleaseMomentVO;
import com.renraria.community.mvp.bean.VideoInfoVO;
import com.renraria.community.mvp.bean.request.ReleaseVideoReq;

import java.io.File;

/**
 * Description: 展示视频上传发布的结果
 */
public interface ReleaseMomentView extends BaseView {

    /**
     * 通知发布失败
     */
    void showReleaseFailed();

    /**
     * 显示上传进度
     */
    void showUploadProgress(int percent);

    /**
     * 显示发布结果
     */
    void showReleaseResult(ReleaseMomentVO bean);

    /**
     * 添加事件处理
     */
    void addDisposable(io.reactivex.disposables.Disposable observer);

    /**
     * 记录上传后的视频地址
     */
    void setUploadedVideoUrl(String videoUrl);

    /**
     * 通知发布成功
     */
    void showReleaseSucceeded();

    /**
     * 记录上传后的封面地址
     */
    void setUploadedCoverUrl(String coverUrl);

    /**
     * 获取发布视频的信息
     */
    VideoInfoVO getVideoInfo();

    /**
     * 清空表单
     */
    void resetReleaseForm();

    /**
     * 获取回调
     */
    videocompressor.VideoCompressor.Task getUploadCallback();

    /**
     * 获取发布实体类
     */
    ReleaseVideoReq getReleaseVideoReq();

    /**
     * 获取封面缓存路径
     */
    File getImageCacheFile();

    /**
     * 获取视频缓存路径
     */
    File getVideoCacheFile();
}
