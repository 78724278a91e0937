/*
 * Collects request calls, not screen callbacks: it extends CommentActions rather than BaseView and
 * adds three loaders, each delivering its result through a PresenterObserver.
 */
package app.community;

import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.bean.CommentVO;
import com.renraria.community.mvp.bean.SneakerGetFirstItemData;
import com.renraria.community.mvp.bean.request.CommentDetailReq;

import app.net.observer.PresenterObserver;
import app.comment.actions.CommentActions;

/**
 * 聚合各种数据请求api
 */
public interface CommentDetailView extends CommentActions {

    /**
     * Yields one CommentVO, unlike the two paged loaders below.
     */
    void loadSneakerFirstComment(SneakerGetFirstItemData request, PresenterObserver<CommentVO> observer);

    /**
     * 评论回复详情接口
     */
    void loadCommentReplyDetail(CommentDetailReq data, PresenterObserver<PageListBean<CommentVO>> resultVOPresenterObserver);

    /**
     * Takes the same request type and returns the same paged CommentVO list as
     * loadCommentReplyDetail.
     */
    void loadCommentDetail(CommentDetailReq data, PresenterObserver<PageListBean<CommentVO>> resultVOPresenterObserver);
}
