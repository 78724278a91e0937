/*
 * Stores one comment as a Serializable bean: its id, its text, the author's id and name, and an
 * attitude count.
 */
package com.renraria.community.mvp.bean.homepage;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Changing fields or
 * methods changes that id, and copies serialized earlier then fail to deserialize.
 */
public class HomePostCommentBean implements Serializable{

    /**
     * attitudecount : 1
     * content : jhhhg
     * fromuserid : test
     * fromusername : test
     * id : 567e4735b3fe94c6dd4c606d
     */

    public int attitudecount;
    public String content;
    public String fromuserid;
    public String fromusername;
    public String id;

    /**
     * The empty constructor leaves every String null and attitudecount at 0.
     */
    public HomePostCommentBean() {}

    public int getAttitudecount() {
        return attitudecount;
    }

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

    public void setAttitudecount(int attitudecount) {
        this.attitudecount = attitudecount;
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

    /**
     * Builds a comment from the author name and text only. id and fromuserid stay null and
     * attitudecount stays 0.
     */
    public HomePostCommentBean(String fromusername, String content) {
        this.fromusername = fromusername;
        this.content = content;
    }
}
