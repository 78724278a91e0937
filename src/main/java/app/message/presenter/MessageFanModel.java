/*
 * Sends the fan-related message requests: a page of fan notices, a follow action, and a
 * message-status update. Each method sends its request through the ApiManager service on the io
 * scheduler and delivers the outcome to the given observer on the main thread. No fields are kept
 * between calls.
 */
package app.message.presenter;

import com.renraria.base_component.mvp.bean.CommonListBean;
import com.renraria.base_component.mvp.community.bean.FollowingResultVO;
import com.renraria.base_component.mvp.community.request.FollowingReq;
import com.renraria.user.mvp.bean.message.MessageFanBean;
import com.renraria.user.mvp.bean.request.MessageFanListReq;
import com.renraria.user.mvp.bean.request.MessageUpdateMessageStatusRequest;

import app.api2.ApiManager;
import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessageFanModel extends BasePresenter2 {
    /**
     * The observer receives a CommonListBean of MessageFanBean entries. The request object is
     * forwarded as it is.
     */
    public void getFanList(MessageFanListReq request,PresenterObserver<CommonListBean<MessageFanBean>> observer) {
        ApiManager.getInstance()
                  .getService()
                  .getMessageFanList(request)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(observer);
    }

    /**
     * This goes through the general following endpoint rather than a message-specific one. The
     * observer receives the FollowingResultVO.
     */
    public void followUser(FollowingReq request, PresenterObserver<FollowingResultVO> observer) {
        ApiManager.getInstance()
                  .getService()
                  .following(request)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(observer);
    }

    /**
     * This is the same updateMessageStatus call used by the comment and like models. The response
     * is typed only as Object.
     */
    public void updateFanStatus(MessageUpdateMessageStatusRequest request, PresenterObserver<Object> observer) {
        ApiManager.getInstance()
                  .getService()
                  .updateMessageStatus(request)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(observer);
    }
}
