/*
 * Holds one post's detail as flat public fields with getters and setters, and adapts them to the
 * IBaseVideoDetailVO interface. The interface methods forward to the lowercase accessors, so
 * getLikeCount and setLikeCount both work on attitudecount and getDetailId reads id. Status ints
 * become booleans by comparison: collected and star mean yes at 1, and attitudestatus means liked
 * at 3. The cover and video URLs come from the first ResourceBean in imglist. Most setters return
 * this so calls can be chained, while a few return void.
 */
package com.renraria.community.mvp.bean;

import com.renraria.base_component.mvp.community.AppShareModel;
import com.renraria.base_component.mvp.community.bean.IBaseVideoDetailVO;

import java.io.Serializable;
import java.util.List;

/**
 * 帖子详情
 */
public class PostingDetailVO implements Serializable, IBaseVideoDetailVO {

    /**
     * Fixed stream version for Java serialization; a stream written under one value cannot be read
     * back into a class declaring another, so changing it breaks previously serialized copies.
     */
    public static final long serialVersionUID = -4927087753298842622L;

    /**
     * Like count; getLikeCount and setLikeCount both go through this field, so the interface and
     * the lowercase accessors always see the same number.
     */
    public int attitudecount;
    public List<String> attitudelist;
    /**
     * Like state kept as a raw int; nothing converts it to a boolean until isLikeVideo compares
     * it.
     */
    public int attitudestatus;
    public int browsecount;
    /**
     * Collection flag; setCollectStatus writes 1 or 0 here, and isCollected compares against 1, so
     * any other value reads as not collected.
     */
    public int collected;
    public int commentcount;
    public String content;
    public int deleted;
    public String drawimgurl;
    public int drawrulepass;
    public int fanscount;
    public int favorcount;
    public String id;
    public int identity;
    /**
     * Media list whose first entry supplies getCoverImgUrl and getVideoUrl; those two methods
     * ignore every later entry.
     */
    public List<ResourceBean> imglist;
    public int postingtype;
    public String postuserid;
    public String postuserimgurl;
    public List<PostListBean.ProductListBean> productinfo;
    public String publishtime;
    public int sharecount;
    public AppShareModel shareinfo;
    /**
     * Follow flag; isFollow returns true only for 1, and setFollowStatus writes 1 or 0.
     */
    public int star;
    public String teamid;
    public String teamimgurl;
    public String teamname;
    public String topicid;
    public String topicname;
    public String username;
    public int verifystatus;

    public int getAttitudecount() {
        return attitudecount;
    }

    public List<String> getAttitudelist() {
        return attitudelist;
    }

    public int getAttitudestatus() {
        return attitudestatus;
    }

    @Override
    public int getBrowseCount() {
        return getBrowsecount();
    }

    public int getBrowsecount() {
        return browsecount;
    }

    public int getCollected() {
        return collected;
    }

    @Override
    public int getCommentCount() {
        return getCommentcount();
    }

