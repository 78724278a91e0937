package com.renraria.base_component.commonmodule.bean.req;

import java.io.Serializable;

/**
 * 获取分享信息：type 1 帖子，2 好价；refid 为对应的 id
 */
public class ShareReq implements Serializable {

    public int type;
    public String refid;

    public ShareReq(int type, String refid) {
        this.type = type;
        this.refid = refid;
    }
}
