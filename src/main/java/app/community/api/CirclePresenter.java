/*
 * Fetches community circle data from the network: one call lists the hot circles and the other
 * joins a circle. Each method takes the request from the community service singleton, runs it on
 * the io scheduler and delivers the result to the given observer on the Android main thread.
 */
package app.community.api;

import com.renraria.base_component.mvp.bean.CommonListBean;
import com.renraria.community.mvp.bean.AllHotCircleListBean;
import com.renraria.community.mvp.bean.JoinCircleResultVO;
import com.renraria.community.mvp.bean.request.AllHotCircleListReq;
import com.renraria.community.mvp.bean.request.JoinCircleReq;

import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import app.community.api2.CommunityServiceHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CirclePresenter extends BasePresenter2 {

    /**
     * Sends the hot-circle list request. The observer gets a CommonListBean of
     * AllHotCircleListBean; paging and filtering are set by the caller in the request object.
     */
    public void requestHotCircles(AllHotCircleListReq allHotCircleListReq,
                                  PresenterObserver<CommonListBean<AllHotCircleListBean>> observer) {
        CommunityServiceHolder.getInstance().getService().getAllHotCircleList(allHotCircleListReq)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Sends the join request built by the caller and hands the JoinCircleResultVO response to the
     * observer on the main thread.
     */
    public void joinCircle(JoinCircleReq joinCircleReq,
                           PresenterObserver<JoinCircleResultVO> observer) {
        CommunityServiceHolder.getInstance().getService().joinCircle(joinCircleReq)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
