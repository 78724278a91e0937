/*
 * A singleton that stores two drafts in CacheStore as JSON strings through GsonUtils. Upload data
 * is a VideoInfoVO under KEY, and publish data is a ReleaseVideoReq under PUBLISH_KEY. Each save
 * overwrites the earlier value for its key, and each get deserializes whatever string is currently
 * stored.
 */
package community.media;

import com.renraria.community.mvp.bean.VideoInfoVO;
import com.renraria.community.mvp.bean.request.ReleaseVideoReq;

import app.util.cache.CacheStore;
import app.integration.GsonUtils;

public class VideoCache {
    private final static String KEY = "post_video_upload_info";
    private final static String PUBLISH_KEY = "post_video_publish_info";

    public static VideoCache instance;

    /**
     * Double-checked creation: the lock is taken only while no instance exists, and the second
     * check stops two threads from each creating one.
     */
    public static VideoCache getInstance() {
        if (instance == null) {
            synchronized (VideoCache.class) {
                if (instance == null)
                    instance = new VideoCache();
            }
        }
        return instance;
    }

    public void saveUploadInfo(VideoInfoVO data) {
        CacheStore.putString(KEY, GsonUtils.toJson(data));
    }

    public void clearUploadInfo() {
        CacheStore.remove(KEY);
    }

    public void clearPublishInfo() {
        CacheStore.remove(PUBLISH_KEY);
    }

    public VideoInfoVO getUploadInfo() {
        String json = CacheStore.getString(KEY);
        return GsonUtils.fromJson(json, VideoInfoVO.class);
    }

    public ReleaseVideoReq getPublishInfo() {
        String json = CacheStore.getString(PUBLISH_KEY);
        return GsonUtils.fromJson(json, ReleaseVideoReq.class);
    }

    /**
     * This removes the same key as clearPublishInfo, so the two calls have identical effect.
     */
    public void resetPublishInfo(){
        CacheStore.remove(PUBLISH_KEY);
    }

    public void savePublishInfo(ReleaseVideoReq data) {
        CacheStore.putString(PUBLISH_KEY, GsonUtils.toJson(data));
    }
}
