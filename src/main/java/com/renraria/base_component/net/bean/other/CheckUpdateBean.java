/*
 * Holds the result of a version-update check: a download URL, the newest version, an update log,
 * and flags for forced update and whether a newer version exists, each with a getter and setter.
 */
package com.renraria.base_component.net.bean.other;

/**
 * Description:版本更新的类
 */

public class CheckUpdateBean {
    /**
     * The fields are public, so callers can read or write them directly as well as through the
     * accessors.
     */
    public String loadurl;
    public String newestversion;
    public String updatelog;
    public boolean forceupdate;
    public boolean hasnewer;

    public String getLoadurl() {
        return loadurl;
    }

    public void setLoadurl(String loadurl) {
        this.loadurl = loadurl;
    }

    public String getNewestversion() {
        return newestversion;
    }

    public void setNewestversion(String newestversion) {
        this.newestversion = newestversion;
    }

    public String getUpdatelog() {
        return updatelog;
    }

    public void setUpdatelog(String updatelog) {
        this.updatelog = updatelog;
    }

    public boolean isForceupdate() {
        return forceupdate;
    }

    public void setForceupdate(boolean forceupdate) {
        this.forceupdate = forceupdate;
    }

    public boolean isHasnewer() {
        return hasnewer;
    }

    public void setHasnewer(boolean hasnewer) {
        this.hasnewer = hasnewer;
    }
}
