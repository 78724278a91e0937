/*
 * Declares the post comment detail screen. It receives the post detail, comment pages set or
 * appended, reply lists per comment, comment and reply results, statement, follow, not-interested
 * and block results, and paging signals.
 */
package app.community;

import com.renraria.base_component.mvp.community.bean.CommentResultVO;
import com.renraria.base_component.mvp.community.bean.FollowingResultVO;
import com.renraria.base_component.mvp.community.bean.ReplyVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.ReplyReq;
import com.renraria.community.mvp.bean.PostingCommentVO;
import com.renraria.community.mvp.bean.PostingDetailVO;
import com.renraria.community.mvp.bean.request.BlackPostPublisherReq;

import java.util.List;

import app.mvp.base.BaseView;
import app.community.adapter.ReplyAdapter;

public interface PostingCommentDetailView extends BaseView {

    /**
     * setCommentList and addCommentList take the same list type; the two differ only in name here.
     */
    void setCommentList(List<PostingCommentVO> resultVOPageBean);

    void finishRefreshAndLoadMore();

    void loadFailed();

    void showEmptyCommentData();

    void finishLoadMoreWithNoMoreData();

    void addCommentList(List<PostingCommentVO> resultVOPageBean);

    void setReplyList(int position, List<ReplyVO> replyVOS);

    /**
     * Carries the request, the result, the position, an isReplyToSub flag and the ReplyAdapter the
     * reply goes into.
     */
    void showCommentResult(ReplyReq replyReq, CommentResultVO data, int position, boolean isReplyToSub, ReplyAdapter adapter);

    /**
     * Overload with only a success flag, for when the caller has no request or adapter to pass.
     */
    void showCommentResult(boolean success);

    void showAttitudeResult(int position, StatementResultVO data);

    void notInterestedPostResult();

    void blackUserPostResult(BlackPostPublisherReq data);

    void showPostingDetail(PostingDetailVO data);

    void finishCurrentPage();

    void showFollowResult(FollowingResultVO data);
}
