/*
 * Represents one item of a recommendation feed as a tagged holder: an int type plus alternative
 * payloads such as a post, a topic, news, users, groups, a transaction and an auction. This class
 * never reads type to choose a payload, so callers must decide from type which field to use. The
 * two-argument constructor fills only type and post and leaves every other field null, and four
 * string ids are carried alongside the payload.
 */
package com.renraria.community.mvp.bean;

import com.renraria.community.mvp.bean.homepage.CommunityRecommendAuctionProductBean;
import com.renraria.community.mvp.bean.homepage.HomePostShoesDynasicVO;
import com.renraria.community.mvp.bean.homepage.RecommendTalentVO;
import com.renraria.community.mvp.bean.homepage.SpecialColumnVO;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐
 */
public class PostRecommendListBean implements Serializable {

    /**
     * Fixed serialization version id; serializing an item also needs post and every other non-null
     * payload, including list elements, to be Serializable.
     */
    public static final long serialVersionUID = 2544106391094395913L;
    public int type;
    public PostListBean post;
    public HomeRecommendTopicVO topicvo;

    public List<HomeRecommendNewsItemBean> news;
    public HomeRecommendItemBean recommend;
    public List<RecommendTalentVO> recommenduser;
    public List<SpecialColumnVO> postinggroupvos;
    /**
     * Each element is a group summary that carries its own list of posts.
     */
    public List<PostRecommendShoesGroupListBean> shoeteam;

    public HomePostShoesDynasicVO transaction;
    public CommunityRecommendAuctionProductBean auction;

    /**
     * These four ids are stored and returned unchanged; nothing in this class derives them from
     * the payload.
     */
    public String lastpostingid;
    public String lasttopicid;
    public String lastspecialcolumnid;
    public String lastzxarticleid;

    /**
     * Leaves type at 0 and every reference null; fields are then filled through setters or direct
     * assignment.
     */
    public PostRecommendListBean() {
    }

    /**
     * This is the only payload with a getter but no setter; since the field is public, it can
     * still be assigned directly.
     */
    public CommunityRecommendAuctionProductBean getAuction() {
        return auction;
    }

    public String getLastpostingid() {
        return lastpostingid;
    }

    public void setLastpostingid(String lastpostingid) {
        this.lastpostingid = lastpostingid;
    }

    public String getLasttopicid() {
        return lasttopicid;
    }

    public void setLasttopicid(String lasttopicid) {
        this.lasttopicid = lasttopicid;
    }

    public String getLastspecialcolumnid() {
        return lastspecialcolumnid;
    }

    public void setLastspecialcolumnid(String lastspecialcolumnid) {
        this.lastspecialcolumnid = lastspecialcolumnid;
    }

    public String getLastzxarticleid() {
        return lastzxarticleid;
    }

    public void setLastzxarticleid(String lastzxarticleid) {
        this.lastzxarticleid = lastzxarticleid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<SpecialColumnVO> getPostinggroupvos() {
        return postinggroupvos;
    }

    public void setPostinggroupvos(List<SpecialColumnVO> postinggroupvos) {
        this.postinggroupvos = postinggroupvos;
    }

    public PostListBean getPost() {
        return post;
    }

    public void setPost(PostListBean post) {
        this.post = post;
    }

    public HomeRecommendTopicVO getTopicvo() {
        return topicvo;
    }

    public void setTopicvo(HomeRecommendTopicVO topicvo) {
        this.topicvo = topicvo;
    }

    public List<HomeRecommendNewsItemBean> getNews() {
        return news;
    }

    public void setNews(List<HomeRecommendNewsItemBean> news) {
        this.news = news;
    }

    public HomeRecommendItemBean getRecommend() {
        return recommend;
    }

    public void setRecommend(HomeRecommendItemBean recommend) {
        this.recommend = recommend;
    }

    public List<RecommendTalentVO> getRecommenduser() {
        return recommenduser;
    }

    public void setRecommenduser(List<RecommendTalentVO> recommenduser) {
        this.recommenduser = recommenduser;
    }

    public List<PostRecommendShoesGroupListBean> getShoeteam() {
        return shoeteam;
    }

    public void setShoeteam(List<PostRecommendShoesGroupListBean> shoeteam) {
        this.shoeteam = shoeteam;
    }

    public HomePostShoesDynasicVO getTransaction() {
        return transaction;
    }

    public void setTransaction(HomePostShoesDynasicVO transaction) {
        this.transaction = transaction;
    }

    /**
     * @param type 类型
     * @param post 社区item
     */
    public PostRecommendListBean(int type, PostListBean post) {
        // Only these two fields are set; the rest keep their defaults, which is null for every
        // reference.
        this.type = type;
        this.post = post;
    }
}
