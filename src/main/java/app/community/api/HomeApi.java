/*
 * Serves the home screen by fetching the home feed, post details, news banners and recommended
 * talents from the community service. It also reads or clears the video data held by the
 * VideoCache singleton. Network calls run on the IO scheduler and deliver on the main thread,
 * while the cache methods act synchronously on the caller's thread. The cache holds two entries,
 * the pending publish request and the upload callback info, and each has its own getter and
 * clearer here.
 */
package app.community.api;

import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.community.mvp.bean.NewsTopBannerListVO;
import com.renraria.community.mvp.bean.PostRecommendListBean;
import com.renraria.community.mvp.bean.PostingDetailVO;
import com.renraria.community.mvp.bean.RecommendTalentListVO;
import com.renraria.community.mvp.bean.VideoInfoVO;
import com.renraria.community.mvp.bean.request.DoubleRecommendTalentUserReq;
import com.renraria.community.mvp.bean.request.HomePostingReq;
import com.renraria.community.mvp.bean.request.PostingDetailReq;
import com.renraria.community.mvp.bean.request.ReleaseVideoReq;

import app.community.AttitudeActions;
import app.community.api2.CommunityServiceHolder;
import app.net.observer.PresenterObserver;
import app.util.ImageUtils;
import community.media.VideoCache;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class HomeApi extends CommunityPostApi implements AttitudeActions {

    /**
     * 首页动态
     *
     * @param req 请求参数
     * @param observer 观察者
     */
    public void queryHomePosting(HomePostingReq req, PresenterObserver<PageListBean<PostRecommendListBean>> observer) {
        // The home feed; RecommendApi.queryFollowPostings requests the follow feed.
        CommunityServiceHolder.getInstance().getService().getHomePostingList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 清除发布视频本地缓存
     */
    public void cancelRelease() {
        // Clears only the publish entry through VideoCache; the upload entry has its own clearer
        // in resetRelease.
        VideoCache.getInstance().clearPublishInfo();
    }

    /**
     * 清除上传回调参数本地缓存
     */
    public void resetRelease() {
        VideoCache.getInstance().clearUploadInfo();
    }

    /**
     * 获取发布视频动态请求参数本地缓存
     */
    public ReleaseVideoReq getReleaseVideoReq() {
        // Reads the cached publish request straight from VideoCache on the calling thread, with no
        // network call.
        return VideoCache.getInstance().getPublishInfo();
    }

    /**
     * 获取上传成功时本地缓存的回调参数
     */
    public VideoInfoVO getVideoInfo() {
        // Reads the upload callback info that VideoCache holds, the entry resetRelease clears.
        return VideoCache.getInstance().getUploadInfo();
    }

    /**
     * 动态详情
     *
     * @param req 请求参数
     * @param observer 观察者
     */
    public void queryPostingDetail(PostingDetailReq req, PresenterObserver<PostingDetailVO> observer) {
        // Details for one post are delivered as PostingDetailVO on the main thread.
        CommunityServiceHolder.getInstance().getService().getPostingDetail(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 删除图片文件
     *
     * @param cacheImgWaterFile 水印文件
     * @param cacheImgFile 原文件
     */
    public void deleteFiles(File cacheImgWaterFile, File cacheImgFile) {
        // Each file is checked separately, so a null watermark file does not stop deletion of the
        // original, and the reverse; either or both may be null.
        if (cacheImgWaterFile != null) {
            ImageUtils.deleteRecursively(cacheImgWaterFile);
        }
        if (cacheImgFile != null) {
            ImageUtils.deleteRecursively(cacheImgFile);
        }
    }

    /**
     * 资讯头部banner
     */
    public void queryNewsTopBanners(PresenterObserver<List<NewsTopBannerListVO>> observer) {
        // Sends no request body; the banners arrive as a List on the main thread.
        CommunityServiceHolder.getInstance().getService().getNewsTopBannerList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 查询推荐达人
     *
     * @param observer observer
     */
    public void queryRecommendTalents(PresenterObserver<RecommendTalentListVO> observer, int pageSize) {
        // Builds a DoubleRecommendTalentUserReq from the caller's pageSize, whereas
        // RecommendApi.queryRecommendTalentList sends a RecommendTalentUserReq with its default
        // values.
        CommunityServiceHolder.getInstance().getService().queryRecommendTalents(new DoubleRecommendTalentUserReq(pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
