/*
 * Pairs the carrier name and tracking number with the trace entries. Each ListBean keeps one
 * entry's text and its time as a string. The bean itself does no sorting.
 */
package com.renraria.user.mvp.bean.order;

import java.util.List;

/**
 * 物流信息: the carrier, its tracking number and the trace, newest first.
 */
public class LogisticsListBean {
    public String expresscompany;
    public String expressno;
    public List<ListBean> list;

    public String getExpresscompany() {
        return expresscompany;
    }

    public String getExpressno() {
        return expressno;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        public String content;
        public String time;

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }
}
