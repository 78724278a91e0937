/*
 * Loads a topic's post list and handles actions on those posts: blocking a publisher, marking a
 * post as not interesting, and fetching share data. It inherits the shared post API from
 * CommunityPostApi and implements MediaActions. Each method sends the caller's request to the
 * community service singleton on the io scheduler and reports to the observer on the main thread.
 */
package app.community.api;

import com.renraria.base_component.commonmodule.bean.req.ShareReq;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.AppShareModel;
import com.renraria.community.mvp.bean.PostListBean;
import com.renraria.community.mvp.bean.request.BlackPostPublisherReq;
import com.renraria.community.mvp.bean.request.NotInterestPostReq;
import com.renraria.community.mvp.bean.request.TopicDetailListReq;

import app.net.observer.PresenterObserver;
import app.community.MediaActions;
import app.community.api2.CommunityServiceHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TopicPresenter extends CommunityPostApi implements MediaActions {

    /**
     * Returns one page of posts as a PageListBean. The page to load is set in the request.
     */
    public void requestTopicPosts(TopicDetailListReq detailListReq,
                                        PresenterObserver<PageListBean<PostListBean>> observer) {
        CommunityServiceHolder.getInstance().getService().getTopicDetailList(detailListReq)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * The observer receives only success or failure. Removing the publisher's posts from the list
     * is left to the caller.
     */
    public void blockPublisher(BlackPostPublisherReq blackPostPublisherReq,
                               PresenterObserver<Object> observer) {
        CommunityServiceHolder.getInstance().getService().blackPostPublisher(blackPostPublisherReq)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Works the same way as blockPublisher, for a single post.
     */
    public void markNotInterested(NotInterestPostReq notInterestPostReq,
                                  PresenterObserver<Object> observer) {
        CommunityServiceHolder.getInstance().getService().notInterestPost(notInterestPostReq)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Returns an AppShareModel built by the server from the ShareReq.
     */
    public void requestShare(ShareReq shareReq, PresenterObserver<AppShareModel> observer) {
        CommunityServiceHolder.getInstance().getService().share(shareReq)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

}
