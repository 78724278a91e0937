/*
 * Serves a circle's post list by paging through the circle's posts and offering block-publisher,
 * not-interested and share requests, alongside the post actions inherited from CommunityPostApi.
 * It also fills the CircleContract role. These three requests use the same service endpoints and
 * request types as RecommendApi's blockPostPublisher, markNotInterested and shareRecommend, so a
 * change to one of those endpoints affects both screens. Every call runs on the IO scheduler and
 * reports to the observer on the main thread.
 */
package app.community.api.extra;

import com.renraria.base_component.commonmodule.bean.req.ShareReq;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.AppShareModel;
import com.renraria.community.mvp.bean.PostRecommendListBean;
import com.renraria.community.mvp.bean.request.BlackPostPublisherReq;
import com.renraria.community.mvp.bean.request.CirclePostingReq;
import com.renraria.community.mvp.bean.request.NotInterestPostReq;

import app.community.api.CommunityPostApi;
import app.community.api2.CommunityServiceHolder;
import app.community.view.circle.CircleContract;
import app.net.observer.PresenterObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CirclePostingApi extends CommunityPostApi implements CircleContract {

    /**
     * 圈子动态
     *
     * @param req 请求参数
     * @param observer 观察者
     */
    public void queryCirclePostings(CirclePostingReq req, PresenterObserver<PageListBean<PostRecommendListBean>> observer) {
        // Returns the same PageListBean of PostRecommendListBean as the home and recommend feeds,
        // but the posts are chosen by CirclePostingReq.
        CommunityServiceHolder.getInstance().getService().queryCirclePostings(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 屏蔽用户发的帖子
     *
     * @param req      请求参数
     * @param observer 观察者
     */
    public void blockCirclePublisher(BlackPostPublisherReq req, PresenterObserver<Object> observer) {
        // Uses the service's blackPostPublisher; the result is typed Object, so callers act on
        // success in the observer's callbacks.
        CommunityServiceHolder.getInstance().getService().blackPostPublisher(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 标记“不感兴趣”
     *
     * @param req      请求参数
     * @param observer 观察者
     */
    public void markCircleNotInterested(NotInterestPostReq req, PresenterObserver<Object> observer) {
        // Uses notInterestPost, the same endpoint as RecommendApi.markNotInterested.
        CommunityServiceHolder.getInstance().getService().notInterestPost(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 分享圈子
     *
     * @param req      请求参数
     * @param observer 观察者
     */
    public void shareCirclePost(ShareReq req, PresenterObserver<AppShareModel> observer) {
        // Returns an AppShareModel from the service's share endpoint, the one
        // RecommendApi.shareRecommend also calls.
        CommunityServiceHolder.getInstance().getService().share(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
