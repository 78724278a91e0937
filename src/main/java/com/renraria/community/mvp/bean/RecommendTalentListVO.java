/*
 * Holds a list of RecommendTalentVO entries; getList returns the stored reference, which is null
 * until it is assigned.
 */
package com.renraria.community.mvp.bean;

import com.renraria.community.mvp.bean.homepage.RecommendTalentVO;

import java.util.List;

/**
 * 推荐达人列表
 */
public class RecommendTalentListVO {

    public List<RecommendTalentVO> list;

    public List<RecommendTalentVO> getList() {
        return list;
    }

}
