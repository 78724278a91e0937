/*
 * Fetches the contribution level rules as a List of ContributionRuleVO, reusing
 * ContributionInfoReq, the same request type ContributionInfoApi sends. The request runs on the IO
 * scheduler and results reach the observer on the main thread.
 */
package app.community.api.extra;

import com.renraria.community.mvp.bean.ContributionRuleVO;
import com.renraria.community.mvp.bean.request.ContributionInfoReq;

import app.mvp.base.BasePresenter2;
import app.community.api2.CommunityServiceHolder;
import app.net.observer.PresenterObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ContributionRuleApi extends BasePresenter2 {

    /**
     * 获取等级
     *
     * @param req 请求参数
     * @param observer 观察者
     */
    public void queryContributionRules(ContributionInfoReq req, PresenterObserver<List<ContributionRuleVO>> observer) {
        CommunityServiceHolder.getInstance().getService().queryContributionRules(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
