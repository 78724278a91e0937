/*
 * Receives post comment results: comment pages, reply lists per comment, statement results and one
 * failure callback.
 */
package app.community;

import com.renraria.base_component.mvp.community.bean.ReplyVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.community.mvp.bean.PostingCommentVO;

import java.util.List;

import app.mvp.base.BaseView;

public interface PostCommentView extends BaseView {

    void showAttitudeResult(int position, StatementResultVO statementResultVO);

    /**
     * position picks the comment that the reply list belongs to.
     */
    void setCommentRelyList(int position, List<ReplyVO> relyList);

    void setCommentSucceed();

    void finishLoading();

    /**
     * page and allPage come with each list, so the view can tell whether more pages remain.
     */
    void setCommentList(int page, int allPage, List<PostingCommentVO> commentVOS);

    void onFailed(int responseCode, String errMsg, int type);
}
