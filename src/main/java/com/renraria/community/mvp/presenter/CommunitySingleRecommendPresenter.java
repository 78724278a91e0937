/*
 * Drives the community recommend feed screen. Each public method fetches a view through getView(),
 * stores it in iView, and hands a PresenterObserver to the CommunityHomeModel created in the
 * constructor. Success callbacks read iView when they run and forward the response data to a
 * matching RecommendPostingView method, skipping the call when iView is null; most failure
 * callbacks do nothing. Posting detail is reshaped into a feed item before the view sees it. The
 * two video upload handlers work directly on the view and model, with no network callback.
 */
package com.renraria.community.mvp.presenter;

import com.renraria.base_component.commonmodule.bean.req.ShareReq;
import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.AppShareModel;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.mvp.bean.CommunityRecommendHeadCircleVO;
import com.renraria.community.mvp.bean.NewsTopBannerListVO;
import com.renraria.community.mvp.bean.PostListBean;
import com.renraria.community.mvp.bean.PostRecommendListBean;
import com.renraria.community.mvp.bean.PostingDetailVO;
import com.renraria.community.mvp.bean.ResourceBean;
import com.renraria.community.mvp.bean.VideoInfoVO;
import com.renraria.community.mvp.bean.request.BlackPostPublisherReq;
import com.renraria.community.mvp.bean.request.HomePostingReq;
import com.renraria.community.mvp.bean.request.NotInterestPostReq;
import com.renraria.community.mvp.bean.request.PostDeleteReq;
import com.renraria.community.mvp.bean.request.PostShareReq;
import com.renraria.community.mvp.bean.request.PostingDetailReq;
import com.renraria.community.mvp.bean.request.ReleaseVideoReq;

