/*
 * Holds one post about a traded product as a Serializable bean. It carries trade prices and
 * details, product, user and team data, a share model, a short comment list, and like and follow
 * state. resetAttitude flips islike and moves likecount with it. updateStatus reports what islike
 * would become without changing anything, so calling updateStatus() before resetAttitude() gives
 * the same value islike holds afterwards. Most setters return this for chaining; setTeamid and
 * setTeamname return void.
 */
package com.renraria.community.mvp.bean.homepage;

import com.renraria.base_component.mvp.community.AppShareModel;
import com.renraria.community.mvp.bean.PostingCommentVO;

import java.io.Serializable;
import java.util.List;

public class HomePostShoesDynasicVO implements Serializable {
    /**
     * The fixed id keeps copies serialized earlier readable after compatible changes to the class.
     * Changing the number makes them fail to deserialize.
     */
    public static final long serialVersionUID = 5470565161407307625L;

    /**
     * buyprice : 11.00
     * commentcount : 0
     * commentlist: [PostingCommentVO]
     * coupontype : 1
     * coverurl : test
     * id : test
     * identity : 1
     * imageurl : test
     * isfollow : 1
     * islike : 1
     * likecount : 1
     * productid : test
     * productname : test
     * sellprice : 2
     * shareinfo : [AppShareModel]
     * size : test
     * teamid : test
     * teamleader : 1
     * teamname : test
     * tradetime : test
     * tradetype : 1
     * userid : test
     * username : test
     */

    public double buyprice;                    //实际成交价 , 买价
    public int commentcount;
    /**
     * Serializing this object also serializes commentlist, its elements and shareinfo. Their
     * classes must be Serializable, or writeObject throws NotSerializableException.
     */
    public List<PostingCommentVO> commentlist; //评论列表 (前2个)
    public int coupontype;                     //优惠券类型 :,1：折扣券，2：满减券，3：免单券
    public String coverurl;                    //内容封面
    public String id;                          //帖子id
    public int identity;                       //身份 1 官方  2 红人官方  3 普通帖子
    public String imageurl;                    //发帖者头像
    public int isfollow;                       //是否已关注 0否 1是
    public int islike;                         //是否点赞  0否 1是
    /**
     * resetAttitude keeps this in step with islike. setLikecount and setIslike set each one on its
     * own.
     */
    public int likecount;
    public String productid;                   //商品id
    public String productname;                 //商品名称
    public double sellprice;                   //卖价
    public AppShareModel shareinfo;            //分享信息
    public String size;                        //尺码
    public String teamid;                      //所属团队id
    public int teamleader;                     //是否是队长 0否 1是
    public String teamname;                    //所属团队名称
    public String tradetime;                   //交易时间
    public int tradetype;                      //交易类型 1买 2卖
    public String userid;                      //用户id
    public String username;                    //用户名

    /**
     * Toggles islike between 0 and 1 and moves likecount by one. Any islike other than 0 counts as
     * liked. For example, islike 0 with likecount 4 becomes islike 1 with likecount 5, and islike
     * 1 with likecount 5 becomes 0 and 4. The Math.max floor stops the count going negative:
     * islike 1 with likecount 0 becomes islike 0 with likecount 0, not -1.
     */
    public void resetAttitude(){
        if (islike == 0) {
            islike = 1;
            // ++likecount changes the field and yields the new value, so the assignment stores
            // max(0, old + 1). The --likecount branch does the same for old - 1.
            likecount = Math.max(0,++likecount);
        }else {
            islike = 0;
            likecount = Math.max(0,--likecount);
        }
    }


    public double getBuyprice() {
        return buyprice;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public List<PostingCommentVO> getCommentlist() {
        return commentlist;
    }

    public int getCoupontype() {
        return coupontype;
    }

    public String getCoverurl() {
        return coverurl;
    }

    public String getId() {
        return id;
    }

    public int getIdentity() {
        return identity;
    }

    public String getImageurl() {
        return imageurl;
    }

    public int getIsfollow() {
        return isfollow;
    }

    public int getIslike() {
        return islike;
    }

    public int getLikecount() {
        return likecount;
    }

    public String getProductid() {
        return productid;
    }

    public String getProductname() {
        return productname;
    }

    public double getSellprice() {
        return sellprice;
    }

    public AppShareModel getShareinfo() {
        return shareinfo;
    }

    public String getSize() {
        return size;
    }

    public String getTeamid() {
        return teamid;
    }

    public int getTeamleader() {
        return teamleader;
    }

    public String getTeamname() {
        return teamname;
    }

    public String getTradetime() {
        return tradetime;
    }

    public int getTradetype() {
        return tradetype;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public HomePostShoesDynasicVO setBuyprice(double buyprice) {
        this.buyprice = buyprice;
        return this;
    }

    public HomePostShoesDynasicVO setCommentcount(int commentcount) {
        this.commentcount = commentcount;
        return this;
    }

    public HomePostShoesDynasicVO setCommentlist(List<PostingCommentVO> commentlist) {
        this.commentlist = commentlist;
        return this;
    }

    public HomePostShoesDynasicVO setCoupontype(int coupontype) {
        this.coupontype = coupontype;
        return this;
    }

    public HomePostShoesDynasicVO setCoverurl(String coverurl) {
        this.coverurl = coverurl;
        return this;
    }

    public HomePostShoesDynasicVO setId(String id) {
        this.id = id;
        return this;
    }

    public HomePostShoesDynasicVO setIdentity(int identity) {
        this.identity = identity;
        return this;
    }

    public HomePostShoesDynasicVO setImageurl(String imageurl) {
        this.imageurl = imageurl;
        return this;
    }

    public HomePostShoesDynasicVO setIsfollow(int isfollow) {
        this.isfollow = isfollow;
        return this;
    }

    public HomePostShoesDynasicVO setIslike(int islike) {
        this.islike = islike;
        return this;
    }

    public HomePostShoesDynasicVO setLikecount(int likecount) {
        this.likecount = likecount;
        return this;
    }

    public HomePostShoesDynasicVO setProductid(String productid) {
        this.productid = productid;
        return this;
    }

    public HomePostShoesDynasicVO setProductname(String productname) {
        this.productname = productname;
        return this;
    }

    public HomePostShoesDynasicVO setSellprice(double sellprice) {
        this.sellprice = sellprice;
        return this;
    }

    public HomePostShoesDynasicVO setShareinfo(AppShareModel shareinfo) {
        this.shareinfo = shareinfo;
        return this;
    }

    public HomePostShoesDynasicVO setSize(String size) {
        this.size = size;
        return this;
    }

    /**
     * Returns void, unlike the neighbouring setters, so it cannot appear inside a setter chain.
     * setTeamname below is the same.
     */
    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    public HomePostShoesDynasicVO setTeamleader(int teamleader) {
        this.teamleader = teamleader;
        return this;
    }

    public void setTeamname(String teamname) {
        this.teamname = teamname;
    }

    public HomePostShoesDynasicVO setTradetime(String tradetime) {
        this.tradetime = tradetime;
        return this;
    }

    public HomePostShoesDynasicVO setTradetype(int tradetype) {
        this.tradetype = tradetype;
        return this;
    }

    public HomePostShoesDynasicVO setUserid(String userid) {
        this.userid = userid;
        return this;
    }

    public HomePostShoesDynasicVO setUsername(String username) {
        this.username = username;
        return this;
    }

    /**
     * Returns the value islike would have after resetAttitude, without changing any state. 0 gives
     * 1; 1 or any other value gives 0.
     */
    public int updateStatus(){
        return islike == 0 ? 1 : 0;
    }
}
