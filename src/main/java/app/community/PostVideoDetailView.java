/*
 * Declares the video detail screen for post and column videos. It receives the detail, a
 * recommended list of IBaseVideoDetailVO subtypes, share data and the results of statement,
 * comment, follow, not-interested and block actions, and it can close itself.
 */
package app.community;

import com.renraria.base_component.mvp.community.AppShareModel;
import com.renraria.base_component.mvp.community.bean.FollowingResultVO;
import com.renraria.base_component.mvp.community.bean.IBaseVideoDetailVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.community.mvp.bean.ColumnVideoDetailVO;
import com.renraria.community.mvp.bean.PostingDetailVO;
import com.renraria.community.mvp.bean.request.BlackPostPublisherReq;
import com.renraria.community.mvp.bean.request.NotInterestPostReq;

import java.util.List;

import app.mvp.base.BaseView;

public interface PostVideoDetailView extends BaseView {

    /**
     * One failure callback for all requests; action lets the view tell them apart.
     */
    void onFailed(int responseCode, String errMsg, int action);

    /**
     * isFollowed is passed with the share data so the view knows the follow state.
     */
    void showShareData(boolean isFollowed, IBaseVideoDetailVO data, AppShareModel shareModel);

    void showColumnDetail(ColumnVideoDetailVO data);

    void showPostDetail(PostingDetailVO data);

    /**
     * The wildcard lets either detail type, or any other IBaseVideoDetailVO, be passed as the
     * list.
     */
    void setPostVideoRecommendList(List<? extends IBaseVideoDetailVO> data);

    void showAttitudeResult(int position, StatementResultVO data);

    void showCommentResult(int position);

    void showFollowResult(int position, FollowingResultVO data);

    void finishCurrentPage();

    void notInterestedPostResult(NotInterestPostReq data);

    void blackUserPostResult(BlackPostPublisherReq data);
}