    public int getCommentcount() {
        return commentcount;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String getCoverImgUrl() {
        // A null or empty list gives the empty string, but a first entry whose coverpageimgurl is
        // null still returns null, because the entry's value is passed through unchanged.
        List<ResourceBean> imglist = getImglist();
        if (imglist != null && imglist.size() > 0) {
            return imglist.get(0).getCoverpageimgurl();
        }

        return "";
    }

    public int getDeleted() {
        return deleted;
    }

    @Override
    public String getDetailId() {
        return getId();
    }

    public String getDrawimgurl() {
        return drawimgurl;
    }

    public int getDrawrulepass() {
        return drawrulepass;
    }

    public int getFanscount() {
        return fanscount;
    }

    public int getFavorcount() {
        return favorcount;
    }

    public String getId() {
        return id;
    }

    public int getIdentity() {
        return identity;
    }

    public List<ResourceBean> getImglist() {
        return imglist;
    }

    @Override
    public int getLikeCount() {
        return getAttitudecount();
    }

    @Override
    public String getPostUserId() {
        return getPostuserid();
    }

    @Override
    public String getPostUserImageUrl() {
        return getPostuserimgurl();
    }

    public int getPostingtype() {
        return postingtype;
    }

    public String getPostuserid() {
        return postuserid;
    }

    public String getPostuserimgurl() {
        return postuserimgurl;
    }

    public List<PostListBean.ProductListBean> getProductinfo() {
        return productinfo;
    }

    @Override
    public String getPublishTime() {
        return getPublishtime();
    }

    public String getPublishtime() {
        return publishtime;
    }

    @Override
    public AppShareModel getShareInfo() {
        return shareinfo;
    }

    public int getSharecount() {
        return sharecount;
    }

    public AppShareModel getShareinfo() {
        return shareinfo;
    }

    public int getStar() {
        return star;
    }

    public String getTeamid() {
        return teamid;
    }

    public String getTeamimgurl() {
        return teamimgurl;
    }

    public String getTeamname() {
        return teamname;
    }

    public String getTopicid() {
        return topicid;
    }

    public String getTopicname() {
        return topicname;
    }

    @Override
    public String getUserName() {
        return getUsername();
    }

    public String getUsername() {
        return username;
    }

    public int getVerifystatus() {
        return verifystatus;
    }

    @Override
    public String getVideoContent() {
        return getContent();
    }

    @Override
    public String getVideoUrl() {
        List<ResourceBean> imglist = getImglist();
        if (imglist != null && imglist.size() > 0) {
            return imglist.get(0).getResourceurl();
        }

        return "";
    }

    @Override
    public boolean isCollected() {
        return getCollected() == 1;
    }

    @Override
    public boolean isFollow() {
        return getStar() == 1;
    }

    @Override
    public boolean isLikeVideo() {
        return attitudestatus == 3;  // 点赞状态 3 => 已点赞
    }

    /**
     * Local flag with no interface method behind it; being non-transient, it is written along with
     * the other fields when the object is serialized.
     */
    public boolean isOpen;
    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Setters that return this allow chains such as setId(x).setContent(y); besides the interface
     * setters, setBrowsecount, setDrawimgurl, setDrawrulepass, setTeamimgurl and setOpen return
     * void and end a chain.
     */
    public PostingDetailVO setAttitudecount(int attitudecount) {
        this.attitudecount = attitudecount;
        return this;
    }

    public PostingDetailVO setAttitudelist(List<String> attitudelist) {
        this.attitudelist = attitudelist;
        return this;
    }

    public PostingDetailVO setAttitudestatus(int attitudestatus) {
        this.attitudestatus = attitudestatus;
        return this;
    }

    public void setBrowsecount(int browsecount) {
        this.browsecount = browsecount;
    }

    @Override
    public void setCollectStatus(boolean collectStatusBoolean) {
        setCollected(collectStatusBoolean ? 1 : 0);
    }

    public PostingDetailVO setCollected(int collected) {
        this.collected = collected;
        return this;
    }

    @Override
    public void setCommentCount(int commentCount) {
        setCommentcount(commentCount);
    }

    public PostingDetailVO setCommentcount(int commentcount) {
        this.commentcount = commentcount;
        return this;
    }

    public PostingDetailVO setContent(String content) {
        this.content = content;
        return this;
    }

    public PostingDetailVO setDeleted(int deleted) {
        this.deleted = deleted;
        return this;
    }

    /**
     * Leaves id unchanged, so after setDetailId("x") getDetailId still returns the earlier id;
     * only setId changes it.
     */
    @Override
    public void setDetailId(String detailId) {
        // 不需要赋值
    }

    public void setDrawimgurl(String drawimgurl) {
        this.drawimgurl = drawimgurl;
    }

    public void setDrawrulepass(int drawrulepass) {
        this.drawrulepass = drawrulepass;
    }

    public PostingDetailVO setFanscount(int fanscount) {
        this.fanscount = fanscount;
        return this;
    }

    public PostingDetailVO setFavorcount(int favorcount) {
        this.favorcount = favorcount;
        return this;
    }

    @Override
    public void setFollowStatus(boolean isFollowBoolean) {
        setStar(isFollowBoolean ? 1 : 0);
    }

    public PostingDetailVO setId(String id) {
        this.id = id;
        return this;
    }

    public PostingDetailVO setIdentity(int identity) {
        this.identity = identity;
        return this;
    }

    public PostingDetailVO setImglist(List<ResourceBean> imglist) {
        this.imglist = imglist;
        return this;
    }

    @Override
    public void setLikeCount(int likeCount) {
        setAttitudecount(likeCount);
    }

    @Override
    public void setLikeStatus(int likeStatus) {
        setAttitudestatus(likeStatus);
    }

    public void setOpen(boolean open) {
        this.isOpen = open;
    }

    public PostingDetailVO setPostingtype(int postingtype) {
        this.postingtype = postingtype;
        return this;
    }

    public PostingDetailVO setPostuserid(String postuserid) {
        this.postuserid = postuserid;
        return this;
    }

    public PostingDetailVO setPostuserimgurl(String postuserimgurl) {
        this.postuserimgurl = postuserimgurl;
        return this;
    }

    public PostingDetailVO setProductinfo(List<PostListBean.ProductListBean> productinfo) {
        this.productinfo = productinfo;
        return this;
    }

    public PostingDetailVO setPublishtime(String publishtime) {
        this.publishtime = publishtime;
        return this;
    }

    public PostingDetailVO setSharecount(int sharecount) {
        this.sharecount = sharecount;
        return this;
    }

    public PostingDetailVO setShareinfo(AppShareModel shareinfo) {
        this.shareinfo = shareinfo;
        return this;
    }

    public PostingDetailVO setStar(int star) {
        this.star = star;
        return this;
    }

    public PostingDetailVO setTeamid(String teamid) {
        this.teamid = teamid;
        return this;
    }

    public void setTeamimgurl(String teamimgurl) {
        this.teamimgurl = teamimgurl;
    }

    public PostingDetailVO setTeamname(String teamname) {
        this.teamname = teamname;
        return this;
    }

    public PostingDetailVO setTopicid(String topicid) {
        this.topicid = topicid;
        return this;
    }

    public PostingDetailVO setTopicname(String topicname) {
        this.topicname = topicname;
        return this;
    }

    public PostingDetailVO setUsername(String username) {
        this.username = username;
        return this;
    }

    public PostingDetailVO setVerifystatus(int verifystatus) {
        this.verifystatus = verifystatus;
        return this;
    }

}
