/*
 * Declares what a news detail screen must show: the details or an empty state, a comment list that
 * is set fresh or appended to, reply lists placed under a given comment position, and the results
 * of commenting, replying, liking and following. Failures arrive with a code, a message and an
 * index. It also extends LoadMoreView alongside BaseView.
 */
package app.community;

import app.mvp.base.BaseView;
import app.pagedlist.LoadMoreView;
import app.community.adapter.ReplyAdapter;

import com.renraria.base_component.mvp.community.bean.CommentResultVO;
import com.renraria.base_component.mvp.community.bean.FollowingResultVO;
import com.renraria.base_component.mvp.community.bean.ReplyVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.ReplyReq;
import com.renraria.community.mvp.bean.NewsDetailsVO;
import com.renraria.community.mvp.bean.PostingCommentVO;

import java.util.List;

/**
 * ClassName: NewsDetailsView
 * Description: View层派发BasePresenter的子类给P层处理和展示评论Dialog
 */
public interface NewsDetailsView extends BaseView, LoadMoreView {
    /**
     * 显示错误信息
     */
    void onFailed(int code, String msg, int index);

    /**
     * 显示情报详细信息
     */
    void showNewsDetails(NewsDetailsVO detailsVO);

    /**
     * 设置情报评论列表的信息
     */
    void setNewsCommentList(List<PostingCommentVO> commentListParams);

    /**
     * 显示评论列表
     */
    void addCommentList(List<PostingCommentVO> list);

    /**
     * 设置评论列表回复列表信息
     */
    void setReplyList(int commentPosition, List<ReplyVO> replyList);

    /**
     * 空的详情数据
     */
    void showEmptyInformationDetails();

    /**
     * 空的评论数据
     */
    void showEmptyCommentData();

    /**
     * 显示评论发布结果
     */
    void showCommentNewsResult(boolean success);

    /**
     * 显示回复展示结果
     */
    void showReplyCommentResult(int commentPosition, StatementResultVO bean);

    /**
     * 显示点赞结果
     */
    void showLikeNewsResult(StatementResultVO bean);

    /**
     * 显示关注或取消关注结果
     */
    void showFollowUserResult(FollowingResultVO result);

    /**
     * Unlike the plain result methods, this one receives the request, the server result, a type
     * flag, whether to add the user's own comment, and a ReplyAdapter, so the implementer decides
     * how a new comment is handled.
     */
    void handleCommentNewsResult(ReplyReq replyReq, CommentResultVO commentResultVO, int type, boolean isAddSelfComment, ReplyAdapter adapter);
}
