/*
 * Drives an image preview opened from a post. handlerRouteParams loads the image list, start index
 * and user name from the route parameters into the view, while changeTagStatus and
 * setCurrentIndexTitle keep the page title and tag state in step with the current page. The
 * remaining methods send delete, block, not-interested and attitude requests for the post.
 * Per-image tag state lives in the view's status array and is read and toggled through mModel.
 * Each request method takes the view when it is called, skips the success handling if that was
 * null, and ignores every failure.
 */
package com.renraria.community.mvp.presenter;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.ResourceBean;
import com.renraria.community.mvp.bean.request.BlackPostPublisherReq;
import com.renraria.community.mvp.bean.request.NotInterestPostReq;
import com.renraria.community.mvp.bean.request.PostDeleteReq;
import com.renraria.community.mvp.ui.PostingDetailActivity;

import app.net.observer.PresenterObserver;
import app.util.ActivityStack;
import app.util.ObjectUtils;
import app.core.base.util.toast.ToastUtils;
import app.community.PostImageModel;
import app.community.PostImagePreviewView;
import app.community.api.PostActionPresenter;

import java.util.List;

/**
 * -------------------------------------
 * <p>
 * description：图片预览相关逻辑处理
 * <p>
 * -------------------------------------
 */
public class ScanBigImagePostPresenter extends BasePresenter<PostImagePreviewView, PostActionPresenter> {

    /**
     * Declared as PostImageModel but holding a PostActionPresenter, which does the route parsing,
     * the tag bookkeeping and the network calls.
     */
    public PostImageModel mModel = new PostActionPresenter();

    /**
     * 处理路由跳转过来的参数
     */
    public void handlerRouteParams() {
        PostImagePreviewView view = getView();
        int currentPosition = mModel.getRouteCurrentPosition(view.getRouteParams());
        List<ResourceBean> imageList = mModel.getRouteImageList(view.getRouteParams());
        String userName = mModel.getRouteUserName(view.getRouteParams());
        // With an empty or missing list nothing is set on the view. Example: position 2 of 5
        // images gives the title (3, 5) and selects page 2.
        if (ObjectUtils.isNotEmpty(imageList)) {
            view.setUserName(userName);
            view.setImageListData(imageList);
            view.setCurrentIndexTitle(currentPosition + 1, imageList.size());
            view.setCurrentItem(currentPosition);
            view.setCurrentTagStatus(mModel.isImageTagged(currentPosition, view.getImageTagStatusArray()));
        }
    }

    public void changeTagStatus() {
        PostImagePreviewView view = getView();
        // Toggle first, then read back, so the shown tag state reflects the change just made.
        mModel.toggleImageTagStatus(view.getCurrentPosition(), view.getImageListData(), view.getImageTagStatusArray());
        view.setCurrentTagStatus(mModel.isImageTagged(view.getCurrentPosition(), view.getImageTagStatusArray()));
    }


    public void setCurrentIndexTitle() {
        PostImagePreviewView view = getView();
        // The title is 1-based: current position 0 in a list of 4 shows (1, 4).
        view.setCurrentIndexTitle(view.getCurrentPosition() + 1, view.getImageListData().size());
        view.setCurrentTagStatus(mModel.isImageTagged(view.getCurrentPosition(), view.getImageTagStatusArray()));
    }

    public void deletePost(PostDeleteReq req) {
        PostImagePreviewView view = getView();
        mModel.submitPostDelete(req, new PresenterObserver<Object>(this) {
            @Override
            public void onSuccess(BaseBean<Object> bean) {
                if (view != null) {
                    view.finish();
                    ToastUtils.showToastRes(R.string.delete_success);
                    // Besides closing this preview, also asks ActivityStack to finish
                    // PostingDetailActivity by class.
                    ActivityStack.getInstance().finishByClass(PostingDetailActivity.class);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {

            }
        });
    }

    public void blackUserPost(BlackPostPublisherReq req) {
        PostImagePreviewView view = getView();
        mModel.submitBlackPost(req, new PresenterObserver<Object>(this) {
            @Override
            public void onSuccess(BaseBean<Object> bean) {
                if (view != null) {
                    // The null check uses the view taken at call time, while the result goes to a
                    // fresh getView().
                    getView().blackUserPostResult(req);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {

            }
        });
    }

    public void notInterestedPost(NotInterestPostReq req) {
        PostImagePreviewView view = getView();
        mModel.submitNotInterest(req, new PresenterObserver<Object>(this) {
            @Override
            public void onSuccess(BaseBean<Object> bean) {
                if (view != null) {
                    getView().notInterestedPostResult(req);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {

            }
        });
    }

    public void doAttitude(final int position, StatementReq req) {
        PostImagePreviewView view = getView();
        mModel.submitStatement(req, new PresenterObserver<StatementResultVO>(this) {
            @Override
            public void onSuccess(BaseBean<StatementResultVO> bean) {
                if (view != null) {
                    // The position passed in is echoed back with the server's StatementResultVO so
                    // the view can update that item.
                    getView().showAttitudeResult(position, bean.getData());
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {

            }
        });
    }
}
