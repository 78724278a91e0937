/*
 * Stores one recommended news entry as public fields with plain getters and setters. The entry
 * carries its topic (id, name and cover), its own cover, title, publisher and time, an item type,
 * comment, attitude and browse counts, and an attitude status. Nothing converts or validates a
 * value, so publishtime stays the text it was given.
 */
package com.renraria.community.mvp.bean;

import java.io.Serializable;

public class HomeRecommendNewsItemBean implements Serializable {
    /**
     * Fixed explicitly so the serialized form stays loadable when fields are added, and such
     * fields read back as null or 0 from older data. Removing a field or changing its type can
     * still break reading.
     */
    public static final long serialVersionUID = -4128896855161089930L;
    public String id;
    public String topicid;
    public String topicname;
    public String topiccoverurl;
    public String coverurl;
    public String title;
    public String publisher;
    public String publishtime;
    /**
     * Plain int; no constants define its values here, and an unset item reads as 0.
     */
    public int itemtype;
    public int commentcount;
    public int attitudecount;
    public int browsecount;
    /**
     * Stored as an int, not a boolean, and this class does not limit it to particular values.
     */
    public int attitudestatus;

    public String getId() {
        return id;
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

    public int getCommentcount() {
        return commentcount;
    }

    public String getCoverurl() {
        return coverurl;
    }

    public int getItemtype() {
        return itemtype;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public String getTitle() {
        return title;
    }

    public String getTopiccoverurl() {
        return topiccoverurl;
    }

    public String getTopicid() {
        return topicid;
    }

    public String getTopicname() {
        return topicname;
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

    public void setCommentcount(int commentcount) {
        this.commentcount = commentcount;
    }

    public void setCoverurl(String coverurl) {
        this.coverurl = coverurl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemtype(int itemtype) {
        this.itemtype = itemtype;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setPublishtime(String publishtime) {
        this.publishtime = publishtime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopiccoverurl(String topiccoverurl) {
        this.topiccoverurl = topiccoverurl;
    }

    public void setTopicid(String topicid) {
        this.topicid = topicid;
    }

    public void setTopicname(String topicname) {
        this.topicname = topicname;
    }
}
