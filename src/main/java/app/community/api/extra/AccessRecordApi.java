/*
 * Fetches access records from the community service as a CommonListBean of AccessRecordVO. The
 * request runs on the IO scheduler and results arrive on the main thread. Because the class
 * extends CommunityPostApi, the same object also offers the follow, reply, share, delete and
 * statement calls.
 */
package app.community.api.extra;

import com.renraria.base_component.mvp.bean.CommonListBean;
import com.renraria.community.mvp.bean.AccessRecordVO;
import com.renraria.community.mvp.bean.request.AccessRecordReq;

import app.community.api.CommunityPostApi;
import app.community.api2.CommunityServiceHolder;
import app.net.observer.PresenterObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AccessRecordApi extends CommunityPostApi {

    /**
     * 访问记录
     *
     * @param req 请求参数
     * @param observer 观察者
     */
    public void queryAccessRecords(AccessRecordReq req, PresenterObserver<CommonListBean<AccessRecordVO>> observer) {
        CommunityServiceHolder.getInstance().getService().queryAccessRecords(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
