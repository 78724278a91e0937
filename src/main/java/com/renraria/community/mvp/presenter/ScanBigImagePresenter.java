/*
 * Handles a plain image preview with no network calls. The route parameters give the image list,
 * start index and user name. The view's tag status array records which images are tagged, and it
 * is read and toggled through mModel.
 */
package com.renraria.community.mvp.presenter;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.community.mvp.bean.ResourceBean;

import app.util.ObjectUtils;
import app.community.ImageListModel;
import app.community.ImagePreviewView;
import app.community.api.ResourcePresenter;

import java.util.List;

/**
 * -------------------------------------
 * <p>
 * description：图片预览相关逻辑处理
 * <p>
 * -------------------------------------
 */
public class ScanBigImagePresenter extends BasePresenter<ImagePreviewView, ResourcePresenter> {

    /**
     * Declared as ImageListModel but holding a ResourcePresenter, which parses the route
     * parameters and keeps tag state.
     */
    public ImageListModel mModel = new ResourcePresenter();

    /**
     * 处理路由跳转过来的参数
     */
    public void handlerRouteParams (){
        ImagePreviewView view = getView();
        int currentPosition = mModel.getRouteCurrentPosition(view.getRouteParams());
        List<ResourceBean> imageList = mModel.getRouteImageList(view.getRouteParams());
        String userName = mModel.getRouteUserName(view.getRouteParams());
        // Nothing is set when the list is empty or missing.
        if (ObjectUtils.isNotEmpty(imageList)) {
            view.setUserName(userName);
            view.setImageListData(imageList);
            // Titles are 1-based: position 0 of 3 images shows (1, 3).
            view.setCurrentIndexTitle(currentPosition + 1, imageList.size());
            view.setCurrentItem(currentPosition);
            view.setCurrentTagStatus(mModel.isImageTagged(currentPosition, view.getImageTagStatusArray()));
        }
    }

    public void changeTagStatus(){
        ImagePreviewView view = getView();
        // The status is toggled before it is read back, so the shown state matches the new value.
        mModel.toggleImageTagStatus(view.getCurrentPosition(),view.getImageListData(),view.getImageTagStatusArray());
        view.setCurrentTagStatus(mModel.isImageTagged(view.getCurrentPosition(),view.getImageTagStatusArray()));
    }


    public void setCurrentIndexTitle(){
        ImagePreviewView view = getView();
        view.setCurrentIndexTitle(view.getCurrentPosition() + 1, view.getImageListData().size());
        view.setCurrentTagStatus(mModel.isImageTagged(view.getCurrentPosition(),view.getImageTagStatusArray()));
    }

}
