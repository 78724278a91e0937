/*
 * Models one post in a feed list as a Serializable set of public fields, mostly filled by direct
 * assignment or plain setters, with three nested Serializable types for hot topics, hot news and
 * products. The only logic is the attitude pair: updateStatus predicts the status a toggle would
 * produce, and resetAttitude performs that toggle. The toggle flips attitudestatus between 3 and 4
 * and moves attitudecount by one in step. Some setters return this and others return void, so in
 * the outer class chaining only works through setCommentlist, setHotcommentattributecount,
 * setProductinfo, setShareinfo, setPostuserid and setPostingRouteType.
 */
package com.renraria.community.mvp.bean;

import com.renraria.base_component.mvp.community.AppShareModel;
import com.renraria.community.mvp.bean.homepage.HomePostCommentBean;
import com.renraria.community.mvp.bean.homepage.RecommendTalentVO;
import com.renraria.community.mvp.bean.homepage.SpecialColumnVO;

import java.io.Serializable;
import java.util.List;

public class PostListBean implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * fail to deserialize with InvalidClassException. Serializing the whole bean also requires
     * every non-null referenced object, including list elements and shareinfo, to be Serializable,
     * or NotSerializableException is thrown.
     */
    public static final long serialVersionUID = 8920374236719206442L;
    public String id;
    public int collected;
    public String postuserid;
    public String postuserimgurl;
    public String publishtime;
    public String username;
    public int type;
    public String content;
    public String topicid;
    public String topicname;
    public String teamid;
    public String teamname;
    public int quality;
    public int likecount;
    public AppShareModel shareinfo;
    /**
     * Like every list field here, this stays null rather than empty until assigned, so callers
     * that iterate it must check for null first.
     */
    public List<ProductListBean> productinfo;
    public List<HotnewslistBean> hotnewslist;

    public List<ResourceBean> imglist;
    public List<PostingCommentVO> hotcommentlist;
    public List<HottopiclistBean> hottopiclist;
    public int commentcount;
    public int favorcount;
    /**
     * Primitive flags and counters default to false or 0 when nothing assigns them.
     */
    public boolean topped;
    public boolean shoeteamtop;
    public int star;
    public List<SpecialColumnVO> specialColumnList;
    public List<RecommendTalentVO> talentList;
    public int fanscount;
    public int teamleader;
    public int postingtype;
    public int identity;
    /**
     * attitudecount and attitudestatus change together only through resetAttitude; the plain
     * setters change either one alone, so a caller that sets one must keep the other consistent
     * itself.
     */
    public int attitudecount;
    public int attitudestatus;
    public int sharecount;
    public int browsecount;
    public List<HomePostCommentBean> commentlist;

    public int postingRouteType;

    public boolean isOpen; //是否是点击查看全部
    public int hotcommentattributecount;
    //是否是用户黑名单
    public Boolean isUserBlack=false;
    //获取是否是俱乐部群主
    public Boolean isShoesGroupLeader;

    /**
     * Returns the boxed field as is. It stays null until setShoesGroupLeader or deserialization
     * fills it, so unboxing the result in a condition throws NullPointerException in that case,
     * whereas isUserBlack starts at false.
     */
    public Boolean getShoesGroupLeader() {
        return isShoesGroupLeader;
    }

    public void setShoesGroupLeader(Boolean shoesGroupLeader) {
        isShoesGroupLeader = shoesGroupLeader;
    }

    /**
     * Starts as false from its field initializer, but setUserBlack accepts null, after which
     * unboxing the result would throw NullPointerException.
     */
    public Boolean getUserBlack() {
        return isUserBlack;
    }

    public void setUserBlack(Boolean userBlack) {
        isUserBlack = userBlack;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public List<HomePostCommentBean> getCommentlist() {
        return commentlist;
    }

    /**
     * Returns this so the list can be set inside a chained expression.
     */
    public PostListBean setCommentlist(List<HomePostCommentBean> commentlist) {
        this.commentlist = commentlist;
        return this;
    }

    public int getCollected() {
        return collected;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public int getAttitudestatus() {
        return attitudestatus;
    }

    public void setAttitudestatus(int attitudestatus) {
        this.attitudestatus = attitudestatus;
    }

    /**
     * Computes, without changing any field, the status resetAttitude would switch to: 3 yields 4,
     * and every other value, including 4 and the default 0, yields 3.
     */
    public int updateStatus() {
        return attitudestatus == 3 ? 4 : 3;
    }

    /**
     * Toggles the attitude: from status 3 it moves to 4 and lowers the count, and from any other
     * status it moves to 3 and raises the count. For example, status 3 with count 5 becomes status
     * 4 with count 4, and status 0 with count 2 becomes status 3 with count 3.
     */
    public void resetAttitude() {
        if (attitudestatus == 3) {
            attitudestatus = 4;
            // The decrement happens first and Math.max then clamps, so a count already at 0 stays
            // 0 instead of going to -1.
            attitudecount = Math.max(0, --attitudecount);
        } else {
            attitudestatus = 3;
            // Here the clamp only matters on overflow: Integer.MAX_VALUE incremented wraps to
            // Integer.MIN_VALUE, which Math.max turns into 0.
            attitudecount = Math.max(0, ++attitudecount);
        }
    }

    /**
     * Because the accessors follow boolean property naming, the bean property is called open while
     * the field is named isOpen.
     */
    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public int getTeamleader() {
        return teamleader;
    }

    public void setTeamleader(int teamleader) {
        this.teamleader = teamleader;
    }

    public String getTeamid() {
        return teamid;
    }

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    public String getTeamname() {
        return teamname;
    }

    public void setTeamname(String teamname) {
        this.teamname = teamname;
    }

    public int getHotcommentattributecount() {
        return hotcommentattributecount;
    }

    public PostListBean setHotcommentattributecount(int hotcommentattributecount) {
        this.hotcommentattributecount = hotcommentattributecount;
        return this;
    }

    /**
     * Counters such as fanscount, sharecount and browsecount are plain ints with no bounds checks,
     * so their setters accept negative values.
     */
    public int getFanscount() {
        return fanscount;
    }

    public void setFanscount(int fanscount) {
        this.fanscount = fanscount;
    }

    public int getSharecount() {
        return sharecount;
    }

    public void setSharecount(int sharecount) {
        this.sharecount = sharecount;
    }

    public int getBrowsecount() {
        return browsecount;
    }

    public void setBrowsecount(int browsecount) {
        this.browsecount = browsecount;
    }

    public int getPostingtype() {
        return postingtype;
    }

    public void setPostingtype(int postingtype) {
        this.postingtype = postingtype;
    }

    public List<SpecialColumnVO> getSpecialColumnList() {
        return specialColumnList;
    }

    public void setSpecialColumnList(List<SpecialColumnVO> specialColumnList) {
        this.specialColumnList = specialColumnList;
    }

    public List<RecommendTalentVO> getTalentList() {
        return talentList;
    }

    public void setTalentList(List<RecommendTalentVO> talentList) {
        this.talentList = talentList;
    }

    public int getStar() {

        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public boolean isTopped() {
        return topped;
    }

    public void setTopped(boolean topped) {
        this.topped = topped;
    }

    public boolean isShoeteamtop() {
        return shoeteamtop;
    }

    public void setShoeteamtop(boolean shoeteamtop) {
        this.shoeteamtop = shoeteamtop;
    }

    public int getAttitudecount() {
        return attitudecount;
    }

    public void setAttitudecount(int attitudecount) {
        this.attitudecount = attitudecount;
    }

    public List<ProductListBean> getProductinfo() {
        return productinfo;
    }

    public PostListBean setProductinfo(List<ProductListBean> productinfo) {
        this.productinfo = productinfo;
        return this;
    }

    public List<HotnewslistBean> getHotnewslist() {
        return hotnewslist;
    }

    public void setHotnewslist(List<HotnewslistBean> hotnewslist) {
        this.hotnewslist = hotnewslist;
    }

    public AppShareModel getShareinfo() {
        return shareinfo;
    }

    public PostListBean setShareinfo(AppShareModel shareinfo) {
        this.shareinfo = shareinfo;
        return this;
    }

    public int getFavorcount() {
        return favorcount;
    }

    public void setFavorcount(int favorcount) {
        this.favorcount = favorcount;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(int commentcount) {
        this.commentcount = commentcount;
    }

    public List<PostingCommentVO> getHotcommentlist() {
        return hotcommentlist;
    }

    public void setHotcommentlist(List<PostingCommentVO> hotcommentlist) {
        this.hotcommentlist = hotcommentlist;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The accessors expose a property named imgList while the field is imglist, so anything
     * relying on bean property names sees a different name from the field.
     */
    public List<ResourceBean> getImgList() {
        return imglist;
    }

    public void setImgList(List<ResourceBean> imglist) {
        this.imglist = imglist;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPostuserid() {
        return postuserid;
    }

    public PostListBean setPostuserid(String postuserid) {
        this.postuserid = postuserid;
        return this;
    }

    public String getPostuserimgurl() {
        return postuserimgurl;
    }

    public void setPostuserimgurl(String postuserimgurl) {
        this.postuserimgurl = postuserimgurl;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public void setPublishtime(String publishtime) {
        this.publishtime = publishtime;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTopicid() {
        return topicid;
    }

    public void setTopicid(String topicid) {
        this.topicid = topicid;
    }

    public String getTopicname() {
        return topicname;
    }

    public void setTopicname(String topicname) {
        this.topicname = topicname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLikecount() {
        return likecount;
    }

    public void setLikecount(int likecount) {
        this.likecount = likecount;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public List<HottopiclistBean> getHottopiclist() {
        return hottopiclist;
    }

    public void setHottopiclist(List<HottopiclistBean> hottopiclist) {
        this.hottopiclist = hottopiclist;
    }

    public int getPostingRouteType() {
        return postingRouteType;
    }

    public PostListBean setPostingRouteType(int postingRouteType) {
        this.postingRouteType = postingRouteType;
        return this;
    }

    /**
     * Entry of hottopiclist holding an id, image url, name and an int count. No serialVersionUID
     * is declared, so the serialization runtime derives one from the class shape, and any change
     * to its members breaks reading previously serialized data.
     */
    public static class HottopiclistBean implements Serializable {

        public String id;
        public String imgurl;
        public int joindiscussnum;
        public String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public int getJoindiscussnum() {
            return joindiscussnum;
        }

        public void setJoindiscussnum(int joindiscussnum) {
            this.joindiscussnum = joindiscussnum;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Entry of hotnewslist. categoryname has a getter but no setter, so outside code can only
     * assign it through the public field, and this class also has no declared serialVersionUID.
     */
    public static class HotnewslistBean implements Serializable {

        public String categoryname;
        public int commentcount;
        public String coverurl;
        public String id;
        public int readcount;
        public String title;
        public int type;

        public String getCategoryname() {
            return categoryname;
        }

        public int getCommentcount() {
            return commentcount;
        }

        public void setCommentcount(int commentcount) {
            this.commentcount = commentcount;
        }

        public String getCoverurl() {
            return coverurl;
        }

        public void setCoverurl(String coverurl) {
            this.coverurl = coverurl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getReadcount() {
            return readcount;
        }

        public void setReadcount(int readcount) {
            this.readcount = readcount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Entry of productinfo, with prices and trendup held as doubles. Most of its setters return
     * this for chaining, but setRangeprice and setTrendup return void.
     */
    public static class ProductListBean implements Serializable {

        public int type;
        public double trendup;
        /**
         * 型号
         */
        public String productname;
        public String productid;
        /**
         * 票面价格
         */
        public double productprice;

        public double rangeprice;
        /***
         * 当前价格
         */
        public double productdiscountprice;
        public String productimgurl;
        public int paycount;

        public String getProductname() {
            return productname;
        }

        public ProductListBean setProductname(String productname) {
            this.productname = productname;
            return this;
        }

        public String getProductid() {
            return productid;
        }

        public ProductListBean setProductid(String productid) {
            this.productid = productid;
            return this;
        }

        public double getProductprice() {
            return productprice;
        }

        public ProductListBean setProductprice(double productprice) {
            this.productprice = productprice;
            return this;
        }

        public double getProductdiscountprice() {
            return productdiscountprice;
        }

        public ProductListBean setProductdiscountprice(double productdiscountprice) {
            this.productdiscountprice = productdiscountprice;
            return this;
        }

        public String getProductimgurl() {
            return productimgurl;
        }

        public ProductListBean setProductimgurl(String productimgurl) {
            this.productimgurl = productimgurl;
            return this;
        }

        public int getPaycount() {
            return paycount;
        }

        public ProductListBean setPaycount(int paycount) {
            this.paycount = paycount;
            return this;
        }

        public int getType() {
            return type;
        }

        public ProductListBean setType(int type) {
            this.type = type;
            return this;
        }

        public double getRangeprice() {
            return rangeprice;
        }

        public void setRangeprice(double rangeprice) {
            this.rangeprice = rangeprice;
        }

        /**
         * Unlike most setters in this class it returns void, so it has to end any chain.
         */
        public void setTrendup(double trendup) {
            this.trendup = trendup;
        }

        public double getTrendup() {
            return trendup;
        }
    }
}
