/*
 * Defines the contract a video detail object fulfils: its id, author, video and cover URLs, text,
 * time, counts, like, collect and follow flags, and share info. The setters let a caller change
 * counts, flags and the id in place on an existing object.
 */
package com.renraria.base_component.mvp.community.bean;

import com.renraria.base_component.mvp.community.AppShareModel;

public interface IBaseVideoDetailVO {

     String getDetailId();

     String getUserName();

     String getPostUserImageUrl();

     String getPostUserId();

     String getVideoUrl();

     String getPublishTime();

     String getCoverImgUrl();

     String getVideoContent();

     boolean isFollow();

     int getBrowseCount();

     boolean isLikeVideo();

     int getCommentCount();

     void setCommentCount(int commentCount);

     int getLikeCount();

     /**
      * Takes an int code while isLikeVideo returns a boolean; each implementation decides how the
      * code maps to that flag.
      */
     void setLikeStatus(int likeStatus);

     void setLikeCount(int likeCount);

     boolean isCollected();

     void setCollectStatus(boolean isCollect);

     void setFollowStatus(boolean followStatus);

     void setDetailId(String id);

     AppShareModel getShareInfo();


}
