/*
 * greenDAO entity whose only column is its @Id key; inserting with a null id lets greenDAO assign
 * the next row id.
 */
package com.renraria.base_component.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 日常任务记录
 */
@Entity
public class DailyTaskBean {

    @Id
    private Long id;

    public DailyTaskBean(Long id) {
        this.id = id;
    }

    public DailyTaskBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
