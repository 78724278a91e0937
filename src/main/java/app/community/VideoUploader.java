package app.community;

import app.net.observer.PresenterObserver;

import com.renraria.community.mvp.bean.ImageUploadCertificateVO;
import com.renraria.community.mvp.bean.ReleaseMomentVO;
import com.renraria.community.mvp.bean.VideoInfoVO;
import com.renraria.community.mvp.bean.request.ImageUploadCertificateReq;
import com.renraria.community.mvp.bean.request.ReleaseVideoReq;
import com.qiniu.android.storage.UpProgressHandler;

import java.io.File;

/**
 * Description: 开始上传发布
 */
public interface VideoUploader {
    /**
     * 开始上传发布视频文件
     */
    void cancelUpload();

    /**
     * 上传视频文件到服务器
     *
     * @param requestData 更多的视频参数一起传递到服务器
     */
    void saveVideoInfo(VideoInfoVO requestData);

    /**
     * 压缩视频文件
     *
     * @param info       视频信息
     * @param image      视频文件
     * @param observable 压缩进度监听
     */
    void compressVideoWithProgress(VideoInfoVO info, File image, videocompressor.VideoCompressor.Task uploadCallback, io.reactivex.Observer<Float> observable);

    /**
     * 上传视频封面到服务器
     *
     * @param info       视频信息
     * @param image      视频的封面
     * @param observable 封面上传状态监听
     */
    void uploadVideoCover(VideoInfoVO info, File image, io.reactivex.Observer<VideoInfoVO> observable);

    /**
     * 上传视频到七牛云
     *
     * @param qiniuUploadHandler 七牛云上传结果回调
     */
    void uploadVideoToQiniu(VideoInfoVO info, File image, io.reactivex.Observer<VideoInfoVO> observable, UpProgressHandler qiniuUploadHandler);

    /**
     * 获取公共组件中获取上传图片凭证接口
     */
    void requestImageUploadCertificate(ImageUploadCertificateReq req, PresenterObserver<ImageUploadCertificateVO> presenterObserver);

    /**
     * 上传视频完成之后提交到后台
     */
    void submitReleaseVideo(ReleaseVideoReq releaseVideoReq);

    /**
     * 发布视频
     */
    void releaseVideo(ReleaseVideoReq releaseVideoReq, PresenterObserver<ReleaseMomentVO> observer);

    /**
     * 删除指定的缓存文件
     * 不用的文件要删除
     */
    void deleteFile(File file);

    /**
     * 保存图片上传凭证
     */
    void saveImageUploadTicket(String ticket);

    /**
     * 清空缓存文件夹
     */
    void clearTempFiles();

    /**
     * 清空指定的缓存文件即文件夹
     */
    void clearFile(File file);

    /**
     * 保存视频上传凭证
     */
    void saveVideoUploadTicket(String ticket);
}
