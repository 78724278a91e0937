/*
 * Reads and edits the focus setting through the shared ApiService. Each call sends its request on
 * an io thread and hands the NoticeBean result or error to the caller's PresenterObserver on the
 * Android main thread. Each request starts as soon as the method subscribes.
 */
package app.notice;

import app.api2.ApiManager;
import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import com.renraria.user.mvp.bean.request.NoticeReq;
import com.renraria.user.mvp.bean.user.NoticeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NoticeModel extends BasePresenter2 {
    public void getFocusStatus(PresenterObserver<NoticeBean> observer) {
        ApiManager.getInstance().getService()
                // io线程
                 .getFocusStatus().subscribeOn(Schedulers.io())
                // 主线程
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(observer);
    }

    /**
     * The observer receives a NoticeBean after an edit, the same type the status query returns.
     */
    public void editFocus(NoticeReq noticeReq,PresenterObserver<NoticeBean> observer) {
        ApiManager.getInstance().getService()
                // io线程
                 .editFocus(noticeReq).subscribeOn(Schedulers.io())
                // 主线程
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(observer);
    }
}
