/*
 * Holds a single isFinish flag; the no-argument constructor leaves it false, and setFinish returns
 * this for chaining.
 */
package com.renraria.community.mvp.bean.news;

public class ReleaseTopicVO {
    public boolean isFinish;

    public boolean isFinish() {
        return isFinish;
    }

    public ReleaseTopicVO setFinish(boolean finish) {
        isFinish = finish;
        return this;
    }

    public ReleaseTopicVO(boolean isFinish) {
        this.isFinish = isFinish;
    }

    public ReleaseTopicVO() {
    }
}
