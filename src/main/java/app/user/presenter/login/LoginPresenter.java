package app.user.presenter.login;

import com.renraria.base_component.mvp.bean.LoginBean;
import com.renraria.user.mvp.bean.request.GetVerifyCodeReq;
import com.renraria.user.mvp.bean.request.LoginReq;

import app.api2.ApiManager;
import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;

/**
 * Both calls answer only through the observer; nothing is returned or cached here.
 */
public class LoginPresenter extends BasePresenter2 {
    /**
     * Typed Object: callers see only whether sending the code worked.
     */
    public void getVerifyCode(GetVerifyCodeReq request, PresenterObserver<Object> observer) {
        ApiManager.getInstance()
                  .getService()
                  .getVerifyCode(request)
                  .b(g.a.v.a.b())
                  .a(g.a.o.c.a.a())
                  .a(observer);
    }

    public void login(LoginReq request, PresenterObserver<LoginBean> observer) {
        ApiManager.getInstance()
                  .getService()
                  .login(request)
                  .b(g.a.v.a.b())
                  .a(g.a.o.c.a.a())
                  .a(observer);
    }
}
