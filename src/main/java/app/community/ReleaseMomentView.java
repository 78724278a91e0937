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
     * 显示加载对话框
     */
    void showLoading();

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
     * 显示错误信息
     */
    void showErrorMessage(String errorMsg);

    /**
     * 隐藏加载对话框
     */
    void hideLoading();

    /**
     * 设置视频地址
     */
    void setVideoPath(String videoPath);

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
