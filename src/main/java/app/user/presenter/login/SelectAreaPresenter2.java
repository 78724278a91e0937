package app.user.presenter.login;

import com.renraria.user.mvp.bean.login.SelectAreaBean;

import app.api2.ApiManager;
import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;

import java.util.List;

public class SelectAreaPresenter2 extends BasePresenter2 {
    /**
     * Takes no request, so the whole area list arrives in one response, with no paging.
     */
    public void getAreaList(PresenterObserver<List<SelectAreaBean>> observer) {
        ApiManager.getInstance()
                  .getService()
                  .getAreaList()
                  .b(g.a.v.a.b())
                  .a(g.a.o.c.a.a())
                  .a(observer);
    }
}
