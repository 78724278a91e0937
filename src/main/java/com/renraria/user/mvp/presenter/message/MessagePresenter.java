/*
 * Fetches the counts for a message home screen: one call for the overall home numbers and one for
 * each notification type. Each call passes a non-null body to a view setter and shows failures as
 * an error toast.
 */
package com.renraria.user.mvp.presenter.message;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.user.mvp.bean.message.MessageHomeBean;
import com.renraria.user.mvp.bean.message.MessageSystemAndActiveBean;
import com.renraria.user.mvp.bean.request.MessageSystemAndActiveReq;

import app.message.presenter.MessageHomeModel;
import app.message.view.MessageHomeView;
import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;

public class MessagePresenter extends BasePresenter<MessageHomeView, MessageHomeModel> {

    public void getMessageHomeNum() {
        getModel().getHomeMessage(new PresenterObserver<MessageHomeBean>(this) {
            @Override
            public void onSuccess(BaseBean<MessageHomeBean> baseBean) {
                // A success without a body changes nothing on screen.
                if (baseBean.getData() != null) {
                    getView().setMessageHomeNum(baseBean.getData());
                }
            }

            @Override
            public void onFailure(String message, int errNum) {
                ToastUtils.showError(message);
            }
        });
    }

    public void getMessageSystemAndActiveNum(MessageSystemAndActiveReq req) {
        getModel().getSystemMessageList(req, new PresenterObserver<MessageSystemAndActiveBean>(this) {
            @Override
            public void onSuccess(BaseBean<MessageSystemAndActiveBean> baseBean) {
                if (baseBean.getData() != null) {
                    // Type 1 goes to the system-notification setter, and every other value,
                    // including 0 or 2, goes to the activity setter; the type is read from the
                    // request, not the response.
                    if (req.getType() == 1) {//系统通知
                        getView().setMessageSystemNum(baseBean.getData());
                    } else {//活动通知
                        getView().setMessageActiveNum(baseBean.getData());
                    }
                }
            }

            @Override
            public void onFailure(String message, int errNum) {
                ToastUtils.showError(message);
            }
        });
    }

}
