/*
 * Fulfils ContributionInfoModel by asking the community service for contribution info. The request
 * runs on the IO scheduler and the ContributionInfoVO is passed to the observer on the main
 * thread. The interface method is requestContributionInfo while the service method is
 * queryContributionInfo, so callers typed to the interface never reference the service directly.
 */
package app.community.api.extra;

import com.renraria.community.mvp.bean.ContributionInfoVO;
import com.renraria.community.mvp.bean.request.ContributionInfoReq;

import app.community.view.circle.ContributionInfoModel;
import app.mvp.base.BasePresenter2;
import app.community.api2.CommunityServiceHolder;
import app.net.observer.PresenterObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ContributionInfoApi extends BasePresenter2 implements ContributionInfoModel {

    /**
     * 贡献信息
     *
     * @param req 请求参数
     * @param observer 观察者
     */
    @Override
    public void requestContributionInfo(ContributionInfoReq req, PresenterObserver<ContributionInfoVO> observer) {
        CommunityServiceHolder.getInstance().getService().queryContributionInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
