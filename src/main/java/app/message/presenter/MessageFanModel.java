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

public class MessageFanModel extends BasePresenter2 {
    public void getFanList(MessageFanListReq request,PresenterObserver<CommonListBean<MessageFanBean>> observer) {
        ApiManager.getInstance()
                  .getService()
                  .getMessageFanList(request)
                  .b(g.a.v.a.b())
                  .a(g.a.o.c.a.a())
                  .a(observer);
    }

    /**
     * Calls the shared following endpoint; its FollowingResultVO is what
     * MessageFanView.onFollowing takes with the row position.
     */
    public void followUser(FollowingReq request, PresenterObserver<FollowingResultVO> observer) {
        ApiManager.getInstance()
                  .getService()
                  .following(request)
                  .b(g.a.v.a.b())
                  .a(g.a.o.c.a.a())
                  .a(observer);
    }

    /**
     * Same updateMessageStatus call and request type as the comment and like models.
     */
    public void updateFanStatus(MessageUpdateMessageStatusRequest request, PresenterObserver<Object> observer) {
        ApiManager.getInstance()
                  .getService()
                  .updateMessageStatus(request)
                  .b(g.a.v.a.b())
                  .a(g.a.o.c.a.a())
                  .a(observer);
    }
}
