/*
 * Loads the inner news tabs for the home screen from the community service and takes no request
 * parameters. The request runs on the IO scheduler and the List of NewsInnerTabListVO reaches the
 * observer on the main thread. The class extends BasePresenter2 directly, so it does not have the
 * post actions of CommunityPostApi.
 */
package app.community.api;

import com.renraria.community.mvp.bean.NewsInnerTabListVO;

import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import app.community.api2.CommunityServiceHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NewsTabApi extends BasePresenter2 {

    /**
     * 首页：资讯Tab切换列表
     *
     * @param observer 观察者
     */
    public void queryNewsInnerTabs(PresenterObserver<List<NewsInnerTabListVO>> observer) {
        CommunityServiceHolder.getInstance().getService().queryNewsInnerTabs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
