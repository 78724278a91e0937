package app.community.api;

import com.renraria.base_component.mvp.bean.CommonListBean;
import com.renraria.community.mvp.bean.AllHotCircleListBean;
import com.renraria.community.mvp.bean.JoinCircleResultVO;
import com.renraria.community.mvp.bean.request.AllHotCircleListReq;
import com.renraria.community.mvp.bean.request.JoinCircleReq;

import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import app.community.api2.CommunityServiceHolder;

import g.a.o.c.a;

/**
 * Presenter for circles. It loads the hot circle list and joins a circle through the community
 * service.
 */
public class CirclePresenter extends BasePresenter2 {

    public void requestHotCircles(AllHotCircleListReq allHotCircleListReq,
                                  PresenterObserver<CommonListBean<AllHotCircleListBean>> observer) {
        CommunityServiceHolder.getInstance().getService().getAllHotCircleList(allHotCircleListReq)
                .b(g.a.v.a.b()).a(a.a()).a(observer);
    }

    /**
     * Returns a JoinCircleResultVO to the observer.
     */
    public void joinCircle(JoinCircleReq joinCircleReq,
                           PresenterObserver<JoinCircleResultVO> observer) {
        CommunityServiceHolder.getInstance().getService().joinCircle(joinCircleReq)
                .b(g.a.v.a.b()).a(a.a()).a(observer);
    }
}
