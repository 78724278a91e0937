/*
 * Sends the comment requests for the message centre: fetching a page of comment notices, updating
 * message status, and posting a reply. Each method runs the same pipeline. The call runs on the
 * RxJava io scheduler, and its result or error reaches the caller's observer on the Android main
 * thread. The class keeps no state, so the calls are independent and can be made in any order.
 */
package app.message.presenter;

import com.renraria.base_component.mvp.bean.CommonListBean;
import com.renraria.base_component.mvp.community.bean.CommentResultVO;
import com.renraria.base_component.mvp.community.request.ReplyReq;
import com.renraria.user.mvp.bean.message.MessageCommentBean;
import com.renraria.user.mvp.bean.request.MessageCommentListReq;
import com.renraria.user.mvp.bean.request.MessageUpdateMessageStatusRequest;

import app.api2.ApiManager;
import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessageCommentModel extends BasePresenter2 {
    /**
     * Passes the request to the service unchanged. The observer gets a CommonListBean of
     * MessageCommentBean items on the main thread, so it can update views directly.
     */
    public void getCommentList(MessageCommentListReq request, PresenterObserver<CommonListBean<MessageCommentBean>> observer) {
        ApiManager.getInstance()
                  .getService()
                  .getMessageCommentList(request)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(observer);
    }

    /**
     * The fan and like models use the same updateMessageStatus service call. The response is typed
     * only as Object, so success is the only useful signal.
     */
    public void updateCommentStatus(MessageUpdateMessageStatusRequest request, PresenterObserver<Object> observer) {
        ApiManager.getInstance()
                  .getService()
                  .updateMessageStatus(request)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(observer);
    }

    /**
     * The reply outcome arrives as a CommentResultVO and goes to the observer on the main thread.
     */
    public void replyComment(ReplyReq request, PresenterObserver<CommentResultVO> observer) {
        ApiManager.getInstance()
                  .getService()
                  .replyComment(request)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(observer);
    }
}
