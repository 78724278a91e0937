/*
 * Serializable request holding one postingid, null until the chaining setPostingid is called.
 */
package com.renraria.community.mvp.bean.request;

import java.io.Serializable;

public class PostDeleteReq implements Serializable{
    /**
     * Fixed stream version; changing it breaks deserialization of instances written earlier.
     */
    public static final long serialVersionUID = 3600255422784945998L;
    public String postingid;

    public String getPostingid() {
        return postingid;
    }

    public PostDeleteReq setPostingid(String postingid) {
        this.postingid = postingid;
        return this;
    }
}
