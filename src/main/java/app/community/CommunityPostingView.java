/*
 * Declares the community posting screen for its presenter. It receives paged posts, banners,
 * recommendation rows and follow or statement results by position, and it also starts and stops
 * the video upload service and supplies the cache files for video and images.
 */
package app.community;

import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.bean.FollowingResultVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.community.mvp.bean.NewsTopBannerListVO;
import com.renraria.community.mvp.bean.PostRecommendListBean;
import com.renraria.community.mvp.bean.VideoInfoVO;
import com.renraria.community.mvp.bean.homepage.RecommendTalentVO;
import com.renraria.community.mvp.bean.request.ReleaseVideoReq;

import java.io.File;
import java.util.List;

import app.mvp.base.BaseView;

public interface CommunityPostingView extends BaseView {

    void loadFailed(int loadFailTips);

    /**
     * Takes no arguments, so the view must work out the upload progress state itself.
     */
    void setPostVideoUploadProgressViewState();

    void loadComplete();

    void showFollowResult(int position, FollowingResultVO data);

    void addPostListData(PostRecommendListBean data);

    void showPostingList(PageListBean<PostRecommendListBean> data);

    void updateHeadView(int total);

    /**
     * Recommendation rows are inserted by position and removed by an int type, so the view must
     * map the type back to its row.
     */
    void showDoubleRecommendData(int position, List<RecommendTalentVO> data);

    void removeDoubleRecommendData(int type);

    void showPostingBannerList(List<NewsTopBannerListVO> data);

    void showAttitudeResult(int position, int type, StatementResultVO data);

    /**
     * The VideoInfoVO and the ReleaseVideoReq are passed together to start the upload;
     * stopPostVideoUploadService ends it.
     */
    void startPostVideoUploadService(VideoInfoVO item, ReleaseVideoReq releaseVideoReq);

    void stopPostVideoUploadService();

    /**
     * The view owns these two cache locations; getImageCacheFile is the matching call for images.
     */
    File getVideoCacheFile();

    File getImageCacheFile();
}
