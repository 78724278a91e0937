/*
 * Loads a circle's contribution ranking and splits it across the view. The first three entries
 * fill dedicated champion, second-place and third-place slots, and any remaining entries fill the
 * list below. The caller chooses whether a loading view is shown. It is hidden again on success
 * and on failure, so it does not stay on screen after the request ends.
 */
package com.renraria.community.mvp.presenter.circle;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.mvp.bean.ContributionRankingVO;
import com.renraria.community.mvp.bean.request.ContributionRankingReq;

import app.net.observer.PresenterObserver;
import app.community.view.circle.ContributionRankingView;
import app.community.api.extra.ContributionRankingApi;

import java.util.List;

public class ContributionRankingPresenter extends BasePresenter<ContributionRankingView, ContributionRankingApi> {

    public ContributionRankingView mView;
    public ContributionRankingApi mModel = new ContributionRankingApi();

    public void getContributionRankingList(boolean isShowLoading, ContributionRankingReq req){
        mView = getView();
        // The loading view appears only when a view is attached and isShowLoading is true. Passing
        // false reloads the ranking without it.
        if(mView != null && isShowLoading){
            mView.showLoadingView();
        }
        mModel.queryContributionRanking(req,new PresenterObserver<List<ContributionRankingVO>>(null){
            @Override
            public void onSuccess(BaseBean<List<ContributionRankingVO>> t) {
                if(mView != null) {
                    mView.hideLoadingView();
                    if (t != null && t.getData() != null) {
                        List<ContributionRankingVO> list = t.getData();
                        if (list != null && list.size() > 0) {
                            final int size = list.size();
                            // The list is cleared before any slot is filled, so entries from a
                            // previous load do not survive a shorter result.
                            mView.clearContributionRankingList();
                            // The branches cover sizes 1, 2, 3 and more than 3. For 5 entries,
                            // indexes 0 to 2 fill the podium and subList(3, 5) passes indexes 3
                            // and 4 to the list. subList is a view backed by the response list,
                            // not a copy.
                            if (size == 1) {
                                mView.setChampionContributionInfo(list.get(0));
                            } else if (size == 2) {
                                mView.setChampionContributionInfo(list.get(0));
                                mView.setSecondPlaceContributionInfo(list.get(1));
                            } else if(size == 3){
                                mView.setChampionContributionInfo(list.get(0));
                                mView.setSecondPlaceContributionInfo(list.get(1));
                                mView.setThirdPlaceContributionInfo(list.get(2));
                            }else{
                                mView.setChampionContributionInfo(list.get(0));
                                mView.setSecondPlaceContributionInfo(list.get(1));
                                mView.setThirdPlaceContributionInfo(list.get(2));
                                List<ContributionRankingVO> newList = list.subList(3, size);
                                mView.setContributionRankingList(newList);
                            }
                        } else {
                            // Both a null payload and an empty list clear the previous ranking
                            // before showing the empty view, so stale entries never remain next to
                            // it.
                            mView.clearContributionRankingList();
                            mView.showEmptyRankingListView();
                        }
                    } else {
                        mView.clearContributionRankingList();
                        mView.showEmptyRankingListView();
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage, int errorCode) {
                // A failure only hides the loading view. The previous ranking stays and no message
                // is shown.
                if(mView != null) {
                    mView.hideLoadingView();
                }
            }
        });
    }
}
