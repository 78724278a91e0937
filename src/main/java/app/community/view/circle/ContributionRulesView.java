/*
 * Declares one callback that delivers the list of contribution access rules to show.
 */
package app.community.view.circle;

import app.mvp.base.BaseView;

import com.renraria.community.mvp.bean.ContributionRuleVO;

import java.util.List;

public interface ContributionRulesView extends BaseView {

    void setContributionAccessRules(List<ContributionRuleVO> contributionAccessRules);
}
