/*
 * Holds one moment entry as a type code beside a post reference and an auction reference; it is a
 * plain holder, not Parcelable, whose setters return this for chaining, and nothing here checks
 * which reference the type selects.
 */
package com.renraria.community.mvp.bean;

public class PersonalMomentVO {
    /** type : 动态类型 */
    public int type;
    /** post : 帖子 */
    public PostListBean post;
    /** auction : 拍卖 */
    public AuctionMomentVO auction;

    public PersonalMomentVO() {}

    public AuctionMomentVO getAuction() {
        return auction;
    }

    public PostListBean getPost() {
        return post;
    }

    public int getType() {
        return type;
    }

    public PersonalMomentVO setAuction(AuctionMomentVO auction) {
        this.auction = auction;
        return this;
    }

    public PersonalMomentVO setPost(PostListBean post) {
        this.post = post;
        return this;
    }

    public PersonalMomentVO setType(int type) {
        this.type = type;
        return this;
    }
}
