/*
 * Loads the full list of popular circles for the given AllHotCircleListReq. The request runs on
 * the IO scheduler and the List of AllHotCircleListBean goes to the observer on the main thread.
 * Unlike the CommunityPostApi subclasses, this class extends BasePresenter2 directly and has no
 * post actions.
 */
package app.community.api.extra;

import com.renraria.community.mvp.bean.AllHotCircleListBean;
import com.renraria.community.mvp.bean.request.AllHotCircleListReq;

import app.mvp.base.BasePresenter2;
import app.community.api2.CommunityServiceHolder;
import app.net.observer.PresenterObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AllHotCircleApi extends BasePresenter2 {

    /**
     * 所有热门圈
     *
     * @param req 请求参数
     * @param observer 观察者
     */
    public void queryAllHotCircles(AllHotCircleListReq req, PresenterObserver<List<AllHotCircleListBean>> observer) {
        CommunityServiceHolder.getInstance().getService().queryAllHotCircles(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
