/*
 * Declares the post composer. The presenter reads the text, type, circle, topic, images, drawings
 * and cache paths from the view. In return it shows toasts, topics and draft dialogs and starts
 * the video upload service.
 */
package app.community;

import com.renraria.community.mvp.bean.PhotoInfoVO;
import com.renraria.community.mvp.bean.ReleaseEditBean;
import com.renraria.community.mvp.bean.TopicVO;
import com.renraria.community.mvp.bean.request.ReleaseVideoReq;

import java.io.File;
import java.util.List;

import app.mvp.base.BaseView;

public interface ReleasePostView extends BaseView {

    void showUploadImageFailedToast();

    void setTopicList(List<TopicVO> data);

    void showSaveDraftBoxDialog(ReleaseEditBean releaseEditBean);

    /**
     * Draft save and recover both work on a ReleaseEditBean.
     */
    void recoverDraftBox(ReleaseEditBean releaseEditBean);

    String getEditContent();

    int getCurrentPostType();

    void showEmptyImageToast();

    String getCircleId();

    String getCircleName();

    String getTopicId();

    void showReleaseMomentSuccessToast();

    void showReleaseMomentFailureToast();

    List<PhotoInfoVO> getPostImageList();

    /**
     * The network check is part of the view.
     */
    boolean checkNetWork();

    List<PhotoInfoVO> getDrawingList();

    String getCachePath();

    File getImageCacheFile();

    /**
     * Takes a PhotoInfoVO, unlike the feed views that pass a VideoInfoVO.
     */
    void startVideoUploadService(PhotoInfoVO item, ReleaseVideoReq releaseVideoReq);
}
