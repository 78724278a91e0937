/*
 * Backs the news detail screen: it loads the article, its paged comments and replies, column-video
 * comments, and sends replies. Every method follows the same pattern: get the service from the
 * CommunityServiceHolder singleton, subscribe on io, observe on the main thread, and hand results
 * to the caller's PresenterObserver. No state is kept between calls.
 */
package app.community.api;

import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.bean.CommentResultVO;
import com.renraria.base_component.mvp.community.bean.ReplyVO;
import com.renraria.base_component.mvp.community.request.CommentListReq;
import com.renraria.base_component.mvp.community.request.ReplyListReq;
import com.renraria.base_component.mvp.community.request.ReplyReq;
import com.renraria.community.mvp.bean.NewsDetailsVO;
import com.renraria.community.mvp.bean.PostingCommentVO;
import com.renraria.community.mvp.bean.request.ColumnVideoCommentReq;
import com.renraria.community.mvp.bean.request.NewsDetailsReq;

import app.net.observer.PresenterObserver;
import app.community.CommunityDelegate;
import app.community.api2.CommunityServiceHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NewsDetailsModel extends CommunityPostApi implements CommunityDelegate {


    /**
     * Loads the article itself. Comments come separately through fetchComments, so the two
     * requests can finish in either order.
     */
    public void fetchNewsDetails(NewsDetailsReq request, PresenterObserver<NewsDetailsVO> callbacks) {
        CommunityServiceHolder.getInstance().getService().getNewsDetails(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

    /**
     * Posts a reply and returns the CommentResultVO from the server. This is the same service call
     * as sendReply in PostingCommentsModel.
     */
    public void sendReply2(ReplyReq request, PresenterObserver<CommentResultVO> callbacks) {
        CommunityServiceHolder.getInstance().getService().reply(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

    /**
     * Loads one page of top-level comments for the item the request identifies.
     */
    public void fetchComments(CommentListReq request, PresenterObserver<PageListBean<PostingCommentVO>> callbacks) {
        CommunityServiceHolder.getInstance().getService().getCommentList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

    /**
     * Loads one page of replies under a comment, chosen by the ReplyListReq.
     */
    public void fetchReplies(ReplyListReq request, PresenterObserver<PageListBean<ReplyVO>> callbacks) {
        CommunityServiceHolder.getInstance().getService().getReplyList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

    /**
     * Uses the column-video comment endpoint instead of getCommentList. The result type matches
     * fetchComments, so the same adapter can show either.
     */
    public void fetchColumnVideoComments(ColumnVideoCommentReq request, PresenterObserver<PageListBean<PostingCommentVO>> callbacks) {
        CommunityServiceHolder.getInstance().getService().getColumnVideoCommentList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }
}
