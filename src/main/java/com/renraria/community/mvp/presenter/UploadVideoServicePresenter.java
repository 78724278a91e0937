/*
 * Drives publishing a video post through a chain of asynchronous steps. It fetches upload tickets,
 * compresses the video, uploads the video and its cover image through mModel, then submits the
 * release request. Each step starts the next from its success callback. Any failure goes to
 * handleReleaseFailure, which saves the current VideoInfoVO so that a later startVideoUpload can
 * resume from the compressed file or the uploaded video URL. Progress shown to the view runs 0–50
 * during compression and 50–95 during the video upload, and reaches 100 on release. Every step
 * reads its inputs from the view, so a view must stay attached for the whole chain.
 */
package com.renraria.community.mvp.presenter;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.mvp.bean.ImageUploadCertificateVO;
import com.renraria.community.mvp.bean.ReleaseMomentVO;
import com.renraria.community.mvp.bean.VideoInfoVO;
import com.renraria.community.mvp.bean.request.ImageUploadCertificateReq;
import com.renraria.community.mvp.bean.request.ReleaseVideoReq;

import app.integration.GsonUtils;
import app.util.Logger2;
import app.util.ObjectUtils;
import app.net.observer.PresenterObserver;
import app.community.ReleaseMomentPresenter2;
import app.community.ReleaseMomentView;
import app.community.VideoUploader;
import app.community.api.VideoUploadPresenter;

