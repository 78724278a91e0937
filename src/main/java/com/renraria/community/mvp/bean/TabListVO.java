/*
 * Read-only channel tab. An unset type reads 0, which is neither -1 nor 3, so it falls into the
 * recommended branch.
 */
package com.renraria.community.mvp.bean;

/**
 * 社区频道 tab：type -1 关注，3 资讯，其他为推荐
 */
public class TabListVO {
    public String id;
    public String name;
    public int type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
