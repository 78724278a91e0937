/*
 * Fetches the tab list from the community service on the io scheduler and delivers it to the
 * observer on the main thread.
 */
package app.community.api;

import com.renraria.community.mvp.bean.TabListVO;

import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import app.community.api2.CommunityServiceHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TabListModel extends BasePresenter2 {

    /**
     * Takes no request argument, so each call returns the server's full tab list.
     */
    public void fetchTabs(PresenterObserver<List<TabListVO>> callbacks) {
        CommunityServiceHolder.getInstance().getService().getTabList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks);
    }

}
