/*
 * Backs the posting detail screen. It loads the posting, column-video details and video
 * recommendations, and sends block, not-interested and share actions. Each method gets the service
 * from the CommunityServiceHolder singleton, subscribes on io and observes on the main thread, so
 * the PresenterObserver runs where it can update views. No fields are held, so requests run
 * independently and their results can arrive in any order.
 */
package app.community.api;

import com.renraria.base_component.commonmodule.bean.req.ShareReq;
import com.renraria.base_component.mvp.bean.CommonListBean;
import com.renraria.base_component.mvp.community.AppShareModel;
import com.renraria.community.mvp.bean.ColumnVideoDetailVO;
import com.renraria.community.mvp.bean.PostingDetailVO;
import com.renraria.community.mvp.bean.request.BlackPostPublisherReq;
import com.renraria.community.mvp.bean.request.ColumnVideoDetailReq;
import com.renraria.community.mvp.bean.request.NotInterestPostReq;
import com.renraria.community.mvp.bean.request.PostVideoRecommendReq;
import com.renraria.community.mvp.bean.request.PostingDetailReq;

import app.net.observer.PresenterObserver;
import app.community.PostCommentActions;
import app.community.api2.CommunityServiceHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PostingDetailModel extends CommunityPostApi implements PostCommentActions {

    /**
     * Loads the full posting detail for the request's posting.
     */
    public void fetchPostingDetail(PostingDetailReq request, PresenterObserver<PostingDetailVO> callbacks) {
        CommunityServiceHolder.getInstance().getService().getPostingDetail(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

    /**
     * Column videos have their own detail endpoint and result type, ColumnVideoDetailVO, separate
     * from ordinary postings.
     */
    public void fetchColumnVideoDetail(ColumnVideoDetailReq request, PresenterObserver<ColumnVideoDetailVO> callbacks) {
        CommunityServiceHolder.getInstance().getService().getColumnVideoDetail(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

    /**
     * Recommended videos come back as PostingDetailVO items in a CommonListBean, so each entry has
     * the same shape as a full posting detail.
     */
    public void fetchVideoRecommend(PostVideoRecommendReq request, PresenterObserver<CommonListBean<PostingDetailVO>> callbacks) {
        CommunityServiceHolder.getInstance().getService().getPostVideoRecommendList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

    /**
     * Only success or failure matters here. The response is typed Object.
     */
    public void blockPublisher(BlackPostPublisherReq request, PresenterObserver<Object> callbacks) {
        CommunityServiceHolder.getInstance().getService().blackPostPublisher(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

    /**
     * Sends the not-interested request. The observer sees only completion or an error.
     */
    public void markNotInterested(NotInterestPostReq request, PresenterObserver<Object> callbacks) {
        CommunityServiceHolder.getInstance().getService().notInterestPost(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

    /**
     * Requests share data for a post. The AppShareModel is delivered on the main thread.
     */
    public void sharePost(ShareReq request, PresenterObserver<AppShareModel> callbacks) {
        CommunityServiceHolder.getInstance().getService().share(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

}
