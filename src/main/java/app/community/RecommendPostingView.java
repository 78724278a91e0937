/*
 * Declares the recommended feed screen for its presenter. It receives head circles, banners and
 * post pages, shows results of statement, delete, block, share and not-interested actions by
 * position, and controls the video upload service with its cache files.
 */
package app.community;

import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.AppShareModel;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.community.mvp.bean.CommunityRecommendHeadCircleVO;
import com.renraria.community.mvp.bean.NewsTopBannerListVO;
import com.renraria.community.mvp.bean.PostListBean;
import com.renraria.community.mvp.bean.PostRecommendListBean;
import com.renraria.community.mvp.bean.VideoInfoVO;
import com.renraria.community.mvp.bean.request.BlackPostPublisherReq;
import com.renraria.community.mvp.bean.request.ReleaseVideoReq;

import java.io.File;
import java.util.List;

import app.mvp.base.BaseView;

public interface RecommendPostingView extends BaseView {

    void loadFailed(int loadFailTips);

    void loadComplete();

    void showHeadCircleList(CommunityRecommendHeadCircleVO data);

    /**
     * The adapter row, and the status type the request sent.
     */
    void showAttitudeResult(int position, int statusType, StatementResultVO data);

    /**
     * position is the list row of the deleted post.
     */
    void showDeletePostSuccess(int position);

    void blackUserPostResult(BlackPostPublisherReq data);

    /**
     * Not-interested gets a position, but block gets the whole request.
     */
    void notInterestedPostResult(int position);

    void showPostingBannerList(List<NewsTopBannerListVO> data);

    /**
     * isSharePosition is passed with the row position and post item.
     */
    void showShareData(boolean isSharePosition, int position, PostListBean item, AppShareModel shareModel);

    void showPostingList(PageListBean<PostRecommendListBean> data);

    void setPostVideoUploadProgressViewState();

    /**
     * Adds a single PostRecommendListBean item, while showPostingList takes a page.
     */
    void addPostListData(PostRecommendListBean data);

    /**
     * The VideoInfoVO and the ReleaseVideoReq are passed together to start the upload;
     * stopPostVideoUploadService ends it.
     */
    void startPostVideoUploadService(VideoInfoVO item, ReleaseVideoReq releaseVideoReq);

    void stopPostVideoUploadService();

    /**
     * The view owns these cache files, which the presenter reads.
     */
    File getVideoCacheFile();

    File getImageCacheFile();
}
