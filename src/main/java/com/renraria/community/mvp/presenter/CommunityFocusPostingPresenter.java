/*
 * Drives the community feed screen: each public method sends one request through the RecommendApi
 * model and passes the outcome to HomePostingView. Every method except postShare stores getView()
 * in the shared iView field before sending, and the callbacks read that field when the response
 * arrives, so a later call replaces the view reference seen by callbacks still pending. A follow
 * request made with followMode REQUEST_NEXT_TALENT chains into getNextRecommendTalentInfo, which
 * refreshes or removes the talent card at the same position instead of reporting the follow
 * result. On failure, methods either hand null to the view in place of the result, report a load
 * failure, or do nothing.
 */
package com.renraria.community.mvp.presenter;

import com.renraria.base_component.commonmodule.bean.req.ShareReq;
import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.AppShareModel;
import com.renraria.base_component.mvp.community.bean.CommentResultVO;
import com.renraria.base_component.mvp.community.bean.FollowingResultVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.FollowingReq;
import com.renraria.base_component.mvp.community.request.ReplyReq;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.mvp.bean.PostListBean;
import com.renraria.community.mvp.bean.PostRecommendListBean;
import com.renraria.community.mvp.bean.RecommendTalentListVO;
import com.renraria.community.mvp.bean.homepage.RecommendTalentVO;
import com.renraria.community.mvp.bean.request.BlackPostPublisherReq;
import com.renraria.community.mvp.bean.request.HomePostingReq;
import com.renraria.community.mvp.bean.request.NotInterestPostReq;
import com.renraria.community.mvp.bean.request.PostDeleteReq;
import com.renraria.community.mvp.bean.request.PostShareReq;

import app.net.observer.PresenterObserver;
import app.community.HomePostingView;
import app.community.api.RecommendApi;

import java.util.List;

public class CommunityFocusPostingPresenter extends BasePresenter<HomePostingView, RecommendApi> {
    public RecommendApi model;
    public HomePostingView iView;
    /**
     * followMode value meaning the follow result goes straight to showFollowResult; it is an
     * instance field, while REQUEST_NEXT_TALENT below is static.
     */
    public final int NORMAL=-1;
    /**
     * followMode value meaning a successful follow fetches the next recommended talent for the
     * same position instead of reporting the result.
     */
    public static final int REQUEST_NEXT_TALENT=1;

    public CommunityFocusPostingPresenter() {
        model = new RecommendApi();
    }

    /** 关注/取消关注 用户 */
    public void doFollow(int position, FollowingReq req){
        // Uses NORMAL, so a success reaches showFollowResult with the server data.
        doFollow(position,req,NORMAL);
    }

