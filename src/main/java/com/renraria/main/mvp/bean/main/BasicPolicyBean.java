package com.renraria.main.mvp.bean.main;

/**
 * Policy links, the h5 domain and the customer service phone, cached at start-up.
 */
public class BasicPolicyBean {
    public String userpolicy;
    public String communitypolicy;
    public String privacypolicy;
    public String h5domain;
    public String customertelephone;

    public String getUserpolicy() {
        return userpolicy;
    }

    public String getCommunitypolicy() {
        return communitypolicy;
    }

    public String getPrivacypolicy() {
        return privacypolicy;
    }

    public String getH5domain() {
        return h5domain;
    }

    public String getCustomertelephone() {
        return customertelephone;
    }
}