import app.net.observer.PresenterObserver;
import app.integration.GsonUtils;
import app.community.RecommendPostingView;
import app.community.api.CommunityHomeModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommunitySingleRecommendPresenter extends BasePresenter<RecommendPostingView, CommunityHomeModel> {
    /**
     * Reassigned from getView() at the start of every request method except postShare. Callbacks
     * read this field when they fire rather than capturing it, so a pending callback sees whatever
     * the latest request stored.
     */
    public RecommendPostingView iView;
    /**
     * Created once in the constructor and shared by every request, including the video session
     * calls in the upload handlers.
     */
    public CommunityHomeModel model;

    public CommunitySingleRecommendPresenter() {
        model = new CommunityHomeModel();
    }

    public void getPostingBannerList() {
        iView = getView();
        PresenterObserver<List<NewsTopBannerListVO>> presenterObserver =
                new PresenterObserver<List<NewsTopBannerListVO>>(this) {
                    @Override
                    public void onFailure(String message, int code) {
                    }

                    @Override
                    public void onSuccess(BaseBean<List<NewsTopBannerListVO>> response) {
                        // Only success updates the banner area; a failure makes no view call, so
                        // the view keeps what it already shows.
                        if (iView != null) {
                            List<NewsTopBannerListVO> data = response.getData();
                            iView.showPostingBannerList(data);
                        }
                    }
                };
        model.fetchTopBanners(presenterObserver);
    }

    public void getHeadCircleList() {
        iView = getView();
        PresenterObserver<CommunityRecommendHeadCircleVO> presenterObserver =
                new PresenterObserver<CommunityRecommendHeadCircleVO>(this) {
                    @Override
                    public void onFailure(String message, int code) {
                    }

                    @Override
                    public void onSuccess(BaseBean<CommunityRecommendHeadCircleVO> response) {
                        // Same pattern as the banner list: the head circle data reaches the view
                        // only on success and only when a view is present.
                        if (iView != null) {
                            CommunityRecommendHeadCircleVO data = response.getData();
                            iView.showHeadCircleList(data);
                        }
                    }
                };
        model.fetchRecommendHeadCircle(presenterObserver);
    }

    public void getPostingList(final HomePostingReq req) {
        iView = getView();
        PresenterObserver<PageListBean<PostRecommendListBean>> presenterObserver = new PresenterObserver<PageListBean<PostRecommendListBean>>(this) {

            @Override
            public void onSuccess(BaseBean<PageListBean<PostRecommendListBean>> response) {
                // Both outcomes end the load state and hide the loading view before anything else,
                // so neither path leaves the loading indicator up.
                if (iView != null) {
                    iView.loadComplete();
                    iView.hideLoadingView();
                    PageListBean<PostRecommendListBean> data = response.getData();
                    iView.showPostingList(data);
                }
            }

            @Override
            public void onFailure(String error, int code) {
                if (iView != null) {
                    iView.loadComplete();
                    iView.hideLoadingView();
                    // The page number from the request is passed back, which lets the view know
                    // which page failed.
                    iView.loadFailed(req.getPage());
                }
            }
        };
        model.fetchHomePosts(req, presenterObserver);
    }

    public void getPostingDetail(PostingDetailReq req) {
        iView = getView();
        PresenterObserver<PostingDetailVO> presenterObserver = new PresenterObserver<PostingDetailVO>(this) {
            @Override
            public void onFailure(String error, int code) {

            }

            @Override
            public void onSuccess(BaseBean<PostingDetailVO> response) {
                // Any exception during the conversion below is caught and printed, so a malformed
                // detail adds nothing to the list instead of escaping the callback.
                try {
                    if (response != null && response.getData() != null) {
                        PostingDetailVO data = response.getData();
                        // Converts the detail into a feed post by serializing it with Gson and
                        // parsing that JSON as PostListBean, so only fields whose JSON names match
                        // carry over.
                        PostListBean postListBean = GsonUtils
                                .fromJson(GsonUtils.toJson(data), PostListBean.class);
                        if (postListBean != null) {
                            // The fixed type 0 and route type 1 are set on the converted post, and
                            // team id and name are then copied directly from the detail object.
                            postListBean.setType(0);
                            postListBean.setPostingRouteType(1);
                            postListBean.setTeamid(data.getTeamid());
                            postListBean.setTeamname(data.getTeamname());
                            // Rebuilds the image list without entries whose type is 2. The
                            // filtered list replaces the original even when it ends up empty.
                            List<ResourceBean> imgList = postListBean.getImgList();
                            if (imgList != null && imgList.size() > 0) {
                                List<ResourceBean> newList = new ArrayList<>();
                                for (ResourceBean i : imgList) {
                                    if (i.getType() != 2) {
                                        newList.add(i);
                                    }
                                }
                                if (newList.size() > 0) {
                                    // With middlePicSize 3 and maxPicSize 6, five images give the
                                    // third image a remaining count of 2, and eight images give
                                    // the sixth image a count of 2. Three or fewer images, or
                                    // exactly six, set no count.
                                    if (newList.size() > middlePicSize && newList.size() < maxPicSize) {
                                        //取出第三张、超出的图片数量设置显示
                                        newList.get(2).setRemainNumber(newList.size() - 3);
                                    } else if (newList.size() > maxPicSize) {
                                        //取出第六张、超出的图片数量设置显示
                                        newList.get(5).setRemainNumber(newList.size() - 6);
                                    }
                                }
                                postListBean.setImgList(newList);
                            }
                            // Wraps the post as a feed item of type 1 and appends it through
                            // addPostListData; a failure, null data or a failed conversion adds
                            // nothing.
                            PostRecommendListBean postRecommendListBean = new PostRecommendListBean();
                            postRecommendListBean.setType(1);
                            postRecommendListBean.setPost(postListBean);
                            if (iView != null) {
                                iView.addPostListData(postRecommendListBean);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        model.fetchPostingDetail(req, presenterObserver);
    }

    /**
     * 喜欢/点赞帖子
     */
    public void doAttitude(final int position, final int statustype, StatementReq req) {
        // position and statustype return to the view on both paths. Failure passes null as the
        // result, so the view gets a reply for every like request.
        iView = getView();
        PresenterObserver<StatementResultVO> presenterObserver = new PresenterObserver<StatementResultVO>(this) {
            @Override
            public void onSuccess(BaseBean<StatementResultVO> response) {
                if (iView != null) {
                    StatementResultVO data = response.getData();
                    iView.showAttitudeResult(position, statustype, data);
                }
            }

            @Override
            public void onFailure(String error, int code) {
                if (iView != null) {
                    iView.showAttitudeResult(position, statustype, null);
                }
            }
        };
        model.sendStatement(req, presenterObserver);
    }

    /**
     * 拉黑帖子用户
     */
    public void blackUserPost(int position, BlackPostPublisherReq req) {
        iView = getView();
        PresenterObserver<Object> presenterObserver = new PresenterObserver<Object>(this) {
            @Override
            public void onSuccess(BaseBean<Object> response) {
                if (iView != null) {
                    // Success hands back the original request rather than the position, so the
                    // view works from the request's own fields.
                    iView.blackUserPostResult(req);
                }
            }

            @Override
            public void onFailure(String error, int code) {
            }
        };
        model.blockPublisher(req, presenterObserver);
    }

    /**
     * 删除帖子
     */
    public void deletePost(int position, PostDeleteReq req) {
        iView = getView();
        PresenterObserver<Object> presenterObserver = new PresenterObserver<Object>(this) {
            @Override
            public void onSuccess(BaseBean<Object> response) {
                if (iView != null) {
                    // Only success reports the position; a failed delete makes no view call.
                    iView.showDeletePostSuccess(position);
                }
            }

            @Override
            public void onFailure(String error, int code) {
            }
        };
        model.deletePost(req, presenterObserver);
    }

    /**
     * 获取分享数据
     */
    public void getShareData(boolean isOwnPost, int position, PostListBean postListBean, ShareReq shareReq) {
        // isOwnPost, position and postListBean are passed back unchanged together with the fetched
        // share model. Failure makes no view call.
        iView = getView();
        // The share model comes from the response data and may be null; it is passed on to the
        // view as is.
        PresenterObserver<AppShareModel> presenterObserver = new PresenterObserver<AppShareModel>(this) {
            @Override
            public void onSuccess(BaseBean<AppShareModel> response) {
                if (iView != null) {
                    iView.showShareData(isOwnPost, position, postListBean, response.getData());
                }
            }

            @Override
            public void onFailure(String error, int code) {

            }
        };
        model.sharePost(shareReq, presenterObserver);
    }

    /**
     * 分享成功
     */
    public void postShare(PostShareReq postShareReq) {
        // Fires the request without touching the view. Both callbacks are empty, so the result is
        // ignored.
        PresenterObserver<Object> presenterObserver = new PresenterObserver<Object>(this) {
            @Override
            public void onSuccess(BaseBean<Object> response) {
            }

            @Override
            public void onFailure(String error, int code) {
            }
        };
        model.sharePost(postShareReq, presenterObserver);
    }

    /**
     * 不感兴趣帖子
     */
    public void notInterestedPost(int position, NotInterestPostReq req) {
        iView = getView();
        PresenterObserver<Object> presenterObserver = new PresenterObserver<Object>(this) {
            @Override
            public void onSuccess(BaseBean<Object> response) {
                if (iView != null) {
                    // Same pattern as deletePost: the position is reported only on success.
                    iView.notInterestedPostResult(position);
                }
            }

            @Override
            public void onFailure(String error, int code) {
            }
        };
        model.markNotInterested(req, presenterObserver);
    }

    /**
     * 取消上传视频数据
     */
    public void handlerPostVideoUploadCancel() {
        iView = getView();
        // Cache file references are read from the view before the upload service stops, and are
        // then handed to the model for deletion.
        File imageCacheFile = iView.getImageCacheFile();
        File videoCacheFile = iView.getVideoCacheFile();
        iView.stopPostVideoUploadService();
        iView.setPostVideoUploadProgressViewState();
        model.deleteFiles(imageCacheFile, videoCacheFile);
        // Ending and then starting the video session leaves the model with a new session once the
        // cached files are removed.
        model.endVideoSession();
        model.startVideoSession();
    }

    /**
     * 重试发帖动作
     */
    public void handlerPostVideoUploadRetry() {
        iView = getView();
        // Retry restarts the upload service with the video info and release request the model
        // currently holds.
        VideoInfoVO videoInfoVO = model.getVideoInfo();
        ReleaseVideoReq releaseVideoReq = model.getReleaseVideoReq();
        iView.startPostVideoUploadService(videoInfoVO, releaseVideoReq);
    }

    /**
     * Image-count thresholds read by getPostingDetail when it sets the remaining-image count; they
     * are public, so they can be changed before a detail is fetched.
     */
    public int middlePicSize = 3;
    public int maxPicSize = 6;
}
