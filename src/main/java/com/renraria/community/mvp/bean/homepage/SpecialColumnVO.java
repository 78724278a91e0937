/*
 * Holds one column item as a Serializable bean: id, title, name, cover address, a file type code,
 * a publish time and a read count.
 */
package com.renraria.community.mvp.bean.homepage;

import java.io.Serializable;

public class SpecialColumnVO implements Serializable {
    /**
     * The fixed id keeps serialized copies readable when the class changes in compatible ways.
     * Changing the number breaks them.
     */
    public static final long serialVersionUID = -2630925665148949817L;

    /**
     * coverurl : test
     * filetype : 5
     * id : 79ff7ce6231d35b4822e85a8
     * name : test
     * publishtime : test
     * readcount : 0
     * title : test
     */

    public String coverurl;
    /**
     * filetype is a bare int code, and nothing here limits its values.
     */
    public int filetype;
    public String id;
    public String name;
    /**
     * publishtime is a String, not a parsed date, so comparing or sorting by time needs parsing
     * first, and string order may not match time order.
     */
    public String publishtime;
    public int readcount;
    public String title;

    public String getCoverurl() {
        return coverurl;
    }

    public int getFiletype() {
        return filetype;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public int getReadcount() {
        return readcount;
    }

    public String getTitle() {
        return title;
    }

    public void setCoverurl(String coverurl) {
        this.coverurl = coverurl;
    }

    public void setFiletype(int filetype) {
        this.filetype = filetype;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPublishtime(String publishtime) {
        this.publishtime = publishtime;
    }

    public void setReadcount(int readcount) {
        this.readcount = readcount;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
