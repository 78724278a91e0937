/*
 * Loads the following list and the followers list. Both methods take the same request type and
 * return the same FollowingListBean result, but call different endpoints on the shared community
 * service. Each runs on an IO thread and reaches the observer on the main thread.
 */
package app.community.api.v0;

import com.renraria.base_component.mvp.community.bean.FollowingListBean;
import com.renraria.community.mvp.bean.FollowingInfoBean;
import com.renraria.community.mvp.bean.request.FollowersListReq;

import app.community.api.CommunityPostApi;
import app.community.api2.CommunityServiceHolder;
import app.net.observer.PresenterObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 关注列表、粉丝列表
 */
public class FollowListApi extends CommunityPostApi {

    /**
     * Uses the service's getFollowingList endpoint and is otherwise identical to getFollowersList
     * below.
     */
    public void getFollowingList(FollowersListReq bean,
                              PresenterObserver<FollowingListBean<FollowingInfoBean>> observer) {
        CommunityServiceHolder.getInstance().getService().getFollowingList(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The same threading applies here, so the observer may update views directly.
     */
    public void getFollowersList(FollowersListReq bean,
                              PresenterObserver<FollowingListBean<FollowingInfoBean>> observer) {
        CommunityServiceHolder.getInstance().getService().getFollowersList(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
