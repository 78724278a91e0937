package com.renraria.community.mvp.bean;

/**
 * 社区 banner：type 1 网页，2 话题，3 资讯；link 为地址或 id
 */
public class NewsTopBannerListVO {
    public String pic;
    public String link;
    public int type;

    public String getPic() {
        return pic;
    }

    public String getLink() {
        return link;
    }

    public int getType() {
        return type;
    }
}
