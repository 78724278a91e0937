/*
 * Adds the avatar-row query to the post actions inherited from CommunityPostApi and takes on the
 * ReportActions role. The request runs on the IO scheduler, and the FollowingListBean of
 * FollowingInfoBean entries is handed to the observer on the main thread.
 */
package app.community.api;

import com.renraria.base_component.mvp.community.bean.FollowingListBean;
import com.renraria.community.mvp.bean.FollowingInfoBean;
import com.renraria.community.mvp.bean.request.HeadIconListReq;

import app.community.ReportActions;
import app.community.api2.CommunityServiceHolder;
import app.net.observer.PresenterObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HeadIconApi extends CommunityPostApi implements ReportActions {

    /**
     * 头像横列
     *
     * @param req 请求参数
     * @param observer 观察者
     */
    public void queryHeadIconList(HeadIconListReq req, PresenterObserver<FollowingListBean<FollowingInfoBean>> observer) {
        CommunityServiceHolder.getInstance().getService().queryHeadIconList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
