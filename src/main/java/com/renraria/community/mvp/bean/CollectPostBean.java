/*
 * Plain data holder for one post record as returned when a post is collected: public fields carry
 * the counts, status codes, author, group, topic and media lists, and each has a matching getter
 * and setter that only reads or writes that field with no checks. The only derived value is
 * isLike(), which reads attitudestatus. Three nested static classes give the shape of the comment,
 * share-info and hot-comment entries. Nothing here initializes the fields, so lists and strings
 * stay null and ints stay 0 until something assigns them, either directly or through the setters.
 */
package com.renraria.community.mvp.bean;

import com.renraria.base_component.mvp.community.AppShareModel;

import java.util.List;

/**
 * 收藏帖子返回的类
 */
public class CollectPostBean {

    public int attitudecount;  //点赞数
    public int attitudestatus;  //点赞状态，3：已点赞
    public int browsecount;    //浏览数
    /**
     * Stored as a raw int; no method in this class interprets its values.
     */
    public int collected;
    public int commentcount;   //评论数
    public String content;     //内容
    public int fanscount;      //粉丝数
    public int favorcount;     //喜欢数
    /**
     * Unlike the other counts this one is a String, so any arithmetic on it needs parsing by the
     * caller.
     */
    public String hotcommentattributecount;
    public String id;
    public int identity;
    public int postingtype;    //帖子分类
    public String postuserid;  //发帖用户ID
    public String postuserimgurl;  //发帖用户头像
    public String publishtime; //发布时间
    public int sharecount;     //分享数
    /**
     * Typed as the shared AppShareModel, not the nested ShareinfoBean below; the two are separate
     * types, and filling one does not fill the other.
     */
    public AppShareModel shareinfo;     //分享信息
    public String teamid;      //小组id
    public String teamleader;  //小组标识
    public String teamname;    //小组名称
    public String topicid;     //话题id
    public String topicname;   //话题名称
    /**
     * A String rather than a boolean or int, so callers compare text values to test it.
     */
    public String topped;      //是否置顶
    public int type;           //帖子类型
    public String username;    //发帖用户名称
    public int star;           //用户星级评分

    /**
     * All four list fields start as null, so callers must handle null as well as an empty list.
     */
    public List<ResourceBean> imglist;     //图片和视频集合
    public List<CommentlistBean> commentlist;      //评论列表
    /**
     * Element type comes from PostListBean, so related products here use the same shape as the
     * post list.
     */
    public List<PostListBean.ProductListBean> productinfo;        //相关产品
    public List<HotcommentlistBean> hotcommentlist;        //热度评论

    /**
     * Independent flag tied to no other field. Java allows the field and the isOpen() method to
     * share a name, which is why the setter assigns without this.
     */
    public boolean isOpen;

    /**
     * True only for the exact code 3 noted on attitudestatus. For example, 0, 1 and 2 all give
     * false, and so does the default 0 of an unfilled bean.
     */
    public boolean isLike(){
        return attitudestatus == 3;
    }

    public int getAttitudecount() {
        return attitudecount;
    }

    public int getAttitudestatus() {
        return attitudestatus;
    }

    public int getBrowsecount() {
        return browsecount;
    }

