/*
 * Carries a share record: the id of the shared item, its type and an integer platform code. The
 * three-argument constructor turns a share-platform enum name into that code through
 * handlePlatform. The no-argument constructor, used with the chained setters, fills only refid and
 * type and leaves the code at 0.
 */
package com.renraria.community.mvp.bean.request;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;

public class PostShareReq implements Serializable {

    public static final long serialVersionUID = 5753691495990413493L;
    public String refid;
    public int type;

    public PostShareReq() {
    }

    public String getRefid() {
        return refid;
    }

    public int getType() {
        return type;
    }

    public PostShareReq setRefid(String refid) {
        this.refid = refid;
        return this;
    }

    public PostShareReq setType(int type) {
        this.type = type;
        return this;
    }

    public static final int SHARE_TYPE_POST = 1;


    /**
     * 0：微信朋友【默认方式】
     * 1：微信朋友圈
     * 2：微信收藏
     * 3：微博
     * 4：QQ聊天
     * 5：QQ空间
     */
    public int shareplatform;

    public PostShareReq(String refid, int type, String shareplatform) {
        this.refid = refid;
        this.type = type;
        handlePlatform(shareplatform);
    }

    /**
     * Compares the text with each SHARE_MEDIA constant name in turn, case-sensitively; for example
     * "QZONE" yields 5. A null or unmatched name sets nothing, so the field keeps its default 0,
     * the same code as WEIXIN.
     */
    private void handlePlatform(String shareplatform){
        if (SHARE_MEDIA.WEIXIN.name().equals(shareplatform))
            this.shareplatform = 0;
        else if (SHARE_MEDIA.WEIXIN_CIRCLE.name().equals(shareplatform))
            this.shareplatform = 1;
        else if (SHARE_MEDIA.WEIXIN_FAVORITE.name().equals(shareplatform))
            this.shareplatform = 2;
        else if (SHARE_MEDIA.SINA.name().equals(shareplatform))
            this.shareplatform = 3;
        else if (SHARE_MEDIA.QQ.name().equals(shareplatform))
            this.shareplatform = 4;
        else if (SHARE_MEDIA.QZONE.name().equals(shareplatform))
            this.shareplatform = 5;

    }


    public PostShareReq setShareplatform(String shareplatform) {
        return this;
    }

}
