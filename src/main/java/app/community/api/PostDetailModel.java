/*
 * Backs the post detail screen. It loads the post, its paged comments and replies, and sends
 * block-publisher and not-interested actions. Each method calls the CommunityServiceHolder service
 * on the io scheduler and delivers the result to the given PresenterObserver on the main thread.
 * The model keeps no fields, so calls are independent and may overlap.
 */
package app.community.api;

import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.bean.ReplyVO;
import com.renraria.base_component.mvp.community.request.CommentListReq;
import com.renraria.base_component.mvp.community.request.ReplyListReq;
import com.renraria.community.mvp.bean.PostingCommentVO;
import com.renraria.community.mvp.bean.PostingDetailVO;
import com.renraria.community.mvp.bean.request.BlackPostPublisherReq;
import com.renraria.community.mvp.bean.request.NotInterestPostReq;
import com.renraria.community.mvp.bean.request.PostingDetailReq;

import app.net.observer.PresenterObserver;
import app.community.CommentReplyActions;
import app.community.api2.CommunityServiceHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PostDetailModel extends CommunityPostApi implements CommentReplyActions {

    /**
     * Same chain as in CommunityHomeModel and PostingDetailModel. All three call getPostingDetail
     * with a PostingDetailReq.
     */
    public void fetchPostingDetail(PostingDetailReq request, PresenterObserver<PostingDetailVO> callbacks) {
        CommunityServiceHolder.getInstance().getService().getPostingDetail(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

    /**
     * Comment pages come back as PageListBean, so the caller tracks paging through the request.
     */
    public void fetchComments(CommentListReq request, PresenterObserver<PageListBean<PostingCommentVO>> callbacks) {
        CommunityServiceHolder.getInstance().getService().getCommentList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

    /**
     * Loads replies for one comment as a paged list.
     */
    public void fetchReplies(ReplyListReq request, PresenterObserver<PageListBean<ReplyVO>> callbacks) {
        CommunityServiceHolder.getInstance().getService().getReplyList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

    /**
     * The response body is ignored (typed Object). Callers act on success or error only.
     */
    public void blockPublisher(BlackPostPublisherReq request, PresenterObserver<Object> callbacks) {
        CommunityServiceHolder.getInstance().getService().blackPostPublisher(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

    /**
     * Reports the post as not interesting. The observer gets only completion or an error.
     */
    public void markNotInterested(NotInterestPostReq request, PresenterObserver<Object> callbacks) {
        CommunityServiceHolder.getInstance().getService().notInterestPost(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

}
