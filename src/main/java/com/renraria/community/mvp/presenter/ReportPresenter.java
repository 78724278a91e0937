/*
 * Sends a report for the item named in the route parameters. It requires at least one selected
 * reason, then builds a ReportReq from the model's reading of the route parameters plus the view's
 * reason and description, and submits it through mModel. The result appears as a toast on whatever
 * view getView() returns when the response arrives.
 */
package com.renraria.community.mvp.presenter;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.mvp.bean.request.ReportReq;

import app.net.observer.PresenterObserver;
import app.util.ObjectUtils;
import app.community.ReportModel;
import app.community.ReportView;
import app.community.api.ReportPresenter2;

/**
 * -------------------------------------
 * <p>
 * description：发布举报内容和投诉
 * <p>
 * -------------------------------------
 */
public class ReportPresenter extends BasePresenter<ReportView, ReportPresenter2> {

    /**
     * Declared as ReportModel but holding a ReportPresenter2, which supplies both the route
     * parsing and the submit call.
     */
    public ReportModel mModel = new ReportPresenter2();

    public void report() {
        ReportView view = getView();
        // An empty reason set, as judged by isEmpty3, stops the report before any request is
        // built.
        if (ObjectUtils.isEmpty3(view.getSelectedReasonSet())) {
            view.showNoReasonToast();
            return;
        }
        ReportReq req = new ReportReq()
                .setReporttype(mModel.getReportTargetType(view.getRouteParams()))
                .setRefid(mModel.getReportTargetId(view.getRouteParams()))
                .setReason(view.getSelectedReason())
                .setExplain(view.getReasonDescription());
        mModel.submitReport(req, new PresenterObserver<Object>(this) {
            @Override
            public void onSuccess(BaseBean<Object> bean) {
                // getView() is read again here; a NullPointerException from a missing view is
                // caught and printed inside the callback.
                try {
                    getView().showReportSuccessToast();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                // errorCode 1511501 suppresses the failure toast; every other code shows the
                // server message.
                if (errorCode != 1511501) {
                    try {
                        getView().showReportFailureToast(message);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
