/*
 * Declares the image preview screen: it exposes its list, position, tag array and route Bundle,
 * and takes the list, current item, tag state, index title and user name.
 */
package app.community;

import android.os.Bundle;
import android.util.SparseBooleanArray;

import com.renraria.community.mvp.bean.ResourceBean;

import java.util.List;

import app.mvp.base.BaseView;

public interface ImagePreviewView extends BaseView {

    List<ResourceBean> getImageListData();

    int getCurrentPosition();

    /**
     * Returns the view's tag array; ImageListModel reads and flips entries in it.
     */
    SparseBooleanArray getImageTagStatusArray();

    void setImageListData(List<ResourceBean> data);

    void setCurrentItem(int currentPosition);

    void setCurrentTagStatus(boolean isImageTagged);

    /**
     * Gets both the position and the list size, so the view can build the index title from them.
     */
    void setCurrentIndexTitle(int position, int size);

    Bundle getRouteParams();

    void setUserName(String routeUserName);
}