    /**
     * Toggles following for the user shown at position; followMode only changes what happens on
     * success, because failure calls showFollowResult(position, null) in every mode.
     */
    public void doFollow(int position,FollowingReq req,int followMode) {
        iView = getView();
        model.toggleFollowing(req, new PresenterObserver<FollowingResultVO>(this) {
            @Override
            public void onSuccess(BaseBean<FollowingResultVO> bean) {
                try {
                    if(iView != null) {
                        // Any followMode other than NORMAL or REQUEST_NEXT_TALENT makes a success
                        // produce no view call at all.
                        if(followMode==NORMAL){
                            iView.showFollowResult(position, bean.getData());
                        }else if(followMode==REQUEST_NEXT_TALENT){
                            // The follow result is not shown; the talent card at position is
                            // instead updated or removed by the outcome of the next-talent
                            // request.
                            getNextRecommendTalentInfo(position);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                try {
                    if(iView != null) {
                        iView.showFollowResult(position, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * attitudeType and attitude are not sent by this method; they are echoed back to
     * showAttitudeResult with the server result, or with null on failure.
     */
    public void doAttitude(int position, int attitudeType, int attitude, StatementReq req) {
        iView = getView();
        model.sendStatement(req, new PresenterObserver<StatementResultVO>(this) {
            @Override
            public void onSuccess(BaseBean<StatementResultVO> bean) {
                if(iView != null) {
                    iView.showAttitudeResult(position,attitudeType,attitude,bean.getData());
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (iView != null) {
                    iView.showAttitudeResult(position,attitudeType,attitude,null);
                }

            }
        });
    }

    /** 发表评论 */
    public void makeComment(int position, int commentPosition, ReplyReq req) {
        iView = getView();
        model.sendReply(req, new PresenterObserver<CommentResultVO>(this) {
            @Override
            public void onSuccess(BaseBean<CommentResultVO> bean) {
                try {
                    if(iView != null) {
                        // The view receives the text taken from the request, not the
                        // CommentResultVO; on failure it receives null in place of the text.
                        iView.showCommentResult(position,commentPosition, req.getContent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if(iView != null) {
                    iView.showCommentResult(position, commentPosition,null);
                }

            }
        });
    }

    /** 我关注的帖子 */
    public void getMyFocusedPostingList(HomePostingReq req) {
        iView = getView();
        // Raw PresenterObserver type; the generic parameter lives only on the anonymous subclass.
        PresenterObserver observer = new PresenterObserver<PageListBean<PostRecommendListBean>>(this) {
            @Override
            public void onSuccess(BaseBean<PageListBean<PostRecommendListBean>> bean) {
                if(iView != null) {
                    // Order on success: finish loading, show the page, then set the header from
                    // the server's total count; on failure the header is reset to 0 and loadFailed
                    // gets the requested page number.
                    iView.loadComplete();
                    iView.showMyFocusedPostingList(req, bean.getData());
                    iView.updateHeadView(bean.getData().getTotal());
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if(iView != null) {
                    iView.loadComplete();
                    iView.loadFailed(req.getPage());
                    iView.updateHeadView(0);
                }
            }
        };
        model.queryFollowPostings(req, observer);
    }


    /** 系统推荐帖子 */
    public void getSystemRecommendPostingDataList(HomePostingReq req) {
        iView = getView();
        PresenterObserver observer = new PresenterObserver<PageListBean<PostRecommendListBean>>(this) {
            @Override
            public void onSuccess(BaseBean<PageListBean<PostRecommendListBean>> bean) {
                if(iView != null) {
                    iView.loadComplete();
                    // Unlike the followed-post list, a failure here calls loadFocusFailed with no
                    // page number and does not touch the header.
                    iView.showSystemRecommendPostingDataList(req, bean.getData());
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if(iView != null) {
                    iView.loadComplete();
                    iView.loadFocusFailed();
                }
            }
        };
        model.queryHomePostingFeed(req, observer);
    }


    /** 帖子删除 */
    public void deletePost(int position, PostDeleteReq req) {
        iView = getView();
        model.deletePost(req, new PresenterObserver<Object>(this) {
            @Override
            public void onSuccess(BaseBean<Object> bean) {
                if(iView != null) {
                    // The view is told to drop the post only after the server succeeds; a failed
                    // delete produces no view call, so the item stays.
                    iView.showDeletePostSuccess(position);
                }
            }

            @Override
            public void onFailure(String msg, int code) {

            }
        });
    }

    /** 帖子分享 */
    public void postShare(PostShareReq req) {
        // Fire-and-forget: neither success nor failure reaches the view, and iView is not updated.
        model.sharePost(req, new PresenterObserver<Object>(this) {
            @Override
            public void onSuccess(BaseBean<Object> bean) {

            }

            @Override
            public void onFailure(String msg, int code) {

            }
        });
    }

    /** 请求下一位其他的推荐人信息 */
    public void getNextRecommendTalentInfo(int position) {
        iView = getView();
        model.queryRecommendTalent(new PresenterObserver<RecommendTalentVO>(this) {
            @Override
            public void onSuccess(BaseBean<RecommendTalentVO> bean) {
                try {
                    RecommendTalentVO itemInfo = bean.getData();
                    if(iView != null) {
                        // A success with no data is treated like the end of recommendations: the
                        // card at position is removed rather than refreshed.
                        if(itemInfo!=null){
                            iView.updateRecommendTalentInnerItemData(position,itemInfo);
                        }else {
                            //需要做数据删除操作
                            iView.removeRecommendTalentInnerItem(position);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if(iView != null){
                    // A network failure also removes the card, so position never keeps a stale
                    // talent after a follow in REQUEST_NEXT_TALENT mode.
                    iView.removeRecommendTalentInnerItem(position);
                }
            }
        });
    }

    /** 拉黑发帖人 */
    public void blackUserPost(int position,BlackPostPublisherReq req) {
        iView = getView();
        model.blockPostPublisher(req, new PresenterObserver<Object>(this) {
            @Override
            public void onSuccess(BaseBean<Object> bean) {
                if(iView != null) {
                    // The view receives the original request rather than the position, and a
                    // failure produces no view call.
                    iView.blackUserPostResult(req);
                }
            }

            @Override
            public void onFailure(String msg, int code) {

            }
        });
    }

    /** 屏蔽动态 */
    public void notInterestedPost(int position,NotInterestPostReq req) {
        iView = getView();
        model.markNotInterested(req, new PresenterObserver<Object>(this) {
            @Override
            public void onSuccess(BaseBean<Object> bean) {
                if(iView != null) {
                    // Reports only the position; a failed request produces no view call.
                    iView.notInterestedPostResult(position);
                }
            }

            @Override
            public void onFailure(String msg, int code) {

            }
        });
    }

    /** 动态分享 */
    public void getShareData(boolean isOwnPost, int postPosition, PostListBean postListBean, ShareReq req) {
        // isOwnPost, postPosition and postListBean are not sent. They are returned to the view
        // together with the share data. Failure is silent.
        iView = getView();
        model.shareRecommend(req, new PresenterObserver<AppShareModel>(this) {
            @Override
            public void onSuccess(BaseBean<AppShareModel> bean) {
                if(iView != null) {
                    iView.showShareData(isOwnPost,postPosition,postListBean,bean.getData());
                }
            }

            @Override
            public void onFailure(String msg, int code) {

            }
        });
    }

    /** 获取推荐达人列表数据 */
    public void getRecommendTalentData() {
        iView = getView();
        model.queryRecommendTalentList(new PresenterObserver<RecommendTalentListVO>(this) {
            @Override
            public void onSuccess(BaseBean<RecommendTalentListVO> bean) {
                try {
                    // Inserts only a non-empty list; a missing response, missing data, null list
                    // or empty list leaves the view untouched.
                    if(bean!=null&&bean.getData()!=null&&bean.getData().getList()!=null){
                        List<RecommendTalentVO> list = bean.getData().getList();
                        if(list.size()>0){
                            iView.insertRecommendTalentData(list);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg, int code) {

            }
        });
    }
}
