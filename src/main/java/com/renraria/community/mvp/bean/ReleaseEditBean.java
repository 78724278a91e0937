/*
 * Snapshot of a post being written or edited: circle id and name, topic id, text, and separate
 * PhotoInfoVO lists for images and drawings. It is Serializable with no declared serialVersionUID,
 * so Java derives one from the class shape, and adding or changing members can make earlier saved
 * copies unreadable. Serializing it also requires the list elements to be serializable.
 */
package com.renraria.community.mvp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 发布图文 ｜ 编辑 数据备份
 */
public class ReleaseEditBean implements Serializable {
    public String circleId;         // 圈子ID
    public String circleName;       // 圈子名称
    public String topicId;          // 话题ID
    public String content;          // 帖子内容

    public List<PhotoInfoVO> imageList;         // 图片
    public List<PhotoInfoVO> drawingList;       // 图纸

    public String getCircleId() {
        return circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public String getContent() {
        return content;
    }

    public List<PhotoInfoVO> getDrawingList() {
        return drawingList;
    }

    public List<PhotoInfoVO> getImageList() {
        return imageList;
    }

    public String getTopicId() {
        return topicId;
    }


    /**
     * Setters return this so a snapshot can be built in one chain; the lists passed in are stored
     * by reference, so later changes to those lists show in the snapshot.
     */
    public ReleaseEditBean setCircleId(String circleId) {
        this.circleId = circleId;
        return this;
    }

    public ReleaseEditBean setCircleName(String circleName) {
        this.circleName = circleName;
        return this;
    }

    public ReleaseEditBean setContent(String content) {
        this.content = content;
        return this;
    }

    public ReleaseEditBean setDrawingList(List<PhotoInfoVO> drawingList) {
        this.drawingList = drawingList;
        return this;
    }

    public ReleaseEditBean setImageList(List<PhotoInfoVO> imageList) {
        this.imageList = imageList;
        return this;
    }

    public ReleaseEditBean setTopicId(String topicId) {
        this.topicId = topicId;
        return this;
    }
}
