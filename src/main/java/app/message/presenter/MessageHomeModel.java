/*
 * Loads the message-centre home data and the system or activity message data. Both calls run on
 * the io scheduler and report back on the main thread through the caller's observer.
 */
package app.message.presenter;

import com.renraria.user.mvp.bean.message.MessageHomeBean;
import com.renraria.user.mvp.bean.message.MessageSystemAndActiveBean;
import com.renraria.user.mvp.bean.request.MessageSystemAndActiveReq;

import app.api2.ApiManager;
import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessageHomeModel extends BasePresenter2 {
    /**
     * This takes no request argument, so the service call is made with no parameters from this
     * side.
     */
    public void getHomeMessage(PresenterObserver<MessageHomeBean> observer) {
        ApiManager.getInstance()
                  .getService()
                  .getMessageHome()
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(observer);
    }

    /**
     * The MessageSystemAndActiveReq passed in decides what the service returns. The result is a
     * single MessageSystemAndActiveBean, not a paged list.
     */
    public void getSystemMessageList(MessageSystemAndActiveReq request, PresenterObserver<MessageSystemAndActiveBean> observer) {
        ApiManager.getInstance()
                  .getService()
                  .getMessageSystemAndActive(request)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(observer);
    }
}
