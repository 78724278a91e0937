/*
 * Holds one captured request and response as strings, with the send and response timestamps. Every
 * field is public and set once through the constructor, whose argument order matches the field
 * order here.
 */
package com.renraria.base_component.mvp.bean;

/**
 * 一条接口调试日志
 */
public class ApiLogBean {

    public String url;
    public String method;
    public String headers;
    public String requestBody;
    public String responseBody;
    public long reqSendTime;
    public long responseTime;

    public ApiLogBean(String url, String method, String headers, String requestBody, String responseBody, long reqSendTime, long responseTime) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.requestBody = requestBody;
        this.responseBody = responseBody;
        this.reqSendTime = reqSendTime;
        this.responseTime = responseTime;
    }
}
