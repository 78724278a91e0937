/*
 * Loads a page of collected posts through the shared community service, running the request on an
 * IO thread and delivering the paged list to the observer on the main thread.
 */
package app.community.api.v0;

import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.community.mvp.bean.CollectPostBean;
import com.renraria.community.mvp.bean.request.CollectPostReq;

import app.community.api.CommunityPostApi;
import app.community.api2.CommunityServiceHolder;
import app.net.observer.PresenterObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 帖子收藏功能
 */
public class CollectPostApi extends CommunityPostApi {

    public void getCollectPosts(CollectPostReq bean,
                                PresenterObserver<PageListBean<CollectPostBean>> observer) {
        // observeOn comes after subscribeOn so that observer callbacks may touch views.
        CommunityServiceHolder.getInstance().getService().getCollectPosts(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
