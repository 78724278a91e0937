/*
 * Loads recommended teams and submits the focus labels the user picked. Both requests run on io
 * and report to the PresenterObserver on the main thread.
 */
package app.community.api;

import com.renraria.community.mvp.bean.RecommendTeamBean;
import com.renraria.community.mvp.bean.request.FocusLabelsReq;

import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import app.community.api2.CommunityServiceHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RecommendTeamModel extends BasePresenter2 {

    /**
     * The server chooses the teams, since no parameters are sent.
     */
    public void fetchRecommendTeams(PresenterObserver<List<RecommendTeamBean>> callbacks) {
        CommunityServiceHolder.getInstance().getService().getRecommendTeamList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

    /**
     * Sends a FocusLabelsReq. Only success or failure reaches the observer.
     */
    public void submitFocusLabels(FocusLabelsReq request, PresenterObserver<Object> callbacks) {
        CommunityServiceHolder.getInstance().getService().focusLabels(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

}
