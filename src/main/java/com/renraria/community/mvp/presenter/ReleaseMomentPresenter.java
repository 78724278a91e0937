/*
 * Runs the post-composing screen: draft handling, hot topics and publishing of image or video
 * posts. A draft is a ReleaseEditBean stored as JSON at the view's cache path; saveToDraftBox
 * writes it, recoverDraftBoxData reads it back and clearDraftBox deletes it. An image post goes
 * from handleReleaseImageMoment to getUploadImageTicket, then to the upload method, then to
 * releaseMoment. When drawings are attached, the upload step loops back once through
 * getUploadImageTicket before publishing. All methods share mView, refreshed from getView() at
 * their start, and mModel, which does the network, file and request-building work.
 */
package com.renraria.community.mvp.presenter;

import android.annotation.SuppressLint;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.mvp.bean.ImageUploadCertificateVO;
import com.renraria.community.mvp.bean.PhotoInfoVO;
import com.renraria.community.mvp.bean.ReleaseEditBean;
import com.renraria.community.mvp.bean.ReleaseMomentVO;
import com.renraria.community.mvp.bean.TopicVO;
import com.renraria.community.mvp.bean.request.ImageUploadCertificateReq;
import com.renraria.community.mvp.bean.request.ReleaseMomentReq;
import com.renraria.community.mvp.bean.request.ReleaseVideoReq;
import com.renraria.community.mvp.bean.request.TopicReq;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.integration.GsonUtils;
import app.util.ImageUtils;
import app.util.ObjectUtils;
import app.community.ReleasePostView;
import app.community.api.PublishPresenter;
import app.net.observer.PresenterObserver;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * -------------------------------------
 * <p>
 * description：发布图文动态
 * <p>
 * -------------------------------------
 */
public class ReleaseMomentPresenter extends BasePresenter<ReleasePostView, PublishPresenter> {

    /**
     * Current view, reassigned from getView() by each public method; the asynchronous callbacks
     * read whatever it holds when they fire.
     */
    public ReleasePostView mView;
    public PublishPresenter mModel = new PublishPresenter();
    /**
     * Subscription of the draft read in recoverDraftBoxData, captured in onSubscribe and disposed
     * in onComplete.
     */
    public Disposable mDisposable;

    public void checkEditContent() {
        mView = getView();
        if (mView != null) {
            String content = mView.getEditContent();
            List<PhotoInfoVO> imageList = mView.getPostImageList();
            List<PhotoInfoVO> drawing = mView.getDrawingList();
            String circleId = mView.getCircleId();
            String circleName = mView.getCircleName();
            String topicId = mView.getTopicId();
            // Any one of the six values being non-empty counts as unsaved work and offers the save
            // dialog with all six packed into a ReleaseEditBean; when all six are empty the screen
            // simply closes.
            if (!ObjectUtils.isEmpty2(content) || !ObjectUtils.isEmpty2(imageList)
                    || !ObjectUtils.isEmpty2(drawing) || !ObjectUtils.isEmpty2(circleId)
                    || !ObjectUtils.isEmpty2(circleName) || !ObjectUtils.isEmpty2(topicId)) {
                ReleaseEditBean releaseEditBean = new ReleaseEditBean()
                        .setContent(content)
                        .setImageList(imageList)
                        .setDrawingList(drawing)
                        .setCircleId(circleId)
                        .setCircleName(circleName)
                        .setTopicId(topicId);
                mView.showSaveDraftBoxDialog(releaseEditBean);
            } else {
                mView.finish();
            }
        }
    }

    @SuppressLint("NewApi")
    public void clearDraftBox() {
        mView = getView();
        if (mView != null) {
            String path = mView.getCachePath();
            // Deleting the cache path removes the draft written by saveToDraftBox, then the screen
            // closes.
            ImageUtils.deleteRecursively(new File(path));
            mView.finish();
        }
    }

