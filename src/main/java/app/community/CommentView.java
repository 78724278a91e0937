/*
 * Declares the callbacks a comment list view receives: a page of comments, a load failure, the
 * result of a posted reply and the result of liking a comment.
 */
package app.community;

import app.mvp.base.BaseView;

import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.bean.CommentResultVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.ReplyReq;
import com.renraria.community.mvp.bean.PostingCommentVO;

/**
 * Description:加载评论列表、评论、举报
 */
public interface CommentView extends BaseView {

    void showCommentList(PageListBean<PostingCommentVO> result);

    void loadFailed();

    /**
     * The original reply request comes back with the server result, so the view can match the
     * result to what was sent.
     */
    void showCommentResult(ReplyReq req, CommentResultVO result);

    void showAttitudeResult(int position, StatementResultVO result);
}
