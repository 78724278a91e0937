/*
 * Declares callbacks that deliver contribution data and signal the end of a refresh.
 */
package app.community.view.circle;

import app.mvp.base.BaseView;

import com.renraria.community.mvp.bean.ContributionInfoVO;

public interface ContributionInfoView extends BaseView {

    void setContributionInfo(ContributionInfoVO data);

    void finishRefresh();
}
