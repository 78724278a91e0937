/*
 * Serializable request holding one postingid; the implicit no-argument constructor leaves it null
 * until the chaining setPostingid is called.
 */
package com.renraria.community.mvp.bean.request;

import java.io.Serializable;

public class PostCollectioningReq implements Serializable {
    public static final long serialVersionUID = -3458075109847890577L;
    public String postingid;//帖子ID

    public String getPostingid() {
        return postingid;
    }

    public PostCollectioningReq setPostingid(String postingid) {
        this.postingid = postingid;
        return this;
    }
}