import videocompressor.VideoCompressor;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class UploadVideoServicePresenter extends BasePresenter<ReleaseMomentView,VideoUploadPresenter> implements ReleaseMomentPresenter2 {

    /**
     * Declared as the VideoUploader interface but built as a VideoUploadPresenter. All file,
     * ticket, upload and release calls go through it.
     */
    public VideoUploader mModel = new VideoUploadPresenter();
    public ReleaseMomentView mView;

    @Override
    public void attachView(ReleaseMomentView view) {
        // These overrides keep the view in mView. getView returns this same field, so detachView
        // makes every later step see null.
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }


    @Override
    public ReleaseMomentView getView() {
        return mView;
    }


    @Override
    public void clearAllTempFile() {
        // The cover image file goes through clearFile, while the video file goes through
        // deleteFile.
        File photoFile = mView.getImageCacheFile();
        File videoFile = mView.getVideoCacheFile();
        mModel.clearFile(photoFile);
        mModel.deleteFile(videoFile);
    }


    /**
     * 清除发布动态缓存的数据 包括文件，七牛返回的真实地址
     */
    @Override
    public void clearReleaseMomentInfo() {
        // Cancels any upload in flight before clearing the model's temporary files.
        mModel.cancelUpload();
        mModel.clearTempFiles();
    }

    public void compressVideoBeforeQiNiu() {
        final ReleaseMomentView view = getView();
        VideoInfoVO uploadVideoInfo = view.getVideoInfo();
        File videoFile = view.getVideoCacheFile();
        VideoCompressor.Task uploadCallback = view.getUploadCallback();
        mModel.compressVideoWithProgress(uploadVideoInfo, videoFile, uploadCallback, new Observer<Float>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is handed to the view, as are the other upload subscriptions,
                // so the view holds every running step.
                view.addDisposable(d);
            }

            @Override
            public void onNext(Float aFloat) {
                // Compression fills the first half of the bar. For example, a fraction of 0.5
                // shows 25 and 1.0 shows 50.
                view.showUploadProgress((int) (aFloat * 50));
            }

            @Override
            public void onError(Throwable e) {
                handleReleaseFailure();
            }

            @Override
            public void onComplete() {
                Logger2.logError("视频压缩>>> 压缩完成");
                // The video upload only starts once compression completes. An error stops the
                // chain at handleReleaseFailure instead.
                uploadVideoToQiNiu();
            }
        });
    }


    public void getQiNiuImageUploadTicket() {
        final ReleaseMomentView view = getView();
        // The same request is used for both the image and the video ticket.
        ImageUploadCertificateReq req = new ImageUploadCertificateReq("1");
        PresenterObserver<ImageUploadCertificateVO> imageUploadCertificateObserver = new PresenterObserver<ImageUploadCertificateVO>(this) {
            @Override
            public void onSuccess(BaseBean<ImageUploadCertificateVO> result) {
                try {
                    if (result != null) {
                        if (result.getData() != null) {
                            ImageUploadCertificateVO  returnResult = result.getData();
                            // The ticket is stored in the model as JSON before the cover upload.
                            // The upload is called with false, so this path never submits the
                            // release itself. A null result or null data ends the chain without
                            // any failure shown.
                            mModel.saveImageUploadTicket(GsonUtils.toJson(returnResult));
                            uploadImageToQiNiu(false);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String message, int code) {
                try {
                    handleReleaseFailure();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        view.addDisposable(imageUploadCertificateObserver);
        mModel.requestImageUploadCertificate(req, imageUploadCertificateObserver);
    }



    public void getQiNiuVideoUploadTicket() {
        final ReleaseMomentView view = getView();
        ImageUploadCertificateReq req = new ImageUploadCertificateReq("1");
        PresenterObserver<ImageUploadCertificateVO> imageUploadCertificateObserver = new PresenterObserver<ImageUploadCertificateVO>(this) {
            @Override
            public void onSuccess(BaseBean<ImageUploadCertificateVO> result) {
                try {
                    if (result != null) {
                        if (result.getData() != null) {
                            ImageUploadCertificateVO  returnResult = result.getData();
                            // The video ticket must be saved before compressVideoBeforeQiNiu,
                            // which then leads to uploadVideoToQiNiu.
                            mModel.saveVideoUploadTicket(GsonUtils.toJson(returnResult));
                            compressVideoBeforeQiNiu();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String message, int code) {
                try {
                    handleReleaseFailure();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        view.addDisposable(imageUploadCertificateObserver);
        mModel.requestImageUploadCertificate(req, imageUploadCertificateObserver);
    }


    public void handleReleaseFailure() {
        final ReleaseMomentView view = getView();
        VideoInfoVO uploadVideoInfo = view.getVideoInfo();
        // Saving the info here is what lets startVideoUpload resume later instead of starting
        // over.
        mModel.saveVideoInfo(uploadVideoInfo);
        view.showReleaseFailed();
    }


    /**
     * 发布视频动态
     */
    public void releaseVideoMoment() {
        final ReleaseMomentView view = getView();
        VideoInfoVO videoInfo = view.getVideoInfo();
        // Only reqType 0 builds and sends a release request. Any other value returns without
        // calling the model or updating the view.
        if (videoInfo.getReqType() == 0) {
            final ReleaseVideoReq releaseVideoReq = view.getReleaseVideoReq();
            // Integer division truncates, so a duration of 15500 gives 15.
            long videoTime = videoInfo.getVideoDuration() / 1000;
            releaseVideoReq.setVideoresourceurl(videoInfo.getQiNiuVideoUrl());
            releaseVideoReq.setCoverpageimgurl(videoInfo.getQiNiuImageUrl());
            releaseVideoReq.setVideotime(videoTime);
            releaseVideoReq.setWidth((int) videoInfo.getVideoOutWidth());
            releaseVideoReq.setHeight((int) videoInfo.getVideoOutHeight());
            releaseVideoReq.setTeamid(videoInfo.getTeamid());
            releaseVideoReq.setTeamname(videoInfo.getTeamname());

            PresenterObserver<ReleaseMomentVO> stringPresenterObserver = new PresenterObserver<ReleaseMomentVO>(this) {
                @Override
                public void onSuccess(BaseBean<ReleaseMomentVO> result) {
                    try {
                        // The bar jumps to 100 only when the release request succeeds. The upload
                        // steps stop at 95.
                        mView.showUploadProgress(100);
                        mView.showReleaseSucceeded();
                        ReleaseMomentVO releaseMomentResult = result.getData();
                        if (releaseMomentResult != null) {
                            //取出返回的TopicId
                            releaseMomentResult.setTopicid(releaseVideoReq.getTopicid());
                            mView.showReleaseResult(releaseMomentResult);
                        }
                        // Cleanup runs after the success has been shown. Files are removed first,
                        // then the model's upload state, then the form is reset.
                        clearAllTempFile();
                        clearReleaseMomentInfo();
                        mView.resetReleaseForm();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String message, int code) {
                    try {
                        handleReleaseFailure();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            view.addDisposable(stringPresenterObserver);
            mModel.releaseVideo(releaseVideoReq, stringPresenterObserver);
        }

    }

    /**
     * 开始提交
     */
    @Override
    public void startVideoUpload() {
        ReleaseMomentView view = getView();
        VideoInfoVO uploadVideoInfo = view.getVideoInfo();
        ReleaseVideoReq releaseVideoReq = view.getReleaseVideoReq();
        // The request and the info are handed to the model before the null check on the info, so
        // they are saved even when no upload starts.
        mModel.submitReleaseVideo(releaseVideoReq);
        mModel.saveVideoInfo(uploadVideoInfo);
        if(uploadVideoInfo!=null){
            view.showUploadProgress(0);
            // With no compressed file yet, both tickets are requested at the same time. The image
            // branch uploads the cover without releasing, and the video branch compresses and
            // uploads, then releases (uploading the cover first if it has no URL yet).
            if (ObjectUtils.isEmpty4(uploadVideoInfo.getVideoCompressPath())) {
                //获取返回的图片地址
                getQiNiuImageUploadTicket();
                //获取上传凭证
                getQiNiuVideoUploadTicket();
            } else {
                //如果压缩的地址不为空，且 上传失败，则从中断的地方开始重新上传
                //优先选择上传七牛的图片地址
                if (ObjectUtils.isEmpty4(uploadVideoInfo.getQiNiuVideoUrl())) {
                    //上传图片
                    uploadImageToQiNiu(false);
                    //上传七牛
                    uploadVideoToQiNiu();
                } else {
                    // A saved video URL means only the release remains. It uses whatever cover URL
                    // the info already holds.
                    releaseVideoMoment();
                }
            }
        }
    }

    /**
     * 上传图片保存到七牛
     */
    public void uploadImageToQiNiu(final boolean releaseAfterUpload) {
        final ReleaseMomentView view = getView();
        VideoInfoVO uploadVideoInfo = view.getVideoInfo();
        File imageFile = view.getImageCacheFile();
        mModel.uploadVideoCover(uploadVideoInfo, imageFile, new Observer<VideoInfoVO>() {
            public VideoInfoVO videoInfo;

            @Override
            public void onSubscribe(Disposable d) {
                view.addDisposable(d);
            }

            @Override
            public void onNext(VideoInfoVO videoInfoVO) {
                // Only the last emitted info is kept. onComplete reads its cover URL.
                videoInfo = videoInfoVO;
            }

            @Override
            public void onError(Throwable e) {
                handleReleaseFailure();
            }

            @Override
            public void onComplete() {
                view.setUploadedCoverUrl(videoInfo.getQiNiuImageUrl());
                // True only when called from the end of uploadVideoToQiNiu, where the cover was
                // the last missing piece.
                if (releaseAfterUpload) {
                    releaseVideoMoment();
                }
            }
        });
    }

    /**
     * 上传视频到七牛
     */
    public void uploadVideoToQiNiu() {
        final ReleaseMomentView view = getView();
        VideoInfoVO uploadVideoInfo = view.getVideoInfo();
        File videoFile = view.getVideoCacheFile();
        // The upload progress callback maps its percent onto 50–95. For example, 0.5 shows 72
        // (72.5 truncated) and 1.0 shows 95.
        mModel.uploadVideoToQiniu(uploadVideoInfo, videoFile, new Observer<VideoInfoVO>() {
            public VideoInfoVO videoInfo;

            @Override
            public void onSubscribe(Disposable d) {
                view.addDisposable(d);
            }

            @Override
            public void onNext(VideoInfoVO videoInfoVO) {
                videoInfo = videoInfoVO;
            }

            @Override
            public void onError(Throwable e) {
                UploadVideoServicePresenter.this.handleReleaseFailure();
            }

            @Override
            public void onComplete() {
                // Finishing the upload without a video URL counts as a failure.
                if (ObjectUtils.isEmpty4(videoInfo.getQiNiuVideoUrl())) {
                    handleReleaseFailure();
                } else {
                    view.setUploadedVideoUrl(videoInfo.getQiNiuVideoUrl());
                    //判断是否上传图片，如果图片已上传，则进行下一步上传，发布结合；否则先上传图片
                    if (ObjectUtils.isEmpty4(uploadVideoInfo.getQiNiuImageUrl())) {
                        uploadImageToQiNiu(true);
                    } else {
                        releaseVideoMoment();
                    }

                }
            }
        }, (key, percent) -> view.showUploadProgress((int) (50 + 45 * percent)));
    }

}