    public int getCollected() {
        return collected;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public List<CommentlistBean> getCommentlist() {
        return commentlist;
    }

    public String getContent() {
        return content;
    }

    public int getFanscount() {
        return fanscount;
    }

    public int getFavorcount() {
        return favorcount;
    }

    public String getHotcommentattributecount() {
        return hotcommentattributecount;
    }

    public List<HotcommentlistBean> getHotcommentlist() {
        return hotcommentlist;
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

    public String getPublishtime() {
        return publishtime;
    }

    public int getSharecount() {
        return sharecount;
    }

    public AppShareModel getShareinfo() {
        return shareinfo;
    }

    public int getStar() { return star; }

    public String getTeamid() {
        return teamid;
    }

    public String getTeamleader() {
        return teamleader;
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

    public String getTopped() {
        return topped;
    }

    public int getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }


    /**
     * Returns the isOpen field; the pair isOpen()/setOpen(boolean) follows the bean-style naming
     * for a boolean property called open.
     */
    public boolean isOpen() {
        return isOpen;
    }

    public void setAttitudecount(int attitudecount) {
        this.attitudecount = attitudecount;
    }

    public void setAttitudestatus(int attitudestatus) {
        this.attitudestatus = attitudestatus;
    }

    public void setBrowsecount(int browsecount) {
        this.browsecount = browsecount;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public void setCommentcount(int commentcount) {
        this.commentcount = commentcount;
    }

    public void setCommentlist(List<CommentlistBean> commentlist) {
        this.commentlist = commentlist;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFanscount(int fanscount) {
        this.fanscount = fanscount;
    }

    public void setFavorcount(int favorcount) {
        this.favorcount = favorcount;
    }

    public void setHotcommentattributecount(String hotcommentattributecount) {
        this.hotcommentattributecount = hotcommentattributecount;
    }

    public void setHotcommentlist(List<HotcommentlistBean> hotcommentlist) {
        this.hotcommentlist = hotcommentlist;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setImglist(List<ResourceBean> imglist) {
        this.imglist = imglist;
    }

    /**
     * Parameter is named open, so isOpen on the left can only resolve to the field.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setPostingtype(int postingtype) {
        this.postingtype = postingtype;
    }

    public void setPostuserid(String postuserid) {
        this.postuserid = postuserid;
    }

    public void setPostuserimgurl(String postuserimgurl) {
        this.postuserimgurl = postuserimgurl;
    }

    public void setProductinfo(List<PostListBean.ProductListBean> productinfo) {
        this.productinfo = productinfo;
    }

    public void setPublishtime(String publishtime) {
        this.publishtime = publishtime;
    }

    public void setSharecount(int sharecount) {
        this.sharecount = sharecount;
    }

    public void setShareinfo(AppShareModel shareinfo) {
        this.shareinfo = shareinfo;
    }

    public void setStar(int star) { this.star = star; }

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    public void setTeamleader(String teamleader) {
        this.teamleader = teamleader;
    }

    public void setTeamname(String teamname) {
        this.teamname = teamname;
    }

    public void setTopicid(String topicid) {
        this.topicid = topicid;
    }

    public void setTopicname(String topicname) {
        this.topicname = topicname;
    }

    public void setTopped(String topped) {
        this.topped = topped;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * One entry of commentlist: text plus the id and name stored in the from-user fields and the
     * comment's own id, all as Strings.
     */
    public static class CommentlistBean {
        public String content;     //内容
        public String fromuserid;  //回复对象用户id
        public String fromusername; //回复对象用户昵称
        public String id;      //评论id

        public String getContent() {
            return content;
        }

        public String getFromuserid() {
            return fromuserid;
        }

        public String getFromusername() {
            return fromusername;
        }

        public String getId() {
            return id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFromuserid(String fromuserid) {
            this.fromuserid = fromuserid;
        }

        public void setFromusername(String fromusername) {
            this.fromusername = fromusername;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Four-string share record with content, icon, title and url. The outer shareinfo field does
     * not use this type.
     */
    public static class ShareinfoBean {
        public String content; //分享的内容
        public String icon;    //代表分享的图标
        public String title;   //分享的标题
        public String url;     //分享的链接

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One entry of hotcommentlist. Here attitudecount and attitudestatus are Strings, while the
     * outer class stores the same-named values as ints, so isLike() cannot be reused on these
     * entries without converting first.
     */
    public static class HotcommentlistBean {

        public String attitudecount;
        public String attitudestatus;
        public String commentid;
        public String content;
        public String userid;
        public String username;

        public String getAttitudecount() {
            return attitudecount;
        }

        public String getAttitudestatus() {
            return attitudestatus;
        }

        public String getCommentid() {
            return commentid;
        }

        public String getContent() {
            return content;
        }

        public String getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public void setAttitudecount(String attitudecount) {
            this.attitudecount = attitudecount;
        }

        public void setAttitudestatus(String attitudestatus) {
            this.attitudestatus = attitudestatus;
        }

        public void setCommentid(String commentid) {
            this.commentid = commentid;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
