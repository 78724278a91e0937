package app.community;

/**
 * Description: 开始上传发布
 */
public interface ReleaseMomentPresenter2 {

    /**
     * 开始上传发布视频文件
     */
    void startVideoUpload();

    /**
     * 设置回调
     *
     * @param view 主界面view
     */
    void attachView(ReleaseMomentView view);

    /**
     * 释放数据
     */
    void detachView();

    /**
     * 清除发布信息
     */
    void clearReleaseMomentInfo();

    /**
     * 清空所有的临时文件
     */
    void clearAllTempFile();
}
