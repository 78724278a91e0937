/*
 * Declares callbacks for a contribution ranking screen, where first, second and third place each
 * get their own setter apart from the ranking list.
 */
package app.community.view.circle;

import app.mvp.base.BaseView;

import com.renraria.community.mvp.bean.ContributionRankingVO;

import java.util.List;

public interface ContributionRankingView extends BaseView {

    void showEmptyRankingListView();

    void setContributionRankingList(List<ContributionRankingVO> contributionRankingList);

    void clearContributionRankingList();

    /**
     * Each of the top-three setters takes a single entry, not a list.
     */
    void setChampionContributionInfo(ContributionRankingVO contributionRankingVO);

    void setSecondPlaceContributionInfo(ContributionRankingVO contributionRankingVO);

    void setThirdPlaceContributionInfo(ContributionRankingVO contributionRankingVO);
}
