package app.community.api.extra;

import com.renraria.community.mvp.bean.ContributionInfoVO;
import com.renraria.community.mvp.bean.request.ContributionInfoReq;

import app.community.view.circle.ContributionInfoModel;
import app.mvp.base.BasePresenter2;
import app.community.api2.CommunityServiceHolder;
import app.net.observer.PresenterObserver;
import g.a.o.c.a;

/**
 * This implements ContributionInfoModel through a single method.
 */
public class ContributionInfoApi extends BasePresenter2 implements ContributionInfoModel {

    /**
     * 贡献信息
     *
     * @param req 请求参数
     * @param observer 观察者
     */
    @Override
    public void requestContributionInfo(ContributionInfoReq req, PresenterObserver<ContributionInfoVO> observer) {
        // The interface method requestContributionInfo maps to the service call
        // queryContributionInfo, so the two names differ.
        CommunityServiceHolder.getInstance().getService().queryContributionInfo(req)
                .b(g.a.v.a.b())
                .a(a.a())
                .a(observer);
    }

}
