/*
 * Wraps the community calls from ProductApi for presenters: each method passes a request to the
 * shared service from ProductApiManager, runs the network call on the RxJava io scheduler and
 * delivers the result on the Android main thread to the given PresenterObserver. No method returns
 * a Disposable, so a caller can cancel a request only through the observer it passed in, as
 * FilterPopup does by calling dispose on its own observer.
 */
package product.community.api;

import com.renraria.base_component.commonmodule.bean.req.ShareReq;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.AppShareModel;
import com.renraria.base_component.mvp.community.bean.CommentResultVO;
import com.renraria.base_component.mvp.community.bean.ReplyVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.CommentListReq;
import com.renraria.base_component.mvp.community.request.ReplyListReq;
import com.renraria.base_component.mvp.community.request.ReplyReq;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.product.mvp.bean.ProductCommentVO;
import com.renraria.product.mvp.bean.productdetail.GoodPriceProductDetailBean;
import com.renraria.product.mvp.bean.request.GoodPriceProductDetailReq;

import app.mvp.base.BasePresenter2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.net.observer.PresenterObserver;
import product.api.ProductApiManager;

public class CommunityApi extends BasePresenter2 {

    /**
     * 错价信息详情
     */
    public void loadGoodPriceDetail(String goodPriceId, PresenterObserver<GoodPriceProductDetailBean> callback) {
        // The caller supplies only the id, and this method wraps it in a GoodPriceProductDetailReq
        // before posting it to the good-price detail endpoint.
        ProductApiManager.getInstance().getService()
                .getGoodPriceDetail(new GoodPriceProductDetailReq(goodPriceId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    /**
     * 获取分享信息
     */
    public void loadShareInfo(String singleId, PresenterObserver<AppShareModel> callback) {
        // The first ShareReq argument is fixed at 2 for every call, so callers choose only the id
        // that the share info is requested for.
        ProductApiManager.getInstance().getService()
                .getShareInfo(new ShareReq(2, singleId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 评论列表
     */
    public void loadCommentList(CommentListReq req, PresenterObserver<PageListBean<ProductCommentVO>> callback) {
        // The request is passed through unchanged, so paging fields must already be set by the
        // caller, and the result arrives as one PageListBean page of ProductCommentVO.
        ProductApiManager.getInstance().getService()
                .getCommentList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 增加观点
     */
    public void submitStatement(StatementReq req, PresenterObserver<StatementResultVO> callback) {
        // Posts the statement and hands the StatementResultVO from the response to the callback on
        // the main thread.
        ProductApiManager.getInstance().getService()
                .postStatement(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 回复列表
     */
    public void loadReplyList(ReplyListReq req, PresenterObserver<PageListBean<ReplyVO>> callback) {
        // Replies come from the morecommentlist endpoint through getMoreComments and arrive as a
        // page of ReplyVO.
        ProductApiManager.getInstance().getService()
                .getMoreComments(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    //提交评论
    public void submitReply(ReplyReq req, PresenterObserver<CommentResultVO> callback) {
        // A single endpoint, commentsandanswer, takes both new comments and replies to comments,
        // so the caller's ReplyReq decides which one this is.
        ProductApiManager.getInstance().getService()
                .postComment(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


}
