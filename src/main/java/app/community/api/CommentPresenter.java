package app.community.api;

import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.bean.CommentVO;
import com.renraria.community.mvp.bean.SneakerGetFirstItemData;
import com.renraria.community.mvp.bean.request.CommentDetailReq;

import app.net.observer.PresenterObserver;
import app.community.CommentDetailView;
import app.community.api2.CommunityServiceHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads comment data. Each request runs on the io scheduler and is delivered to the observer on
 * the main thread.
 */
public class CommentPresenter extends CommunityPostApi implements CommentDetailView {
    /**
     * Loads the comment detail for a given request and subscribes to the response.
     *
     * @param req The CommentDetailReq object containing the request parameters.
     * @param o The PresenterObserver to handle the response.
     */
    @Override
    public void loadCommentDetail(CommentDetailReq req, PresenterObserver<PageListBean<CommentVO>> o) {
        // Fetches one page of comment details for req.
        CommunityServiceHolder.getInstance().getService().getCommentDetail(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    /**
     * Loads the comment reply detail for a given request and subscribes to the response.
     *
     * @param req The CommentDetailReq object containing the request parameters.
     * @param o The PresenterObserver to handle the response.
     */
    @Override
    public void loadCommentReplyDetail(CommentDetailReq req, PresenterObserver<PageListBean<CommentVO>> o) {
        // Fetches one page of replies for the comment in req.
        CommunityServiceHolder.getInstance().getService().getCommentReplyDetail(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    /**
     * 加载球鞋第一条评论
     */
    @Override
    public void loadSneakerFirstComment(SneakerGetFirstItemData req, PresenterObserver<CommentVO> o) {
        // Fetches the first comment for the sneaker given in req.
        CommunityServiceHolder.getInstance().getService().getSneakerFirstComment(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }
}