    /**
     * 获取热门话题
     */
    public void getHotTopicList() {
        mView = getView();
        mModel.requestTopics(new TopicReq(6), new PresenterObserver<List<TopicVO>>(this) {

            @Override
            public void onSuccess(BaseBean<List<TopicVO>> bean) {
                // A null or empty topic list leaves the view's topics unchanged, and failures are
                // ignored.
                if (bean != null && bean.getData() != null) {
                    List<TopicVO> topicVOS = bean.getData();
                    if (topicVOS.size() != 0) {
                        mView.setTopicList(topicVOS);
                    }
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {

            }
        });
    }

    /**
     * Requests an upload ticket, stores it through saveUploadTicket as JSON, then starts the
     * upload of imageList; uploadingDrawings only passes through, to choose which field of
     * releaseMomentReq the results fill.
     */
    public void getUploadImageTicket(boolean uploadingDrawings, ReleaseMomentReq releaseMomentReq, List<PhotoInfoVO> imageList) {
        mView = getView();
        if (mView != null) {
            ImageUploadCertificateReq req = new ImageUploadCertificateReq("1");
            mView.showLoadingView(true);
            mModel.requestUploadCertificate(req, new PresenterObserver<ImageUploadCertificateVO>(this) {

                @Override
                public void onSuccess(BaseBean<ImageUploadCertificateVO> bean) {
                    // Only a response that carries data continues to the upload step.
                    if (bean != null && bean.getData() != null) {
                        ImageUploadCertificateVO uploadCertificateVO = bean.getData();
                        mModel.saveUploadTicket(GsonUtils.toJson(uploadCertificateVO));
                        uploadImageToQiNiu(uploadingDrawings, releaseMomentReq, imageList);
                    }
                }

                @Override
                public void onFailure(String message, int errorCode) {
                    // On failure the flow stops here and releaseMoment is not reached.
                    mView.hideLoadingView();
                    mView.showUploadImageFailedToast();
                }
            });
        }
    }

    public void handleReleaseImageMoment() {
        mView = getView();
        if (mView != null) {
            // A true result from checkNetWork() ends the call before any view data is read.
            if (mView.checkNetWork()) {
                return;
            }
            int currentPostType = mView.getCurrentPostType();
            List<PhotoInfoVO> postImageList = mView.getPostImageList();
            // Type 1 uploads the image list and publishes a moment, type 2 hands the first list
            // entry to the video upload service, and any other type does nothing.
            if (currentPostType == 1) {
                if (postImageList == null || postImageList.size() == 0) {
                    mView.showEmptyImageToast();    //为空时提示
                } else {
                    mModel.refreshSelectedNumbers(postImageList);
                    ReleaseMomentReq releaseMomentReq = new ReleaseMomentReq()
                            .setContent(mView.getEditContent())
                            .setTopicid(mView.getTopicId())
                            .setTeamid(mView.getCircleId())
                            .setTeamname(mView.getCircleName());
                    // false marks this first pass as the post images; drawings, if any, follow in
                    // a second pass started from the upload step.
                    getUploadImageTicket(false, releaseMomentReq, postImageList);
                }
            } else if (currentPostType == 2){
                if (postImageList == null || postImageList.size() == 0) {
                    mView.showEmptyImageToast();    //为空时提示
                } else {
                    // Only the first entry is passed on; the rest of the list is not used here.
                    PhotoInfoVO videoInfo = postImageList.get(0);
                    ReleaseVideoReq releaseVideoReq = new ReleaseVideoReq()
                            .setContent(mView.getEditContent())
                            .setTopicid(mView.getTopicId())
                            .setTeamid(mView.getCircleId())
                            .setTeamname(mView.getCircleName());
                    mView.startVideoUploadService(videoInfo, releaseVideoReq);
                }
            }
        }
    }

    public void recoverDraftBoxData() {
        mView = getView();
        if (mView != null) {
            String path = mView.getCachePath();
            // Null text is skipped and errors are ignored, leaving the form as it is.
            mModel.readFileContent(path, new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mDisposable = d;
                }

                @Override
                public void onNext(String s) {
                    if (s != null) {
                        // Parses the text as the JSON form of ReleaseEditBean that saveToDraftBox
                        // writes to the same cache path.
                        ReleaseEditBean releaseEditBean = new Gson().fromJson(s,
                                new TypeToken<ReleaseEditBean>() {
                                }.getType());
                        mView.recoverDraftBox(releaseEditBean);
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    // Relies on onSubscribe having run first to set mDisposable.
                    if (!mDisposable.isDisposed()) {
                        mDisposable.dispose();
                    }
                }
            });
        }
    }

    /**
     * 发布文字 和 图文动态
     */
    public void releaseMoment(ReleaseMomentReq releaseMomentReq) {
        mView = getView();
        mModel.releaseMoment(releaseMomentReq, new PresenterObserver<ReleaseMomentVO>(this) {
            @Override
            public void onSuccess(BaseBean<ReleaseMomentVO> bean) {
                if (mView != null) {
                    mView.hideLoadingView();
                    mView.showReleaseMomentSuccessToast();
                    clearDraftBox();
                    mView.finish();
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                // On failure only the loading view is hidden; the draft and the screen are kept.
                if (mView != null) {
                    mView.hideLoadingView();
                    mView.showReleaseMomentFailureToast();
                }
            }
        });
    }

    /**
     * Writes the draft as JSON to the view's cache path, replacing any earlier file, and closes
     * the screen only if the write succeeded.
     */
    public void saveToDraftBox(final ReleaseEditBean releaseEditBean) {
        mView = getView();
        if (mView != null) {
            mView.showLoadingView(true);
            Observable.just(mView.getCachePath())
                    .map(s -> {
                        try {
                            // FileOutputStream truncates an existing file, try-with-resources
                            // closes the stream even when the write throws, and getBytes uses the
                            // platform default charset.
                            try (FileOutputStream fileOutputStream = new FileOutputStream(s)) {
                                String releaseEditBeanJson = new Gson().toJson(releaseEditBean);
                                fileOutputStream.write(releaseEditBeanJson.getBytes());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return false;
                        }

                        return true;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            mView.hideLoadingView();
                            // On false the loading view is hidden but the screen stays open with
                            // the unsaved content.
                            if (aBoolean) {
                                mView.finish();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Uploads each file through mModel.uploadPhotos, collecting one result per emitted item; on
     * completion it either publishes or starts a second pass for the drawings.
     */
    public void uploadImageToQiNiu(boolean uploadingDrawings, ReleaseMomentReq releaseMomentReq, List<PhotoInfoVO> imageList) {
        mView = getView();
        if (mView != null) {
            // Fresh lists per call, so each pass collects only its own results; postImages holds
            // whatever buildPostImageReq returns.
            List postImages = new ArrayList<>();
            List<PhotoInfoVO> drawImages = new ArrayList<>();
            File imageCacheFile = mView.getImageCacheFile();
            mModel.uploadPhotos(imageList, imageCacheFile, new Observer<PhotoInfoVO>() {
                @Override
                public void onError(Throwable e) {
                    mView.hideLoadingView();
                    mView.showUploadImageFailedToast();
                }

                @Override
                public void onComplete() {
                    // Example with 3 post images and 2 drawings: the first pass adds 3 entries to
                    // postImages, sets them as imglist, sees 2 drawings and requests a new ticket.
                    // The second pass collects 2 items into drawImages, sets drawimage on the same
                    // releaseMomentReq and publishes. With no drawings the first pass publishes
                    // directly.
                    if (uploadingDrawings) {
                        releaseMomentReq.setDrawimage(mModel.buildDrawingReq(drawImages));
                        releaseMoment(releaseMomentReq);
                    } else {
                        releaseMomentReq.setImglist(postImages);
                        List<PhotoInfoVO> drawingList = mView.getDrawingList();
                        if (drawingList.size() > 0) {
                            // Loading is shown again because the drawing ticket request runs as a
                            // separate step.
                            mView.showLoadingView(true);
                            getUploadImageTicket(true, releaseMomentReq, drawingList);
                        } else {
                            releaseMoment(releaseMomentReq);
                        }
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(PhotoInfoVO photoInfoVO) {
                    if (uploadingDrawings) {
                        drawImages.add(photoInfoVO);
                    } else {
                        postImages.add(mModel.buildPostImageReq(photoInfoVO));
                    }
                }
            });
        }
    }
}
