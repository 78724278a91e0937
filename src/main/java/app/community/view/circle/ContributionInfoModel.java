/*
 * Declares one asynchronous request for contribution data; because the method is void, the result
 * reaches the caller only through the supplied PresenterObserver.
 */
package app.community.view.circle;

import app.net.observer.PresenterObserver;

import com.renraria.community.mvp.bean.ContributionInfoVO;
import com.renraria.community.mvp.bean.request.ContributionInfoReq;

public interface ContributionInfoModel {

    /**
     * 请求贡献数据
     * @param contributionInfoReq 请求参数实体类
     * @param presenterObserver 请求服务器回调
     */
    void requestContributionInfo(ContributionInfoReq contributionInfoReq, PresenterObserver<ContributionInfoVO> presenterObserver);
}
