/*
 * Receives comment list results: a page of comments with a has-more flag, a head item, a statement
 * result and a posted reply.
 */
package app.community;

import com.renraria.base_component.mvp.community.bean.CommentResultVO;
import com.renraria.base_component.mvp.community.bean.CommentVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;

import java.util.List;

import app.mvp.base.BaseView;

public interface CommentListView extends BaseView {
    /**
     * One failure callback for all requests; the int action lets the implementer tell them apart.
     */
    void onFailed(int responseCode, String errMsg, int action);

    void onCommentList(List<CommentVO> response, boolean isHasNextData);

    void addHeadItemData(CommentVO commentVO);

    void onCommentStatement(int position, StatementResultVO response);

    /**
     * parentPos is the list position the reply goes under.
     */
    void onMakeReplyToReplyAndComment(CommentResultVO response, String content, String parentId, String replyUserId, int parentPos);
}
