/*
 * Holds the details of a user report: the id of the reported item, a reason, a numeric report type
 * and a free-text explanation. It is Serializable with a fixed serialVersionUID, so serialized
 * instances stay readable while the fields are unchanged. The setters return this for chaining.
 */
package com.renraria.community.mvp.bean.request;

import java.io.Serializable;

public class ReportReq implements Serializable {
    public static final long serialVersionUID = 5776596821824681303L;

    public String refid;
    public String reason;
    public int reporttype;
    public String explain;

    public String getExplain() {
        return explain;
    }

    public String getReason() {
        return reason;
    }

    public String getRefid() {
        return refid;
    }

    public int getReporttype() {
        return reporttype;
    }

    public ReportReq setExplain(String explain) {
        this.explain = explain;
        return this;
    }

    public ReportReq setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public ReportReq setRefid(String refid) {
        this.refid = refid;
        return this;
    }

    public ReportReq setReporttype(int reporttype) {
        this.reporttype = reporttype;
        return this;
    }
}
