/*
 * Generic response envelope carrying a status code, a payload of type T, a message, an expiry time
 * and a server time string; isSuccess compares the code with one fixed value.
 */
package com.renraria.base_component.net.bean.response;

import java.io.Serializable;

public class BaseBean<T> implements Serializable {
    public int code;
    public T data;
    public String msg;

    public long getExpiretime() {
        return expiretime;
    }

    public void setExpiretime(long expiretime) {
        this.expiretime = expiretime;
    }

    public long expiretime;

    public String getServertime() {
        return servertime;
    }

    public void setServertime(String servertime) {
        this.servertime = servertime;
    }

    public String servertime;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * 是否成功
     */
    public boolean isSuccess() {
        // Any other code, including the default 0 of an unset field, counts as failure.
        return code == 1511200;
    }
}
