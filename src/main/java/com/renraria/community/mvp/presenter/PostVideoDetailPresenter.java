/*
 * Drives the video detail screen: it loads post or column video details and recommendations, and
 * sends follow, like, comment, share, block, not-interested and delete requests through the model.
 * It also does direct view work on a list item: deciding whether a touch belongs to the caption's
 * scroll view, expanding or collapsing the caption, and flashing a like badge. The network methods
 * share the mView field the same way the comment presenter does, refreshing it from getView()
 * before each request except postShare. The caption helpers communicate through R.id.expand tags:
 * resetContentLayout writes the scroll view's tag, and justScrollViewNeedIntercept reads it.
 */
package com.renraria.community.mvp.presenter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renraria.base_component.commonmodule.bean.req.ShareReq;
import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.bean.CommonListBean;
import com.renraria.base_component.mvp.community.AppShareModel;
import com.renraria.base_component.mvp.community.bean.CommentResultVO;
import com.renraria.base_component.mvp.community.bean.FollowingResultVO;
import com.renraria.base_component.mvp.community.bean.IBaseVideoDetailVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.FollowingReq;
import com.renraria.base_component.mvp.community.request.ReplyReq;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.ColumnVideoDetailVO;
import com.renraria.community.mvp.bean.PostingDetailVO;
import com.renraria.community.mvp.bean.request.BlackPostPublisherReq;
import com.renraria.community.mvp.bean.request.ColumnVideoDetailReq;
import com.renraria.community.mvp.bean.request.NotInterestPostReq;
import com.renraria.community.mvp.bean.request.PostDeleteReq;
import com.renraria.community.mvp.bean.request.PostShareReq;
import com.renraria.community.mvp.bean.request.PostVideoRecommendReq;
import com.renraria.community.mvp.bean.request.PostingDetailReq;
import com.renraria.community.widgets.videoplayer.DetailVideoView;

import app.ui.adapter.BaseViewHolder;
import app.net.observer.PresenterObserver;
import app.util.ScreenUtils;
import app.core.base.util.toast.ToastUtils;
import app.community.PostVideoDetailView;
import app.community.api.PostingDetailModel;

import java.util.List;

/**
 * 视频详情 presenter
 */
public class PostVideoDetailPresenter extends BasePresenter<PostVideoDetailView, PostingDetailModel> {

    /**
     * Tag passed to onFailed when the recommendation list fails, so the view can tell this failure
     * from others.
     */
    public static final int RECOMMEND_LIST_ERROR_CODE = 10101;
    /**
     * Caption container height limit: 420dp converted to pixels when the presenter is created.
     * Captions taller than this are capped and become scrollable.
     */
    public final int CONTENT_MAX_HEIGHT = ScreenUtils.dpToPxInt(420.0F);

    public PostingDetailModel mModel = new PostingDetailModel();
    public PostVideoDetailView mView;

