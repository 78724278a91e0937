/*
 * Plain holder for one access record: a contribution count, a creation-time string and a task
 * text. Getters read the fields, and setters return the same object so a caller can fill it in one
 * chained expression.
 */
package com.renraria.community.mvp.bean;

public class AccessRecordVO {
    public int contributionnum;
    public String createdat;
    public String tasktext;


    public int getContributionnum() {
        return contributionnum;
    }

    public String getCreatedat() {
        return createdat;
    }

    public String getTasktext() {
        return tasktext;
    }

    public AccessRecordVO setContributionnum(int contributionnum) {
        this.contributionnum = contributionnum;
        return this;
    }

    public AccessRecordVO setCreatedat(String createdat) {
        this.createdat = createdat;
        return this;
    }

    public AccessRecordVO setTasktext(String tasktext) {
        this.tasktext = tasktext;
        return this;
    }
}
