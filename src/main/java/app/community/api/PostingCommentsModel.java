/*
 * Implements CommunityCallback for posting comments. It fetches posting and column-video comment
 * pages and a post's replies, and sends replies and statements. Every method uses the same chain:
 * the CommunityServiceHolder service, work on the io scheduler, and results to the caller's
 * PresenterObserver on the main thread. Nothing is stored between calls.
 */
package app.community.api;

import com.renraria.base_component.mvp.bean.CommonListBean;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.bean.CommentResultVO;
import com.renraria.base_component.mvp.community.bean.ReplyVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.ReplyReq;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.community.mvp.bean.PostingCommentVO;
import com.renraria.community.mvp.bean.request.ColumnVideoCommentReq;
import com.renraria.community.mvp.bean.request.PostReplyReq;
import com.renraria.community.mvp.bean.request.PostingCommentListReq;

import app.net.observer.PresenterObserver;
import app.community.CommunityCallback;
import app.community.api2.CommunityServiceHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PostingCommentsModel extends CommunityPostApi implements CommunityCallback {

    /**
     * Loads one page of comments for a posting, using the posting-specific endpoint.
     */
    public void fetchPostingComments(PostingCommentListReq request, PresenterObserver<PageListBean<PostingCommentVO>> callbacks) {
        CommunityServiceHolder.getInstance().getService().getPostingCommentList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

    /**
     * Same endpoint and result type as NewsDetailsModel.fetchColumnVideoComments.
     */
    public void fetchColumnVideoComments(ColumnVideoCommentReq request, PresenterObserver<PageListBean<PostingCommentVO>> callbacks) {
        CommunityServiceHolder.getInstance().getService().getColumnVideoCommentList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

    /**
     * Unlike fetchReplies in the detail models, the result is a CommonListBean rather than a
     * PageListBean. Callers must not expect paging fields.
     */
    public void fetchPostReplies(PostReplyReq request, PresenterObserver<CommonListBean<ReplyVO>> callbacks) {
        CommunityServiceHolder.getInstance().getService().getPostReplyList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

    /**
     * Fulfils CommunityCallback by posting the reply and delivering the CommentResultVO.
     */
    @Override
    public void sendReply(ReplyReq request, PresenterObserver<CommentResultVO> callbacks) {
        CommunityServiceHolder.getInstance().getService().reply(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

    /**
     * Fulfils CommunityCallback by sending the statement. The result is a StatementResultVO.
     */
    @Override
    public void sendStatement(StatementReq request, PresenterObserver<StatementResultVO> callbacks) {
        CommunityServiceHolder.getInstance().getService().sendStatement(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

}
