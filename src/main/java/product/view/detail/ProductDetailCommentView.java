/*
 * Serves a detail page with comments: detail data, clearing and appending comment pages, empty and
 * end-of-list states, reply lists and statement results keyed by comment position, reply results,
 * dismissing the comment dialog, and a share model.
 */
package product.view.detail;

import com.renraria.base_component.mvp.community.AppShareModel;
import com.renraria.base_component.mvp.community.bean.CommentResultVO;
import com.renraria.base_component.mvp.community.bean.ReplyVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.ReplyReq;
import com.renraria.product.mvp.bean.ProductCommentVO;
import com.renraria.product.mvp.bean.productdetail.GoodPriceProductDetailBean;

import app.mvp.base.BaseView;
import product.adapter.ReplyAdapter;

import java.util.List;

public interface ProductDetailCommentView extends BaseView {
    void setDetailData(GoodPriceProductDetailBean bean);
    void clearData();
    void showNoCommentData(boolean isNoData);
    void addCommentData(List<ProductCommentVO> beans);
    void showNoMoreCommentData();
    void setReplyList(int commentPosition, List<ReplyVO> beans);
    void showAttitudeResult(int commentPosition, StatementResultVO bean);
    void showCommentResult(ReplyReq req, CommentResultVO bean, int commentPosition, boolean isAllReply, ReplyAdapter adapter);
    void dismissCommentDialog();
    /**
     * getShareModel and setShareModel form a getter and setter pair, so the share model is held by
     * whatever implements this view.
     */
    AppShareModel getShareModel();
    void setShareModel(AppShareModel appShareModel);
    /**
     * addPage takes nothing and returns nothing, and getCommentSize returns an int count, so both
     * leave any page and size state with the implementing view rather than with a model.
     */
    void addPage();
    int getCommentSize();
}
