/*
 * Makes the network calls behind a product comment screen: loading product detail, a page of
 * comments and a page of replies under a comment, and submitting a statement or a reply. Each
 * method sends its request through the product API service, subscribes on RxJava's IO scheduler
 * and delivers the result to the caller's observer on the Android main thread. No state is held
 * here, so the page number and the comment a reply belongs to live only in the request objects the
 * caller builds.
 */
package product.model;

import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.bean.CommentResultVO;
import com.renraria.base_component.mvp.community.bean.ReplyVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.CommentListReq;
import com.renraria.base_component.mvp.community.request.ReplyListReq;
import com.renraria.base_component.mvp.community.request.ReplyReq;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.product.mvp.bean.ProductCommentVO;
import com.renraria.product.mvp.bean.ProductDetailBean;
import com.renraria.product.mvp.bean.request.ProductDetailReq;

import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import product.api.ProductApiManager;

public class ProductCommentModel extends BasePresenter2 {
    public void loadDetail(String productId, PresenterObserver<ProductDetailBean> observer) {
        ProductApiManager.getInstance().getService().getProductDetail(new ProductDetailReq(productId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void loadCommentList(CommentListReq req, PresenterObserver<PageListBean<ProductCommentVO>> observer) {
        ProductApiManager.getInstance().getService().getCommentList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Replies come from the service's getMoreComments endpoint and arrive as a PageListBean, paged
     * the same way as the comment list.
     */
    public void loadReplyList(ReplyListReq req, PresenterObserver<PageListBean<ReplyVO>> observer) {
        ProductApiManager.getInstance().getService().getMoreComments(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The statement request goes to postStatement, and the StatementResultVO it yields is what the
     * observer receives.
     */
    public void submitStatement(StatementReq req, PresenterObserver<StatementResultVO> observer) {
        ProductApiManager.getInstance().getService().postStatement(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * A reply is posted through postComment, so its result is a CommentResultVO rather than a
     * ReplyVO.
     */
    public void submitReply(ReplyReq req, PresenterObserver<CommentResultVO> observer) {
        ProductApiManager.getInstance().getService().postComment(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
