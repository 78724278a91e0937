package com.renraria.community.mvp.bean;

import java.io.Serializable;

/**
 * A hot topic offered on the publish screen; selected is UI state only.
 */
public class TopicVO implements Serializable {
    public String id;
    public String name;
    public transient boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
