/*
 * Covers a product comment page: detail, a first comment page along with the request that produced
 * it, appended pages, empty, end-of-list and failure states, reply lists per comment position, and
 * statement and reply results.
 */
package product.view;

import com.renraria.base_component.mvp.community.bean.CommentResultVO;
import com.renraria.base_component.mvp.community.bean.ReplyVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.CommentListReq;
import com.renraria.base_component.mvp.community.request.ReplyReq;
import com.renraria.product.mvp.bean.ProductCommentVO;
import com.renraria.product.mvp.bean.ProductDetailBean;

import app.mvp.base.BaseView;

import product.adapter.ReplyAdapter;

import java.util.List;

public interface ProductCommentView extends BaseView {
    void setDetailData(ProductDetailBean bean);
    void setCommentList(CommentListReq req, List<ProductCommentVO> beans);
    void showNoCommentData();
    void addCommentList(List<ProductCommentVO> beans);
    void showNoMoreCommentData();
    void loadFailed();
    /**
     * This overload hands over the reply request, its result, the comment position and a
     * ReplyAdapter, while the other overload passes only the all-reply flag.
     */
    void showCommentResult(ReplyReq req, CommentResultVO bean, int commentPosition, boolean isAllReply, ReplyAdapter adapter);
    void showCommentResult(boolean isAllReply);
    void setReplyList(int commentPosition, List<ReplyVO> beans);
    void showAttitudeResult(int commentPosition, StatementResultVO bean);
}
