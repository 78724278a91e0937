/*
 * Backs the community post feed screen. It sends statements and follow toggles for rows at given
 * positions, fills a recommended-talent block at a list position, and loads the top banners. It
 * also loads pages of posts, turns a single post's detail into a feed item, and cancels or retries
 * a pending video post upload. Every call stores getView() in the shared iView field before
 * sending, and callbacks read that field when they run, so any later call replaces the view they
 * report to. Requests go through the model field rather than getModel().
 */
package com.renraria.community.mvp.presenter;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.bean.FollowingResultVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.FollowingReq;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.mvp.bean.NewsTopBannerListVO;
import com.renraria.community.mvp.bean.PostListBean;
import com.renraria.community.mvp.bean.PostRecommendListBean;
import com.renraria.community.mvp.bean.PostingDetailVO;
import com.renraria.community.mvp.bean.RecommendTalentListVO;
import com.renraria.community.mvp.bean.ResourceBean;
import com.renraria.community.mvp.bean.VideoInfoVO;
import com.renraria.community.mvp.bean.request.HomePostingReq;
import com.renraria.community.mvp.bean.request.PostingDetailReq;
import com.renraria.community.mvp.bean.request.ReleaseVideoReq;

import app.net.observer.PresenterObserver;
import app.integration.GsonUtils;
import app.community.CommunityPostingView;
import app.community.api.HomeApi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommunityDoubleRecommendPresenter extends BasePresenter<CommunityPostingView, HomeApi> {

    /**
     * Model used for every request here. It also keeps the pending video upload's info and release
     * request, which handlerPostVideoUploadRetry reads back.
     */
    public HomeApi model = new HomeApi();

    /**
     * Calls that use the view refresh this from getView() before sending their request.
     */
    public CommunityPostingView iView;


    public void doAttitude(final int position, final int handlerType, StatementReq statementRequest) {
        iView = getView();
        model.sendStatement(statementRequest, new PresenterObserver<StatementResultVO>(this) {
            @Override
            public void onSuccess(BaseBean<StatementResultVO> response) {
                if (iView != null) {
                    // The position and handlerType passed in are echoed back with the server's
                    // result, so the view can update the right row for the right action.
                    iView.showAttitudeResult(position, handlerType, response.getData());
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (iView != null) {
                    // A failure is reported through the same callback with a null result, so the
                    // view tells failure apart from success by the null.
                    iView.showAttitudeResult(position, handlerType, null);
                }
            }
        });
    }

    public void doFollow(final int position, FollowingReq followingRequest) {
        iView = getView();
        model.toggleFollowing(followingRequest, new PresenterObserver<FollowingResultVO>(this) {
            @Override
            public void onSuccess(BaseBean<FollowingResultVO> response) {
                try {
                    if (iView != null) {
                        // As with doAttitude, success passes the server's follow result for the
                        // position and failure passes null. Both paths catch and print any
                        // exception thrown by the view.
                        iView.showFollowResult(position, response.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String s, int code) {
                try {
                    if (iView != null) {
                        iView.showFollowResult(position, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public void getDoubleRecommendTalentData(final int page, final int position) {
        iView = getView();
        model.queryRecommendTalents(new PresenterObserver<RecommendTalentListVO>(this) {
            @Override
            public void onSuccess(BaseBean<RecommendTalentListVO> response) {
                try {
                    RecommendTalentListVO recommendTalentListVO = response.getData();
                    if (iView != null) {
                        // A non-empty talent list is shown in the block at the given position. A
                        // null or empty list removes that block from the feed instead of leaving
                        // it empty.
                        if (recommendTalentListVO != null && recommendTalentListVO.getList() != null && recommendTalentListVO.getList().size() > 0) {
                            iView.showDoubleRecommendData(position, recommendTalentListVO.getList());
                        } else {
                            iView.removeDoubleRecommendData(position);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String s, int code) {

            }
        }, page);
    }

    public void getPostingBannerList() {
        iView = getView();
        PresenterObserver<List<NewsTopBannerListVO>> presenter = new PresenterObserver<List<NewsTopBannerListVO>>(this) {
            @Override
            public void onSuccess(BaseBean<List<NewsTopBannerListVO>> response) {
                if (iView != null) {
                    List<NewsTopBannerListVO> topBannerListVOS = response.getData();
                    iView.showPostingBannerList(topBannerListVOS);
                }

            }

            @Override
            public void onFailure(String s, int code) {
            }
        };
        model.queryNewsTopBanners(presenter);
    }

    public void getPostingList(final HomePostingReq req) {
        iView = getView();
        PresenterObserver<PageListBean<PostRecommendListBean>> observer = new PresenterObserver<PageListBean<PostRecommendListBean>>(this) {
            @Override
            public void onSuccess(BaseBean<PageListBean<PostRecommendListBean>> response) {
                if (iView != null) {
                    iView.loadComplete();
                    iView.hideLoadingView();
                    // On success, load-more is finished and loading is hidden before the page is
                    // shown. The header is then updated with the total reported by the server.
                    iView.showPostingList(response.getData());
                    iView.updateHeadView(response.getData().getTotal());
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (iView != null) {
                    iView.loadComplete();
                    iView.hideLoadingView();
                    // On failure the view is told which page failed, taken from the request, and
                    // the header count is set to 0.
                    iView.loadFailed(req.getPage());
                    iView.updateHeadView(0);
                }
            }
        };
        model.queryHomePosting(req, observer);
    }

    public void getPostingDetail(PostingDetailReq postingDetailRequest) {
        iView = getView();
        PresenterObserver<PostingDetailVO> observer = new PresenterObserver<PostingDetailVO>(this) {
            @Override
            public void onSuccess(BaseBean<PostingDetailVO> response) {
                try {
                    if (response != null && response.getData() != null) {
                        PostingDetailVO postingDetailVO = response.getData();
                        // The detail object is turned into JSON and parsed back as a PostListBean,
                        // which copies every field whose JSON name matches. Team id and name are
                        // then set by hand from the detail, along with type 0 and route type 1.
                        String data = GsonUtils.toJson(postingDetailVO);

                        PostListBean detailVO = GsonUtils.fromJson(data, PostListBean.class);
                        if (detailVO != null) {
                            detailVO.setType(0);
                            detailVO.setPostingRouteType(1);
                            detailVO.setTeamid(postingDetailVO.getTeamid());
                            detailVO.setTeamname(postingDetailVO.getTeamname());
                            List<ResourceBean> rsVos = detailVO.getImgList();
                            if (rsVos != null && rsVos.size() > 0) {
                                List<ResourceBean> newData = new ArrayList<>();
                                for (ResourceBean resourceBean : rsVos) {
                                    // Resources with type 2 are dropped from the image list, and
                                    // the rest keep their order.
                                    if (resourceBean.getType() != 2) {
                                        newData.add(resourceBean);
                                    }
                                }
                                if (newData.size() > 0) {
                                    // Sets a remaining-count badge on the last visible tile. With
                                    // 4 or 5 images the third one gets size minus 3 (5 gives 2).
                                    // With 7 or more the sixth one gets size minus 6 (9 gives 3).
                                    // Sizes of 1 to 3, and exactly 6, get no badge.
                                    if (newData.size() > 3 && newData.size() < 6) {
                                        newData.get(2).setRemainNumber(newData.size() - 3);
                                    } else if (newData.size() > 6) {
                                        newData.get(5).setRemainNumber(newData.size() - 6);
                                    }
                                }
                                detailVO.setImgList(newData);
                            }

                            // The converted post is wrapped as a type 1 feed item before it is
                            // added to the view's list. Any exception during the conversion is
                            // printed and the item is skipped.
                            PostRecommendListBean listBean = new PostRecommendListBean();
                            listBean.setType(1);
                            listBean.setPost(detailVO);
                            if (iView != null) {
                                iView.addPostListData(listBean);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg, int code) {
            }
        };
        model.queryPostingDetail(postingDetailRequest, observer);
    }

    public void handlerPostVideoUploadCancel() {
        iView = getView();
        // The cached image and video files are read from the view first. Then the upload service
        // is stopped, the progress view updated, the files deleted through the model, and the
        // model's release state reset and cancelled.
        File imageCacheFile = iView.getImageCacheFile();
        File videoCacheFile = iView.getVideoCacheFile();
        iView.stopPostVideoUploadService();
        iView.setPostVideoUploadProgressViewState();
        model.deleteFiles(imageCacheFile, videoCacheFile);
        model.resetRelease();
        model.cancelRelease();
    }

    public void handlerPostVideoUploadRetry() {
        iView = getView();
        // Retry restarts the upload service with the video info and release request the model
        // still holds from the earlier attempt.
        VideoInfoVO video = model.getVideoInfo();
        ReleaseVideoReq releaseVideoRequest = model.getReleaseVideoReq();
        iView.startPostVideoUploadService(video, releaseVideoRequest);
    }

}
