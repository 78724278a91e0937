/*
 * Implements CommentModel on top of BasePresenter2. It loads group-action comment pages, posts
 * replies and submits statements. Each method calls the CommunityServiceHolder service on the io
 * scheduler and hands the result to the PresenterObserver on the Android main thread.
 */
package app.community.api;

import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.bean.CommentResultVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.ReplyReq;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.community.mvp.bean.PostingCommentVO;
import com.renraria.community.mvp.bean.request.GroupActionCommentListReq;

import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import app.community.CommentModel;
import app.community.api2.CommunityServiceHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Extends BasePresenter2, not CommunityPostApi, so none of that class's inherited members are
 * available here.
 */
public class PostingCommentModel extends BasePresenter2 implements CommentModel {

    /**
     * Uses the group-action comment endpoint, which is different from getCommentList and
     * getPostingCommentList used by the other models.
     */
    @Override
    public void loadCommentList(GroupActionCommentListReq request, PresenterObserver<PageListBean<PostingCommentVO>> callbacks) {
        CommunityServiceHolder.getInstance().getService().getGroupActionCommentList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

    /**
     * Posts a reply. The server's CommentResultVO reaches the observer on the main thread.
     */
    @Override
    public void replyComment(ReplyReq request, PresenterObserver<CommentResultVO> callbacks) {
        CommunityServiceHolder.getInstance().getService().reply(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

    /**
     * Sends a StatementReq and returns the server's StatementResultVO.
     */
    @Override
    public void submitStatement(StatementReq request, PresenterObserver<StatementResultVO> callbacks) {
        CommunityServiceHolder.getInstance().getService().sendStatement(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

}
