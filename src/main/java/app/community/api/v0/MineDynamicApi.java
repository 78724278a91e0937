/*
 * Loads a page of the user's moment list through the shared community service, running on an IO
 * thread and returning the paged list to the observer on the main thread. Unlike the sibling API
 * classes, it extends BasePresenter2.
 */
package app.community.api.v0;

import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.community.mvp.bean.PersonalMomentVO;
import com.renraria.community.mvp.bean.request.MineDynamicReq;

import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import app.community.api2.CommunityServiceHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 获取我的动态列表
 */
public class MineDynamicApi extends BasePresenter2 {

    public void getMineDynamics(MineDynamicReq bean,
                                PresenterObserver<PageListBean<PersonalMomentVO>> observer) {
        CommunityServiceHolder.getInstance().getService().getMineDynamics(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
