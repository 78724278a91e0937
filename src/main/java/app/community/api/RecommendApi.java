/*
 * Serves the recommend page. It fetches the follow feed and the recommended feed, loads
 * recommended talents, and sends block-publisher, not-interested and share requests, on top of the
 * post actions inherited from CommunityPostApi. Each method starts one request on the community
 * service and returns at once, with results reaching the observer on the main thread. The two feed
 * queries take the same HomePostingReq and return the same paged type; only the service endpoint
 * differs. CirclePostingApi sends its block, not-interested and share requests to the same service
 * methods.
 */
package app.community.api;

import com.renraria.base_component.commonmodule.bean.req.ShareReq;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.AppShareModel;
import com.renraria.community.mvp.bean.PostRecommendListBean;
import com.renraria.community.mvp.bean.RecommendTalentListVO;
import com.renraria.community.mvp.bean.homepage.RecommendTalentVO;
import com.renraria.community.mvp.bean.news.RecommendTalentUserReq;
import com.renraria.community.mvp.bean.request.BlackPostPublisherReq;
import com.renraria.community.mvp.bean.request.HomePostingReq;
import com.renraria.community.mvp.bean.request.NotInterestPostReq;

import app.community.FollowActions;
import app.community.api2.CommunityServiceHolder;
import app.net.observer.PresenterObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RecommendApi extends CommunityPostApi implements FollowActions {

    /**
     * 推荐页的关注动态
     *
     * @param req 请求参数
     * @param observer 观察者
     */
    public void queryFollowPostings(HomePostingReq req, PresenterObserver<PageListBean<PostRecommendListBean>> observer) {
        // The follow feed, not the home feed that HomeApi.queryHomePosting requests.
        CommunityServiceHolder.getInstance().getService().queryFollowPostings(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 推荐页的动态列表
     *
     * @param req 请求参数
     * @param observer 观察者
     */
    public void queryHomePostingFeed(HomePostingReq req, PresenterObserver<PageListBean<PostRecommendListBean>> observer) {
        // Calls queryRecommendPostings, a different endpoint from the getHomePostingList used by
        // HomeApi.queryHomePosting, though both take a HomePostingReq.
        CommunityServiceHolder.getInstance().getService().queryRecommendPostings(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 查询推荐页的推荐达人
     *
     * @param observer observer
     */
    public void queryRecommendTalent(PresenterObserver<RecommendTalentVO> observer) {
        // Takes no request parameters and returns a single RecommendTalentVO, whereas
        // queryRecommendTalentList returns a RecommendTalentListVO.
        CommunityServiceHolder.getInstance().getService().queryRecommendTalent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 推荐达人列表
     */
    public void queryRecommendTalentList(PresenterObserver<RecommendTalentListVO> observer) {
        // Sends a freshly built RecommendTalentUserReq with its default values, so callers cannot
        // vary the query; HomeApi.queryRecommendTalents is the variant that takes a page size.
        CommunityServiceHolder.getInstance().getService().queryRecommendTalentList(new RecommendTalentUserReq())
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
    public void blockPostPublisher(BlackPostPublisherReq req, PresenterObserver<Object> observer) {
        // Maps to the service's blackPostPublisher. The result is typed Object and this returns
        // before the request completes, so hiding the publisher's posts belongs in the observer's
        // callbacks.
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
    public void markNotInterested(NotInterestPostReq req, PresenterObserver<Object> observer) {
        // Maps to notInterestPost; like blocking, any list update should wait for the observer's
        // callback.
        CommunityServiceHolder.getInstance().getService().notInterestPost(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 分享推荐页面
     *
     * @param req      请求参数
     * @param observer 观察者
     */
    public void shareRecommend(ShareReq req, PresenterObserver<AppShareModel> observer) {
        // Asks the service for an AppShareModel describing the page to share, unlike the inherited
        // sharePost, which only reports a share so it can be counted.
        CommunityServiceHolder.getInstance().getService().share(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
