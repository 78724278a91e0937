/*
 * Wraps a single province id, set only at construction, as a request body.
 */
package com.renraria.user.mvp.bean.request;

public class GetCityDistrictsReq {
    public String provinceid;

    public GetCityDistrictsReq(String provinceid) {
        this.provinceid = provinceid;
    }
}
