/*
 * Backs the news-follow page. It loads the paged news list, checks whether news is followed and
 * changes that follow state, all through the community service with work on the IO scheduler and
 * results on the main thread. queryNewsFocusStatus and updateNewsFocus both answer with
 * NewsFocusStatusVO, so one callback type can refresh the follow state after either a check or a
 * change.
 */
package app.community.api;

import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.community.mvp.bean.CommunityNewsGoodPriceListBean;
import com.renraria.community.mvp.bean.NewsFocusStatusVO;
import com.renraria.community.mvp.bean.request.CommunityNewsReq;
import com.renraria.community.mvp.bean.request.NewsFocusReq;

import app.community.StatementActions;
import app.community.api2.CommunityServiceHolder;
import app.net.observer.PresenterObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NewsFocusApi extends CommunityPostApi implements StatementActions {

    /**
     * 资讯关注页
     *
     * @param req      请求参数
     * @param observer 观察者
     */
    public void queryCommunityNews(CommunityNewsReq req, PresenterObserver<PageListBean<CommunityNewsGoodPriceListBean>> observer) {
        // Results come back as a PageListBean, so paging is driven by the fields set on
        // CommunityNewsReq.
        CommunityServiceHolder.getInstance().getService().queryCommunityNews(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 检查关注资讯
     */
    public void queryNewsFocusStatus(PresenterObserver<NewsFocusStatusVO> observer) {
        CommunityServiceHolder.getInstance().getService().queryNewsFocusStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 关注、取消关注
     */
    public void updateNewsFocus(NewsFocusReq req, PresenterObserver<NewsFocusStatusVO> observer) {
        CommunityServiceHolder.getInstance().getService().updateNewsFocus(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
