/*
 * Fetches a circle's contribution ranking as a List of ContributionRankingVO for the given
 * ContributionRankingReq. The request runs on the IO scheduler and the list reaches the observer
 * on the main thread. The class extends BasePresenter2 directly and keeps no state.
 */
package app.community.api.extra;

import com.renraria.community.mvp.bean.ContributionRankingVO;
import com.renraria.community.mvp.bean.request.ContributionRankingReq;

import app.mvp.base.BasePresenter2;
import app.community.api2.CommunityServiceHolder;
import app.net.observer.PresenterObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ContributionRankingApi extends BasePresenter2 {

    /**
     * 圈子排名
     *
     * @param req 请求参数
     * @param observer 观察者
     */
    public void queryContributionRanking(ContributionRankingReq req, PresenterObserver<List<ContributionRankingVO>> observer) {
        CommunityServiceHolder.getInstance().getService().queryContributionRanking(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
