/*
 * Supports a circle's detail screen by loading the circle detail, joining or leaving the circle,
 * and uploading the time the circle was viewed. It also carries the post actions inherited from
 * CommunityPostApi and fills the CircleDelegate role. Each call goes through the community service
 * on the IO scheduler, with results delivered on the main thread.
 */
package app.community.api.extra;

import com.renraria.community.mvp.bean.CircleDetailBean;
import com.renraria.community.mvp.bean.JoinCircleResultVO;
import com.renraria.community.mvp.bean.request.CircleDetailReq;
import com.renraria.community.mvp.bean.request.JoinCircleReq;
import com.renraria.community.mvp.bean.request.UpdateTeanViewTimeReq;

import app.community.api.CommunityPostApi;
import app.community.api2.CommunityServiceHolder;
import app.community.view.circle.CircleDelegate;
import app.net.observer.PresenterObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CircleDetailApi extends CommunityPostApi implements CircleDelegate {

    /**
     * 圈子详情页
     *
     * @param req      请求参数
     * @param observer 观察者
     */
    public void queryCircleDetail(CircleDetailReq req, PresenterObserver<CircleDetailBean> observer) {
        CommunityServiceHolder.getInstance().getService().queryCircleDetail(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 加入/退出圈子
     *
     * @param join true表示加入
     * @param req 请求参数
     * @param observer 观察者
     */
    public void joinCircle(boolean join, JoinCircleReq req, PresenterObserver<JoinCircleResultVO> observer) {
        // One flag chooses between two endpoints with the same request and result types: true
        // calls joinCircle and false calls quitCircle, so a toggle can pass its new state directly
        // and handle both replies as JoinCircleResultVO.
        if (join) {
            CommunityServiceHolder.getInstance().getService().joinCircle(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else {
            CommunityServiceHolder.getInstance().getService().quitCircle(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    /**
     * 上传圈子访问时间
     */
    public void updateViewTime(UpdateTeanViewTimeReq req, PresenterObserver<Object> observer) {
        // Sent as its own request; it does not wait on queryCircleDetail, so any ordering between
        // the two is up to the caller.
        CommunityServiceHolder.getInstance().getService().updateViewTime(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
