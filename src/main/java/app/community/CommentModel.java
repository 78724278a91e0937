package app.community;

import app.net.observer.PresenterObserver;

import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.bean.CommentResultVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.ReplyReq;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.community.mvp.bean.PostingCommentVO;
import com.renraria.community.mvp.bean.request.GroupActionCommentListReq;

/**
 * Description: Model层实现P层的数据请求
 */
public interface CommentModel {

    /**
     * 获取评论列表，一级评论和二级评论
     */
    void loadCommentList(GroupActionCommentListReq req, PresenterObserver<PageListBean<PostingCommentVO>> presenterObserver);

    /**
     * 评论
     */
    void replyComment(ReplyReq req, PresenterObserver<CommentResultVO> observer);

    /**
     * 点赞/取消点赞评论
     */
    void submitStatement(StatementReq req, PresenterObserver<StatementResultVO> statementObserver);
}