    /**
     * On success the detail goes to showPostDetail. On failure only a toast appears and the view
     * state stays as it was.
     */
    public void getPostVideoDetail(boolean isInit, PostingDetailReq request) {
        mView = getView();
        mModel.fetchPostingDetail(request, new PresenterObserver<PostingDetailVO>(this) {

            @Override
            public void onSuccess(BaseBean<PostingDetailVO> t) {
                if (mView != null && t != null && t.getData() != null) {
                    PostingDetailVO postingDetail = t.getData();
                    //获取详情
                    mView.showPostDetail(postingDetail);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                ToastUtils.showToast(msg);
            }
        });
    }

    public void getPostVideoRecommendList(PostVideoRecommendReq request) {
        mView = getView();
        mModel.fetchVideoRecommend(request, new PresenterObserver<CommonListBean<PostingDetailVO>>(this) {

            @Override
            public void onSuccess(BaseBean<CommonListBean<PostingDetailVO>> t) {
                // The list from the response is passed on as is, so the view may receive null or
                // an empty list.
                if (mView != null && t != null && t.getData() != null) {
                    List<PostingDetailVO> recommendList = t.getData().getList();
                    mView.setPostVideoRecommendList(recommendList);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (mView != null) {
                    mView.onFailed(RECOMMEND_LIST_ERROR_CODE, msg, code);
                }
            }
        });
    }

    /**
     * Column video counterpart of getPostVideoDetail, with the same success and failure handling.
     */
    public void getColumnVideoDetail(boolean refresh, ColumnVideoDetailReq request) {
        mView = getView();
        mModel.fetchColumnVideoDetail(request, new PresenterObserver<ColumnVideoDetailVO>(this) {

            @Override
            public void onSuccess(BaseBean<ColumnVideoDetailVO> t) {
                if (mView != null && t != null && t.getData() != null) {
                    ColumnVideoDetailVO detailVO = t.getData();
                    mView.showColumnDetail(detailVO);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Reports a share. Both callbacks are empty and mView is not refreshed, so nothing reaches the
     * UI either way.
     */
    public void postShare(PostShareReq request) {
        mModel.sharePost(request, new PresenterObserver<Object>(this) {

            @Override
            public void onSuccess(BaseBean<Object> t) {
            }

            @Override
            public void onFailure(String msg, int code) {
            }
        });
    }

    /**
     * On success the original request is echoed back to the view. A failure is silent.
     */
    public void blackUserPost(BlackPostPublisherReq request) {
        mView = getView();
        mModel.blockPublisher(request, new PresenterObserver<Object>(this) {

            @Override
            public void onSuccess(BaseBean<Object> t) {
                if (mView != null) {
                    mView.blackUserPostResult(request);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
            }
        });
    }

    /**
     * Same shape as blackUserPost: the request is echoed on success and failures are ignored.
     */
    public void notInterestedPost(NotInterestPostReq request) {
        mView = getView();
        mModel.markNotInterested(request, new PresenterObserver<Object>(this) {

            @Override
            public void onSuccess(BaseBean<Object> t) {
                if (mView != null) {
                    mView.notInterestedPostResult(request);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
            }
        });
    }

    /**
     * On success the view closes the current page. A failure only shows a toast.
     */
    public void deletePost(PostDeleteReq request) {
        mView = getView();
        mModel.deletePost(request, new PresenterObserver<Object>(this) {

            @Override
            public void onSuccess(BaseBean<Object> t) {
                if (mView != null) {
                    mView.finishCurrentPage();
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * The list position travels with the request and comes back with the follow result.
     */
    public void doFollow(int position, FollowingReq request) {
        mView = getView();
        mModel.toggleFollowing(request, new PresenterObserver<FollowingResultVO>(this) {

            @Override
            public void onSuccess(BaseBean<FollowingResultVO> t) {
                if (mView != null && t != null && t.getData() != null) {
                    FollowingResultVO followingResult = t.getData();
                    mView.showFollowResult(position, followingResult);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Builds a StatementReq from the detail and delegates to the overload below. The second value
     * is 0 when postType is 0 and 6 otherwise. The third is 4 when isLikeVideo() is true and 3
     * when it is false. For example, postType 2 on a liked video gives (id, 6, 4, postUserId). A
     * null detail sends nothing.
     */
    public void doAttitude(boolean isRecommend, int position, int postType, IBaseVideoDetailVO detail) {
        if (detail != null) {
            int objectTp = (postType == 0) ? 0 : 6;
            doAttitude(isRecommend, position,
                    new StatementReq(detail.getDetailId(), objectTp, detail.isLikeVideo() ? 4 : 3, detail.getPostUserId()));
        }
    }

    /**
     * The position is echoed to showAttitudeResult on success. A failure shows a toast only.
     */
    public void doAttitude(boolean isRecommend, int position, StatementReq request) {
        mView = getView();
        mModel.sendStatement(request, new PresenterObserver<StatementResultVO>(this) {

            @Override
            public void onSuccess(BaseBean<StatementResultVO> t) {
                if (mView != null && t != null && t.getData() != null) {
                    StatementResultVO statementResult = t.getData();
                    mView.showAttitudeResult(position, statementResult);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Of the arguments, only position reaches the view after a successful reply.
     */
    public void makeComment(int position, int replyPosition, ReplyReq replyReq) {
        mView = getView();
        mModel.sendReply(replyReq, new PresenterObserver<CommentResultVO>(this) {

            @Override
            public void onSuccess(BaseBean<CommentResultVO> t) {
                if (mView != null && t != null && t.getData() != null) {
                    mView.showCommentResult(position);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Unlike the other callbacks, this one requires only a non-null body, so showShareData can
     * receive null data. isOwnPost and detail are carried through unchanged alongside the share
     * payload.
     */
    public void getShareData(boolean isOwnPost, IBaseVideoDetailVO detail, ShareReq request) {
        mView = getView();
        mModel.sharePost(request, new PresenterObserver<AppShareModel>(this) {

            @Override
            public void onSuccess(BaseBean<AppShareModel> t) {
                if (mView != null && t != null) {
                    mView.showShareData(isOwnPost, detail, t.getData());
                }
            }

            @Override
            public void onFailure(String msg, int code) {
            }
        });
    }

    /**
     * 判断触点是否位于 scrollView 范围内，且其内容超出最大高度可滚动
     */
    public boolean justScrollViewNeedIntercept(BaseViewHolder holder, float xPos, float yPos) {
        // Reads the flag that resetContentLayout stores on the scroll view. A missing tag counts
        // as false, meaning the content is not scrollable.
        ScrollView scrollView = holder.findView(R.id.scrollView);
        boolean scrollToBottom = scrollView.getTag(R.id.expand) != null ? (boolean) scrollView.getTag(R.id.expand) : false;
        int[] location = new int[2];
        scrollView.getLocationOnScreen(location);
        int width = scrollView.getMeasuredWidth();
        int height = scrollView.getMeasuredHeight();
        // The hit test uses the view's on-screen rectangle with inclusive edges. For example, with
        // location (0, 500) and height 800, a touch at y=900 is inside and y=1301 is outside. Even
        // an inside touch returns false unless the content exceeded the maximum height.
        return (xPos >= location[0] && xPos <= location[0] + width && yPos >= location[1] && yPos <= location[1] + height)
                && scrollToBottom;
    }

    /**
     * Toggles the caption between its collapsed and expanded forms. tvExpand must already carry a
     * Boolean under R.id.expand, because the cast unboxes it directly.
     */
    public void resetContentLayout(BaseViewHolder holder, View tvExpand) {
        DetailVideoView videoView = holder.findView(R.id.videoView);
        boolean expand = (boolean) tvExpand.getTag(R.id.expand);
        //重置textView中显示的文案
        TextView tvTitle = videoView.getTvTitle();
        // A true tag means the caption is currently expanded, so this call collapses it to 3
        // ellipsized lines and sets the button to the "expand" text. A false tag removes the line
        // limit and shows "collapse".
        tvTitle.setMaxLines(expand ? 3 : Integer.MAX_VALUE);
        tvTitle.setEllipsize(expand ? TextUtils.TruncateAt.END : null);
        ((TextView) tvExpand).setText(expand ? R.string.expand : R.string.collapse);

        // The inverted flag is stored so the next click performs the opposite change.
        tvExpand.setTag(R.id.expand, !expand);
        //重置文案容器的布局参数
        ScrollView containerLayout = holder.findView(R.id.scrollView);
        ConstraintLayout.LayoutParams clLp = ((ConstraintLayout.LayoutParams) containerLayout.getLayoutParams());
        // Measurement is posted so it runs after the TextView has re-laid out with its new
        // maxLines. Measuring immediately would return the height of the old line count.
        tvTitle.post(() -> {
            int height = tvTitle.getMeasuredHeight();
            // Example: a measured height of 600px against a 420dp limit smaller than that caps the
            // container at the limit and sets the scroll tag to true. A height of 200px keeps the
            // container at 200px with the tag false.
            clLp.height = Math.min(height, CONTENT_MAX_HEIGHT);
            boolean scrollToBottom = height > CONTENT_MAX_HEIGHT;
            containerLayout.setTag(R.id.expand, scrollToBottom);
            //根据展开状态调整容器的底部间距
            clLp.bottomMargin += (ScreenUtils.dpToPxInt(23.0F) * (expand ? -1 : 1));
            containerLayout.requestLayout();
        });
    }

    /**
     * Shows the like badge, styles the icon and text by addLike, and hides the badge after 1000
     * ms. new Handler() binds to the calling thread's Looper, so this must run on a Looper thread
     * such as the main thread. Each call schedules its own hide, so an earlier call's timer can
     * hide a badge shown by a later one.
     */
    public void showAttitudeDialog(boolean addLike, DetailVideoView videoView) {
        LinearLayout llAttitude = videoView.getLlAttitudeLayout();
        ImageView ivAttitude = videoView.getIvAttitude();
        TextView tvAttitude = videoView.getTvAttitude();
        if (llAttitude.getVisibility() == View.GONE) {
            llAttitude.setVisibility(View.VISIBLE);
        }
        ivAttitude.setSelected(addLike);
        tvAttitude.setSelected(addLike);
        tvAttitude.setTextColor(addLike ? tvAttitude.getContext().getResources().getColor(R.color.color_ed2202)
                : tvAttitude.getContext().getResources().getColor(R.color.color_B4B4B4));
        tvAttitude.setText(addLike ? "已点赞" : "已取消");
        new Handler().postDelayed(() -> llAttitude.setVisibility(View.GONE), 1000);
    }
}
