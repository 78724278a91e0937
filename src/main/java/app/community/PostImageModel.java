/*
 * Declares image-post logic. It joins the route and tag helpers of ImageListModel with four
 * network submits (delete, statement, not-interested and block), each delivering through a
 * PresenterObserver.
 */
package app.community;

import android.os.Bundle;
import android.util.SparseBooleanArray;

import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.community.mvp.bean.ResourceBean;
import com.renraria.community.mvp.bean.request.BlackPostPublisherReq;
import com.renraria.community.mvp.bean.request.NotInterestPostReq;
import com.renraria.community.mvp.bean.request.PostDeleteReq;

import java.util.List;

import app.net.observer.PresenterObserver;

public interface PostImageModel {

    /**
     * Same Bundle readers as ImageListModel, declared again here rather than inherited.
     */
    List<ResourceBean> getRouteImageList(Bundle data);

    int getRouteCurrentPosition(Bundle data);

    String getRouteUserName(Bundle data);

    boolean isImageTagged(int currentPosition, SparseBooleanArray imageTagStatusArray);

    void toggleImageTagStatus(int currentPosition, List<ResourceBean> imageListData, SparseBooleanArray imageTagStatusArray);

    /**
     * Delete, not-interested and block give PresenterObserver of Object, so no typed result comes
     * back; statement yields a StatementResultVO.
     */
    void submitPostDelete(PostDeleteReq deleteReq, PresenterObserver<Object> objectPresenterObserver);

    void submitStatement(StatementReq statementReq, PresenterObserver<StatementResultVO> resultVOPresenterObserver);

    void submitNotInterest(NotInterestPostReq notInterestPostReq, PresenterObserver<Object> objectPresenterObserver);

    void submitBlackPost(BlackPostPublisherReq blackPostPublisherReq, PresenterObserver<Object> objectPresenterObserver);
}
