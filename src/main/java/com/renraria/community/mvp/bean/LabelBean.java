/*
 * Stores a label with its own id, a referenced id, a type, a name, x and y percent positions and a
 * direction, as public fields with getters and setters. Nothing here checks that the percent
 * values lie in any range.
 */
package com.renraria.community.mvp.bean;

import java.io.Serializable;

/**
 * 标签
 */
public class LabelBean implements Serializable {
    public String id;
    public String refid;
    public int type;
    public String name;
    public float xpercent;
    public float ypercent;
    public int direction;

    public int getDirection() {
        return direction;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRefid() {
        return refid;
    }

    public int getType() {
        return type;
    }

    public float getXpercent() {
        return xpercent;
    }

    public float getYpercent() {
        return ypercent;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRefid(String refid) {
        this.refid = refid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setXpercent(float xpercent) {
        this.xpercent = xpercent;
    }

    public void setYpercent(float ypercent) {
        this.ypercent = ypercent;
    }

    /**
     * Sets only refid, name and type. The id stays null, and xpercent, ypercent and direction stay
     * 0 until their setters are called.
     */
    public LabelBean(String refid, String name, int type) {
        this.refid = refid;
        this.name = name;
        this.type = type;
    }

    public LabelBean() {
    }
}
