/*
 * Sends a report and reads what is being reported from the screen's Bundle. The report request
 * runs on the io scheduler and delivers its result on the main thread. The target type and id come
 * from bundle keys named after class simple names, with 0 or "" as defaults.
 */
package app.community.api;

import android.os.Bundle;

import com.renraria.community.mvp.bean.request.ReportReq;
import com.renraria.community.mvp.ui.ReportActivity;

import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import app.community.ReportModel;
import app.community.api2.CommunityServiceHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ReportPresenter2 extends BasePresenter2 implements ReportModel{

    /**
     * The observer receives only success or failure; the response body is typed as Object.
     */
    @Override
    public void submitReport(ReportReq reportReq, PresenterObserver<Object> observer) {
        CommunityServiceHolder.getInstance().getService().report(reportReq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * The key is the simple name of ReportActivity.ReportTarget. A null bundle or a missing key
     * gives 0.
     */
    @Override
    public int getReportTargetType(Bundle bundleExtra) {
        int targetType = 0;
        if (bundleExtra != null) {
            targetType = bundleExtra.getInt(
                    ReportActivity.ReportTarget.class.getSimpleName(), 0);
        }
        return targetType;
    }

    /**
     * The key is "String", the simple name of String.class. A null bundle or a missing key gives
     * "".
     */
    @Override
    public String getReportTargetId(Bundle bundleExtra) {
        String targetId = "";
        if (bundleExtra != null) {
            targetId = bundleExtra.getString(String.class.getSimpleName(), "");
        }
        return targetId;
    }
}
