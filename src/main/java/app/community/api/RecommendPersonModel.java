/*
 * Loads the recommended-person list and sends the follow request for the chosen people. Both go
 * through the CommunityServiceHolder service on the io scheduler, with results on the main thread.
 */
package app.community.api;

import com.renraria.community.mvp.bean.RecommendPersonBean;
import com.renraria.community.mvp.bean.request.RecommendPersonReq;

import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import app.community.api2.CommunityServiceHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RecommendPersonModel extends BasePresenter2 {

    /**
     * Takes no request argument, so the server decides which people to recommend.
     */
    public void fetchRecommendPersons(PresenterObserver<List<RecommendPersonBean>> callbacks) {
        CommunityServiceHolder.getInstance().getService().getRecommendPersonList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

    /**
     * Sends the RecommendPersonReq to the follow endpoint. The response body is ignored (typed
     * Object).
     */
    public void sendRecommendPersonRequest(RecommendPersonReq request, PresenterObserver<Object> callbacks) {
        CommunityServiceHolder.getInstance().getService().followRecommendPersons(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

}
