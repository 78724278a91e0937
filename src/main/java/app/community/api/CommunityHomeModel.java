/*
 * Wraps the community home-screen network calls and a small amount of shared video state. Each
 * fetch or action method gets the service from the CommunityServiceHolder singleton and runs the
 * request on RxJava's io scheduler. It then delivers the result or error to the caller's
 * PresenterObserver on the Android main thread. The video session methods work on the VideoCache
 * singleton, so what they set or clear is seen by every other user of that cache. deleteFiles is
 * the one synchronous method: it deletes directories on the calling thread.
 */
package app.community.api;

import com.renraria.base_component.commonmodule.bean.req.ShareReq;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.AppShareModel;
import com.renraria.community.mvp.bean.CommunityRecommendHeadCircleVO;
import com.renraria.community.mvp.bean.NewsTopBannerListVO;
import com.renraria.community.mvp.bean.PostRecommendListBean;
import com.renraria.community.mvp.bean.PostingDetailVO;
import com.renraria.community.mvp.bean.VideoInfoVO;
import com.renraria.community.mvp.bean.request.BlackPostPublisherReq;
import com.renraria.community.mvp.bean.request.HomePostingReq;
import com.renraria.community.mvp.bean.request.NotInterestPostReq;
import com.renraria.community.mvp.bean.request.PostingDetailReq;
import com.renraria.community.mvp.bean.request.ReleaseVideoReq;

import app.net.observer.PresenterObserver;
import app.community.TopicActions;
import app.util.ImageUtils;
import community.media.VideoCache;
import app.community.api2.CommunityServiceHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

/**
 * Network methods here never hold state. Each call starts a new subscription.
 */
public class CommunityHomeModel extends CommunityPostApi implements TopicActions {

    /**
     * Loads one page of recommended home posts, and the request decides which page. The observer
     * receives a PageListBean rather than a bare list.
     */
    public void fetchHomePosts(HomePostingReq request, PresenterObserver<PageListBean<PostRecommendListBean>> callbacks) {
        // subscribeOn(io) keeps the HTTP call off the main thread, and observeOn(mainThread) lets
        // the observer touch views directly. In RxJava 2, subscribe(Observer) returns nothing, so
        // any cancelling has to happen through the observer itself.
        CommunityServiceHolder.getInstance().getService().getHomePostingList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

    /**
     * Takes no request argument, so every call asks for the same banner list.
     */
    public void fetchTopBanners(PresenterObserver<List<NewsTopBannerListVO>> callbacks) {
        CommunityServiceHolder.getInstance().getService().getNewsTopBannerList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

    /**
     * Resets the cached publish request in VideoCache. Because the cache is a singleton, this also
     * affects any other screen reading getReleaseVideoReq.
     */
    public void startVideoSession() {
        VideoCache.getInstance().resetPublishInfo();
    }

    /**
     * Clears only the upload info. The publish info stays in VideoCache until the next
     * startVideoSession.
     */
    public void endVideoSession() {
        VideoCache.getInstance().clearUploadInfo();
    }

    /**
     * Reads straight from the shared VideoCache and does no null handling here.
     */
    public ReleaseVideoReq getReleaseVideoReq() {
        return VideoCache.getInstance().getPublishInfo();
    }

    /**
     * Returns the upload info held in VideoCache. After endVideoSession, this returns whatever the
     * cache leaves behind after clearing.
     */
    public VideoInfoVO getVideoInfo() {
        return VideoCache.getInstance().getUploadInfo();
    }

    /**
     * Identical request chain to PostingDetailModel.fetchPostingDetail.
     */
    public void fetchPostingDetail(PostingDetailReq request, PresenterObserver<PostingDetailVO> callbacks) {
        CommunityServiceHolder.getInstance().getService().getPostingDetail(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

    /**
     * Each directory is optional: a null argument is skipped, not treated as an error. Passing
     * null for both does nothing.
     */
    public void deleteFiles(File filesDir, File cacheDir) {
        if (filesDir != null) {
            ImageUtils.deleteRecursively(filesDir);
        }

        if (cacheDir != null) {
            ImageUtils.deleteRecursively(cacheDir);
        }
    }

    /**
     * Fetches the circle block shown in the recommend header. It needs no request parameters.
     */
    public void fetchRecommendHeadCircle(PresenterObserver<CommunityRecommendHeadCircleVO> callbacks) {
        CommunityServiceHolder.getInstance().getService().getRecommendHeadCircle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

    /**
     * The observer is typed Object because the response body isn't used. onComplete or onError is
     * the signal that matters.
     */
    public void blockPublisher(BlackPostPublisherReq request, PresenterObserver<Object> callbacks) {
        CommunityServiceHolder.getInstance().getService().blackPostPublisher(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

    /**
     * Sends the not-interested request. Like blockPublisher, only success or failure reaches the
     * observer.
     */
    public void markNotInterested(NotInterestPostReq request, PresenterObserver<Object> callbacks) {
        CommunityServiceHolder.getInstance().getService().notInterestPost(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

    /**
     * The share response arrives as an AppShareModel on the main thread, ready to pass to the UI.
     */
    public void sharePost(ShareReq request, PresenterObserver<AppShareModel> callbacks) {
        CommunityServiceHolder.getInstance().getService().share(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

}
