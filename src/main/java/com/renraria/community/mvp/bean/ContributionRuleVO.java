/*
 * Describes one contribution task (button and task texts, the contribution it yields, a finished
 * count, a limit and a task type) as public fields with setters that return this for chaining. No
 * method relates the numbers to each other.
 */
package com.renraria.community.mvp.bean;

public class ContributionRuleVO {
    public String buttontext;
    public String tasktext;
    public int contributionnum;
    /**
     * Nothing keeps finishednum at or below limitnum. A value of 5 against a limit of 3 is stored
     * as given, so any comparison is left to the caller.
     */
    public int finishednum;
    public int limitnum;
    public int tasktype;

    public String getButtontext() {
        return buttontext;
    }

    public int getContributionnum() {
        return contributionnum;
    }

    public int getFinishednum() {
        return finishednum;
    }

    public int getLimitnum() {
        return limitnum;
    }

    public String getTasktext() {
        return tasktext;
    }

    public int getTasktype() {
        return tasktype;
    }

    public ContributionRuleVO setButtontext(String buttontext) {
        this.buttontext = buttontext;
        return this;
    }

    public ContributionRuleVO setContributionnum(int contributionnum) {
        this.contributionnum = contributionnum;
        return this;
    }

    public ContributionRuleVO setFinishednum(int finishednum) {
        this.finishednum = finishednum;
        return this;
    }

    public ContributionRuleVO setLimitnum(int limitnum) {
        this.limitnum = limitnum;
        return this;
    }

    public ContributionRuleVO setTasktext(String tasktext) {
        this.tasktext = tasktext;
        return this;
    }

    public ContributionRuleVO setTasktype(int tasktype) {
        this.tasktype = tasktype;
        return this;
    }
}
