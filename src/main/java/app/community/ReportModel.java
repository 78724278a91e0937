/*
 * Reads the report target type and id from a Bundle and submits a ReportReq, which yields no typed
 * result.
 */
package app.community;

import android.os.Bundle;

import com.renraria.community.mvp.bean.request.ReportReq;

import app.net.observer.PresenterObserver;

public interface ReportModel {

    int getReportTargetType(Bundle data);

    String getReportTargetId(Bundle data);

    void submitReport(ReportReq request, PresenterObserver<Object> objectPresenterObserver);
}
