/*
 * Loads paged community news lists through the CommunityServiceHolder service, with the request on
 * the io scheduler and the callbacks on the Android main thread.
 */
package app.community.api;

import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.community.mvp.bean.CommunityNewsListBean;
import com.renraria.community.mvp.bean.request.CommunityNewsReq;

import app.net.observer.PresenterObserver;
import app.community.BlacklistActions;
import app.community.api2.CommunityServiceHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CommunityNewsModel extends CommunityPostApi implements BlacklistActions {

    /**
     * Paging is driven entirely by the request object. The result arrives as a PageListBean.
     */
    public void fetchCommunityNews(CommunityNewsReq request, PresenterObserver<PageListBean<CommunityNewsListBean>> callbacks) {
        CommunityServiceHolder.getInstance().getService().getCommunityNewsList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

}
