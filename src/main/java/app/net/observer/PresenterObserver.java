/*
 * Sorts each BaseBean response for a presenter by its code. 1511200 goes to onSuccess, and any
 * other code goes to onFailure with the response's message and then to onResponse. The token codes
 * log the user out through DbUtil and send the view to login. Several server codes get a fixed
 * toast and have their message cleared. The view is read from the presenter once, in the
 * constructor.
 */
package app.net.observer;

import com.renraria.base_component.R;
import com.renraria.base_component.database.DbUtil;
import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.net.bean.response.BaseBean;

import app.mvp.base.BaseView;
import app.core.base.util.toast.ToastUtils;

/**
 * Adds itself to the presenter's disposables in onStart() and removes itself in onComplete() or onError().
 */
public abstract class PresenterObserver<T> extends ErrorObserver<T> {

    public BaseView view;
    public BasePresenter presenter;

    public PresenterObserver(BasePresenter presenter) {
        if (presenter != null) {
            view = presenter.getView();
        }
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseBean<T> tBaseBean) {
        // A null body reaches ErrorObserver's default case: no toast, onFailure with 1004, and
        // neither onSuccess nor onResponse runs.
        if (tBaseBean == null) {
            showErrorMessage(0, null);
            return;
        }
        int code = tBaseBean.getCode();
        if (code == 1511200) {
            onSuccess(tBaseBean);
        } else {
            if (code == 1511541) {
                handleTokenExpired();
                // Clearing the message makes onFailure receive an empty string for these codes
                // instead of the server's text; codes not listed here keep their text.
                tBaseBean.setMsg("");
            } else if (code == 1511542) {
                handleReLogin();
                tBaseBean.setMsg("");
            } else if (code == 1511504 || code == 1511500) {
                tBaseBean.setMsg("");
                ToastUtils.showToast(R.string.servers_error);
            } else if (code == 1511503) {
                tBaseBean.setMsg("");
                ToastUtils.showToast(R.string.void_param);
            }
            onFailure(tBaseBean.getMsg(), code);
            onResponse(tBaseBean);
        }
    }

    /**
     * Optional hook for non-success responses, called after onFailure.
     */
    public void onResponse(BaseBean<T> tBaseBean) {

    }

    public abstract void onSuccess(BaseBean<T> tBaseBean);

    public final void handleTokenExpired() {
        DbUtil.logOut();
        if (view != null) {
            view.goLogin();
        }
        ToastUtils.showToast(R.string.tokenTimeOut_pleaseReLogin);
    }

    public final void handleReLogin() {
        DbUtil.logOut();
        if (view != null) {
            view.reLogin();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.addDisposable(this);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // super.onError calls onFailure before the observer leaves the presenter.
        super.onError(throwable);
        if (presenter != null) {
            presenter.removeDisposable(this);
        }
    }

    /**
     * The observer leaves the presenter here, or in onError when the request fails.
     */
    @Override
    public void onComplete() {
        super.onComplete();
        if (presenter != null) {
            presenter.removeDisposable(this);
        }
    }
}
