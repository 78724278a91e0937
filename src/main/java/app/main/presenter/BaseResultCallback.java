/*
 * Screens each response before the normal PresenterObserver handling. When the response code is
 * 1511541 or 1511542, the user is logged out through DbUtil, and then onFailure gets the message
 * and code, followed by onResponse. Every other response, including null, goes on to super.onNext.
 */
package app.main.presenter;

import com.renraria.base_component.database.DbUtil;
import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.net.bean.response.BaseBean;

import app.net.observer.PresenterObserver;

public abstract  class BaseResultCallback<T> extends PresenterObserver<T> {
    public BaseResultCallback(BasePresenter basePresenter) {
        super(basePresenter);
    }

    @Override
    public void onNext(BaseBean<T> response) {
        boolean kickedOut = response != null && (response.getCode() == 1511541 || response.getCode() == 1511542);
        if (kickedOut) {
            // Logout runs before both callbacks, so they already see the logged-out state.
            DbUtil.logOut();
            onFailure(response.getMsg(), response.getCode());
            onResponse(response);

        } else {
            super.onNext(response);
        }
    }

}
