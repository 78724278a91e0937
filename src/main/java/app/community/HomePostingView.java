/*
 * Declares the home feed screen for its presenter. It receives recommended and followed post
 * pages, each with the HomePostingReq that produced them, plus talent rows and the results of
 * follow, statement, comment, share, delete, block and not-interested actions.
 */
package app.community;

import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.AppShareModel;
import com.renraria.base_component.mvp.community.bean.FollowingResultVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.community.mvp.bean.PostListBean;
import com.renraria.community.mvp.bean.PostRecommendListBean;
import com.renraria.community.mvp.bean.homepage.RecommendTalentVO;
import com.renraria.community.mvp.bean.request.BlackPostPublisherReq;
import com.renraria.community.mvp.bean.request.HomePostingReq;

import java.util.List;

import app.mvp.base.BaseView;

public interface HomePostingView extends BaseView {

    void loadFailed(int loadFailTips);

    void loadComplete();

    /**
     * The request comes back with the page, so the view can tell which request this page answers.
     */
    void showSystemRecommendPostingDataList(HomePostingReq request, PageListBean<PostRecommendListBean> resultVO);

    void insertRecommendTalentData(List<RecommendTalentVO> data);

    void updateHeadView(int total);

    /**
     * positionAtRecyclerView is the talent row's position in the outer list;
     * removeRecommendTalentInnerItem uses the same index.
     */
    void updateRecommendTalentInnerItemData(int positionAtRecyclerView, RecommendTalentVO mRecommendTalentVO);

    void removeRecommendTalentInnerItem(int positionAtRecyclerView);

    /**
     * Takes two positions: adapterPosition and position, plus the statement type.
     */
    void showAttitudeResult(int adapterPosition, int position, int type, StatementResultVO statementResultVO);

    void showCommentResult(int position, int commentType, String postingId);

    void showFollowResult(int position, FollowingResultVO followingResultVO);

    void loadFocusFailed();

    /**
     * Delivers the followed-posts page; loadFocusFailed is the matching failure callback, and it
     * takes no arguments.
     */
    void showMyFocusedPostingList(HomePostingReq request, PageListBean<PostRecommendListBean> postListBeanPageBean);

    /**
     * The post, its position and the share model are passed in together.
     */
    void showShareData(boolean isSharePosition, int position, PostListBean mPostVO, AppShareModel shareModel);

    void showDeletePostSuccess(int position);

    void blackUserPostResult(BlackPostPublisherReq data);

    void notInterestedPostResult(int position);

}
