/*
 * Plain paging request with a channelid, a list type and four optional last-seen ids, one each for
 * postings, information articles, column articles and topics. Three constructors set progressively
 * more fields, and any field not passed keeps its default. Only page, size, channelid and type
 * have setters; the last-seen ids are changed through their public fields.
 */
package com.renraria.community.mvp.bean.request;

public class HomePostingReq {
    public int page;
    public int size;
    public String channelid;
    public int type;//帖子列表类型

    public String lastpostingid;// 查询之前的最后一条帖子id
    public String lastzxarticleid;// 查询之前的最后一条资讯文章id
    public String lastspecialcolumnid;// 查询之前的最后一条专栏文章id
    public String lasttopicid;// 查询之前的最后一条topicId

    /**
     * Leaves all four last-seen ids null.
     */
    public HomePostingReq(int page, int size, String channelid, int type) {
        this.page = page;
        this.size = size;
        this.channelid = channelid;
        this.type = type;
    }


    public String getChannelid() {
        return channelid;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public int getType() {
        return type;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sets every field at once; each last-seen id marks the final item of its kind returned before
     * this query, as the field comments state.
     */
    public HomePostingReq(int page, int size, String channelid, int type, String lastpostingid,
                          String lastzxarticleid, String lastspecialcolumnid, String lasttopicid) {
        this.page = page;
        this.size = size;
        this.channelid = channelid;
        this.type = type;
        this.lastpostingid = lastpostingid;
        this.lastzxarticleid = lastzxarticleid;
        this.lastspecialcolumnid = lastspecialcolumnid;
        this.lasttopicid = lasttopicid;
    }

    /**
     * Sets only paging; channelid stays null and type stays 0 until their setters are called.
     */
    public HomePostingReq(int page, int size){
        this.page = page;
        this.size = size;
    }
}
