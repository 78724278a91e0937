/*
 * Wraps the community post actions (follow toggling, share counting, replying, deletion and
 * statement submission) as asynchronous calls on the shared community service. Each method gets
 * the service from the CommunityServiceHolder singleton, runs the request on RxJava's IO scheduler
 * and delivers the result to the caller's PresenterObserver on the Android main thread. Methods
 * return before the request finishes and keep no state here. The other community API classes that
 * extend this one inherit these actions alongside their own queries.
 */
package app.community.api;

import com.renraria.base_component.mvp.community.bean.CommentResultVO;
import com.renraria.base_component.mvp.community.bean.FollowingResultVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.FollowingReq;
import com.renraria.base_component.mvp.community.request.ReplyReq;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.community.mvp.bean.request.PostDeleteReq;
import com.renraria.community.mvp.bean.request.PostShareReq;

import app.comment.actions.CommentActions;
import app.community.api2.CommunityServiceHolder;
import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CommunityPostApi extends BasePresenter2 implements CommentActions {

    /**
     * 关注或取消关注
     */
    public void toggleFollowing(FollowingReq req, PresenterObserver<FollowingResultVO> observer) {
        // subscribeOn moves the request off the caller's thread onto the IO pool, and observeOn
        // brings callbacks back to the main thread so the observer can touch views directly; every
        // method in these classes repeats this chain.
        CommunityServiceHolder.getInstance().getService().toggleFollowing(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 分享动态统计转发数
     *
     * @param req 请求参数
     */
    public void sharePost(PostShareReq req, PresenterObserver<Object> observer) {
        // Only reports the share to the service so it can be counted; the actual sharing of the
        // post happens elsewhere.
        CommunityServiceHolder.getInstance().getService().sharePost(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 评论动态
     */
    @Override
    public void sendReply(ReplyReq req, PresenterObserver<CommentResultVO> observer) {
        // Posts to the service's reply endpoint to fulfil CommentActions; the CommentResultVO
        // reaches the observer on the main thread.
        CommunityServiceHolder.getInstance().getService().reply(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 删除动态
     *
     * @param req 请求参数
     */
    public void deletePost(PostDeleteReq req, PresenterObserver<Object> observer) {
        // The result is typed Object, and this method returns before the request completes, so any
        // removal of the post from a list belongs in the observer's callbacks.
        CommunityServiceHolder.getInstance().getService().deletePost(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 专家说话提交
     */
    @Override
    public void sendStatement(StatementReq req, PresenterObserver<StatementResultVO> observer) {
        // Marked @Override, so its signature is fixed by a supertype; the StatementResultVO
        // arrives on the main thread like the other results.
        CommunityServiceHolder.getInstance().getService().sendStatement(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
