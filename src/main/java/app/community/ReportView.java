/*
 * Gives the selected reasons as a string and as a set of ints, plus the description and route
 * Bundle, and shows report toasts.
 */
package app.community;

import android.os.Bundle;

import java.util.Set;

import app.mvp.base.BaseView;

public interface ReportView extends BaseView {

    String getSelectedReason();

    Set<Integer> getSelectedReasonSet();

    String getReasonDescription();

    void showReportSuccessToast();

    void showReportFailureToast(String message);

    void showNoReasonToast();

    Bundle getRouteParams();
}
