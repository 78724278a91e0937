/*
 * Declares the post image preview screen: the preview getters and setters of ImagePreviewView plus
 * callbacks for statement, not-interested and block results.
 */
package app.community;

import android.os.Bundle;
import android.util.SparseBooleanArray;

import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.community.mvp.bean.ResourceBean;
import com.renraria.community.mvp.bean.request.BlackPostPublisherReq;
import com.renraria.community.mvp.bean.request.NotInterestPostReq;

import java.util.List;

import app.mvp.base.BaseView;

public interface PostImagePreviewView extends BaseView {

    List<ResourceBean> getImageListData();

    int getCurrentPosition();

    SparseBooleanArray getImageTagStatusArray();

    Bundle getRouteParams();

    void setImageListData(List<ResourceBean> data);

    void setCurrentItem(int currentPosition);

    void setCurrentTagStatus(boolean isImageTagged);

    void setCurrentIndexTitle(int position, int size);

    void setUserName(String routeUserName);

    /**
     * Takes a StatementResultVO for the given position.
     */
    void showAttitudeResult(int position, StatementResultVO data);

    /**
     * Both callbacks receive the request that was sent, not a server result.
     */
    void notInterestedPostResult(NotInterestPostReq data);

    void blackUserPostResult(BlackPostPublisherReq data);
}
